package app.common.util.device;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

/**
 * The app and system names that the web views add to their user agent.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
