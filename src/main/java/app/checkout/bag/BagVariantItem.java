/*
 * Holds one bag line: a variant and its product, each named by an internal and an external id,
 * plus a quantity. Quantity is the only mutable field. The four ids are checked for null on
 * construction and on copy, while quantity is a plain int with no range check. equals, hashCode
 * and toString all use the five fields, so changing the quantity changes equality and hash. An
 * item must therefore not be altered while it is a key in a hash-based collection. copyDefault
 * fills the chosen fields from an existing item and then goes through copy, which builds a new
 * instance.
 */
package app.checkout.bag;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class BagVariantItem {
    @org.jetbrains.annotations.NotNull
    public final String variantId;

    @org.jetbrains.annotations.NotNull
    public final String variantExternalId;

    @org.jetbrains.annotations.NotNull
    public final String productId;

    @org.jetbrains.annotations.NotNull
    public final String productExternalId;

    /**
     * Public and settable, so it can be changed directly or through setQuantity without touching
     * the ids.
     */
    public int quantity;

    /**
     * Each id is checked before any field is assigned, so a null id fails the call and no
     * half-built object escapes.
     */
    public BagVariantItem(@org.jetbrains.annotations.NotNull String variantId, @org.jetbrains.annotations.NotNull String variantExternalId, @org.jetbrains.annotations.NotNull String productId, @org.jetbrains.annotations.NotNull String productExternalId, int quantity) {
        Intrinsics.checkNotNullParameter(variantId, "variantId");
        Intrinsics.checkNotNullParameter(variantExternalId, "variantExternalId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        this.variantId = variantId;
        this.variantExternalId = variantExternalId;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.quantity = quantity;
    }

    @org.jetbrains.annotations.NotNull
    public final String getProductExternalId() {
        return this.productExternalId;
    }

    @org.jetbrains.annotations.NotNull
    public final String getProductId() {
        return this.productId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @org.jetbrains.annotations.NotNull
    public final String getVariantExternalId() {
        return this.variantExternalId;
    }

    /**
     * Returns the same field as getVariantExternalId.
     */
    @org.jetbrains.annotations.NotNull
    /** The variant's external id, as the checkout reads it. */
    public final String getExternalId() {
        return variantExternalId;
    }

    public final String getVariantId() {
        return this.variantId;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    // Each set bit in mask selects the current value instead of the given argument.
    public static BagVariantItem copyDefault(BagVariantItem item, String variantId, String variantExternalId, String productId, String productExternalId, int quantity, int mask, Object marker) {
        // Bit 1 picks variantId, 2 variantExternalId, 4 productId, 8 productExternalId and 16
        // quantity, and marker is ignored. For example, mask 15 keeps all four ids and takes the
        // quantity argument, which is how only the quantity is changed.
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

        // Null ids left unmasked reach copy and are rejected there.
        return item.copy(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    /**
     * component1 to component5 return the fields in constructor order, so a caller can unpack an
     * item by position.
     */
    @org.jetbrains.annotations.NotNull
    public final String component1() {
        return this.variantId;
    }

    @org.jetbrains.annotations.NotNull
    public final String component2() {
        return this.variantExternalId;
    }

    @org.jetbrains.annotations.NotNull
    public final String component3() {
        return this.productId;
    }

    @org.jetbrains.annotations.NotNull
    public final String component4() {
        return this.productExternalId;
    }

    public final int component5() {
        return this.quantity;
    }

    /**
     * Builds a fresh item rather than changing this one, so the original keeps its quantity.
     */
    @org.jetbrains.annotations.NotNull
    public final BagVariantItem copy(@org.jetbrains.annotations.NotNull String variantId, @org.jetbrains.annotations.NotNull String variantExternalId, @org.jetbrains.annotations.NotNull String productId, @org.jetbrains.annotations.NotNull String productExternalId, int quantity) {
        Intrinsics.checkNotNullParameter(variantId, "variantId");
        Intrinsics.checkNotNullParameter(variantExternalId, "variantExternalId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        return new BagVariantItem(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity is checked first. Otherwise only another BagVariantItem with equal ids and the
        // same quantity is equal, so two lines for one variant with different quantities differ.
        if (this != other) {
            if (other instanceof BagVariantItem) {
                BagVariantItem item = (BagVariantItem)other;
                if (Intrinsics.areEqual(this.variantId, item.variantId) && Intrinsics.areEqual(this.variantExternalId, item.variantExternalId) && Intrinsics.areEqual(this.productId, item.productId) && Intrinsics.areEqual(this.productExternalId, item.productExternalId) && this.quantity == item.quantity) {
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
        // Folds the four id hashes and the quantity with multiplier 31, wrapping on int overflow.
        // With id hashes 1, 2, 3, 4 and quantity 5, the running sums are 33, 1026 and 31810, and
        // the result is 986110 + 5 = 986115.
        String value = this.variantId;
        int lastHash = 0;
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
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // Produces text such as BagVariantItem(variantId=v1, variantExternalId=x1, productId=p1,
        // productExternalId=y1, quantity=2).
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
