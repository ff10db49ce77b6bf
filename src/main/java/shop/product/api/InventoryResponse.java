package shop.product.api;

import app.api.cart.model.HttpRequest;

import f.k.j.y.c_2;

import java.util.List;

/**
 * Returned by ProductApi.getProductInventories. Each VariantInventory is tied to one
 * externalVariantId.
 */
public class InventoryResponse {

    @c_2("parser")
    public InventoryParser parser;

    @c_2("variants")
    public List<VariantInventory> variants;

    public static class InventoryParser {
        @c_2("inventory")
        public String inventory;
    }

    public static class VariantInventory {
        @c_2("external_variant_id")
        public String externalVariantId;

        @c_2("redirects")
        public List<HttpRequest> redirects;
    }
}
