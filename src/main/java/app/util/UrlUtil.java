package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log.ALog;

import okhttp3.HttpUrl;

/**
 * The domain that the store header, the home title and the More tab show for a store's URL.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * The URL's host, reduced to its top private domain when it starts with "www"; null for an
     * empty or unparsable URL.
     */
    @Nullable
    public static String getStoreUrlDomain(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                return null;
            }
            String host = httpUrl.host();
            return host.startsWith("www") ? httpUrl.topPrivateDomain() : host;
        } catch (Throwable e) {
            ALog.fatal(e);
            return null;
        }
    }
}
