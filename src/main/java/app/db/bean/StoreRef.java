package app.db.bean;

/**
 * Store id paired with a display name and a selection flag (whether the user takes the store's
 * news), kept in STORE_CONFIG_BEAN.
 */
public class StoreRef {
    public String storeId;
    public String storeName;

    public boolean selected;

    public StoreRef(String storeId, String storeName, boolean selected) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.selected = selected;
    }

    public StoreRef() {
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
