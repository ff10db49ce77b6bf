/*
 * Holds a suspected-order row: a boxed Long id, the checkout token, the store id and a creation
 * time kept as a primitive long. Besides the plain setters, five alias setters write the same
 * fields: setCheckoutId and setToken both write checkoutToken, setTimestamp and setCreatedAt both
 * write createTimeMillis, and setUrl writes storeId. When two setters write the same field, the
 * one called last wins.
 */
package app.db.bean.order;

/**
 * Row of SUSPECTED_ORDER_BEAN: a checkout that may have become an order.
 */
public class SuspectedOrderBean {

    /**
     * Boxed, so it can be null; the no-argument constructor leaves it null while createTimeMillis
     * starts at 0.
     */
    public Long id;
    public String checkoutToken;
    public String storeId;
    public long createTimeMillis;

    public SuspectedOrderBean(Long id, String checkoutToken, String storeId, long createTimeMillis) {
        this.id = id;
        this.checkoutToken = checkoutToken;
        this.storeId = storeId;
        this.createTimeMillis = createTimeMillis;
    }

    public SuspectedOrderBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCheckoutToken() {
        return checkoutToken;
    }

    public void setCheckoutToken(String checkoutToken) {
        this.checkoutToken = checkoutToken;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    // The web and order presenters name the token, the time and the store so.

    public void setCheckoutId(String value) {
        this.checkoutToken = value;
    }

    public void setToken(String value) {
        this.checkoutToken = value;
    }

    public void setTimestamp(long value) {
        this.createTimeMillis = value;
    }

    public void setCreatedAt(long value) {
        this.createTimeMillis = value;
    }

    /**
     * Writes storeId, so after setUrl("u") the value getStoreId returns is "u".
     */
    public void setUrl(String value) {
        this.storeId = value;
    }
}
