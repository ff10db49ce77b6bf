package app.db.bean;

/**
 * Store id paired with a display name and a selection flag. storeId is a boxed Long that can be
 * null, and unboxing a null value throws NullPointerException.
 */
public class StoreRef {
    public Long storeId;
    public String storeName;

    public boolean selected;

    public StoreRef(Long storeId, String storeName, boolean selected) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.selected = selected;
    }

    public StoreRef() {
    }

    public Long getStoreId() {
        return storeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
