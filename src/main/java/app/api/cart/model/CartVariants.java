package app.api.cart.model;

import f.k.j.y.c_2;

import java.util.List;

/**
 * Result type of parseCartParsers. variants may be null, and the setter keeps the list it is
 * given, not a copy.
 */
public class CartVariants {

    @c_2("variants")
    public List<CartVariant> variants;

    public List<CartVariant> getVariants() {
        return variants;
    }

    public void setVariants(List<CartVariant> variants) {
        this.variants = variants;
    }
}
