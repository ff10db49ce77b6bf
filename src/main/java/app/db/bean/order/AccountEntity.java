/*
 * Holds one synced order row as mutable public fields, built either by a twenty-argument
 * constructor or by a no-argument constructor followed by setters. Scalar columns each have a
 * getter and a setter, while the eight joined parts (app, organization, shipping method, order
 * total, metrics, customer and both addresses) have setters only and are read through their public
 * fields. Four alias getters return storeId, orderUrl, checkoutToken and orderSource under other
 * names, so they always track those fields.
 */
package app.db.bean.order;

import app.core.data.db.bean.order.AppBean;
import app.core.data.db.bean.order.MetricsBean;
import app.core.data.db.bean.order.OrderTotalBean;
import app.db.session.AppDaoSession;

/**
 * Row of ORDERS_BEAN: an order synced from the store, with its parts joined on ORDER_ID.
 */
public class AccountEntity {

    /**
     * Same value that OrganizationBean, ShippingAddressBean and ShippingMethodBean keep in their
     * own orderId field; changing it here does not change parts already attached, because each
     * part holds its own copy of the field.
     */
    public String orderId;
    public String orderName;
    public String externalId;
    public String orderNumber;
    public boolean hasReturns;
    public boolean taxesIncluded;
    public String storeId;
    public String checkoutToken;
    public String note;
    public String customerLocale;
    public String orderStatus;
    public String financialStatus;
    public String fulfillmentStatus;
    public String trackingStatus;
    public String orderStatusUrl;
    public String orderUrl;
    /**
     * A plain long with no checks; the no-argument constructor leaves it at 0, so a value of 0
     * cannot be told apart from one that was never set.
     */
    public long currentTimeMillis;
    /**
     * No range check, so zero or negative counts are stored exactly as passed.
     */
    public int itemQuantity;
    public boolean syncingFail;
    public String orderSource;

    /**
     * Assigns the twenty arguments to the fields of the same names in declaration order and leaves
     * every joined part null. Adjacent parameters of the same type still compile if swapped, so
     * passing taxesIncluded before hasReturns, or orderUrl before orderStatusUrl, silently stores
     * each value in the other column.
     */
    public AccountEntity(String orderId, String orderName, String externalId, String orderNumber, boolean hasReturns, boolean taxesIncluded, String storeId, String checkoutToken, String note, String customerLocale, String orderStatus, String financialStatus, String fulfillmentStatus, String trackingStatus, String orderStatusUrl, String orderUrl, long currentTimeMillis, int itemQuantity, boolean syncingFail, String orderSource) {
        this.orderId = orderId;
        this.orderName = orderName;
        this.externalId = externalId;
        this.orderNumber = orderNumber;
        this.hasReturns = hasReturns;
        this.taxesIncluded = taxesIncluded;
        this.storeId = storeId;
        this.checkoutToken = checkoutToken;
        this.note = note;
        this.customerLocale = customerLocale;
        this.orderStatus = orderStatus;
        this.financialStatus = financialStatus;
        this.fulfillmentStatus = fulfillmentStatus;
        this.trackingStatus = trackingStatus;
        this.orderStatusUrl = orderStatusUrl;
        this.orderUrl = orderUrl;
        this.currentTimeMillis = currentTimeMillis;
        this.itemQuantity = itemQuantity;
        this.syncingFail = syncingFail;
        this.orderSource = orderSource;
    }

    /**
     * Leaves every String and joined part null, every boolean false, itemQuantity at 0 and
     * currentTimeMillis at 0L until the setters run.
     */
    public AccountEntity() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public boolean isHasReturns() {
        return hasReturns;
    }

    public void setHasReturns(boolean hasReturns) {
        this.hasReturns = hasReturns;
    }

    public boolean isTaxesIncluded() {
        return taxesIncluded;
    }

    public void setTaxesIncluded(boolean taxesIncluded) {
        this.taxesIncluded = taxesIncluded;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCustomerLocale() {
        return customerLocale;
    }

    public void setCustomerLocale(String customerLocale) {
        this.customerLocale = customerLocale;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getFinancialStatus() {
        return financialStatus;
    }

    public void setFinancialStatus(String financialStatus) {
        this.financialStatus = financialStatus;
    }

    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    public void setFulfillmentStatus(String fulfillmentStatus) {
        this.fulfillmentStatus = fulfillmentStatus;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public void setTrackingStatus(String trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public String getOrderStatusUrl() {
        return orderStatusUrl;
    }

    public void setOrderStatusUrl(String orderStatusUrl) {
        this.orderStatusUrl = orderStatusUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public boolean isSyncingFail() {
        return syncingFail;
    }

    public void setSyncingFail(boolean syncingFail) {
        this.syncingFail = syncingFail;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Neither constructor sets these, so each stays null until its setter below runs, and code
     * that reads them straight from the fields must allow for null.
     */
    public AppBean app;
    public OrganizationBean organization;
    public ShippingMethodBean shippingMethod;
    public OrderTotalBean orderTotal;
    public MetricsBean metrics;
    public Customer customer;
    public ShippingAddressBean shippingAddress;
    public BillingAddress billingAddress;
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has a null session
     * until setDaoSession is called again.
     */
    public transient AppDaoSession daoSession;

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setOrganization(OrganizationBean organization) {
        this.organization = organization;
    }

    public void setShippingMethod(ShippingMethodBean shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setOrderTotal(OrderTotalBean orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setMetrics(MetricsBean metrics) {
        this.metrics = metrics;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setShippingAddress(ShippingAddressBean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /** Order converters read the order under the local order's names: store id, order url, checkout token, source. */
    public String getCustomerName() {
        // Reads the same field as getStoreId, so after setStoreId("s1") this also returns "s1".
        return storeId;
    }

    public String getPhone() {
        // Reads the same field as getOrderUrl, not orderStatusUrl.
        return orderUrl;
    }

    public String getAddress() {
        // Reads the same field as getCheckoutToken.
        return checkoutToken;
    }

    public String getSource() {
        // Reads the same field as getOrderSource.
        return orderSource;
    }
}
