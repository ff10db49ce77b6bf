/*
 * Static entry point for checking runtime permissions, starting requests and dispatching their
 * results. Requests are built through PermissionRequestImpl, either directly via
 * activityRequest/fragmentRequest or through the requestPermissionsFor* helpers, and that class
 * asks the platform only for missing permissions. The grant results the host receives can then go
 * to handlePermissionResult or dispatchPermissionResult. Those split the outcome into denied and
 * never-ask-again lists and route it to a PermissionCallback or, by reflection, to annotated
 * methods whose value equals the request code. The shared static checker must be set by init
 * before isPermissionGranted or a below-6.0 special check in hasPermissionsCheck, otherwise those
 * throw.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import app.permission.api.PermissionRequest;
import app.permission.callback.ApiLevel;
import app.permission.callback.MinApi;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionFilter;
import app.permission.callback.SinceApi;
import app.permission.checker.AppOpsChecker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AcPermission {
    public static final String TAG = "AcPermission";
    /**
     * Shared by every static check that reads app-op modes; it stays null until init runs, and the
     * methods that need it throw a RuntimeException rather than fall back.
     */
    public static AppOpsChecker checker;

    public static PermissionRequest activityRequest(Activity activity) {
        return new PermissionRequestImpl(activity);
    }

    public static PermissionRequest fragmentRequest(Fragment fragment) {
        return new PermissionRequestImpl(fragment);
    }

    /**
     * 是否已全部授予权限
     */
    public static boolean hasPermissionsCheck(Context context, boolean checkSpecial, String... permissions) {
        // Below 6.0 runtime permissions are not checked by the platform, so the result depends
        // only on checkSpecial. When it is false everything counts as granted; when it is true the
        // app-op mode is consulted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (checkSpecial) {
                if (checker == null) {
                    throw new RuntimeException("You should init AcPermission in Application first");
                }
                List<String> deniedList = new ArrayList<>();
                for (String permission : permissions) {
                    // Each permission is looked up as an app-op for this package; a mode other
                    // than MODE_ALLOWED is a candidate denial.
                    int result = checker.checkOperation(permission, context.getPackageName());
                    if (result != AppOpsManager.MODE_ALLOWED) {
                        // 默认模式下,列表内的权限视为已授予
                        boolean flag = false;
                        // A MODE_DEFAULT result is forgiven only for names in RUNTIME_PERMISSIONS.
                        // For example, MODE_DEFAULT for a listed permission counts as granted,
                        // while MODE_IGNORED for the same name is denied.
                        if (result == AppOpsManager.MODE_DEFAULT) {
                            for (String runtimePermission : AppOpsChecker.RUNTIME_PERMISSIONS) {
                                if (permission.equals(runtimePermission)) {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        if (!flag) {
                            deniedList.add(permission);
                        }
                    }
                }
                // True only when no permission was denied, so an empty permissions array also
                // yields true.
                return deniedList.isEmpty();
            } else {
                return true;
            }
        }
        // From 6.0 on, checkSelfPermission decides and the loop stops at the first permission that
        // is not granted; checkSpecial is ignored here.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 低于 6.0 时直接视为已授予
     * AppOpsManager.MODE_ALLOWED == 0
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // The init check comes before the version check, so this throws without init even on
        // devices below 6.0, where the result would otherwise be true.
        if (checker == null) {
            throw new RuntimeException("You should init AcPermission in Application first");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // On 6.0 and later this compares the app-op mode with MODE_ALLOWED instead of calling
        // checkSelfPermission, so MODE_DEFAULT counts as not granted.
        return checker.checkOperation(permission, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }


    /**
     * Replaces any earlier checker; an application context avoids keeping a shorter-lived context
     * in this static field.
     */
    public static void init(Context context) {
        checker = new AppOpsChecker(context);
    }


    /**
     * 这里只进行回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void handlePermissionResult(Object object, int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        // No default callbacks are passed, so the varargs array is empty and a null callback means
        // no method is invoked at all.
        dispatchPermissionResult(object, requestCode, permissions, grantResults, callback);
    }

    /**
     * Dispatches the permission result to the callback, or else to the annotated
     * methods of the default callbacks.
     *
     * @param object       The examined object
     * @param requestCode  The request code
     * @param grantResults The grant results
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void dispatchPermissionResult(Object object,
                                                int requestCode,
                                                String[] permissions,
                                                int[] grantResults,
                                                PermissionCallback callback,
                                                Object... defaultCallbacks) {
        // grantResults and permissions are read by the same index, so the two arrays must be
        // aligned and permissions must be at least as long as grantResults.
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
            }
        }
        List<String> neverAskAgainList = new ArrayList<>();
        // Never-ask-again means denied and shouldShowRequestPermissionRationale returning false;
        // object must therefore be an Activity or an androidx Fragment, or
        // getNeverAskAgainPermissions throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            neverAskAgainList = getNeverAskAgainPermissions(object, deniedList.toArray(new String[deniedList.size()]));
        }

        // A never-ask-again result takes priority: it goes to onResult or ApiLevel methods with
        // both lists, and onDenied/onGranted are skipped. Example: two permissions both denied,
        // one of them never-ask-again, lead to onResult with two denied names and one
        // never-ask-again name.
        if (neverAskAgainList.size() > 0 && (callback != null || (defaultCallbacks != null && defaultCallbacks.length > 0))) {
            if (callback != null) {
                callback.onResult(requestCode, deniedList.toArray(new String[deniedList.size()]), neverAskAgainList.toArray(new String[neverAskAgainList.size()]));
            } else {
                for (Object defaultCallback : defaultCallbacks) {
                    invokeOnPermissionResult(defaultCallback, requestCode, deniedList.toArray(new String[deniedList.size()]), neverAskAgainList.toArray(new String[neverAskAgainList.size()]));
                }
            }
        } else if (callback != null) {
            // The callback path passes no denied names to onDenied, while onGranted receives every
            // requested permission.
            if (deniedList.size() > 0) { //拒绝动态权限
                callback.onDenied(requestCode);
            } else {
                callback.onGranted(requestCode, permissions);
            }
        } else {
            // Without a callback, denied names go to MinApi-annotated methods and a full grant
            // goes to SinceApi-annotated methods on each default callback object.
            if (deniedList.size() > 0) {
                for (Object defaultObject : defaultCallbacks) {
                    invokeOnDenied(defaultObject, requestCode, deniedList.toArray(new String[deniedList.size()]));
                }
            } else {
                for (Object defaultObject : defaultCallbacks) {
                    invokeOnGranted(defaultObject, requestCode);
                }
            }
        }
    }

    /**
     * @param deniedPermissions 被拒绝的权限
     * @return 被拒绝且不再显示说明的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getNeverAskAgainPermissions(Object caller, String... deniedPermissions) {
        List<String> neverAskAgainPermissions = new ArrayList<>();
        // Only an Activity or an androidx Fragment can answer the rationale query; every other
        // caller type ends in the exception below.
        if (caller instanceof Activity) {
            for (String permission : deniedPermissions) {
                if (!((Activity) caller).shouldShowRequestPermissionRationale(permission)) {
                    neverAskAgainPermissions.add(permission);
                }
            }
        } else if (caller instanceof Fragment) {
            for (String permission : deniedPermissions) {
                if (!((Fragment) caller).shouldShowRequestPermissionRationale(permission)) {
                    neverAskAgainPermissions.add(permission);
                }
            }
        } else {
            throw new IllegalArgumentException("The " + caller.getClass().getName() + " is not support.");
        }
        return neverAskAgainPermissions;
    }


    public static void invokeOnDenied(@NonNull Object object, int requestCode, String[] permissions) {
        // getMethods returns public methods, inherited ones included, and every method whose
        // annotation value equals requestCode is invoked, so several matches all run.
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(MinApi.class)) {
                if (method.getAnnotation(MinApi.class).value() == requestCode) {
                    try {
                        if (!method.isAccessible()) method.setAccessible(true);
                        // The String[] is wrapped in an Object[] so that reflection passes it as
                        // one argument instead of spreading it as varargs; the target method must
                        // take a single String[] parameter.
                        Object[] params = new Object[]{permissions};
                        // Exceptions thrown inside the target method arrive wrapped in
                        // InvocationTargetException and are only logged, so one failing handler
                        // does not stop the remaining matches; an argument mismatch raises
                        // IllegalArgumentException, which is not caught.
                        method.invoke(object, params);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "runDefaultMethod:IllegalAccessException", e);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "runDefaultMethod:InvocationTargetException", e);
                    }
                }
            }
        }
    }


    public static void invokeOnGranted(@NonNull Object object, int requestCode) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(SinceApi.class)) {
                if (method.getAnnotation(SinceApi.class).value() == requestCode) {
                    try {
                        if (!method.isAccessible()) method.setAccessible(true);
                        // Methods annotated with SinceApi are called with no arguments, so their
                        // signature must take none.
                        method.invoke(object);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "runDefaultMethod:IllegalAccessException", e);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "runDefaultMethod:InvocationTargetException", e);
                    }
                }
            }
        }
    }

    public static void invokeOnPermissionResult(@NonNull Object object, int requestCode, String[] deniedPermissions, String[] neverAskAgainPermissions) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(ApiLevel.class)) {
                if (method.getAnnotation(ApiLevel.class).value() == requestCode) {
                    try {
                        if (!method.isAccessible()) method.setAccessible(true);
                        // The two arrays go in as separate arguments, so the ApiLevel method must
                        // take exactly two String[] parameters: denied first, never-ask-again
                        // second.
                        Object[] params = new Object[]{deniedPermissions, neverAskAgainPermissions};
                        method.invoke(object, params);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "runDefaultMethod:IllegalAccessException", e);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "runDefaultMethod:InvocationTargetException", e);
                    }
                }
            }
        }
    }


    /**
     * This never performs the below-6.0 app-op check, so it needs no init.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return hasPermissionsCheck(context, false, permissions);
    }

    public static void requestPermissionsForActivityWithFlag(Context context,
                                                             Activity activity,
                                                             int requestCode, PermissionFilter filter, boolean checkSpecial,
                                                             String... permissions) {
        // The WithFlag variants pass checkSpecial through, which only matters below 6.0, where
        // app-op modes then decide the reported grants.
        activityRequest(activity)
                .withRequestCode(requestCode)
                .withPermissions(permissions)
                .withFilter(filter)
                .requestWithRationale(context, checkSpecial);
    }

    public static void requestPermissionsForActivity(Context context,
                                                     Activity activity,
                                                     int requestCode,
                                                     PermissionFilter filter,
                                                     String... permissions) {
        // Same chain with checkSpecial false: below 6.0 every permission is reported as granted.
        activityRequest(activity)
                .withRequestCode(requestCode)
                .withPermissions(permissions)
                .withFilter(filter)
                .request(context);
    }

    public static void requestPermissionsForFragmentWithFlag(Context context,
                                                             Fragment fragment,
                                                             int requestCode, PermissionFilter filter, boolean checkSpecial,
                                                             String... permissions) {
        fragmentRequest(fragment)
                .withRequestCode(requestCode)
                .withPermissions(permissions)
                .withFilter(filter)
                .requestWithRationale(context, checkSpecial);
    }

    public static void requestPermissionsForFragment(Context context,
                                                     Fragment fragment,
                                                     int requestCode,
                                                     PermissionFilter filter,
                                                     String... permissions) {
        fragmentRequest(fragment)
                .withRequestCode(requestCode)
                .withPermissions(permissions)
                .withFilter(filter)
                .request(context);
    }
}
