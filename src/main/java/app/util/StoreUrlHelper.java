/*
 * Normalises a store URL for comparison or display by forcing the https scheme and a trailing
 * slash on the path. For example, an http URL with path "/shop" comes back as https with path
 * "/shop/".
 */
package app.util;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class StoreUrlHelper {
   public static final StoreUrlHelper INSTANCE = new StoreUrlHelper();

   // forces https and a trailing slash; unparsable urls are returned unchanged
   @JvmStatic
   @NotNull
   public static final String normalizeStoreUrl(@NotNull String storeUrl) {
      // HttpUrl.parse returns null for anything that is not an http or https URL, so such input
      // goes straight to the return below.
      HttpUrl httpUrl = HttpUrl.Companion.parse(storeUrl);
      if (httpUrl != null) {
         HttpUrl httpsUrl = httpUrl.isHttps() ? httpUrl : httpUrl.newBuilder().scheme("https").build();
         if (!StringsKt.endsWith(httpsUrl.encodedPath(), "/", false)) {
            // Adding an empty path segment is how OkHttp appends the trailing slash. A path of
            // "/a" becomes "/a/", and the root "/" already passes the check.
            httpsUrl = httpsUrl.newBuilder().addPathSegment("").build();
         }
         storeUrl = httpsUrl.toString();
      }

      return storeUrl;
   }
}
