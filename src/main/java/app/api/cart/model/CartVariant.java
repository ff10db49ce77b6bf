/*
 * Gson model for one variant line: external variant and product ids as strings, plus a quantity.
 */
package app.api.cart.model;

import com.google.gson.annotations.SerializedName;

public class CartVariant {

    @SerializedName("external_id")
    public String externalId;

    @SerializedName("external_product_id")
    public String externalProductId;

    /**
     * Set to 0 when the key is missing; no lower or upper bound is checked.
     */
    @SerializedName("quantity")
    public int quantity;

    public String getExternalId() {
        return externalId;
    }

    public String getExternalProductId() {
        return externalProductId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExternalProductId(String externalProductId) {
        this.externalProductId = externalProductId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
