package app.cart.model;

import f.k.j.y.c_2;

public class StoreData {

    @c_2("store_id")
    public String storeId;

    @c_2("data")
    public String data;

    /**
     * Arguments come as data first, then store id, the reverse of the field order; swapping two
     * Strings still compiles.
     */
    public StoreData(String data, String storeId) {
        this.data = data;
        this.storeId = storeId;
    }

    public String getData() {
        return data;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
