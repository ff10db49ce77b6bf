/*
 * Holds one favourite product for the favourites list. Identity and store fields are fixed at
 * construction, while display fields, selection state and an optional itemHeight can change
 * afterwards. FavouriteEntityMapper creates instances from stored beans or product payloads, and
 * updateFromDetail or the setters refresh the changeable part in place. Value semantics cover all
 * sixteen fields: equals, hashCode, toString, copy and the positional componentN accessors each
 * follow the constructor's parameter order. Two helper paths take a bit mask in which each bit
 * stands for one parameter, letting callers keep current or default values.
 */
package app.favourite;

import app.home.model.PriceEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductFavouriteEntity {
    /**
     * id through detailUrl are final. The String ones are checked non-null in the constructor, so
     * they never hold null after construction.
     */
    public final long id;
    @NotNull
    public final String storeId;
    @NotNull
    public final String storeName;
    @NotNull
    public final String storeType;
    @NotNull
    public final String storePlatform;
    public final long createTimeMillis;
    @NotNull
    public final String productId;
    @NotNull
    public final String productExternalId;
    @NotNull
    public final String detailUrl;
    /**
     * Unlike the fields above, available through itemHeight can be reassigned after construction
     * through the setters. updateFromDetail replaces title, imageUrl and both prices.
     */
    public boolean available;
    @NotNull
    public String title;
    @NotNull
    public String imageUrl;
    /**
     * price and compareAtPrice may be null; the mapper leaves them null when an amount or currency
     * is missing.
     */
    @Nullable
    public PriceEntity price;
    @Nullable
    public PriceEntity compareAtPrice;
    /**
     * selected is the only changeable field that updateFromProduct carries over from the old
     * entity.
     */
    public boolean selected;
    /**
     * itemHeight starts null in every entity the mapper builds, because it passes the 0x8000 mask
     * bit.
     */
    @Nullable
    public Integer itemHeight;

    @NotNull
    public final String getStoreId() {
        return this.storeId;
    }

    @NotNull
    public final String getStoreName() {
        return this.storeName;
    }

    @NotNull
    public final String getStoreType() {
        return this.storeType;
    }

    @NotNull
    public final String getStorePlatform() {
        return this.storePlatform;
    }


    public final long getCreateTimeMillis() {
        return this.createTimeMillis;
    }

    @NotNull
    public final String getProductId() {
        return this.productId;
    }

    @NotNull
    public final String getProductExternalId() {
        return this.productExternalId;
    }

    @NotNull
    public final String getDetailUrl() {
        return this.detailUrl;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Because title is declared non-null, the check throws rather than storing null.
     */
    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(@NotNull String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    @Nullable
    public final PriceEntity getPrice() {
        return this.price;
    }

    public final void setPrice(@Nullable PriceEntity price) {
        this.price = price;
    }

    @Nullable
    public final PriceEntity getCompareAtPrice() {
        return this.compareAtPrice;
    }

    public final void setCompareAtPrice(@Nullable PriceEntity compareAtPrice) {
        this.compareAtPrice = compareAtPrice;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Nullable
    public final Integer getItemHeight() {
        return this.itemHeight;
    }

    public final void setItemHeight(@Nullable Integer itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * && binds tighter than ||, so this is true for storeType "authorized" with any platform, or
     * for "unauthorized" only when storePlatform is "shopify". For example, ("unauthorized",
     * "shopify") is true, ("unauthorized", "other") is false, and any other storeType is false.
     */
    public final boolean isStoreAuthorized() {
        return Intrinsics.areEqual(this.storeType, "authorized") || Intrinsics.areEqual(this.storeType, "unauthorized") && Intrinsics.areEqual(this.storePlatform, "shopify");
    }

    /**
     * Only an empty string counts here. detailUrl is never null, and the mapper stores "" when the
     * bean has no URL.
     */
    public final boolean isDetailUrlEmpty() {
        return this.detailUrl.length() == 0;
    }

    /**
     * Copies title, imageUrl and the two prices from detail by reference, so this entity and
     * detail then share the same PriceEntity objects. Availability, selection, itemHeight and the
     * identity fields stay unchanged.
     */
    public final void updateFromDetail(@NotNull ProductFavouriteEntity detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.title = detail.title;
        this.imageUrl = detail.imageUrl;
        this.price = detail.price;
        this.compareAtPrice = detail.compareAtPrice;
    }

    // Default-arguments helper for copy: each set bit of the mask takes the current value
    public static ProductFavouriteEntity copy$default(ProductFavouriteEntity entity, long id, String storeId, String storeName, String storeType, String storePlatform, long createTimeMillis, String productId, String productExternalId, String detailUrl, boolean available, String title, String imageUrl, PriceEntity price, PriceEntity compareAtPrice, boolean selected, Integer itemHeight, int mask, Object handler) {
        // Bit value 1 maps to id, 2 to storeId, and so on, doubling up to 0x8000 for itemHeight.
        // For example, mask 0x4000 | 0x8000 = 49152 keeps selected and itemHeight, while every
        // other field takes the passed value.
        return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.storeId : storeId, (mask & 4) != 0 ? entity.storeName : storeName, (mask & 8) != 0 ? entity.storeType : storeType, (mask & 16) != 0 ? entity.storePlatform : storePlatform, (mask & 32) != 0 ? entity.createTimeMillis : createTimeMillis, (mask & 64) != 0 ? entity.productId : productId, (mask & 128) != 0 ? entity.productExternalId : productExternalId, (mask & 256) != 0 ? entity.detailUrl : detailUrl, (mask & 512) != 0 ? entity.available : available, (mask & 1024) != 0 ? entity.title : title, (mask & 2048) != 0 ? entity.imageUrl : imageUrl, (mask & 4096) != 0 ? entity.price : price, (mask & 8192) != 0 ? entity.compareAtPrice : compareAtPrice, (mask & 16384) != 0 ? entity.selected : selected, (mask & 0x8000) != 0 ? entity.itemHeight : itemHeight);
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final ProductFavouriteEntity copy(long id, @NotNull String storeId, @NotNull String storeName, @NotNull String storeType, @NotNull String storePlatform, long createTimeMillis, @NotNull String productId, @NotNull String productExternalId, @NotNull String detailUrl, boolean available, @NotNull String title, @NotNull String imageUrl, @Nullable PriceEntity price, @Nullable PriceEntity compareAtPrice, boolean selected, @Nullable Integer itemHeight) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        Intrinsics.checkNotNullParameter(storePlatform, "storePlatform");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        return new ProductFavouriteEntity(id, storeId, storeName, storeType, storePlatform, createTimeMillis, productId, productExternalId, detailUrl, available, title, imageUrl, price, compareAtPrice, selected, itemHeight);
    }

    @Override
    @NotNull
    public String toString() {
        return "ProductFavouriteEntity(id=" + this.id + ", storeId=" + this.storeId + ", storeName=" + this.storeName + ", storeType=" + this.storeType + ", storePlatform=" + this.storePlatform + ", createTimeMillis=" + this.createTimeMillis + ", productId=" + this.productId + ", productExternalId=" + this.productExternalId + ", detailUrl=" + this.detailUrl + ", available=" + this.available + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", price=" + this.price + ", compareAtPrice=" + this.compareAtPrice + ", selected=" + this.selected + ", itemHeight=" + this.itemHeight + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field in constructor order as result * 31 plus the field's hash; booleans add
        // 1 or 0, and createTimeMillis is folded in on the same line as storePlatform. Because
        // selected, itemHeight and the other changeable fields are included, the hash changes when
        // they do. An entity should therefore not be mutated while it is a key in a hash-based
        // collection.
        int result = Long.hashCode(this.id) * 31;
        result = (result + (this.storeId != null ? this.storeId.hashCode() : 0)) * 31;
        result = (result + (this.storeName != null ? this.storeName.hashCode() : 0)) * 31;
        result = (result + (this.storeType != null ? this.storeType.hashCode() : 0)) * 31;
        result = ((result + (this.storePlatform != null ? this.storePlatform.hashCode() : 0)) * 31 + Long.hashCode(this.createTimeMillis)) * 31;
        result = (result + (this.productId != null ? this.productId.hashCode() : 0)) * 31;
        result = (result + (this.productExternalId != null ? this.productExternalId.hashCode() : 0)) * 31;
        result = (result + (this.detailUrl != null ? this.detailUrl.hashCode() : 0)) * 31;
        result = (result + (this.available ? 1 : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
        result = (result + (this.compareAtPrice != null ? this.compareAtPrice.hashCode() : 0)) * 31;
        result = (result + (this.selected ? 1 : 0)) * 31;
        return result + (this.itemHeight != null ? this.itemHeight.hashCode() : 0);
    }

    /**
     * componentN returns the field at position N of the constructor; for example, component2 is
     * storeId and component13 is price. Kotlin destructuring declarations call these accessors by
     * position.
     */
    @NotNull
    public final String component2() {
        return this.storeId;
    }

    @NotNull
    public final String component3() {
        return this.storeName;
    }

    @NotNull
    public final String component4() {
        return this.storeType;
    }

    @NotNull
    public final String component5() {
        return this.storePlatform;
    }

    @NotNull
    public final String component7() {
        return this.productId;
    }

    @NotNull
    public final String component8() {
        return this.productExternalId;
    }

    @NotNull
    public final String component9() {
        return this.detailUrl;
    }

    @NotNull
    public final String component11() {
        return this.title;
    }

    @NotNull
    public final String component12() {
        return this.imageUrl;
    }

    @Nullable
    public final PriceEntity component13() {
        return this.price;
    }

    @Nullable
    public final PriceEntity component14() {
        return this.compareAtPrice;
    }

    @Nullable
    public final Integer component16() {
        return this.itemHeight;
    }

    /**
     * The nine String arguments must be non-null and throw otherwise, while price, compareAtPrice
     * and itemHeight accept null.
     */
    public ProductFavouriteEntity(long id, @NotNull String storeId, @NotNull String storeName, @NotNull String storeType, @NotNull String storePlatform, long createTimeMillis, @NotNull String productId, @NotNull String productExternalId, @NotNull String detailUrl, boolean available, @NotNull String title, @NotNull String imageUrl, @Nullable PriceEntity price, @Nullable PriceEntity compareAtPrice, boolean selected, @Nullable Integer itemHeight) {
        super();
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        Intrinsics.checkNotNullParameter(storePlatform, "storePlatform");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.id = id;
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeType = storeType;
        this.storePlatform = storePlatform;
        this.createTimeMillis = createTimeMillis;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.detailUrl = detailUrl;
        this.available = available;
        this.title = title;
        this.imageUrl = imageUrl;
        this.price = price;
        this.compareAtPrice = compareAtPrice;
        this.selected = selected;
        this.itemHeight = itemHeight;
    }

    // Default-arguments constructor: bit 0x8000 of the mask leaves itemHeight null
    public ProductFavouriteEntity(long id, String storeId, String storeName, String storeType, String storePlatform, long createTimeMillis, String productId, String productExternalId, String detailUrl, boolean available, String title, String imageUrl, PriceEntity price, PriceEntity compareAtPrice, boolean selected, Integer itemHeight, int mask, DefaultConstructorMarker marker) {
        // Only the 0x8000 bit is read, and the mapper's 32768 is exactly that bit. Every other
        // field takes the passed value unchanged.
        this(id, storeId, storeName, storeType, storePlatform, createTimeMillis, productId, productExternalId, detailUrl, available, title, imageUrl, price, compareAtPrice, selected, (mask & 0x8000) != 0 ? null : itemHeight);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same object is equal at once. Otherwise the other ProductFavouriteEntity must match
        // on all sixteen fields, including selected and itemHeight, so the same favourite with a
        // different selection state compares unequal.
        if (this != other) {
            if (other instanceof ProductFavouriteEntity) {
                ProductFavouriteEntity entity = (ProductFavouriteEntity)other;
                if (this.id != entity.id || !Intrinsics.areEqual(this.storeId, entity.storeId) || !Intrinsics.areEqual(this.storeName, entity.storeName) || !Intrinsics.areEqual(this.storeType, entity.storeType) || !Intrinsics.areEqual(this.storePlatform, entity.storePlatform) || this.createTimeMillis != entity.createTimeMillis || !Intrinsics.areEqual(this.productId, entity.productId) || !Intrinsics.areEqual(this.productExternalId, entity.productExternalId) || !Intrinsics.areEqual(this.detailUrl, entity.detailUrl) || this.available != entity.available || !Intrinsics.areEqual(this.title, entity.title) || !Intrinsics.areEqual(this.imageUrl, entity.imageUrl) || !Intrinsics.areEqual(this.price, entity.price) || !Intrinsics.areEqual(this.compareAtPrice, entity.compareAtPrice) || this.selected != entity.selected || !Intrinsics.areEqual(this.itemHeight, entity.itemHeight)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    /**
     * component15, component1, component10 and component6 cover the primitive fields selected, id,
     * available and createTimeMillis.
     */
    public final boolean component15() {
        return this.selected;
    }

    public final long component1() {
        return this.id;
    }

    public final boolean component10() {
        return this.available;
    }

    public final long component6() {
        return this.createTimeMillis;
    }
}
