/*
 * Converts product data between three shapes: toEntity turns an API Product and a store into a
 * SquareProductEntity, toEntityList does that for a whole list, and toModel copies a
 * SquareProductEntity into a mutable ProductEntity. toEntity replaces each null string with "" and
 * each null string list with an empty list. Image and variant models are built by
 * BookModelConverter from the product's raw fields. toEntityList converts the store params once
 * and reuses that StoreEntity for every product.
 */
package app.book.convert;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmStatic;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.home.model.ImageEntity;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.square.catalog.SquareProductEntity;
import shop.product.api.Product;

public final class HomeProductMapper {
    /**
     * Shared instance; toEntityList calls toEntity through it.
     */
    public static final HomeProductMapper INSTANCE = new HomeProductMapper();

    /**
     * Copies the fields one to one and carries no store over. The source's default variant id
     * becomes the selected variant id of the new ProductEntity.
     */
    @JvmStatic
    @NotNull
    public static final ProductEntity toModel(@NotNull SquareProductEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ProductEntity productEntity = new ProductEntity();
        productEntity.setProductId(entity.getEntityId());
        productEntity.setProductExternalId(entity.getExternalId());
        productEntity.setTitle(entity.getTitle());
        productEntity.setHandle(entity.getHandle());
        productEntity.setProductTypes(entity.getProductTypes());
        productEntity.setProductTags(entity.getProductTags());
        productEntity.setImageUrls(entity.getImageUrls());
        productEntity.setProductUrl(entity.getProductUrl());
        productEntity.setDescriptionHtml(entity.getDescriptionHtml());
        productEntity.setSelectedVariantId(entity.getDefaultVariantId());
        productEntity.setVariants(entity.getVariants());
        productEntity.setImages(entity.getImages());
        return productEntity;
    }

    /**
     * Builds one SquareProductEntity for storeEntity and fills every non-null constructor slot, so
     * the entity never holds a null id, title, handle, URL, description or string list.
     */
    @NotNull
    public final SquareProductEntity toEntity(@NotNull StoreEntity storeEntity, @NotNull Product productData) {
        Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
        Intrinsics.checkNotNullParameter(productData, "productData");
        String productId = productData.productId;
        if (productId == null) {
            productId = "";
        }
        String externalId = productData.externalId;
        if (externalId == null) {
            externalId = "";
        }
        String title = productData.title;
        if (title == null) {
            title = "";
        }
        String handle = productData.handle;
        if (handle == null) {
            handle = "";
        }
        List<String> productTypes = productData.productTypes;
        if (productTypes == null) {
            productTypes = CollectionsKt.emptyList();
        }
        List<String> productTags = productData.productTags;
        if (productTags == null) {
            productTags = CollectionsKt.emptyList();
        }
        List<String> imageUrls = productData.imageUrls;
        if (imageUrls == null) {
            imageUrls = CollectionsKt.emptyList();
        }
        // The converter gets the raw productData.imageUrls, which may be null, and not the
        // defaulted list above. The check below throws if it returns null.
        List<ImageEntity> imageEntities = BookModelConverter.toImageModels(productData.imageUrls, productData.images);
        Intrinsics.checkNotNullExpressionValue(imageEntities, "ProductsMapper.image2Ima\u2026Urls, productData.images)");
        String productUrl = productData.productUrl;
        if (productUrl == null) {
            productUrl = "";
        }
        String descriptionHtml = productData.descriptionHtml;
        if (descriptionHtml == null) {
            descriptionHtml = "";
        }
        String defaultVariantId = productData.defaultVariantId;
        if (defaultVariantId == null) {
            defaultVariantId = "";
        }
        // The check below throws if the converter returns null for the variants.
        List<VariantEntity> variantEntityList = BookModelConverter.toVariantModelsFromPayload(productData.variants);
        Intrinsics.checkNotNullExpressionValue(variantEntityList, "ProductsMapper.variant2V\u2026ity(productData.variants)");
        // 24576 is the Kotlin default-argument mask: 8192 + 16384 sets bits 13 and 14, so the two
        // slots after storeEntity take their declared defaults. The null and false passed there
        // are ignored.
        return new SquareProductEntity(productId, externalId, title, handle, productTypes, productTags, imageUrls, imageEntities, productUrl, descriptionHtml, defaultVariantId, variantEntityList, storeEntity, null, false, 24576, null);
    }

    @NotNull
    public final List<SquareProductEntity> toEntityList(@NotNull StoreParamsEntity store, @Nullable List<? extends Product> list) {
        Intrinsics.checkNotNullParameter(store, "store");
        // The store is converted before the null check, so it is converted even when the list is
        // null.
        StoreEntity storeEntity = TabUtilsKt.toStoreEntity(store);
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        // collectionSizeOrDefault gives the list's size for a collection, so the result is
        // presized to one slot per product.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Product product : list) {
            arrayList.add(INSTANCE.toEntity(storeEntity, product));
        }
        return arrayList;
    }
}
