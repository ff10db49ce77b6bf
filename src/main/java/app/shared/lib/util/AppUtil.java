package app.shared.lib.util;

import com.blankj.utilcode.util.AppUtils;

/**
 * The installed app's version name, as the visit statistics report it.
 */
public final class AppUtil {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
