package app.image.util;

import android.net.Uri;

import app.devconfig.DebugConfig;
import app.log.ALog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import l.y2.g_2;
import l.y2.u.k0;

import q.d.a.e_2;

public final class UrlUtils {

    public static final Companion INSTANCE = new Companion((l.y2.u.w) null);

    public static final class Companion {

        // bit 2 of mask set means the caller left the encoding to its default
        public static String urlEncodeDefault(Companion companion, String value, String encode, int mask, Object marker) throws UnsupportedEncodingException {
            // Only bit 2 is checked. When it is set, any encode value passed in is overwritten
            // with UTF-8.
            if ((mask & 2) != 0) {
                encode = "UTF-8";
            }

            return companion.urlEncode(value, encode);
        }

        @g_2
        @e_2
        public final String urlEncode(@e_2 String value, @q.d.a.d_2 String encode) throws UnsupportedEncodingException {
            k0.p(encode, "encode");
            // Null or empty input is returned unchanged, without encoding.
            if (value == null || value.length() == 0) {
                return value;
            } else {
                try {
                    // URLEncoder produces form encoding, so spaces become '+' rather than %20.
                    String ret = URLEncoder.encode(value, encode);
                    return ret;
                } catch (UnsupportedEncodingException e) {
                    ALog.fatal(e);
                    // When DebugConfig is enabled the failure is rethrown. Otherwise the unencoded
                    // value is returned.
                    if (DebugConfig.isEnabled()) {
                        throw e;
                    } else {
                        return value;
                    }
                }
            }
        }

        @g_2
        @e_2
        public final String urlEncodeUtf8(@e_2 String value) throws UnsupportedEncodingException {
            // Mask 2 selects the UTF-8 default, so the null encode is replaced before use.
            return urlEncodeDefault(this, value, (String) null, 2, (Object) null);
        }

        @e_2
        public final String getQueryParam(@e_2 String src, @e_2 String key) {
            if (!(src == null || src.length() == 0) && !(key == null || key.length() == 0)) {
                try {
                    Uri uri = Uri.parse(src);
                    k0.o(uri, "Uri.parse(url)");
                    // getQuery returns the decoded query, so the values returned are not
                    // percent-encoded.
                    String query = uri.getQuery();
                    if (query == null || query.length() == 0) {
                        return null;
                    } else {
                        Iterator iterator = l.h3.c0.I4(query, new String[]{"&"}, false, 0, 6, (Object) null).iterator();

                        while (iterator.hasNext()) {
                            List pair = l.h3.c0.I4((String) iterator.next(), new String[]{"="}, false, 0, 6, (Object) null);
                            // Only two-part entries are considered, and the first entry whose key
                            // matches wins.
                            if (pair.size() == 2) {
                                String k = (String) pair.get(0);
                                String v = (String) pair.get(1);
                                if (k0.g(key, k)) {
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

        public Companion(l.y2.u.w constructorMarker) {
            this();
        }

    }
}
