/*
 * Maps Android permission strings to numeric app-op codes through a static table, then asks the
 * system app-ops service for the mode of that op for a given package. The service object is
 * fetched once in the constructor and reused. Each check first turns the permission into an op
 * code, then turns the package name into a uid through PackageManager. It then calls
 * checkOpNoThrow by reflection, passing op, uid and package. checkOperation reports 0 for unmapped
 * permissions and for caught lookup or reflection failures, while checkOrThrow turns MODE_ERRORED
 * into a SecurityException.
 */
package app.permission.checker;

import android.Manifest.permission;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import android.annotation.TargetApi;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Checks the app ops status of permissions, for example read sms or send sms,
 * by calling AppOpsManager through reflection.
 */
public class AppOpsChecker {

    public static final String TAG = "AppOpsChecker";
    /**
     * Name passed to Context.getSystemService to obtain the app-ops service object that the
     * reflective call is invoked on.
     */
    public static final String APP_OPS_SERVICE = "appops";
    /**
     * Class and method looked up by name in checkOperation; the method is resolved with the
     * parameter types int, int, String.
     */
    public static final String APP_OPS_CLASS="android.app.AppOpsManager";
    public static final String CHECK_OP_METHOD="checkOpNoThrow";
    /**
     * All nine of these strings also have an entry in PERMISSION_OP_MAP, so permissionToOp gives
     * each of them a code other than OP_NONE.
     */
    public static final String[] RUNTIME_PERMISSIONS = {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.LOCATION_HARDWARE,
            permission.READ_PHONE_STATE,
            permission.USE_SIP,
            permission.RECEIVE_SMS,
            permission.RECEIVE_MMS,
            permission.WRITE_SETTINGS,
            "android.permission.USE_FINGERPRINT",
            "com.android.voicemail.permission.ADD_VOICEMAIL"
    };

    /**
     * These first four share their values with OP_COARSE_LOCATION through OP_VIBRATE_ALIAS below,
     * so either name gives the same code; OP_NONE (-1) is the marker permissionToOp returns for an
     * unmapped permission.
     */
    public static final int OP_ACCESS_COARSE_LOCATION = 0;
    public static final int OP_ACCESS_FINE_LOCATION = 1;
    public static final int OP_LOCATION_HARDWARE = 2;
    public static final int OP_VIBRATE = 3;
    public static final int OP_NONE = -1;

    public static final int OP_COARSE_LOCATION = 0;
    public static final int OP_FINE_LOCATION  = 1;
    public static final int OP_GPS            = 2;
    public static final int OP_VIBRATE_ALIAS = 3;
    public static final int OP_READ_CONTACTS  = 4;
    public static final int OP_WRITE_CONTACTS = 5;
    public static final int OP_READ_CALL_LOG  = 6;
    public static final int OP_WRITE_CALL_LOG = 7;
    public static final int OP_READ_CALENDAR  = 8;
    public static final int OP_WRITE_CALENDAR = 9;
    public static final int OP_WIFI_SCAN      = 10;
    public static final int OP_POST_NOTIFICATION = 11;
    public static final int OP_NEIGHBORING_CELLS = 12;
    public static final int OP_CALL_PHONE     = 13;
    public static final int OP_READ_SMS       = 14;
    public static final int OP_WRITE_SMS      = 15;
    public static final int OP_RECEIVE_SMS    = 16;
    public static final int OP_RECEIVE_EMERGECY_SMS = 17;
    public static final int OP_RECEIVE_MMS    = 18;
    public static final int OP_RECEIVE_WAP_PUSH = 19;
    public static final int OP_SEND_SMS       = 20;
    public static final int OP_READ_ICC_SMS   = 21;
    public static final int OP_WRITE_ICC_SMS  = 22;
    public static final int OP_WRITE_SETTINGS = 23;
    public static final int OP_SYSTEM_ALERT_WINDOW = 24;
    public static final int OP_ACCESS_NOTIFICATIONS = 25;
    public static final int OP_CAMERA = 26;

    public static final int OP_RECORD_AUDIO = 27;
    public static final int OP_PLAY_AUDIO = 28;
    public static final int OP_READ_CLIPBOARD = 29;
    public static final int OP_WRITE_CLIPBOARD = 30;
    public static final int OP_TAKE_MEDIA_BUTTONS = 31;
    public static final int OP_TAKE_AUDIO_FOCUS = 32;
    public static final int OP_AUDIO_MASTER_VOLUME = 33;
    public static final int OP_AUDIO_VOICE_VOLUME = 34;
    public static final int OP_AUDIO_RING_VOLUME = 35;
    public static final int OP_AUDIO_MEDIA_VOLUME = 36;
    public static final int OP_AUDIO_ALARM_VOLUME = 37;
    public static final int OP_AUDIO_NOTIFICATION_VOLUME = 38;
    public static final int OP_AUDIO_BLUETOOTH_VOLUME = 39;
    public static final int OP_WAKE_LOCK = 40;
    public static final int OP_MONITOR_LOCATION = 41;
    public static final int OP_MONITOR_HIGH_POWER_LOCATION = 42;
    public static final int OP_GET_USAGE_STATS = 43;
    public static final int OP_MUTE_MICROPHONE = 44;
    public static final int OP_TOAST_WINDOW = 45;
    public static final int OP_PROJECT_MEDIA = 46;
    public static final int OP_ACTIVATE_VPN = 47;
    public static final int OP_WRITE_WALLPAPER = 48;
    public static final int OP_ASSIST_STRUCTURE = 49;
    public static final int OP_ASSIST_SCREENSHOT = 50;
    public static final int OP_READ_PHONE_STATE = 51;
    public static final int OP_ADD_VOICEMAIL = 52;
    public static final int OP_USE_SIP = 53;
    public static final int OP_PROCESS_OUTGOING_CALLS = 54;
    public static final int OP_USE_FINGERPRINT = 55;
    public static final int OP_BODY_SENSORS = 56;
    public static final int OP_READ_CELL_BROADCASTS = 57;
    public static final int OP_MOCK_LOCATION = 58;
    public static final int OP_READ_EXTERNAL_STORAGE = 59;
    public static final int OP_WRITE_EXTERNAL_STORAGE = 60;
    public static final int OP_TURN_SCREEN_ON = 61;
    public static final int OP_GET_ACCOUNTS = 62;
    public static final int OP_RUN_IN_BACKGROUND = 63;
    public static final String POST_NOTIFICATION_OP_NAME = "OP_POST_NOTIFICATION";

    /**
     * Set once by the constructor and used for both the service lookup and the PackageManager uid
     * lookup.
     */
    public Context context;

    /**
     * Kept as Object because it is only used as the receiver of Method.invoke, so no compile-time
     * AppOpsManager reference is needed.
     */
    public Object appOps;

    public AppOpsChecker(Context context) {
        this.context = context;
        this.appOps = this.context.getSystemService(APP_OPS_SERVICE);
    }

    /**
     * Resolves the package's uid with flags 0; a package that is not installed throws
     * NameNotFoundException, which checkOperation catches, leaving the result at 0.
     */
    private int getUid(String pkgName) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
        return appInfo.uid;
    }

    /**
     * Keyed by permission string, valued by op code; filled once in the static block below before
     * any lookup can run.
     */
    public static HashMap<String, Integer> PERMISSION_OP_MAP = new HashMap<>();

    static {
        PERMISSION_OP_MAP.put(permission.ACCESS_COARSE_LOCATION, OP_COARSE_LOCATION);
        PERMISSION_OP_MAP.put(permission.ACCESS_FINE_LOCATION, OP_FINE_LOCATION);
        PERMISSION_OP_MAP.put(permission.LOCATION_HARDWARE, OP_GPS);
        PERMISSION_OP_MAP.put(permission.VIBRATE, OP_VIBRATE);
        PERMISSION_OP_MAP.put(permission.READ_CONTACTS, OP_READ_CONTACTS);
        PERMISSION_OP_MAP.put(permission.WRITE_CONTACTS, OP_WRITE_CONTACTS);
        PERMISSION_OP_MAP.put(permission.READ_CALL_LOG, OP_READ_CALL_LOG);
        PERMISSION_OP_MAP.put(permission.WRITE_CALL_LOG, OP_WRITE_CALL_LOG);
        PERMISSION_OP_MAP.put(permission.READ_CALENDAR, OP_READ_CALENDAR);
        PERMISSION_OP_MAP.put(permission.WRITE_CALENDAR, OP_WRITE_CALENDAR);
        PERMISSION_OP_MAP.put(permission.CALL_PHONE, OP_CALL_PHONE);
        PERMISSION_OP_MAP.put(permission.READ_SMS, OP_READ_SMS);
        PERMISSION_OP_MAP.put(permission.RECEIVE_SMS, OP_RECEIVE_SMS);
        PERMISSION_OP_MAP.put(permission.RECEIVE_MMS, OP_RECEIVE_MMS);
        PERMISSION_OP_MAP.put(permission.RECEIVE_WAP_PUSH, OP_RECEIVE_WAP_PUSH);
        PERMISSION_OP_MAP.put(permission.SEND_SMS, OP_SEND_SMS);
        PERMISSION_OP_MAP.put(permission.WRITE_SETTINGS, OP_WRITE_SETTINGS);
        PERMISSION_OP_MAP.put(permission.SYSTEM_ALERT_WINDOW, OP_SYSTEM_ALERT_WINDOW);
        PERMISSION_OP_MAP.put(permission.CAMERA, OP_CAMERA);
        PERMISSION_OP_MAP.put(permission.RECORD_AUDIO, OP_RECORD_AUDIO);
        PERMISSION_OP_MAP.put(permission.READ_PHONE_STATE, OP_READ_PHONE_STATE);
        PERMISSION_OP_MAP.put("com.android.voicemail.permission.ADD_VOICEMAIL", OP_ADD_VOICEMAIL);
        PERMISSION_OP_MAP.put(permission.USE_SIP, OP_USE_SIP);
        PERMISSION_OP_MAP.put("android.permission.USE_FINGERPRINT", OP_USE_FINGERPRINT);
        PERMISSION_OP_MAP.put(permission.BODY_SENSORS, OP_BODY_SENSORS);
        PERMISSION_OP_MAP.put(permission.WRITE_EXTERNAL_STORAGE, OP_WRITE_EXTERNAL_STORAGE);
        PERMISSION_OP_MAP.put(permission.WAKE_LOCK, OP_WAKE_LOCK);
        // WRITE_SETTINGS was already put above with the same value, so this put replaces it and
        // the map still holds one entry for it.
        PERMISSION_OP_MAP.put(permission.WRITE_SETTINGS, OP_WRITE_SETTINGS);
        PERMISSION_OP_MAP.put(permission.GET_ACCOUNTS, OP_GET_ACCOUNTS);
    }

    /**
     * Example: CAMERA maps to 26 (OP_CAMERA); a permission with no entry yields OP_NONE, which is
     * -1.
     */
    public static int permissionToOp(String permission) {
        Integer op = PERMISSION_OP_MAP.get(permission);
        return (op == null) ? OP_NONE : op;
    }

    /**
     * Checks the app ops mode of the permission for the package.
     *
     * @param op      the permission to check
     * @param pkgName the name of the package to check
     * @return the mode returned by {@link #checkOperation(String, String)}
     * @throws SecurityException if the mode is {@link AppOpsManager#MODE_ERRORED}
     */
    public int checkOrThrow(String op, String pkgName) {
        int res = checkOperation(op, pkgName);
        // Only MODE_ERRORED throws; MODE_IGNORED, MODE_ALLOWED and the 0 that comes back on
        // failure are all returned as they are.
        if (res == AppOpsManager.MODE_ERRORED) {
            throw new SecurityException("Operation not allowed");
        }
        return res;
    }

    /**
     * Checks whether the package has access to the app op of the permission.
     *
     * @param permission the system permission defined in {@link android.Manifest.permission}
     * @param packageStr the name of the package to check
     * @return The result of the check. This value can be one of {@link AppOpsManager#MODE_ALLOWED},
     * {@link AppOpsManager#MODE_IGNORED}, or {@link AppOpsManager#MODE_ERRORED};
     * 0 when the permission has no app op or the check fails
     */
    @TargetApi(19)
    public int checkOperation(String permission, String packageStr) {
        int op = permissionToOp(permission);
        int mode = 0;
        // Returning before the uid lookup means an unmapped permission never reaches
        // PackageManager or reflection.
        if (op == OP_NONE) {
            return 0;
        }
        try {
            // The uid is needed because checkOpNoThrow takes the op, the uid and the package name
            // together.
            int uid = getUid(packageStr);
            // Method.invoke boxes the int result, so it is cast back to Integer and unboxed into
            // mode.
            mode = (Integer) Class.forName(APP_OPS_CLASS)
                    .getMethod(CHECK_OP_METHOD, int.class, int.class, String.class)
                    .invoke(appOps, op, uid, packageStr);
        } catch (ClassNotFoundException e) {
            // Each catch only prints the stack trace, so mode keeps its initial 0 and that 0 is
            // returned.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mode;
    }
}
