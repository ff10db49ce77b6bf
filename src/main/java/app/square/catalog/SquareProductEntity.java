/*
 * Product model for the square screens. CatalogMapper builds it from a catalog payload. Its
 * derived getters choose a default variant and format its prices, and report whether any variant
 * is in stock. Thirteen properties are final and non-null. itemHeight and favourite are mutable,
 * and they take part in equals and hashCode like every other property. The copy methods build new
 * instances that hold the same list and store references.
 */
package app.square.catalog;

import app.image.util.PriceFormatter;
import app.home.model.ImageEntity;
import app.home.model.PriceEntity;
import app.home.model.VariantEntity;
import app.nav.tabs.mapper.StoreEntity;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareProductEntity {
    @NotNull
    public final String productId;
    @NotNull
    public final String externalId;
    @NotNull
    public final String title;
    @NotNull
    public final String handle;
    @NotNull
    public final List<String> productTypes;
    @NotNull
    public final List<String> productTags;
    @NotNull
    public final List<String> imageUrls;
    @NotNull
    public final List<ImageEntity> images;
    @NotNull
    public final String productUrl;
    @NotNull
    public final String descriptionHtml;
    /**
     * Matched against each variant's id by getDefaultVariant. "" is the mapper's fallback when the
     * payload has none.
     */
    @NotNull
    public final String defaultVariantId;
    @NotNull
    public final List<VariantEntity> variants;
    /**
     * Read through getStoreEntity and component13. CatalogMapper only creates entities for
     * products whose store resolved.
     */
    @NotNull
    public final StoreEntity store;
    /**
     * Nullable and mutable. It starts as null when an entity is built through CatalogMapper.
     */
    @Nullable
    public Integer itemHeight;
    /**
     * Mutable flag, false when built through CatalogMapper. Changing it or itemHeight changes the
     * results of equals and hashCode.
     */
    public boolean favourite;

    /**
     * Checks that every non-null parameter is present and then stores each reference as given, so
     * the lists are shared with the caller, not copied.
     */
    public SquareProductEntity(@NotNull String id, @NotNull String externalId, @NotNull String title, @NotNull String handle, @NotNull List<String> productTypes, @NotNull List<String> productTags, @NotNull List<String> imageUrls, @NotNull List<? extends ImageEntity> images, @NotNull String productUrl, @NotNull String descriptionHtml, @NotNull String defaultVariantId, @NotNull List<? extends VariantEntity> variants, @NotNull StoreEntity storeEntity, @Nullable Integer itemHeight, boolean isFavourite) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(productTypes, "productTypes");
        Intrinsics.checkNotNullParameter(productTags, "productTags");
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(productUrl, "productUrl");
        Intrinsics.checkNotNullParameter(descriptionHtml, "descriptionHtml");
        Intrinsics.checkNotNullParameter(defaultVariantId, "defaultVariantId");
        Intrinsics.checkNotNullParameter(variants, "variants");
        Intrinsics.checkNotNullParameter(storeEntity, "store");
        this.productId = id;
        this.externalId = externalId;
        this.title = title;
        this.handle = handle;
        this.productTypes = productTypes;
        this.productTags = productTags;
        this.imageUrls = imageUrls;
        this.images = (List<ImageEntity>) images;
        this.productUrl = productUrl;
        this.descriptionHtml = descriptionHtml;
        this.defaultVariantId = defaultVariantId;
        this.variants = (List<VariantEntity>) variants;
        this.store = storeEntity;
        this.itemHeight = itemHeight;
        this.favourite = isFavourite;
    }

    // Bits 0x2000 and 0x4000 of the mask select the defaults for itemHeight and isFavourite
    public SquareProductEntity(String id, String externalId, String title, String handle, List productTypes, List productTags, List imageUrls, List images, String productUrl, String descriptionHtml, String defaultVariantId, List variants, StoreEntity storeEntity, Integer itemHeight, boolean isFavourite, int mask, DefaultConstructorMarker marker) {
        // Example: the mask 24576 has both bits set, so the new entity gets itemHeight null and
        // favourite false.
        this(id, externalId, title, handle, productTypes, productTags, imageUrls, images, productUrl, descriptionHtml, defaultVariantId, variants, storeEntity, (mask & 0x2000) != 0 ? null : itemHeight, (mask & 0x4000) != 0 ? false : isFavourite);
    }

    @NotNull
    public final String getProductId() {
        return this.productId;
    }

    @NotNull
    public final String getExternalId() {
        return this.externalId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getHandle() {
        return this.handle;
    }

    @NotNull
    public final List<String> getProductTypes() {
        return this.productTypes;
    }

    @NotNull
    public final List<String> getProductTags() {
        return this.productTags;
    }

    @NotNull
    public final List<String> getImageUrls() {
        return this.imageUrls;
    }

    @NotNull
    public final List<ImageEntity> getImages() {
        return this.images;
    }

    @NotNull
    public final String getProductUrl() {
        return this.productUrl;
    }

    @NotNull
    public final String getDescriptionHtml() {
        return this.descriptionHtml;
    }

    @NotNull
    public final String getDefaultVariantId() {
        return this.defaultVariantId;
    }

    @NotNull
    public final List<VariantEntity> getVariants() {
        return this.variants;
    }

    @NotNull
    public final StoreEntity getStoreEntity() {
        return this.store;
    }

    @Nullable
    public final Integer getItemHeight() {
        return this.itemHeight;
    }

    public final void setItemHeight(@Nullable Integer num) {
        this.itemHeight = num;
    }

    public final boolean isFavourite() {
        return this.favourite;
    }

    public final void setFavourite(boolean z) {
        this.favourite = z;
    }

    @Nullable
    public final ImageEntity getFirstImage() {
        // Returns null when images is empty, so callers must handle a missing image.
        return (ImageEntity) CollectionsKt.firstOrNull(this.images);
    }

    @NotNull
    public final String getDefaultVariantPrimaryAttribute() {
        String formattedPrice;
        VariantEntity defaultVariantPrimaryAttribute = getDefaultVariant();
        if (defaultVariantPrimaryAttribute == null) {
            return "";
        }
        PriceEntity originalPrice = defaultVariantPrimaryAttribute.getOriginalPrice();
        if (originalPrice == null || (formattedPrice = PriceFormatter.formatPriceWithOptions(originalPrice.getAmount(), originalPrice.getCurrency(), true)) == null) {
            return "";
        }
        return formattedPrice;
    }

    /**
     * Same as getDefaultVariantPrimaryAttribute but formats the current price, with the same "" fallbacks.
     */
    @NotNull
    public final String getDefaultVariantSecondaryAttribute() {
        String formattedPrice;
        VariantEntity defaultVariant = getDefaultVariant();
        if (defaultVariant == null) {
            return "";
        }
        PriceEntity price = defaultVariant.getPrice();
        if (price == null || (formattedPrice = PriceFormatter.formatPriceWithOptions(price.getAmount(), price.getCurrency(), true)) == null) {
            return "";
        }
        return formattedPrice;
    }

    public final boolean hasActiveVariant() {
        // Returns true as soon as one variant reports in stock. An empty variant list gives false.
        Iterator<VariantEntity> iterator = this.variants.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isInStock()) {
                return true;
            }
        }
        return false;
    }

    /**
     * defaultVariantId is compared with each variant's id. The first match wins, and
     * the result is null when no id equals it.
     */
    @Nullable
    public final VariantEntity getDefaultVariant() {
        Iterable candidates = this.variants;
        Object obj = null;
        Iterator it = candidates.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // areEqual compares with equals and accepts nulls, so a variant with a null id
                // matches nothing while defaultVariantId is non-null.
                if (Intrinsics.areEqual(this.defaultVariantId, ((VariantEntity) next).getVariantId())) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        return (VariantEntity) obj;
    }

    @NotNull
    public final String getEntityId() {
        return this.productId;
    }

    @NotNull
    public final String component2() {
        return this.externalId;
    }

    @NotNull
    public final String component3() {
        return this.title;
    }

    @NotNull
    public final String component4() {
        return this.handle;
    }

    @NotNull
    public final List<String> component5() {
        return this.productTypes;
    }

    @NotNull
    public final List<String> component6() {
        return this.productTags;
    }

    @NotNull
    public final List<String> component7() {
        return this.imageUrls;
    }

    @NotNull
    public final List<ImageEntity> component8() {
        return this.images;
    }

    @NotNull
    public final String component9() {
        return this.productUrl;
    }

    @NotNull
    public final String component10() {
        return this.descriptionHtml;
    }

    @NotNull
    public final String component11() {
        return this.defaultVariantId;
    }

    @NotNull
    public final List<VariantEntity> component12() {
        return this.variants;
    }

    @NotNull
    public final StoreEntity component13() {
        return this.store;
    }

    @Nullable
    public final Integer component14() {
        return this.itemHeight;
    }

    public final boolean component15() {
        return this.favourite;
    }

    // Each set bit of the mask keeps the current value of the matching property
    public static /* synthetic */ SquareProductEntity copy$default(SquareProductEntity squareProductEntity, String productId, String externalId, String title, String handle, List productTypes, List productTags, List imageUrls, List images, String productUrl, String descriptionHtml, String defaultVariantId, List variants, StoreEntity store, Integer itemHeight, boolean favourite, int mask, Object marker) {
        // Example: mask 16385 is 0x4000 + 1, so the copy keeps this entity's productId and
        // favourite, and takes every other property from the arguments.
        return squareProductEntity.copy((mask & 1) != 0 ? squareProductEntity.productId : productId, (mask & 2) != 0 ? squareProductEntity.externalId : externalId, (mask & 4) != 0 ? squareProductEntity.title : title, (mask & 8) != 0 ? squareProductEntity.handle : handle, (mask & 16) != 0 ? squareProductEntity.productTypes : productTypes, (mask & 32) != 0 ? squareProductEntity.productTags : productTags, (mask & 64) != 0 ? squareProductEntity.imageUrls : imageUrls, (mask & 128) != 0 ? squareProductEntity.images : images, (mask & 256) != 0 ? squareProductEntity.productUrl : productUrl, (mask & 512) != 0 ? squareProductEntity.descriptionHtml : descriptionHtml, (mask & 1024) != 0 ? squareProductEntity.defaultVariantId : defaultVariantId, (mask & 2048) != 0 ? squareProductEntity.variants : variants, (mask & 4096) != 0 ? squareProductEntity.store : store, (mask & 0x2000) != 0 ? squareProductEntity.itemHeight : itemHeight, (mask & 0x4000) != 0 ? squareProductEntity.favourite : favourite);
    }

    @NotNull
    public final SquareProductEntity copy(@NotNull String productId, @NotNull String externalId, @NotNull String title, @NotNull String handle, @NotNull List<String> productTypes, @NotNull List<String> productTags, @NotNull List<String> imageUrls, @NotNull List<? extends ImageEntity> images, @NotNull String productUrl, @NotNull String descriptionHtml, @NotNull String defaultVariantId, @NotNull List<? extends VariantEntity> variants, @NotNull StoreEntity storeEntity, @Nullable Integer itemHeight, boolean isFavourite) {
        Intrinsics.checkNotNullParameter(productId, "id");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(productTypes, "productTypes");
        Intrinsics.checkNotNullParameter(productTags, "productTags");
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(productUrl, "productUrl");
        Intrinsics.checkNotNullParameter(descriptionHtml, "descriptionHtml");
        Intrinsics.checkNotNullParameter(defaultVariantId, "defaultVariantId");
        Intrinsics.checkNotNullParameter(variants, "variants");
        Intrinsics.checkNotNullParameter(storeEntity, "store");
        return new SquareProductEntity(productId, externalId, title, handle, productTypes, productTags, imageUrls, images, productUrl, descriptionHtml, defaultVariantId, variants, storeEntity, itemHeight, isFavourite);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all 15 properties in constructor order. The first label is "id" and the last is
        // "isFavourite".
        StringBuilder sb = new StringBuilder();
        sb.append("SquareProductEntity(id=");
        sb.append(this.productId);
        sb.append(", externalId=");
        sb.append(this.externalId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", handle=");
        sb.append(this.handle);
        sb.append(", productTypes=");
        sb.append(this.productTypes);
        sb.append(", productTags=");
        sb.append(this.productTags);
        sb.append(", imageUrls=");
        sb.append(this.imageUrls);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", productUrl=");
        sb.append(this.productUrl);
        sb.append(", descriptionHtml=");
        sb.append(this.descriptionHtml);
        sb.append(", defaultVariantId=");
        sb.append(this.defaultVariantId);
        sb.append(", variants=");
        sb.append(this.variants);
        sb.append(", store=");
        sb.append(this.store);
        sb.append(", itemHeight=");
        sb.append(this.itemHeight);
        sb.append(", isFavourite=");
        sb.append(this.favourite);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String str = this.productId;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.externalId;
        int i3 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.title;
        int hashCode2 = (i3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.handle;
        int hashCode3 = (hashCode2 + (str4 != null ? str4.hashCode() : 0)) * 31;
        List<String> list = this.productTypes;
        int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
        List<String> list2 = this.productTags;
        int hashCode5 = (hashCode4 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<String> list3 = this.imageUrls;
        int hashCode6 = (hashCode5 + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<ImageEntity> list4 = this.images;
        int hashCode7 = (hashCode6 + (list4 != null ? list4.hashCode() : 0)) * 31;
        String str5 = this.productUrl;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.descriptionHtml;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.defaultVariantId;
        int hashCode10 = (hashCode9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        List<VariantEntity> list5 = this.variants;
        int hashCode11 = (hashCode10 + (list5 != null ? list5.hashCode() : 0)) * 31;
        StoreEntity storeEntity = this.store;
        int hashCode12 = (hashCode11 + (storeEntity != null ? storeEntity.hashCode() : 0)) * 31;
        Integer num = this.itemHeight;
        if (num != null) {
            i2 = num.hashCode();
        }
        int hashCode13 = (hashCode12 + i2) * 31;
        boolean z = this.favourite;
        return hashCode13 + (z ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance returns true at once. Any other object must be a SquareProductEntity
        // with all 15 properties equal, including the mutable itemHeight and favourite.
        if (this != other) {
            if (other instanceof SquareProductEntity) {
                SquareProductEntity squareProductEntity = (SquareProductEntity) other;
                if (Intrinsics.areEqual(this.productId, squareProductEntity.productId) && Intrinsics.areEqual(this.externalId, squareProductEntity.externalId) && Intrinsics.areEqual(this.title, squareProductEntity.title) && Intrinsics.areEqual(this.handle, squareProductEntity.handle) && Intrinsics.areEqual(this.productTypes, squareProductEntity.productTypes) && Intrinsics.areEqual(this.productTags, squareProductEntity.productTags) && Intrinsics.areEqual(this.imageUrls, squareProductEntity.imageUrls) && Intrinsics.areEqual(this.images, squareProductEntity.images) && Intrinsics.areEqual(this.productUrl, squareProductEntity.productUrl) && Intrinsics.areEqual(this.descriptionHtml, squareProductEntity.descriptionHtml) && Intrinsics.areEqual(this.defaultVariantId, squareProductEntity.defaultVariantId) && Intrinsics.areEqual(this.variants, squareProductEntity.variants) && Intrinsics.areEqual(this.store, squareProductEntity.store) && Intrinsics.areEqual(this.itemHeight, squareProductEntity.itemHeight) && this.favourite == squareProductEntity.favourite) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
