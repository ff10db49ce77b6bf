package app.core.data.db.bean.order;

/**
 * Row of METRICS_BEAN, a part of a synced order (joined on ORDER_ID).
 */
public class MetricsBean {

    public String orderId;
    public String id;

    public MetricsBean(String orderId, String id) {
        this.orderId = orderId;
        this.id = id;
    }

    public MetricsBean() {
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
