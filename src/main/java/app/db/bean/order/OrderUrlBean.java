/*
 * Holds one order-page row as five public string fields, set one by one or all at once through the
 * constructor. Four extra getters return storeId, orderUrl, checkoutToken and orderSource under
 * the same alias names AccountEntity uses for those fields, while storeName has no alias.
 */
package app.db.bean.order;

/**
 * Row of ORDER_URL_BEAN: an order page seen in checkout.
 */
public class OrderUrlBean {

    public String orderUrl;
    public String storeId;
    public String storeName;
    public String checkoutToken;
    public String orderSource;

    /**
     * Takes orderUrl first, unlike AccountEntity, whose constructor puts storeId and checkoutToken
     * before orderUrl.
     */
    public OrderUrlBean(String orderUrl, String storeId, String storeName, String checkoutToken, String orderSource) {
        this.orderUrl = orderUrl;
        this.storeId = storeId;
        this.storeName = storeName;
        this.checkoutToken = checkoutToken;
        this.orderSource = orderSource;
    }

    /**
     * Leaves all five fields null, so every getter and alias returns null until a setter runs.
     */
    public OrderUrlBean() {
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCheckoutToken() {
        return checkoutToken;
    }

    public void setCheckoutToken(String checkoutToken) {
        this.checkoutToken = checkoutToken;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    // Order converters read the row under the local order's names: store id, order url,
    // checkout token, source.

    public String getCustomerName() {
        // Reads the same field as getStoreId, so the two always agree.
        return storeId;
    }

    public String getPhone() {
        return orderUrl;
    }

    public String getAddress() {
        return checkoutToken;
    }

    public String getSource() {
        return orderSource;
    }
}
