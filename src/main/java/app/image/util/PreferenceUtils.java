/*
 * Reads and writes named SharedPreferences files through the application context, opening the file
 * by name on every call. Files open in MODE_PRIVATE unless openPrefs is called directly with
 * another mode. Writes go through apply(), which updates the in-memory values at once and saves to
 * disk in the background, so a read right after a put sees the new value. Several methods are
 * plain aliases that forward to numbered ones.
 */
package app.image.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;

/**
 * prefs 辅助类
 */
public class PreferenceUtils {
  public static void clearPrefs(String name) {
    // Removes every key in the named file; saved in the background like the other writes.
    getPrefs(name).edit().clear().apply();
  }

  public static SharedPreferences getPrefs(String name) {
    return openPrefs(name, Context.MODE_PRIVATE);
  }

  /**
   * The mode is passed straight to getSharedPreferences; getPrefs always uses MODE_PRIVATE.
   */
  public static SharedPreferences openPrefs(String name, int mode) {
    return BaseApplication.getInstance().getApplicationContext().getSharedPreferences(name, mode);
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // getter 函数的参数对应 (prefsName, key, defaultValue)
  ////////////////////////////////////////////////////////////////////////////////////////////////

  public static boolean getFlag(String prefsName, String key, boolean defaultValue) {
    // Each getter returns the default when the key is absent; a key stored as another type makes
    // the platform throw ClassCastException.
    return getPrefs(prefsName).getBoolean(key, defaultValue);
  }

  /**
   * -1 is returned for a missing key, so a stored -1 cannot be told apart from no value.
   */
  public static int getIntOrMinusOne(String prefsName, String key) { return getPrefs(prefsName).getInt(key, -1); }

  public static float getFloat(String prefsName, String key, float defaultValue) {
    return getPrefs(prefsName).getFloat(key, defaultValue);
  }

  public static int getInt2(String prefsName, String key, int defaultValue) {
    return getPrefs(prefsName).getInt(key, defaultValue);
  }

  public static long getLong(String prefsName, String key, long defaultValue) {
    return getPrefs(prefsName).getLong(key, defaultValue);
  }

  public static String getString4(String prefsName, String key, String defaultValue) {
    return getPrefs(prefsName).getString(key, defaultValue);
  }

  /**
   * Reads the same kind of value as getFlag.
   */
  public static boolean getBoolean(String prefsName, String key, boolean defaultValue) {
    return getPrefs(prefsName).getBoolean(key, defaultValue);
  }

  public static void putFloat(String prefsName, String key, float value) {
    getPrefs(prefsName).edit().putFloat(key, value).apply();
  }

  public static void putInt2(String prefsName, String key, int value) {
    getPrefs(prefsName).edit().putInt(key, value).apply();
  }

  public static void putLong(String prefsName, String key, long value) {
    getPrefs(prefsName).edit().putLong(key, value).apply();
  }

  public static void putString2(String prefsName, String key, String value) {
    getPrefs(prefsName).edit().putString(key, value).apply();
  }

  public static void putBoolean(String prefsName, String key, boolean value) {
    getPrefs(prefsName).edit().putBoolean(key, value).apply();
  }

  /**
   * This and the three aliases below forward to the numbered versions.
   */
  public static int getInt(String prefsName, String key, int defaultValue) { return getInt2(prefsName, key, defaultValue); }

  public static String getString(String prefsName, String key, String defaultValue) { return getString4(prefsName, key, defaultValue); }

  public static void putInt(String prefsName, String key, int value) { putInt2(prefsName, key, value); }

  public static void putString(String prefsName, String key, String value) { putString2(prefsName, key, value); }
}
