/*
 * Unboxes nullable wrappers with fallback values. Also checks and parses strings, treating a null
 * or empty string as a miss instead of throwing. All methods are static and keep no state.
 */
package app.image.util;

import android.text.TextUtils;

public class NullSafe {

    public static boolean booleanOrFalse(Boolean bool) {
        return booleanOr(bool, false);
    }

    public static boolean booleanOr(Boolean bool, boolean defaultVal) {
        if (bool == null) return defaultVal;
        return bool;
    }

    public static float floatOr(Float value, float defaultVal) {
        if (value == null) return defaultVal;
        return value;
    }

    public static int intOrZero(Integer value) {
        return intOr(value, 0);
    }

    public static int intOr(Integer value, int defaultVal) {
        if (value == null) return defaultVal;
        return value;
    }

    /**
     * Both sides must be non-null, so longEquals(null, null) is false. Comparing the unboxed
     * values avoids reference equality on Long objects, which holds only for cached values from
     * -128 to 127.
     */
    public static boolean longEquals(Long v1, Long v2) {
        return v1 != null && v2 != null && v1.longValue() == v2.longValue();
    }

    public static long longOrZero(Long value) {
        if (value == null) return 0;
        return value;
    }

    public static long longOr(Long value, long defaultVal) {
        if (value == null) return defaultVal;
        return value;
    }

    /**
     * A null array, or any null or empty element, gives false. A call with no arguments gives
     * true, because the loop never runs.
     */
    public static boolean allNotEmpty(String... val) {
        if (val == null) {
            return false;
        }

        for (String str : val) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
        }

        return true;
    }


    /**
     * An empty prefix gives false, unlike String.startsWith, which treats "" as a prefix of every
     * string.
     */
    public static boolean startsWith(String str, String prefix) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(prefix)) {
            return false;
        }

        return str.startsWith(prefix);
    }

    /**
     * Two empty strings count as not equal here.
     */
    public static boolean equalsNonEmpty(String str, String other) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(other)) {
            return false;
        }

        return str.equals(other);
    }

    public static boolean equalsIgnoreCaseNonEmpty(String str, String other) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(other)) {
            return false;
        }

        return str.equalsIgnoreCase(other);
    }

    /**
     * Non-numeric or out-of-range text, such as "12a" or "3000000000", falls back to defaultVal. A
     * leading '+' or '-' is accepted by Integer.parseInt.
     */
    public static int parseIntOr(String str, int defaultVal) {
        if (TextUtils.isEmpty(str)) {
            return defaultVal;
        }

        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
        }
        return defaultVal;
    }

    public static long parseLongOr(String str, long defaultVal) {
        if (TextUtils.isEmpty(str)) {
            return defaultVal;
        }

        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
        }

        return defaultVal;
    }

    /**
     * Only null is replaced; an empty string is returned as is.
     */
    public static String stringOr(String value, String defaultVal) {
        if (value == null) return defaultVal;
        return value;
    }
}
