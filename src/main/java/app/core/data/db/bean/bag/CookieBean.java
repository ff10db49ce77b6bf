/*
 * Plain holder for a store's saved cookie string and the time it was saved, with public fields
 * mirrored by getters and setters.
 */
package app.core.data.db.bean.bag;

/**
 * Row of COOKIE_BEAN: the cookie string kept for a store.
 */
public class CookieBean {

    public String storeId;
    public String cookieStr;
    public long createTimeMillis;

    public CookieBean(String storeId, String cookieStr, long createTimeMillis) {
        this.storeId = storeId;
        this.cookieStr = cookieStr;
        this.createTimeMillis = createTimeMillis;
    }

    public CookieBean() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCookieStr() {
        return cookieStr;
    }

    public void setCookieStr(String cookieStr) {
        this.cookieStr = cookieStr;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    // The bag model names the key, the cookie and the save time so.

    public void setName(String value) {
        // setName writes storeId and setValue writes cookieStr, so both namings fill the same two
        // fields.
        this.storeId = value;
    }

    public void setValue(String value) {
        this.cookieStr = value;
    }

    /**
     * Writes createTimeMillis, a long that is 0 until set on an object from the empty constructor.
     */
    public void setTime(long value) {
        this.createTimeMillis = value;
    }
}
