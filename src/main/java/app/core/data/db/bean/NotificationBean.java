package app.core.data.db.bean;

/**
 * Row of NOTIFICATION_BEAN: a notification kept for a store.
 */
public class NotificationBean {

    public Long id;
    public String storeId;

    public NotificationBean(Long id, String storeId) {
        this.id = id;
        this.storeId = storeId;
    }

    public NotificationBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
