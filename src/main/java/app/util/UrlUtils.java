package app.util;

import android.net.Uri;

import app.log.ALog;

import java.net.URLDecoder;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlUtils {
   @Nullable
   public static final String decodeUrl(@Nullable String $this$decodeUrl, @NotNull String enc) {
      boolean empty = $this$decodeUrl == null || $this$decodeUrl.length() == 0;
      if (empty) {
         return null;
      } else {
         String decoded = null;

         try {
            decoded = URLDecoder.decode($this$decodeUrl, enc);
         } catch (Throwable e) {
            ALog.error("decode error: " + $this$decodeUrl + ", enc: " + enc);
         }

         return decoded;
      }
   }

   /**
    * Bit 1 marks enc as omitted, and it then defaults to "UTF-8".
    */
   public static String decodeUrl$default(String url, String enc, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         enc = "UTF-8";
      }

      return decodeUrl(url, enc);
   }

   @Nullable
   public static final String getQueryParameterSafety(@NotNull Uri $this$getQueryParameterSafety, @NotNull String key) {
      String queryParameter;

      try {
         queryParameter = $this$getQueryParameterSafety.getQueryParameter(key);
      } catch (Throwable e) {
         ALog.error("getQueryParameterSafety error : " + $this$getQueryParameterSafety + ", key: " + key);
         queryParameter = null;
      }

      return queryParameter;
   }

   public static final boolean isHttpUrl(@Nullable String $this$isHttpUrl) {
      return $this$isHttpUrl != null && (StringsKt.startsWith($this$isHttpUrl, "http", false) || StringsKt.startsWith($this$isHttpUrl, "https", false));
   }

   @Nullable
   public static final Uri parseUriFromString(@Nullable String $this$parseUri) {
      boolean empty = $this$parseUri == null || $this$parseUri.length() == 0;
      if (empty) {
         return null;
      } else {
         try {
            return Uri.parse($this$parseUri);
         } catch (Throwable e) {
            ALog.error("parseUriFromString error: " + $this$parseUri + ", " + e);
            return null;
         }
      }
   }
}
