/*
 * Builder that turns a request code, optional filter and permission list into either a platform
 * permission request or a synthesized result. requestWithRationale is the single decision point.
 * On 6.0 and later it asks only for the permissions still missing, and when none are missing it
 * calls the target's onRequestPermissionsResult directly with all-granted results. Below 6.0 it
 * builds the results from app-op modes or treats everything as granted, then delivers them the
 * same way. withPermissions must be called before a request, since the permissions array is read
 * without a null check there.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import app.permission.callback.PermissionFilter;
import app.permission.checker.AppOpsChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestImpl implements app.permission.api.PermissionRequest {

    /**
     * Used as passed, and left at -1 if withRequestCode is never called.
     */
    public int requestCode = -1;
    public Object target;
    public PermissionFilter rationaleCallback;
    public String[] permissions;
    /**
     * Overwritten on each 6.0+ request with the subset that checkPermissionState reported as not
     * granted.
     */
    public String[] deniedPermissions;

    /**
     * A non-null target is the only check here; its type is validated later by checkTarget when it
     * is used.
     */
    public PermissionRequestImpl(Object target) {
        if (target == null) {
            throw new IllegalArgumentException("You should bind Activity or Fragment");
        }
        this.target = target;
    }

    @Override
    public app.permission.api.PermissionRequest withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public app.permission.api.PermissionRequest withFilter(PermissionFilter callback) {
        this.rationaleCallback = callback;
        return this;
    }

    @Override
    public app.permission.api.PermissionRequest withPermissions(String... permissions) {
        // A null array is rejected, but an empty one is accepted and produces an empty all-granted
        // result.
        if (permissions == null) {
            throw new IllegalArgumentException("The permissions can not be null.");
        }
        this.permissions = permissions;
        return this;
    }


    /**
     * Android 6.0 及以上通过 {@link PermissionRequestImpl#requestRuntimePermissions(Object, int, String...)} 申请,
     * 结果在 Activity 或者 Fragment 中返回
     */

    @Override
    public void request(Context context) {
        // Passing false means the below-6.0 branch treats every permission as granted.
        requestWithRationale(context, false);
    }

    @Override
    public void requestWithRationale(Context context, boolean checkSpecial) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With a filter set, a false isGranted(requestCode) ends the request silently: nothing
            // is asked and no result is delivered.
            if (rationaleCallback != null) {
                if (rationaleCallback.isGranted(requestCode)) {
                    // Only the missing permissions are sent to the platform, so its later result
                    // covers that subset and not the full list.
                    deniedPermissions = getDeniedPermissions(target, permissions);
                    if (deniedPermissions.length > 0) {
                        requestRuntimePermissions(target, requestCode, deniedPermissions);
                    } else {
                        // When nothing is missing, a synthetic all-granted array the same length
                        // as permissions is delivered synchronously instead of prompting.
                        int[] grantResult = new int[permissions.length];
                        for (int i = 0; i < grantResult.length; i++) {
                            grantResult[i] = PackageManager.PERMISSION_GRANTED;
                        }
                        deliverPermissionResult(target, requestCode, permissions, grantResult);
                    }
                }
            } else {
                deniedPermissions = getDeniedPermissions(target, permissions);
                if (deniedPermissions.length > 0) {
                    requestRuntimePermissions(target, requestCode, deniedPermissions);
                } else {
                    int[] grantResult = new int[permissions.length];
                    for (int i = 0; i < grantResult.length; i++) {
                        grantResult[i] = PackageManager.PERMISSION_GRANTED;
                    }
                    deliverPermissionResult(target, requestCode, permissions, grantResult);
                }
            }
        } else {
            if (checkSpecial) {
                // A fresh checker is made from the given context, so this path does not depend on
                // AcPermission.init.
                AppOpsChecker checker = new AppOpsChecker(context);
                List<String> deniedList = new ArrayList<>();
                int[] grantResult = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int result = checker.checkOperation(permission, context.getPackageName());
                    boolean granted = result == AppOpsManager.MODE_ALLOWED;

                    if (granted) {
                        grantResult[i] = PackageManager.PERMISSION_GRANTED;
                    } else {
                        // Same forgiveness rule as AcPermission.hasPermissionsCheck: MODE_DEFAULT
                        // counts as granted only for names in RUNTIME_PERMISSIONS, and any other
                        // non-allowed mode is denied.
                        if (result == AppOpsManager.MODE_DEFAULT) { //默认模式下,列表内的权限视为已授予
                            boolean flag = false;
                            for (String runtimePermission : AppOpsChecker.RUNTIME_PERMISSIONS) {
                                if (permission.equals(runtimePermission)) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                deniedList.add(permission);
                                grantResult[i] = PackageManager.PERMISSION_DENIED;
                            } else {
                                grantResult[i] = PackageManager.PERMISSION_GRANTED;
                            }
                        } else {
                            deniedList.add(permission);
                            grantResult[i] = PackageManager.PERMISSION_DENIED;
                        }
                    }
                }
                // Each index in grantResult matches the permission at the same index, as
                // dispatchPermissionResult expects.
                deliverPermissionResult(target, requestCode, permissions, grantResult);

            } else {
                // 低于 6.0 且不做特殊检查时,全部视为已授予
                int[] grantResult = new int[permissions.length];
                for (int i = 0; i < grantResult.length; i++) {
                    grantResult[i] = PackageManager.PERMISSION_GRANTED;
                }
                deliverPermissionResult(target, requestCode, permissions, grantResult);
            }
        }
    }

    /**
     * Accepts an Activity, an androidx Fragment, or an android.app.Fragment on 6.0 and later; null
     * raises NullPointerException and every other case raises IllegalArgumentException.
     */
    public static void checkTarget(@Nullable Object target) {
        if (target == null) {
            throw new NullPointerException("Activity or Fragment should not be null");
        }

        boolean isActivity = target instanceof Activity;
        boolean isSupportFragment = target instanceof Fragment;
        boolean isAppFragment = target instanceof android.app.Fragment;
        boolean isM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // An android.app.Fragment below 6.0 gets its own message so the version requirement is
        // visible.
        if (!(isSupportFragment || isActivity || (isAppFragment && isM))) {
            if (isAppFragment) {
                throw new IllegalArgumentException("Target SDK needs to be greater than 23" +
                        " if caller is android.app.Fragment");
            } else {
                throw new IllegalArgumentException("Caller must be" +
                        " an Activity or a Fragment.");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static int checkPermissionState(Object caller, String permission) {
        // Activity, androidx Fragment and android.app.Fragment return a state; any other target
        // that passes checkTarget still throws below.
        checkTarget(caller);
        if (caller instanceof Activity) {
            // An Activity is asked directly, which needs API 23; the callers reach this only on
            // 6.0 and later.
            return ((Activity) caller).checkSelfPermission(permission);
        } else if (caller instanceof Fragment) {
            // requireActivity throws if the fragment is not attached, so requests must run while
            // the fragment is attached.
            return ContextCompat.checkSelfPermission(((Fragment) caller).requireActivity(), permission);
        } else if (caller instanceof android.app.Fragment) {
            return ContextCompat.checkSelfPermission(((android.app.Fragment) caller).getActivity(), permission);
        } else {
            throw new RuntimeException("please request permission bind activity or fragment");
        }
    }

    /**
     * Keeps input order and returns an empty array when everything is granted, which the caller
     * uses to skip the platform request.
     */
    public static String[] getDeniedPermissions(Object caller, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (checkPermissionState(caller, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    /**
     * Deliver the permission result to caller.
     * We assume that the permissions and grantResults cannot be null.
     */
    public static void deliverPermissionResult(Object caller,
                                               int requestCode,
                                               @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
        // Each branch below calls the result method directly, so results arrive synchronously on
        // the calling thread.
        checkTarget(caller);
        if (caller instanceof Activity) {
            // Below 6.0 an Activity receives the result only if it implements
            // ActivityCompat.OnRequestPermissionsResultCallback; otherwise nothing is delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) caller).onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else if (caller instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                ((ActivityCompat.OnRequestPermissionsResultCallback) caller).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (caller instanceof Fragment) {
            ((Fragment) caller).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestRuntimePermissions(Object caller, int requestCode, String... permissions) {
        // Like checkPermissionState, this also dispatches to android.app.Fragment.
        checkTarget(caller);
        // The platform shows the prompt and later returns the answer through the target's
        // onRequestPermissionsResult, which is where the result can be passed to
        // AcPermission.handlePermissionResult.
        if (caller instanceof Activity) {
            ((Activity) caller).requestPermissions(permissions, requestCode);
        } else if (caller instanceof Fragment) {
            ((Fragment) caller).requestPermissions(permissions, requestCode);
        } else if (caller instanceof android.app.Fragment) {
            ((android.app.Fragment) caller).requestPermissions(permissions, requestCode);
        }
    }
}
