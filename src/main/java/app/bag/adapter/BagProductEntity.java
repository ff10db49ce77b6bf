/*
 * Holds one bag line as an immutable store, product, external id and variant, plus a quantity that
 * can change. It follows the Kotlin data-class shape: positional componentN accessors, copy with a
 * mask-driven default bridge, and equals, hashCode and toString built from all five fields.
 * Because quantity is mutable and also takes part in equals and hashCode, updating it through
 * setQuantity changes both the entity's identity and its hash.
 */
package app.bag.adapter;

import app.home.model.VariantEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BagProductEntity {
    @NotNull
    public final String storeId;
    @NotNull
    public final String productId;
    @NotNull
    public final String productExternalId;
    @NotNull
    public final VariantEntity variant;
    /**
     * The only non-final field; setQuantity writes it directly, and no range check is applied.
     */
    public int quantity;

    public BagProductEntity(@NotNull String storeId, @NotNull String productId, @NotNull String productExternalId, @NotNull VariantEntity variant, int quantity) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        Intrinsics.checkNotNullParameter(variant, "variant");
        this.storeId = storeId;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.variant = variant;
        this.quantity = quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    // Default-argument bridge for copy(): a set mask bit keeps the current value
    public static BagProductEntity copy$default(BagProductEntity entity, String storeId, String productId, String productExternalId, VariantEntity variant, int quantity, int mask, Object marker) {
        // Each bit picks one argument in constructor order: 1 storeId, 2 productId, 4
        // productExternalId, 8 variant, 0x10 quantity. For example, mask 0x0F with quantity 5
        // keeps the four current identifiers and sets quantity to 5.
        return entity.copy((mask & 1) != 0 ? entity.storeId : storeId, (mask & 2) != 0 ? entity.productId : productId,
                (mask & 4) != 0 ? entity.productExternalId : productExternalId,
                (mask & 8) != 0 ? entity.variant : variant, (mask & 0x10) != 0 ? entity.quantity : quantity);
    }

    /**
     * component1 through component5 return the fields in constructor order, which lets callers
     * destructure the entity positionally.
     */
    @NotNull
    public final String component1() {
        return this.storeId;
    }

    @NotNull
    public final String component2() {
        return this.productId;
    }

    @NotNull
    public final String component3() {
        return this.productExternalId;
    }

    @NotNull
    public final VariantEntity component4() {
        return this.variant;
    }

    public final int component5() {
        return this.quantity;
    }

    @NotNull
    public final BagProductEntity copy(@NotNull String storeId, @NotNull String productId, @NotNull String productExternalId, @NotNull VariantEntity variant, int quantity) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        Intrinsics.checkNotNullParameter(variant, "variant");
        return new BagProductEntity(storeId, productId, productExternalId, variant, quantity);
    }

    @NotNull
    public final String getProductExternalId() {
        return this.productExternalId;
    }

    @NotNull
    public final String getProductId() {
        return this.productId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @NotNull
    public final String getStoreId() {
        return this.storeId;
    }

    @NotNull
    public final VariantEntity getVariant() {
        return this.variant;
    }

    @Override
    public int hashCode() {
        String storeId = this.storeId;
        int storeIdHash = (storeId != null ? storeId.hashCode() : 0) * 31;
        String productId = this.productId;
        int productIdHash = (storeIdHash + (productId != null ? productId.hashCode() : 0)) * 31;
        String productExternalId = this.productExternalId;
        int productExternalIdHash = (productIdHash + (productExternalId != null ? productExternalId.hashCode() : 0)) * 31;
        VariantEntity variantEntity = this.variant;
        return ((productExternalIdHash + (variantEntity != null ? variantEntity.hashCode() : 0)) * 31) + this.quantity;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces text such as BagProductEntity(storeId=s, productId=p, productExternalId=e,
        // variant=..., quantity=2), where the variant part comes from VariantEntity's own
        // toString.
        StringBuilder builder = new StringBuilder("BagProductEntity(storeId=");
        builder.append(this.storeId);
        builder.append(", productId=");
        builder.append(this.productId);
        builder.append(", productExternalId=");
        builder.append(this.productExternalId);
        builder.append(", variant=");
        builder.append(this.variant);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once. A null or any other type fails the instanceof
        // check. Otherwise all four references are compared with Intrinsics.areEqual and the
        // quantity is compared by value.
        if (this != obj) {
            if (obj instanceof BagProductEntity) {
                BagProductEntity bagProductEntity = (BagProductEntity) obj;
                if (!Intrinsics.areEqual(this.storeId, bagProductEntity.storeId) || !Intrinsics.areEqual(this.productId, bagProductEntity.productId) || !Intrinsics.areEqual(this.productExternalId, bagProductEntity.productExternalId) || !Intrinsics.areEqual(this.variant, bagProductEntity.variant) || this.quantity != bagProductEntity.quantity) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
