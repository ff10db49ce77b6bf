/*
 * Gson model for an inventory reply: a parser entry holding an inventory string, and one
 * VariantInventory per variant listing the HttpRequest redirects for its external_variant_id.
 */
package shop.product.api;

import app.api.cart.model.HttpRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryResponse {

    @SerializedName("parser")
    public InventoryParser parser;

    @SerializedName("variants")
    public List<VariantInventory> variants;

    public static class InventoryParser {
        @SerializedName("inventory")
        public String inventory;
    }

    public static class VariantInventory {
        @SerializedName("external_variant_id")
        public String externalVariantId;

        @SerializedName("redirects")
        public List<HttpRequest> redirects;
    }
}
