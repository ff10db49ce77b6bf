package app.checkout.bag;

import l.y2.u.k0;

import q.d.a.e_2;

/**
 * Value type with four id strings and a mutable quantity. equals and hashCode both include
 * quantity, so calling setQuantity on an item held in a HashSet or used as a HashMap key leaves it
 * unfindable there.
 */
public final class BagVariantItem {
    @q.d.a.d_2
    public final String variantId;

    @q.d.a.d_2
    public final String variantExternalId;

    @q.d.a.d_2
    public final String productId;

    @q.d.a.d_2
    public final String productExternalId;

    public int quantity;

    /**
     * Quantity takes any int, including zero or a negative value.
     */
    public BagVariantItem(@q.d.a.d_2 String variantId, @q.d.a.d_2 String variantExternalId, @q.d.a.d_2 String productId, @q.d.a.d_2 String productExternalId, int quantity) {
        k0.p(variantId, "variantId");
        k0.p(variantExternalId, "variantExternalId");
        k0.p(productId, "productId");
        k0.p(productExternalId, "productExternalId");
        this.variantId = variantId;
        this.variantExternalId = variantExternalId;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.quantity = quantity;
    }

    @q.d.a.d_2
    public final String getProductExternalId() {
        return this.productExternalId;
    }

    @q.d.a.d_2
    public final String getProductId() {
        return this.productId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @q.d.a.d_2
    public final String getVariantExternalId() {
        return this.variantExternalId;
    }

    @q.d.a.d_2
    public final String getVariantId() {
        return this.variantId;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    // Each set bit in mask selects the current value instead of the given argument.
    public static BagVariantItem copyDefault(BagVariantItem item, String variantId, String variantExternalId, String productId, String productExternalId, int quantity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            variantId = item.variantId;
        }

        if ((mask & 2) != 0) {
            variantExternalId = item.variantExternalId;
        }

        if ((mask & 4) != 0) {
            productId = item.productId;
        }

        if ((mask & 8) != 0) {
            productExternalId = item.productExternalId;
        }

        if ((mask & 16) != 0) {
            quantity = item.quantity;
        }

        // Builds a new instance; the passed item is left unchanged.
        return item.copy(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    @q.d.a.d_2
    public final String component1() {
        return this.variantId;
    }

    @q.d.a.d_2
    public final String component2() {
        return this.variantExternalId;
    }

    @q.d.a.d_2
    public final String component3() {
        return this.productId;
    }

    @q.d.a.d_2
    public final String component4() {
        return this.productExternalId;
    }

    public final int component5() {
        return this.quantity;
    }

    @q.d.a.d_2
    public final BagVariantItem copy(@q.d.a.d_2 String variantId, @q.d.a.d_2 String variantExternalId, @q.d.a.d_2 String productId, @q.d.a.d_2 String productExternalId, int quantity) {
        k0.p(variantId, "variantId");
        k0.p(variantExternalId, "variantExternalId");
        k0.p(productId, "productId");
        k0.p(productExternalId, "productExternalId");
        return new BagVariantItem(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    @Override
    public boolean equals(@e_2 Object other) {
        if (this != other) {
            if (other instanceof BagVariantItem) {
                BagVariantItem item = (BagVariantItem)other;
                // Two items with the same ids but different quantities are not equal.
                if (k0.g(this.variantId, item.variantId) && k0.g(this.variantExternalId, item.variantExternalId) && k0.g(this.productId, item.productId) && k0.g(this.productExternalId, item.productExternalId) && this.quantity == item.quantity) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.variantId;
        int lastHash = 0;
        // Standard 31-multiplier chain: ((((h1*31+h2)*31+h3)*31+h4)*31)+quantity, wrapping on int
        // overflow. It covers the same fields as equals, which keeps the two consistent.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.variantExternalId;
        int partial = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.productId;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.productExternalId;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return (result + lastHash) * 31 + this.quantity;
    }

    @Override
    @q.d.a.d_2
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BagVariantItem(variantId=");
        builder.append(this.variantId);
        builder.append(", variantExternalId=");
        builder.append(this.variantExternalId);
        builder.append(", productId=");
        builder.append(this.productId);
        builder.append(", productExternalId=");
        builder.append(this.productExternalId);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(")");
        return builder.toString();
    }
}
