/*
 * Recognises checkout and order URLs by the shape of their path, reads the checkout "step" query
 * parameter, and extracts order ids, checkout ids and tokens with regexes taken from remote
 * config. The three regexes are read once, in the static block, when the class is first used. Each
 * extractor passes its regex to extractGroup, so every configured pattern must contain at least
 * one capture group. Empty or unparsable input gives false or "" instead of an exception.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lifecycle3.RemoteConfigManager;
import app.log.ALog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckoutUrls {
   public static final String STEP_PARAM = "step";
   public static final String CONTACT_STEP = "contact_information";
   public static final String SHIPPING_STEP = "shipping_method";
   public static final String PAYMENT_STEP = "payment_method";
   public static final int MAX_ORDER_DAYS = 3;
   /**
    * Set once in the static block and never reassigned, so remote config changes made after class
    * loading are not seen by this class.
    */
   public static final String ORDER_ID_REGEX;
   public static final String CHECKOUT_ID_REGEX;
   public static final String TOKEN_REGEX;

   /**
    * Gives "" when the URL is empty or the order-id regex does not match.
    */
   public static String extractOrderId(@Nullable String checkoutUrl) {
      return extractGroup(checkoutUrl, ORDER_ID_REGEX);
   }

   public static String extractCheckoutId(String checkoutUrl) {
      return extractGroup(checkoutUrl, CHECKOUT_ID_REGEX);
   }

   public static String extractToken(@Nullable String checkoutUrl) {
      return extractGroup(checkoutUrl, TOKEN_REGEX);
   }

   public static boolean isCheckoutUrl(@Nullable String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            String path = Uri.parse(url).getPath();
            if (TextUtils.isEmpty(path)) {
               return false;
            } else {
               // matches() must cover the whole path, and each \S+ needs at least one non-space
               // character. So "/a/checkouts/b" matches, while "/checkouts/b" (nothing before) and
               // "/a/checkouts/" (nothing after) do not.
               return path.matches("\\S+/checkouts/\\S+");
            }
         } catch (Exception e) {
            ALog.error("isCheckoutUrl", e);
            return false;
         }
      }
   }

   public static boolean isCheckoutUrlOrOrderUrl(@Nullable String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            String path = Uri.parse(url).getPath();
            if (TextUtils.isEmpty(path)) {
               return false;
            } else {
               // Same rule as isCheckoutUrl, with "/orders/" also accepted as the middle segment.
               return path.matches("\\S+/checkouts/\\S+|\\S+/orders/\\S+");
            }
         } catch (Exception e) {
            ALog.error("isCheckoutUrlOrOrderUrl", e);
            return false;
         }
      }
   }

   public static boolean isContactStepUrl(@Nullable String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            // Android's getQueryParameter throws UnsupportedOperationException for
            // non-hierarchical URIs such as "mailto:" ones. The catch turns that into false.
            return "contact_information".equals(Uri.parse(url).getQueryParameter("step"));
         } catch (Exception e) {
            ALog.fatal(e);
            return false;
         }
      }
   }

   public static boolean isPaymentStepUrl(@Nullable String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            return "payment_method".equals(Uri.parse(url).getQueryParameter("step"));
         } catch (Exception e) {
            ALog.fatal(e);
            return false;
         }
      }
   }

   public static boolean isShippingStepUrl(@Nullable String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            return "shipping_method".equals(Uri.parse(url).getQueryParameter("step"));
         } catch (Exception e) {
            ALog.fatal(e);
            return false;
         }
      }
   }

   // true when no more than 3 whole days have passed since the given time in milliseconds
   public static boolean isWithinDays(long createdAtTime) {
      // 86400000 is the number of milliseconds in a day, and integer division drops partial days.
      // So 3 days and 23 hours gives 3, which is true, while exactly 4 days gives false. A time in
      // the future gives a negative difference, which is also true.
      return (System.currentTimeMillis() - createdAtTime) / 86400000L <= 3L;
   }

   // returns the first capture group of the regex, or "" when the url is empty or does not match
   public static String extractGroup(@Nullable String checkoutUrl, @NonNull String regex) {
      if (TextUtils.isEmpty(checkoutUrl)) {
         return "";
      } else {
         // The pattern is compiled on every call, and find() looks anywhere in the URL. group(1)
         // throws if the regex has no capture group, and is null when an optional group did not
         // take part in the match.
         Matcher m = Pattern.compile(regex).matcher(checkoutUrl);
         return m.find() ? m.group(1) : "";
      }
   }

   static {
      // Runs on first use of the class, so RemoteConfigManager must be able to answer by then.
      // Each of the three fields is fixed afterwards.
      ORDER_ID_REGEX = RemoteConfigManager.getCheckoutCheckoutsUrlRegexp();
      CHECKOUT_ID_REGEX = RemoteConfigManager.getCheckoutProcessingUrlRegexp();
      TOKEN_REGEX = RemoteConfigManager.getCheckoutThankYouUrlRegexp();
   }
}
