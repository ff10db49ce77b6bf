/*
 * Kotlin-style companion holding URL helpers. One percent-encodes a string with a named charset,
 * UTF-8 by default; another reads one query parameter from a URL string. Encoding returns null or
 * empty input unchanged. On an unknown charset it logs, then rethrows when DebugConfig is enabled
 * and otherwise returns the raw input. getQueryParam returns null for empty input, a missing
 * query, no matching key, or any parse failure.
 */
package app.image.util;

import android.net.Uri;

import app.devconfig.DebugConfig;
import app.log.ALog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class UrlUtils {

    /**
     * Single shared Companion, through which callers reach the helpers.
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {

        // bit 2 of mask set means the caller left the encoding to its default
        public static String urlEncodeDefault(Companion companion, String value, String encode, int mask, Object marker) throws UnsupportedEncodingException {
            // encode(String) passes mask 2, so encode("a b") resolves to urlEncode("a b", "UTF-8")
            // and yields "a+b".
            if ((mask & 2) != 0) {
                encode = "UTF-8";
            }

            return companion.urlEncode(value, encode);
        }

        @JvmOverloads
        @Nullable
        public final String urlEncode(@Nullable String value, @org.jetbrains.annotations.NotNull String encode) throws UnsupportedEncodingException {
            Intrinsics.checkNotNullParameter(encode, "encode");
            // Both null and "" are returned as given, so null input gives null rather than an
            // empty string.
            if (value == null || value.length() == 0) {
                return value;
            } else {
                try {
                    // URLEncoder produces form encoding: spaces become '+' rather than %20, and
                    // '*', '-', '.' and '_' are left as they are.
                    String ret = URLEncoder.encode(value, encode);
                    return ret;
                } catch (UnsupportedEncodingException e) {
                    ALog.fatal(e);
                    // When DebugConfig is disabled the unencoded value comes back, and the caller
                    // cannot tell that encoding failed.
                    if (DebugConfig.isEnabled()) {
                        throw e;
                    } else {
                        return value;
                    }
                }
            }
        }

        @JvmOverloads
        @Nullable
        public final String encode(@Nullable String value) throws UnsupportedEncodingException {
            return urlEncodeDefault(this, value, null, 2, null);
        }

        @Nullable
        public final String getQueryParam(@Nullable String src, @Nullable String key) {
            if (!(src == null || src.length() == 0) && !(key == null || key.length() == 0)) {
                try {
                    Uri uri = Uri.parse(src);
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
                    // The query is split while still encoded; each key and value is decoded
                    // afterwards, so the values returned are not percent-encoded.
                    String query = uri.getEncodedQuery();
                    if (query == null || query.length() == 0) {
                        return null;
                    } else {
                        Iterator iterator = kotlin.text.StringsKt.split(query, new String[]{"&"}, false, 0).iterator();

                        while (iterator.hasNext()) {
                            // A part with more than one '=', such as "a=b=c" split into three, is
                            // skipped. "a=" splits into ["a", ""] and matches with an empty value.
                            List pair = kotlin.text.StringsKt.split((String) iterator.next(), new String[]{"="}, false, 0);
                            if (pair.size() == 2) {
                                // Uri.decode leaves '+' as is, so a value encoded by urlEncode
                                // comes back with '+' where it had spaces.
                                String k = Uri.decode((String) pair.get(0));
                                String v = Uri.decode((String) pair.get(1));
                                // The first matching pair wins, so for "?id=1&id=2" the result is
                                // "1".
                                if (Intrinsics.areEqual(key, k)) {
                                    return v;
                                }
                            }
                        }

                        return null;
                    }
                } catch (Exception e) {
                    ALog.fatal(e);
                    return null;
                }
            } else {
                return null;
            }
        }

        public Companion() { }

        /**
         * The marker serves only to separate this signature from the no-argument one; its value is
         * ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

    }
}
