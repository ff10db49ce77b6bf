package app.api.cart.model;

import f.k.j.y.c_2;

/**
 * A variant given by external ids and a quantity. The ids are Strings, while quantity is a
 * primitive int, so an unset quantity reads as 0.
 */
public class CartVariant {

    @c_2("external_id")
    public String externalId;

    @c_2("external_product_id")
    public String externalProductId;

    @c_2("quantity")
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
