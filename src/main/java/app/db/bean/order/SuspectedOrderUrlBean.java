/*
 * Holds a checkout-page row with processUrl, a boxed creation time, the store id and the checkout
 * token. Three alias getters read the row under other names: getUrl returns storeId, getToken
 * returns checkoutToken and getId returns createTimeMillis, so none of them returns processUrl.
 */
package app.db.bean.order;

/**
 * Row of SUSPECTED_ORDER_URL_BEAN: a checkout page url that may belong to an order.
 */
public class SuspectedOrderUrlBean {

    public String processUrl;
    /**
     * Boxed Long, so both this getter and getId can return null, and unboxing that null into a
     * long throws NullPointerException.
     */
    public Long createTimeMillis;
    public String storeId;
    public String checkoutToken;

    public SuspectedOrderUrlBean(String processUrl, Long createTimeMillis, String storeId, String checkoutToken) {
        this.processUrl = processUrl;
        this.createTimeMillis = createTimeMillis;
        this.storeId = storeId;
        this.checkoutToken = checkoutToken;
    }

    public SuspectedOrderUrlBean() {
    }

    public String getProcessUrl() {
        return processUrl;
    }

    public void setProcessUrl(String processUrl) {
        this.processUrl = processUrl;
    }

    public Long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(Long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCheckoutToken() {
        return checkoutToken;
    }

    public void setCheckoutToken(String checkoutToken) {
        this.checkoutToken = checkoutToken;
    }

    // OrderConverter.toTokenBean reads the row under these names.

    public String getUrl() {
        return storeId;
    }

    public String getToken() {
        return checkoutToken;
    }

    /**
     * Returns the creation time. For example, a row built with createTimeMillis 1000L gives
     * getId() equal to 1000L.
     */
    public Long getId() {
        return createTimeMillis;
    }
}
