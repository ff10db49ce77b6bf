package app.cart.model;

import d.b.h0;

import f.k.j.y.c_2;

import java.util.List;

/**
 * Variants for one store; the constructor keeps the caller's list, not a copy.
 */
public class StoreVariants {
    @c_2("store_id")
    public String storeId;

    @c_2("variants")
    public List<Variant> variants;

    public StoreVariants(@h0 String storeId, @h0 List<Variant> variants) {
        this.storeId = storeId;
        this.variants = variants;
    }
}
