/*
 * Holds everything needed to show one product's detail: two optional store parameter sets, an
 * optional product, product and variant id strings, three source flags and an optional store
 * detail. It is an immutable value in the Kotlin data-class shape: numbered component accessors,
 * copy with a bitmask-driven default variant, and equals, hashCode and toString over all nine
 * fields in constructor order. The NonNull getters turn a missing field into an immediate
 * exception, so callers use them only when that field is known to be set. findVariant resolves the
 * stored variant id against a product that the caller passes in, not against the stored
 * productEntity.
 */
package app.product.detail;

import app.home.model.ProductEntity;
import app.home.model.VariantEntity;

import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

import app.common.text.util.SqlBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDetailEntity {

    /**
     * Returned by getStore and getStoreNonNull and printed as "store=" by toString.
     */
    @Nullable
    public final StoreParamsEntity storeParamsEntity;
    @Nullable
    public final ProductEntity productEntity;
    @NotNull
    public final String productId;
    @NotNull
    public final String variantId;
    public final boolean isFromPush;
    public final boolean isFromFavList;
    public final boolean isFromSquare;
    @Nullable
    public final StoreEntity storeEntity;
    /**
     * Kept apart from isFromSquare: nothing in this class requires it to be set when that flag is
     * true.
     */
    @Nullable
    public final StoreParamsEntity squareStoreEntity;

    @Nullable
    public final ProductEntity getProductEntity() {
        return this.productEntity;
    }

    @NotNull
    public final String getProductId() {
        return this.productId;
    }

    @Nullable
    public final StoreParamsEntity getSquareStore() {
        return this.squareStoreEntity;
    }

    public final boolean isFromSquare() {
        return this.isFromSquare;
    }

    /**
     * Precondition: squareStoreEntity is non-null, otherwise Intrinsics.checkNotNull throws
     * instead of returning null.
     */
    @NotNull
    public final StoreParamsEntity getSquareStoreNonNull() {
        StoreParamsEntity it = this.squareStoreEntity;
        Intrinsics.checkNotNull(it);
        return it;
    }

    @Nullable
    public final StoreParamsEntity getStore() {
        return this.storeParamsEntity;
    }

    /**
     * Same contract as getSquareStoreNonNull, for storeParamsEntity.
     */
    @NotNull
    public final StoreParamsEntity getStoreNonNull() {
        StoreParamsEntity it = this.storeParamsEntity;
        Intrinsics.checkNotNull(it);
        return it;
    }

    @Nullable
    public final StoreEntity getStoreDetail() {
        return this.storeEntity;
    }

    /**
     * Same contract as getSquareStoreNonNull, for storeEntity.
     */
    @NotNull
    public final StoreEntity getStoreDetailNonNull() {
        StoreEntity it = this.storeEntity;
        Intrinsics.checkNotNull(it);
        return it;
    }

    /** Returns the first variant of the product whose name equals the selected variant id. */
    @Nullable
    public final VariantEntity findVariant(@NotNull ProductEntity productEntity) {
        // A null argument throws here, before any lookup.
        Intrinsics.checkParameterIsNotNull(productEntity, "productEntity");
        // An empty variant id, which is also the default, means no variant is selected, so the
        // product's list is never read.
        if (this.variantId.length() == 0) {
            return null;
        }
        Iterable variants = productEntity.getVariants();
        // A product with no variant list is treated as an empty one, so the loop below runs zero
        // times and the result is null.
        if (variants == null) {
            variants = CollectionsKt.emptyList();
        }
        for (Object element : variants) {
            VariantEntity it = (VariantEntity) element;
            // A null entry in the list throws here rather than being skipped, which ends the
            // search.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // Matches on the variant's id. With duplicate ids, the first
            // one in list order wins.
            if (Intrinsics.areEqual(it.getVariantId(), this.variantId)) {
                return it;
            }
        }
        // Reached when no variant id matches.
        return null;
    }

    @NotNull
    public final String getVariantId() {
        return this.variantId;
    }

    public final boolean isFromPush() {
        return this.isFromPush;
    }

    public final boolean isFromFavList() {
        return this.isFromFavList;
    }

    /**
     * Only productId and variantId are checked for null; the other references may be null, and no
     * rule links the flags to the store fields.
     */
    public ProductDetailEntity(@Nullable StoreParamsEntity storeParamsEntity, @Nullable ProductEntity productEntity, @NotNull String productId, @NotNull String variantId, boolean isFromPush, boolean isFromFavList, boolean isFromSquare, @Nullable StoreEntity storeEntity, @Nullable StoreParamsEntity squareStoreEntity) {
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(variantId, "variantId");
        this.storeParamsEntity = storeParamsEntity;
        this.productEntity = productEntity;
        this.productId = productId;
        this.variantId = variantId;
        this.isFromPush = isFromPush;
        this.isFromFavList = isFromFavList;
        this.isFromSquare = isFromSquare;
        this.storeEntity = storeEntity;
        this.squareStoreEntity = squareStoreEntity;
    }

    /** Each bit set in mask replaces the matching argument with its default value. */
    public ProductDetailEntity(StoreParamsEntity storeParamsEntity, ProductEntity productEntity, String productId, String variantId, boolean isFromPush, boolean isFromFavList, boolean isFromSquare, StoreEntity storeEntity, StoreParamsEntity squareStoreEntity, int mask, DefaultConstructorMarker marker) {
        // Defaults are null for references, "" for the two strings and false for the flags; for
        // example mask 12 (4 plus 8) turns both productId and variantId into "" whatever was
        // passed, while the marker argument is not read.
        this((mask & 1) != 0 ? null : storeParamsEntity, (mask & 2) != 0 ? null : productEntity, (mask & 4) != 0 ? "" : productId, (mask & 8) != 0 ? "" : variantId, (mask & 16) != 0 ? false : isFromPush, (mask & 32) != 0 ? false : isFromFavList, (mask & 64) != 0 ? false : isFromSquare, (mask & 128) != 0 ? null : storeEntity, (mask & 256) != 0 ? null : squareStoreEntity);
    }

    public ProductDetailEntity() {
        // 511 sets all nine bits from 1 to 256, so every argument is replaced by its default, and
        // the nulls passed for the two strings become "" before the primary constructor's null
        // checks run.
        this(null, null, null, null, false, false, false, null, null, 511, null);
    }

    /**
     * component1 to component9 return the fields in constructor order, which is the order
     * positional destructuring relies on.
     */
    @Nullable
    public final StoreParamsEntity component1() {
        return this.storeParamsEntity;
    }

    @Nullable
    public final ProductEntity component2() {
        return this.productEntity;
    }

    @NotNull
    public final String component3() {
        return this.productId;
    }

    @NotNull
    public final String component4() {
        return this.variantId;
    }

    public final boolean component5() {
        return this.isFromPush;
    }

    public final boolean component6() {
        return this.isFromFavList;
    }

    public final boolean component7() {
        return this.isFromSquare;
    }

    @Nullable
    public final StoreEntity component8() {
        return this.storeEntity;
    }

    @Nullable
    public final StoreParamsEntity component9() {
        return this.squareStoreEntity;
    }

    @Override
    @NotNull
    public String toString() {
        // The labels do not all match field names: storeParamsEntity prints as store, storeEntity
        // as storeDetail and squareStoreEntity as squareStore.
        return SqlBuilder.newBuilder("ProductDetailEntity(store=").append(this.storeParamsEntity).append(", productEntity=").append(this.productEntity)
                .append(", productId=").append(this.productId).append(", variantId=").append(this.variantId).append(", isFromPush=").append(this.isFromPush)
                .append(", isFromFavList=").append(this.isFromFavList).append(", isFromSquare=").append(this.isFromSquare).append(", storeDetail=")
                .append(this.storeEntity).append(", squareStore=").append(this.squareStoreEntity).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in constructor order as hash = hash * 31 + fieldHash, with 0 for
        // null and 1 or 0 for the flags; the default instance has null references, "" strings and
        // false flags, so every term and the result are 0.
        int squareStoreHash = 0;
        StoreParamsEntity store = this.storeParamsEntity;
        int hashCode = (store != null ? store.hashCode() : 0) * 31;
        ProductEntity product = this.productEntity;
        int hashCode2 = (hashCode + (product != null ? product.hashCode() : 0)) * 31;
        String id = this.productId;
        int hashCode3 = (hashCode2 + (id != null ? id.hashCode() : 0)) * 31;
        String variant = this.variantId;
        int hashCode4 = (hashCode3 + (variant != null ? variant.hashCode() : 0)) * 31;
        boolean fromPush = this.isFromPush;
        // Starts at 1 and drops to 0 when the flag is false, giving the same 1 or 0 encoding as
        // the other two flags.
        int fromSquareHash = 1;
        int hashCode5 = (hashCode4 + (fromPush ? 1 : 0)) * 31;
        boolean fromFavList = this.isFromFavList;
        int hashCode6 = (hashCode5 + (fromFavList ? 1 : 0)) * 31;
        boolean fromSquare = this.isFromSquare;
        if (!fromSquare) {
            fromSquareHash = 0;
        }
        int hashCode7 = (hashCode6 + fromSquareHash) * 31;
        StoreEntity storeDetail = this.storeEntity;
        int hashCode8 = (hashCode7 + (storeDetail != null ? storeDetail.hashCode() : 0)) * 31;
        StoreParamsEntity squareStore = this.squareStoreEntity;
        if (squareStore != null) {
            squareStoreHash = squareStore.hashCode();
        }
        return hashCode8 + squareStoreHash;
    }

    /**
     * Builds a new instance with the same non-null checks on the two strings as the primary
     * constructor.
     */
    @NotNull
    public final ProductDetailEntity copy(@Nullable StoreParamsEntity storeParamsEntity, @Nullable ProductEntity productEntity, @NotNull String productId, @NotNull String variantId, boolean isFromPush, boolean isFromFavList, boolean isFromSquare, @Nullable StoreEntity storeEntity, @Nullable StoreParamsEntity squareStoreEntity) {
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(variantId, "variantId");
        ProductDetailEntity productDetailEntity = new ProductDetailEntity(storeParamsEntity, productEntity, productId, variantId, isFromPush, isFromFavList, isFromSquare, storeEntity, squareStoreEntity);
        return productDetailEntity;
    }

    /** Each bit set in mask keeps the matching value of the given entity instead of the argument. */
    public static ProductDetailEntity copy$default(ProductDetailEntity productDetailEntity, StoreParamsEntity storeParamsEntity, ProductEntity productEntity, String productId, String variantId, boolean isFromPush, boolean isFromFavList, boolean isFromSquare, StoreEntity storeEntity, StoreParamsEntity squareStoreEntity, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            storeParamsEntity = productDetailEntity.storeParamsEntity;
        }
        if ((mask & 2) != 0) {
            productEntity = productDetailEntity.productEntity;
        }
        if ((mask & 4) != 0) {
            productId = productDetailEntity.productId;
        }
        if ((mask & 8) != 0) {
            variantId = productDetailEntity.variantId;
        }
        if ((mask & 16) != 0) {
            isFromPush = productDetailEntity.isFromPush;
        }
        if ((mask & 32) != 0) {
            isFromFavList = productDetailEntity.isFromFavList;
        }
        if ((mask & 64) != 0) {
            isFromSquare = productDetailEntity.isFromSquare;
        }
        if ((mask & 128) != 0) {
            storeEntity = productDetailEntity.storeEntity;
        }
        if ((mask & 256) != 0) {
            squareStoreEntity = productDetailEntity.squareStoreEntity;
        }
        // The merged values go through copy, so a null productId or variantId that was not
        // replaced from the entity still throws.
        return productDetailEntity.copy(storeParamsEntity, productEntity, productId, variantId, isFromPush, isFromFavList, isFromSquare, storeEntity, squareStoreEntity);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits to true; otherwise the other object must be a
        // ProductDetailEntity whose nine fields all match, with Intrinsics.areEqual treating two
        // nulls as equal and the flags compared directly.
        if (this != other) {
            if (other instanceof ProductDetailEntity) {
                ProductDetailEntity entity = (ProductDetailEntity) other;
                if (Intrinsics.areEqual(this.storeParamsEntity, entity.storeParamsEntity) && Intrinsics.areEqual(this.productEntity, entity.productEntity)
                        && Intrinsics.areEqual(this.productId, entity.productId) && Intrinsics.areEqual(this.variantId, entity.variantId)
                        && this.isFromPush == entity.isFromPush && this.isFromFavList == entity.isFromFavList
                        && this.isFromSquare == entity.isFromSquare && Intrinsics.areEqual(this.storeEntity, entity.storeEntity)
                        && Intrinsics.areEqual(this.squareStoreEntity, entity.squareStoreEntity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
