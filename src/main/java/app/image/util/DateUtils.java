/*
 * Formats and parses dates, and turns counts of years, months, days, hours, minutes or seconds
 * into plural text from the app's resources, with optional case changes to the unit word.
 * formatTimeUnit does the plural work, and the per-unit methods only fix which unit it uses.
 * format, reformat, formatUtc and formatIso print dates, and reformat and parseIso read text in
 * ISO_DATE_PATTERN. getFormat keeps one SimpleDateFormat per thread in FORMAT_CACHE and points it
 * at each requested pattern. Any setting made on that formatter, such as the UTC zone set by
 * formatUtc, stays for later calls on the same thread.
 */
package app.image.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;

import com.branebex.shopping.R;
import app.log.ALog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("Duplicates")
public class DateUtils {
  /**
   * Prefix that marks a placeholder date: reformat returns an empty string for any text starting
   * with it instead of parsing it.
   */
  public static final String ZERO_DATE = "0001";
  /**
   * Shared by reformat, formatUtc, formatIso and parseIso, so text written by the format methods
   * can be read back by parseIso and reformat.
   */
  public static final String ISO_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

  /**
   * Controls the case of the unit word only; the number part of the result is left as it is.
   */
  public enum CaseMode {
    UPPER_CASE, FIRST_UPPER_CASE, LOWER_CASE;
  }

  /**
   * Picks which plural resource formatTimeUnit reads.
   */
  public enum TimeUnit2 {
    Year, Month, Day, Hour, Minute, Second;
  }

  /**
   * Gets text from getQuantityString, passing value both as the plural quantity and as the format
   * argument. When mode is set and the text splits on single spaces into exactly two parts, the
   * second part is recased. For example, if the day resource yields "3 days", FIRST_UPPER_CASE
   * gives "3 Days" and UPPER_CASE gives "3 DAYS". Text with no space or with several spaces is
   * returned unchanged.
   */
  public static String formatTimeUnit(@Nullable Locale locale,
                                      int value,
                                      @NonNull TimeUnit2 timeUnit,
                                      @Nullable CaseMode mode) {
    // The locale only steers case conversion; which plural text is chosen depends on the
    // application's resource configuration.
    if (locale == null) {
      locale = getDefaultLocale();
    }

    String string = "";

    switch (timeUnit) {
      case Year:
        string = ResourceUtils.getResources().getQuantityString(R.plurals.shipment_detail_year, value, value);
        break;

      case Month:
        string = ResourceUtils.getResources().getQuantityString(R.plurals.shipment_detail_month, value, value);
        break;

      case Day:
        string = ResourceUtils.getResources().getQuantityString(R.plurals.shipment_detail_day, value, value);
        break;

      case Hour:
        string = ResourceUtils.getResources().getQuantityString(R.plurals.shipment_detail_hour, value, value);
        break;

      case Minute:
        string = ResourceUtils.getResources().getQuantityString(R.plurals.shipment_detail_minute, value, value);
        break;

      case Second:
        string = ResourceUtils.getResources().getQuantityString(R.plurals.shipment_detail_second, value, value);
        break;
    }

    if (!TextUtils.isEmpty(string) && mode != null) {
      String[] parts = string.split(" ");

      if (parts.length == 2) {
        String strNum = parts[0];
        String strUnit = parts[1];

        if (!TextUtils.isEmpty(strUnit)) {
          if (mode == CaseMode.UPPER_CASE) {
            strUnit = strUnit.toUpperCase(locale);
          } else if (mode == CaseMode.FIRST_UPPER_CASE) {
            int len = strUnit.length();
            if (len == 1) {
              strUnit = strUnit.toUpperCase(locale);
            } else {
              String str1 = strUnit.substring(0, 1).toUpperCase(locale);
              String str2 = strUnit.substring(1);
              strUnit = str1 + str2;
            }
          } else if (mode == CaseMode.LOWER_CASE) {
            strUnit = strUnit.toLowerCase(locale);
          }

          // Rejoins with a single space, matching the split above.
          string = strNum + " " + strUnit;
        }
      }
    }

    return string;
  }

  public static String formatDays(int days, @Nullable CaseMode mode) {
    return formatTimeUnit(null, days, TimeUnit2.Day, mode);
  }

  public static String formatDays(@Nullable Locale locale, int days, @Nullable CaseMode mode) {
    return formatTimeUnit(locale, days, TimeUnit2.Day, mode);
  }

  public static String formatHours(int hours, @Nullable CaseMode mode) {
    return formatTimeUnit(null, hours, TimeUnit2.Hour, mode);
  }

  public static String formatHours(@Nullable Locale locale, int hours, @Nullable CaseMode mode) {
    return formatTimeUnit(locale, hours, TimeUnit2.Hour, mode);
  }

  public static String formatMonths(int months, @Nullable CaseMode mode) {
    return formatTimeUnit(null, months, TimeUnit2.Month, mode);
  }

  public static String formatMonths(@Nullable Locale locale, int months, @Nullable CaseMode mode) {
    return formatTimeUnit(locale, months, TimeUnit2.Month, mode);
  }

  public static String formatMonthsAlt(int months, @Nullable CaseMode mode) {
    return formatTimeUnit(null, months, TimeUnit2.Month, mode);
  }

  public static String formatMonthsAlt(@Nullable Locale locale, int months, @Nullable CaseMode mode) {
    return formatTimeUnit(locale, months, TimeUnit2.Month, mode);
  }

  public static String formatSeconds(int seconds, @Nullable CaseMode mode) {
    return formatTimeUnit(null, seconds, TimeUnit2.Second, mode);
  }

  public static String formatSeconds(@Nullable Locale locale, int seconds, @Nullable CaseMode mode) {
    return formatTimeUnit(locale, seconds, TimeUnit2.Second, mode);
  }

  public static String format(long timeInMills, @NonNull String pattern) {
    return format(timeInMills, pattern, null);
  }

  /**
   * A new SimpleDateFormat is built on each call, so this uses the JVM's default time zone and
   * shares no state with FORMAT_CACHE.
   */
  public static String format(long timeInMills, @NonNull String pattern, @Nullable Locale locale) {
    if (locale == null) {
      locale = getDefaultLocale();
    }

    return
        new SimpleDateFormat(pattern, locale)
            .format(new Date(timeInMills));
  }

  public static String reformat(@Nullable String text, @NonNull String pattern) {
    return reformat(text, pattern, null);
  }

  /**
   * Reads text as ISO_DATE_PATTERN and writes it again in pattern, both in the same locale. Null,
   * empty or ZERO_DATE-prefixed text, and any parse failure, yield an empty string; failures are
   * also passed to ALog.fatal.
   */
  public static String reformat(@Nullable String text, @NonNull String pattern, @Nullable Locale locale) {
    String reformatted = "";

    if (text != null &&
        text.length() != 0 &&
        !text.startsWith(ZERO_DATE)) {
      if (locale == null) {
        locale = getDefaultLocale();
      }

      try {
        Date date =
            new SimpleDateFormat(ISO_DATE_PATTERN, locale).parse(text);

        if (date != null) {
          reformatted =
              new SimpleDateFormat(pattern, locale)
                  .format(date);
        }
      } catch (Exception e) {
        ALog.fatal(e);
      }
    }

    return reformatted;
  }

  public static String formatYears(int years, @Nullable CaseMode mode) {
    return formatTimeUnit(null, years, TimeUnit2.Year, mode);
  }

  public static String formatYears(@Nullable Locale locale, int years, @Nullable CaseMode mode) {
    return formatTimeUnit(locale, years, TimeUnit2.Year, mode);
  }

  public static Locale getDefaultLocale() {
    return Locale.getDefault();
  }

  /**
   * Returns the default zone's offset at the current instant, including any daylight saving then
   * in effect, in whole hours. The int cast cuts the float quotient toward zero, so a +5:30 zone
   * (19,800,000 ms) gives 5 and a -3:30 zone gives -3.
   */
  public static int getTimeZoneOffsetHours() {
    TimeZone timeZone = TimeZone.getDefault();
    Calendar calendar = GregorianCalendar.getInstance(timeZone);
    int offset = timeZone.getOffset(calendar.getTimeInMillis());

    /*
     * 3,600,000 milliseconds in an hour
     * 60 seconds per minute * 60 minutes per hour * 1000 in 1 second
     */
    return (int) ((float) offset / 3.6E6F);
  }

  /**
   * Sets UTC on the thread's cached formatter before formatting. That zone then stays on the
   * formatter for later getFormat callers on this thread.
   */
  public static String formatUtc(long timeInMills) {
    SimpleDateFormat format = getFormat(ISO_DATE_PATTERN);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));

    return TimeUtils.millis2String(timeInMills, format);
  }

  /**
   * One formatter per thread, since SimpleDateFormat keeps mutable parse and format state; its
   * pattern and any zone set on it change with each use.
   */
  public static final ThreadLocal<SimpleDateFormat> FORMAT_CACHE = new ThreadLocal<>();

  /**
   * Creates the thread's formatter on first use with the default locale, and on later calls only
   * applies the new pattern. The locale fixed at creation stays even if the default locale changes
   * afterwards.
   */
  public static SimpleDateFormat getFormat(String pattern) {
    SimpleDateFormat format = FORMAT_CACHE.get();

    if (format == null) {
      format = new SimpleDateFormat(pattern, getDefaultLocale());
      FORMAT_CACHE.set(format);
    } else {
      format.applyPattern(pattern);
    }

    return format;
  }

  @NonNull
  public static String formatIso(long timeInMills) {
    // Uses the cached formatter, so the zone is the default one unless formatUtc has already run
    // on this thread.
    return getFormat(ISO_DATE_PATTERN).format(timeInMills);
  }

  /**
   * Returns epoch milliseconds. Null or empty text returns -1, and so does any failure while
   * parsing, which is also sent to ALog.fatal.
   */
  public static long parseIso(@Nullable String text) {
    if (TextUtils.isEmpty(text)) {
      return -1;
    }

    long timeInMills;

    try {
      timeInMills = getFormat(ISO_DATE_PATTERN).parse(text).getTime();
    } catch (Throwable t) {
      ALog.fatal(t);
      timeInMills = -1;
    }

    return timeInMills;
  }
}
