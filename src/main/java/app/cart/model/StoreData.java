/*
 * Pairs a store id with a string payload, mapped by Gson to the keys store_id and data, with plain
 * getters and setters for both.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

public class StoreData {

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("data")
    public String data;

    /**
     * The constructor takes data first and storeId second, the reverse of the field order.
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
