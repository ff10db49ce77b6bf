/*
 * Reads the language, or the language-country tag, of the default locale, falling back to "en" or
 * "en-US" when a part is empty or reading fails.
 */
package app.image.util;

import android.text.TextUtils;

import app.log.ALog;

import java.util.Locale;

public class LocaleUtils {
  public static final String LANGUAGE_ZH = "zh";

  public static String getLanguage() {
    String language;

    try {
      language = Locale.getDefault().getLanguage();

      if (TextUtils.isEmpty(language)) {
        language = "en";
      }
    } catch (Exception e) {
      ALog.fatal(e);
      language = "en";
    }

    return language;
  }

  public static String getLocaleTag() {
    String result;

    try {
      Locale locale = Locale.getDefault();

      String language = locale.getLanguage();
      String country = locale.getCountry();

      if (NullSafe.allNotEmpty(language, country)) {
        // Joined with a hyphen, e.g. language zh and country CN give zh-CN.
        result = language + "-" + country;
      } else {
        result = "en-US";
      }
    } catch (Exception e) {
      ALog.fatal(e);
      result = "en-US";
    }

    return result;
  }

  /**
   * Only the language code is compared, so the locale's country plays no part.
   */
  public static boolean isChinese() {
    return NullSafe.equalsNonEmpty(getLanguage(), LANGUAGE_ZH);
  }
}
