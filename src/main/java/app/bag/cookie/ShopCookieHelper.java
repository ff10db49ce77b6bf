package app.bag.cookie;

import app.image.util.CollectionUtils;

import app.log.ALog;

import java.util.Collection;

import okhttp3.Cookie;

public class ShopCookieHelper {

    public static final String SHOP_DOMAIN = "myshopify.com";

    public String token;
    public String domain;

    public static ShopCookieHelper create() {
        return new ShopCookieHelper();
    }

    /**
     * Returns false for a null or empty collection and skips null entries. The first cookie whose
     * domain() contains SHOP_DOMAIN and whose expiresAt() is earlier than now returns true.
     */
    public boolean hasExpiredCookie(Collection<Cookie> cookieList) {
        if (CollectionUtils.isCollectionEmpty(cookieList)) {
            return false;
        }
        for (Cookie cookie : cookieList) {
            if (cookie != null && cookie.domain().contains(SHOP_DOMAIN)
                    && cookie.expiresAt() < System.currentTimeMillis()) {
                ALog.warn("cookie已经过期");
                return true;
            }
        }

        return false;
    }

    /**
     * Leaves domain untouched.
     */
    public void clearToken() {
        token = null;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
