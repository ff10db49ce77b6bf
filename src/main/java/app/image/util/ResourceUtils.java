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

/**
 * All lookups use application resources, so they follow the application's configuration. The
 * getDrawable and getColor forms without a theme do not resolve theme attributes.
 */
public class ResourceUtils {
  public static XmlResourceParser getAnimation2(int resourceId) {
    return getResources2().getAnimation(resourceId);
  }
  public static AssetManager getAssets2() {
    return getResources2().getAssets();
  }
  public static boolean getBoolean2(int resourceId) {
    return getResources2().getBoolean(resourceId);
  }
  public static int getColor2(int resourceId) {
    return getResources2().getColor(resourceId);
  }
  public static ColorStateList getColorStateList2(int resourceId) {
    return getResources2().getColorStateList(resourceId);
  }
  public static float getDimension2(int resourceId) {
    return getResources2().getDimension(resourceId);
  }

  public static DisplayMetrics getDisplayMetrics2() {
    return getResources2().getDisplayMetrics();
  }

  public static Drawable getDrawable2(int resourceId) {
    return getResources2().getDrawable(resourceId);
  }

  public static int getIdentifier2(String name, String defType, String defPackage) {
    return getResources2().getIdentifier(name, defType, defPackage);
  }

  public static int getInteger2(int resourceId) {
    return getResources2().getInteger(resourceId);
  }

  public static XmlResourceParser getLayout2(int resourceId) {
    return getResources2().getLayout(resourceId);
  }

  /**
   * Without format arguments the raw string is returned, so placeholders such as %d stay
   * unformatted.
   */
  public static String getQuantityString3(@PluralsRes int resourceId, int quantity) {
    return getResources2().getQuantityString(resourceId, quantity);
  }

  public static String getQuantityString2(@PluralsRes int resourceId, int quantity, Object ... formatArgs) {
    return getResources2().getQuantityString(resourceId, quantity, formatArgs);
  }

  public static Resources getResources2() {
    return BaseApplication.getInstance().getResources();
  }

  public static String getString3(int resourceId) {
    // Only -1 maps to "". Any other invalid id, including 0, throws Resources.NotFoundException.
    if (resourceId == -1) {
      return "";
    } else {
      return getResources2().getString(resourceId);
    }
  }

  public static String getString2(@StringRes int resourceId, Object ... formatArgs) {
    return getResources2().getString(resourceId, formatArgs);
  }

  public static TypedArray getTypedArray(int resourceId) {
    return getResources2().obtainTypedArray(resourceId);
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
