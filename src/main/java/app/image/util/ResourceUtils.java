/*
 * Gives static access to the Application's Resources through BaseApplication, so results follow
 * the application's configuration rather than an Activity's theme or overrides. Numbered methods
 * such as getString3 or getColor2 make the calls, and the unnumbered names forward to them.
 */
package app.image.util;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import app.base.BaseApplication;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

public class ResourceUtils {
  public static XmlResourceParser getAnimation(int resourceId) {
    return getResources().getAnimation(resourceId);
  }
  public static AssetManager getAssets() {
    return getResources().getAssets();
  }
  public static boolean getBoolean(int resourceId) {
    return getResources().getBoolean(resourceId);
  }
  public static int getColor2(int resourceId) {
    // Resources.getColor without a theme, so theme attributes inside color resources are not
    // resolved against any Activity theme.
    return getResources().getColor(resourceId);
  }
  public static ColorStateList getColorStateList(int resourceId) {
    return getResources().getColorStateList(resourceId);
  }
  public static float getDimension2(int resourceId) {
    return getResources().getDimension(resourceId);
  }

  public static DisplayMetrics getDisplayMetrics() {
    return getResources().getDisplayMetrics();
  }

  public static Drawable getDrawable2(int resourceId) {
    // Also loaded without a theme.
    return getResources().getDrawable(resourceId);
  }

  public static int getIdentifier(String name, String defType, String defPackage) {
    // Returns 0 when no resource matches.
    return getResources().getIdentifier(name, defType, defPackage);
  }

  public static int getInteger(int resourceId) {
    return getResources().getInteger(resourceId);
  }

  public static XmlResourceParser getLayout(int resourceId) {
    return getResources().getLayout(resourceId);
  }

  public static String getQuantityString(@PluralsRes int resourceId, int quantity) {
    // Without format arguments the plural text is returned as stored, with its placeholders
    // unfilled.
    return getResources().getQuantityString(resourceId, quantity);
  }

  public static String getQuantityString(@PluralsRes int resourceId, int quantity, Object ... formatArgs) {
    return getResources().getQuantityString(resourceId, quantity, formatArgs);
  }

  public static Resources getResources() {
    return BaseApplication.getInstance().getResources();
  }

  public static String getString3(int resourceId) {
    // -1 is treated as "no string" and gives "". Any other id that does not exist, including 0,
    // makes Resources throw NotFoundException.
    if (resourceId == -1) {
      return "";
    } else {
      return getResources().getString(resourceId);
    }
  }

  public static String getString2(@StringRes int resourceId, Object ... formatArgs) {
    return getResources().getString(resourceId, formatArgs);
  }

  public static TypedArray getTypedArray(int resourceId) {
    // The returned TypedArray must be recycled by the caller once read.
    return getResources().obtainTypedArray(resourceId);
  }

  public static String getString(int resourceId) {
    return getString3(resourceId);
  }

  public static String getString(@StringRes int resourceId, Object ... formatArgs) {
    return getString2(resourceId, formatArgs);
  }

  public static String formatString(@StringRes int resourceId, Object ... formatArgs) {
    return getString2(resourceId, formatArgs);
  }

  public static String getFormatString(@StringRes int resourceId, Object ... formatArgs) {
    return getString2(resourceId, formatArgs);
  }

  public static String getFormattedString(@StringRes int resourceId, Object ... formatArgs) {
    return getString2(resourceId, formatArgs);
  }

  public static float getDimension(int resourceId) {
    return getDimension2(resourceId);
  }

  public static int getColor(int resourceId) {
    return getColor2(resourceId);
  }

  public static int getResourceColor(int resourceId) {
    return getColor2(resourceId);
  }

  public static Drawable getDrawable(int resourceId) {
    return getDrawable2(resourceId);
  }
}
