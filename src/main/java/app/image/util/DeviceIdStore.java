/*
 * Reads and writes one device identifier string under a fixed key in the Common_setting
 * preferences through PreferenceUtils.
 */
package app.image.util;

public class DeviceIdStore {

    public static final String SETTINGS_NAME = "Common_setting";
    public static final String KEY_DEVICE_ID = "device_unique_id";

    /**
     * Passes null as the default, so this gives null until setDeviceUniqueId has stored a value.
     */
    public static String getDeviceUniqueId() {
        return PreferenceUtils.getString(SETTINGS_NAME, KEY_DEVICE_ID, null);
    }

    public static void setDeviceUniqueId(String deviceUniqueId) {
        PreferenceUtils.putString(SETTINGS_NAME, KEY_DEVICE_ID, deviceUniqueId);
    }
}
