/*
 * Plain holder pairing a boxed row id with the id of the order it belongs to, mirrored by getters
 * and setters.
 */
package app.core.data.db.bean.order;

/**
 * Row of ADDITIONAL_FIELDS_BEAN, a part of a synced order.
 */
public class AdditionalFieldsBean {

    /**
     * Boxed, so it is null after the empty constructor.
     */
    public Long id;
    public String orderId;

    public AdditionalFieldsBean(Long id, String orderId) {
        this.id = id;
        this.orderId = orderId;
    }

    public AdditionalFieldsBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
