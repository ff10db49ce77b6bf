/*
 * Wraps the CartVariant list that CartApi.parseCartParsers returns inside Repo; the list is null
 * if "variants" is absent.
 */
package app.api.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartVariants {

    @SerializedName("variants")
    public List<CartVariant> variants;

    public List<CartVariant> getVariants() {
        return variants;
    }

    public void setVariants(List<CartVariant> variants) {
        this.variants = variants;
    }
}
