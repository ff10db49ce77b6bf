/*
 * Holds one tracking row made of two strings, orderId and id, both public and both null after the
 * no-argument constructor.
 */
package app.db.bean.order;

/**
 * Row of TRACKINGS_BEAN, a part of a synced order.
 */
public class TrackingsBean {

    public String orderId;
    public String id;

    public TrackingsBean(String orderId, String id) {
        this.orderId = orderId;
        this.id = id;
    }

    public TrackingsBean() {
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
