/*
 * Turns prices given as a float, a string or a BigDecimal into currency text for the device's
 * default locale. The currency comes from an ISO 4217 code, and at most two fraction digits are
 * shown. Every entry point ends in formatPriceWithOptions. That method returns an empty string for
 * a null price, an empty code or any formatting failure, and can optionally strip trailing zeros
 * after the decimal separator.
 */
package app.image.util;

import android.text.TextUtils;

import app.log.ALog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Pattern;

public class PriceFormatter {

    /**
     * The float is widened to double before BigDecimal.valueOf, so 0.1f becomes
     * 0.10000000149011612; the two-digit cap then rounds it back to 0.10.
     */
    public static String formatFloatPrice(float price, @Nullable String currencyCode, boolean trimZeros) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        try {
            return formatPriceWithOptions(BigDecimal.valueOf(price), currencyCode, trimZeros);
        } catch (Throwable t) {
            ALog.fatal(t);
        }
        return "";
    }

    /**
     * A string that cannot be parsed becomes null in parseDecimal, which yields an empty result.
     */
    public static String formatStringPrice(@Nullable String price, @Nullable String currencyCode, boolean trimZeros) {
        return formatPriceWithOptions(parseDecimal(price), currencyCode, trimZeros);
    }

    @NonNull
    public static String formatPrice(@Nullable BigDecimal price, @Nullable String currencyCode) {
        return formatPriceWithOptions(price, currencyCode, false);
    }

    @NonNull
    public static String formatPriceWithOptions(@Nullable BigDecimal price, @Nullable String currencyCode,
                                                boolean trimZeros) {
        String ret = "";
        try {
            if (price != null && !TextUtils.isEmpty(currencyCode)) {
                NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
                // Currency.getInstance throws IllegalArgumentException for an unknown code, which
                // the catch below turns into an empty result. Symbol placement and grouping still
                // follow the default locale.
                nf.setCurrency(Currency.getInstance(currencyCode));
                // Fraction digits are capped at two with the format's default half-even rounding,
                // so 12.345 is shown as 12.34.
                nf.setMaximumFractionDigits(2);
                ret = nf.format(price);
                if (trimZeros && !TextUtils.isEmpty(ret)) {
                    ret = trimZeros(ret);
                }
            }
        } catch (Exception e) {
            ALog.error("formatPrice fail", e);
        }
        return ret;
    }

    @Nullable
    public static BigDecimal parseDecimal(@Nullable String priceStr) {
        if (!TextUtils.isEmpty(priceStr)) {
            try {
                return new BigDecimal(priceStr);
            } catch (Exception e) {
                ALog.error("parseBigDecimalFromStr fail", e);
            }
        }
        return null;
    }

    /**
     * Uses the default locale's decimal symbol and no grouping, with at most two fraction digits:
     * 3.14159 gives "3.14" and 2.0 gives "2".
     */
    public static String formatDouble(double pm) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(pm);
    }

    @Nullable
    public static String decimalToString(@Nullable BigDecimal decimal) {
        return decimal != null ? decimal.toString() : null;
    }

    /**
     * 去除字符串中小数点后多余的0 ，<br/>
     * 如 有2,020.00 去掉多余的0后为 2,020
     */
    @NonNull
    public static String trimZeros(@NonNull String value) {
        /** 如果包含小数点，才移除末尾的0 */
        String sep = String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator());
        // Only zeros at the very end of the string are removed. "2,020.50" becomes "2,020.5", and
        // text ending in a currency symbol is left unchanged. The separator check keeps "100" from
        // losing its zeros.
        return (value.indexOf(sep) > 0) ? value.replaceAll("(" + Pattern.quote(sep) + "0+?$)|(0+?$)", "") : value;
    }
}
