/*
 * Builds the current store's cart address and answers simple questions about URL strings: their
 * host, whether they point at the home page or the cart, and how they look once surrounding quotes
 * are removed. The methods share no state. Parse failures are logged and turned into a fixed
 * fallback answer instead of being thrown.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.db.bean.StoreBean;
import app.log.ALog;
import app.store.model.StoreManager;

import okhttp3.HttpUrl;

public class CartUrlUtils {
   public static final String CART_PATH = "/cart";

   public CartUrlUtils() {
   }

   /**
    * Appends "/cart" to the current store's online URL, so a store URL ending in "/shop" gives one
    * ending in "/shop/cart". Returns "" when there is no current store or its URL is empty, so
    * callers must handle the empty result.
    */
   public static String getCartUrl() {
      StoreBean currentStore = StoreManager.getInstance().getCurrentStore();
      if (currentStore != null && !TextUtils.isEmpty(currentStore.getOnlineStoreUrl())) {
         String cartUrl = currentStore.getOnlineStoreUrl() + "/cart";
         return cartUrl;
      } else {
         return "";
      }
   }

   // a host starting with "www" is reduced to its top private domain
   @Nullable
   public static String getHost(@Nullable String url) {
      String host = null;
      if (TextUtils.isEmpty(url)) {
         return null;
      } else {
         try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
               return null;
            } else {
               host = httpUrl.host();
               // OkHttp's topPrivateDomain returns null when the host has no private domain, such
               // as an IP literal, so this branch can return null too. Hosts that do not start
               // with "www" are returned as parsed, in OkHttp's lowercased form.
               return host.startsWith("www") ? httpUrl.topPrivateDomain() : host;
            }
         } catch (Throwable e) {
            ALog.fatal(e);
            return null;
         }
      }
   }

   public static boolean isHomeUrl(@Nullable String url) {
      boolean result = false;
      if (TextUtils.isEmpty(url)) {
         // An empty URL counts as the home page, and so does a URL that fails to parse (see the
         // catch below).
         return true;
      } else {
         try {
            String path = Uri.parse(url).getPath();
            // Only a missing path, an empty path or "/" counts as home, so any URL with a path
            // such as "/products" is not home, whatever its query.
            result = TextUtils.isEmpty(path) || "/".equals(path);
            return result;
         } catch (Exception e) {
            ALog.fatal(e);
            return true;
         }
      }
   }

   public static boolean isCartUrl(String url) {
      boolean result = false;
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         // This is a plain substring test over the whole URL, not just its path, so "/cart" inside
         // a query or a longer segment also matches.
         result = url.contains("/cart");
         return result;
      }
   }

   @NonNull
   public static String trimQuotes(@Nullable String rawUrl) {
      if (TextUtils.isEmpty(rawUrl)) {
         return "";
      } else {
         // Removes at most one quote at the very start and one at the very end, each on its own,
         // so the two need not match. For example, 'abc" becomes abc and "abc becomes abc, while
         // inner quotes stay.
         String pure = rawUrl.replaceAll("^(['\"])|(['\"])$", "");
         return pure;
      }
   }
}
