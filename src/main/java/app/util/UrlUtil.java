package app.util;

import androidx.annotation.Nullable;

/**
 * The domain that the store header, the home title and the More tab show for a store's URL.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * The URL's host, reduced to its top private domain when it starts with "www"; null for an
     * empty or unparsable URL (CartUrlUtils.getHost).
     */
    @Nullable
    public static String getStoreUrlDomain(@Nullable String url) {
        return CartUrlUtils.getHost(url);
    }
}
