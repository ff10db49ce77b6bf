/*
 * Null-tolerant wrappers around URL decoding, query lookup and Uri parsing. Each logs a failure
 * and returns null instead of throwing. isHttpUrl is a simple prefix test on the scheme.
 */
package app.util;

import android.net.Uri;

import app.log.ALog;

import java.net.URLDecoder;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlUtils {
   @Nullable
   public static final String decodeUrl(@Nullable String url, @NotNull String enc) {
      boolean empty = url == null || url.length() == 0;
      if (empty) {
         return null;
      } else {
         String decoded = null;

         try {
            // URLDecoder also turns '+' into a space, so "a%20b+c" decodes to "a b c". A malformed
            // escape such as "%G1", or an unknown encoding name, is caught and gives null.
            decoded = URLDecoder.decode(url, enc);
         } catch (Throwable e) {
            ALog.error("decode error: " + url + ", enc: " + enc);
         }

         return decoded;
      }
   }

   public static String decodeUrl$default(String url, String enc, int defaultMask, Object marker) {
      // Bridge that fills in default arguments: bit 1 sets the encoding to "UTF-8".
      if ((defaultMask & 1) != 0) {
         enc = "UTF-8";
      }

      return decodeUrl(url, enc);
   }

   @Nullable
   public static final String getQueryParameterSafety(@NotNull Uri uri, @NotNull String key) {
      String queryParameter;

      try {
         // Android throws for non-hierarchical URIs, such as "mailto:" ones. The catch turns that
         // into null, just as a missing key would be.
         queryParameter = uri.getQueryParameter(key);
      } catch (Throwable e) {
         ALog.error("getQueryParameterSafety error : " + uri + ", key: " + key);
         queryParameter = null;
      }

      return queryParameter;
   }

   public static final boolean isHttpUrl(@Nullable String url) {
      return url != null && (StringsKt.startsWith(url, "http", false) || StringsKt.startsWith(url, "https", false));
   }

   @Nullable
   public static final Uri parseUriFromString(@Nullable String url) {
      boolean empty = url == null || url.length() == 0;
      // Null or empty input gives null without calling Uri.parse.
      if (empty) {
         return null;
      } else {
         try {
            return Uri.parse(url);
         } catch (Throwable e) {
            ALog.error("parseUriFromString error: " + url + ", " + e);
            return null;
         }
      }
   }
}
