/*
 * Static getters and setters over one named preference file, each delegating to PreferenceUtils
 * with a fixed key and a default. Timestamps default to 0 when never stored, and the
 * first-notification flag starts true until it is marked done. The device id is only overwritten
 * with non-empty text.
 */
package app.storage;

import android.text.TextUtils;

import app.image.util.PreferenceUtils;

public class AppInfoPreferences {

    public static final String PREF_NAME = "AFTERSHIP_INFO";
    public static final String KEY_MANUAL_REFRESH_BAG_TIME = "manual_refresh_bag_time_millis";
    public static final String KEY_AUTO_REFRESH_BAG_TIME = "auto_refresh_bag_time_millis";
    public static final String KEY_LATEST_RECOMMEND_TIME = "latest_request_bag_product_recommend_time";

    public static final String KEY_FIRST_CHECK_NOTIFICATION = "is_first_check_notification";
    public static final String KEY_NEED_CHECK_UPGRADE = "need_check_upgrade";
    public static final String KEY_APP_VERSION_CODE = "app_version_code";
    public static final String KEY_DEVICE_ID = "device_id";

    public static boolean isNeedCheckUpgrade() {
        return PreferenceUtils.getBoolean(PREF_NAME, KEY_NEED_CHECK_UPGRADE, false);
    }

    public static void setNeedCheckUpgrade(boolean need) {
        PreferenceUtils.putBoolean(PREF_NAME, KEY_NEED_CHECK_UPGRADE, need);
    }

    public static int getAppVersionCode() {
        // Returns 21800 when nothing has been stored. resetAppVersionCode writes that same number
        // back, so after a reset the getter cannot tell a reset value from a missing one.
        return PreferenceUtils.getInt2(PREF_NAME, KEY_APP_VERSION_CODE, 21800);
    }

    public static void resetAppVersionCode() {
        PreferenceUtils.putInt2(PREF_NAME, KEY_APP_VERSION_CODE, 21800);
    }

    public static long getManualRefreshBagTimeMillis() {
        return PreferenceUtils.getLong(PREF_NAME, KEY_MANUAL_REFRESH_BAG_TIME, 0);
    }

    public static long getLatestRequestBagProductRecommendTime() {
        return PreferenceUtils.getLong(PREF_NAME, KEY_LATEST_RECOMMEND_TIME, 0);
    }

    public static void updateLatestRequestBagProductRecommendTime() {
        // Stores the wall-clock time of the call rather than a passed value. For example,
        // comparing it with System.currentTimeMillis five seconds later gives 5000.
        PreferenceUtils.putLong(PREF_NAME, KEY_LATEST_RECOMMEND_TIME, System.currentTimeMillis());
    }

    public static void setManualRefreshBagTimeMillis(long timeMillis) {
        PreferenceUtils.putLong(PREF_NAME, KEY_MANUAL_REFRESH_BAG_TIME, timeMillis);
    }

    public static long getAutoRefreshBagTimeMillis() {
        return PreferenceUtils.getLong(PREF_NAME, KEY_AUTO_REFRESH_BAG_TIME, 0);
    }

    public static void setAutoRefreshBagTimeMillis(long timeMillis) {
        PreferenceUtils.putLong(PREF_NAME, KEY_AUTO_REFRESH_BAG_TIME, timeMillis);
    }

    public static boolean isFirstCheckNotification() {
        // Defaults to true, so the first read on a fresh install returns true until
        // markFirstCheckNotificationDone stores false.
        return PreferenceUtils.getBoolean(PREF_NAME, KEY_FIRST_CHECK_NOTIFICATION, true);
    }

    public static void markFirstCheckNotificationDone() {
        PreferenceUtils.putBoolean(PREF_NAME, KEY_FIRST_CHECK_NOTIFICATION, false);
    }

    public static String getDeviceId() {
        return PreferenceUtils.getString4(PREF_NAME, KEY_DEVICE_ID, "");
    }

    public static void setDeviceId(String deviceId) {
        // TextUtils.isEmpty covers both null and empty text, so either one leaves the stored id
        // unchanged. Only clearDeviceId can store an empty string.
        if (!TextUtils.isEmpty(deviceId)) {
            PreferenceUtils.putString2(PREF_NAME, KEY_DEVICE_ID, deviceId);
        }
    }

    public static void clearDeviceId() {
        PreferenceUtils.putString2(PREF_NAME, KEY_DEVICE_ID, "");
    }
}
