package app.image.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;

/**
 * prefs 辅助类
 */
public class PreferenceUtils {
  public static void clearPrefs(String name) {
    // apply() updates memory at once and writes to disk in the background.
    getPrefs(name).edit().clear().apply();
  }

  public static SharedPreferences getPrefs(String name) {
    return openPrefs(name, Context.MODE_PRIVATE);
  }

  public static SharedPreferences openPrefs(String name, int mode) {
    return BaseApplication.getInstance().getApplicationContext().getSharedPreferences(name, mode);
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // getter 函数的参数对应 (prefsName, key, defaultValue)
  ////////////////////////////////////////////////////////////////////////////////////////////////

  public static boolean getFlag(String s, String k, boolean v) {
    return getPrefs(s).getBoolean(k, v);
  }

  /**
   * A missing key gives -1, so a stored -1 cannot be told apart from a missing one.
   */
  public static int getIntOrMinusOne(String s, String k) { return getPrefs(s).getInt(k, -1); }

  public static float getFloat2(String s, String k, float v) {
    return getPrefs(s).getFloat(k, v);
  }

  public static int getInt2(String s, String k, int v) {
    return getPrefs(s).getInt(k, v);
  }

  public static long getLong2(String s, String k, long v) {
    return getPrefs(s).getLong(k, v);
  }

  public static String getString4(String s, String k, String v) {
    return getPrefs(s).getString(k, v);
  }

  public static boolean getBoolean3(String s, String k, boolean v) {
    return getPrefs(s).getBoolean(k, v);
  }

  /**
   * Each put opens its own editor, so several puts in a row are separate writes.
   */
  public static void putFloat2(String s, String k, float v) {
    getPrefs(s).edit().putFloat(k, v).apply();
  }

  public static void putInt2(String s, String k, int v) {
    getPrefs(s).edit().putInt(k, v).apply();
  }

  public static void putLong2(String s, String k, long v) {
    getPrefs(s).edit().putLong(k, v).apply();
  }

  public static void putString2(String s, String k, String v) {
    getPrefs(s).edit().putString(k, v).apply();
  }

  public static void putBoolean2(String s, String k, boolean v) {
    getPrefs(s).edit().putBoolean(k, v).apply();
  }

  public static int getInt(String s, String k, int v) { return getInt2(s, k, v); }

  public static String getString(String s, String k, String v) { return getString4(s, k, v); }

  public static void putInt(String s, String k, int v) { putInt2(s, k, v); }

  public static void putString(String s, String k, String v) { putString2(s, k, v); }
}
