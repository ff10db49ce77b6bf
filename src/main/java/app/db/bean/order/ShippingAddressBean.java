package app.db.bean.order;

/**
 * Row of SHIPPING_ADDRESS_BEAN, a part of a synced order (joined on ORDER_ID).
 */
public class ShippingAddressBean {

    public String orderId;
    public String id;

    public ShippingAddressBean(String orderId, String id) {
        this.orderId = orderId;
        this.id = id;
    }

    public ShippingAddressBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
