/*
 * Converts stored favourite records and fetched product payloads into ProductFavouriteEntity
 * values. toEntity and toEntities read database beans and turn their price strings into
 * PriceEntity objects through parsePrice, which hands the parsed amount to createPrice.
 * updateFromProduct builds a refreshed entity from a product payload while keeping the favourite's
 * stored identity. Missing or unusable input mostly yields null rather than an exception, so
 * callers must handle null results. The mapper keeps no state and is reached through the INSTANCE
 * singleton.
 */
package app.favourite;

import app.book.convert.BookModelConverter;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.home.model.ImageEntity;
import app.home.model.PriceEntity;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.log.ALog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shop.product.api.Product;

public final class FavouriteEntityMapper {
    public static final FavouriteEntityMapper INSTANCE = new FavouriteEntityMapper();

    @Nullable
    public final ProductFavouriteEntity toEntity(@Nullable ProductFavouriteBean bean) {
        if (bean != null && bean.isValid()) {
            Long beanId = bean.getId();
            Intrinsics.checkNotNullExpressionValue(beanId, "bean.id");
            long id = beanId;
            String storeId = bean.getStoreId();
            Intrinsics.checkNotNullExpressionValue(storeId, "bean.storeId");
            String storeName = bean.getStoreName();
            Intrinsics.checkNotNullExpressionValue(storeName, "bean.storeName");
            String storeType = bean.getStoreType();
            Intrinsics.checkNotNullExpressionValue(storeType, "bean.storeType");
            String storePlatform = bean.getStorePlatform();
            Intrinsics.checkNotNullExpressionValue(storePlatform, "bean.storePlatform");
            long createTimeMillis = bean.getCreateTimeMillis();
            String productId = bean.getProductId();
            String productExternalId = bean.getProductExternalId();
            String detailUrl = bean.getDetailUrl();
            boolean available = bean.isAvailable();
            String title = bean.getTitle();
            String imageUrl = bean.getImageUrl();
            // Each price needs both its amount string and its currency. If either is missing, only
            // that field is null and the mapping still succeeds.
            PriceEntity price = this.parsePrice(bean.getPrice(), bean.getPriceCurrency());
            PriceEntity compareAtPrice = this.parsePrice(bean.getCompareAtPrice(), bean.getCompareAtPriceCurrency());
            return new ProductFavouriteEntity(id, storeId, storeName, storeType, storePlatform, createTimeMillis, productId != null ? productId : "", productExternalId != null ? productExternalId : "", detailUrl != null ? detailUrl : "", available, title != null ? title : "", imageUrl != null ? imageUrl : "", price, compareAtPrice, false, null, 32768, null);
        } else {
            return null;
        }
    }

    @Nullable
    public final List<ProductFavouriteEntity> toEntities(@Nullable List<? extends ProductFavouriteBean> beans) {
        // Null and empty input both give null, not an empty list. Rejected beans are dropped, so
        // two invalid beans out of five yield three entities, and all-invalid input yields an
        // empty list.
        if (beans == null || beans.isEmpty()) {
            return null;
        } else {
            List<ProductFavouriteEntity> entities = new ArrayList<>();

            for (ProductFavouriteBean bean : beans) {
                ProductFavouriteEntity entity = INSTANCE.toEntity(bean);
                if (entity != null) {
                    entities.add(entity);
                }
            }

            return entities;
        }
    }

    @Nullable
    public final PriceEntity parsePrice(@Nullable String price, @Nullable String currency) {
        // An amount "19.99" with currency "USD" becomes a PriceEntity. A malformed amount such as
        // "12,50" makes the BigDecimal constructor throw; the exception is logged through
        // ALog.fatal and turned into null.
        if (price == null || price.length() == 0) {
            return null;
        }

        if (currency == null || currency.length() == 0) {
            return null;
        }

        try {
            return this.createPrice(new BigDecimal(price), currency);
        } catch (Exception e) {
            ALog.fatal(e);
            return null;
        }
    }

    @Nullable
    public final PriceEntity createPrice(@Nullable BigDecimal amount, @Nullable String currency) {
        if (amount == null) {
            return null;
        } else if (currency == null) {
            return null;
        } else if (currency.length() == 0) {
            return null;
        } else {
            PriceEntity price = new PriceEntity();
            price.setAmount(amount);
            price.setCurrency(currency);
            return price;
        }
    }

    @Nullable
    public final ProductFavouriteEntity updateFromProduct(@Nullable Product productPayload, @NotNull ProductFavouriteEntity favEntity) {
        Intrinsics.checkNotNullParameter(favEntity, "favEntity");
        ProductEntity productEntity = BookModelConverter.toProductModelFromPayload(productPayload);
        // The payload applies only when its getProductExternalId() equals the favourite's
        // productExternalId. Otherwise, or if no variant is selected, the result is null.
        if (productEntity != null && Intrinsics.areEqual(productEntity.getProductExternalId(), favEntity.getProductExternalId())) {
            VariantEntity productsEntity = productEntity.getSelectedVariant();
            if (productsEntity != null) {
                PriceEntity variantPrice = productsEntity.getPrice();
                PriceEntity variantOriginalPrice = productsEntity.getOriginalPrice();
                long id = favEntity.getId();
                String storeId = favEntity.getStoreId();
                String storeName = favEntity.getStoreName();
                String storeType = favEntity.getStoreType();
                String storePlatform = favEntity.getStorePlatform();
                long createTimeMillis = favEntity.getCreateTimeMillis();
                String productId = favEntity.getProductId();
                String productExternalId = favEntity.getProductExternalId();
                String detailUrl = favEntity.getDetailUrl();
                // Availability, title and image come from the payload. The thumbnail falls back
                // to "" when there is no first image or URL.
                boolean available = productEntity.hasAvailableVariant();
                String titleValue = productEntity.getTitle();
                // A null payload title makes this check throw instead of returning null.
                Intrinsics.checkNotNullExpressionValue(titleValue, "productsEntity.title");
                ImageEntity firstImage = productEntity.getFirstImage();
                String thumb = "";
                if (firstImage != null) {
                    String thumbnailUrl = firstImage.getThumbnailUrl();
                    if (thumbnailUrl != null) {
                        thumb = thumbnailUrl;
                    }
                }

                // price comes from the variant's price and compareAtPrice from its original price.
                // Each is null when that variant price is absent, has a null amount, or has an
                // empty or null currency.
                PriceEntity price = this.createPrice(variantPrice != null ? variantPrice.getAmount() : null, variantPrice != null ? variantPrice.getCurrency() : null);
                PriceEntity compareAtPrice = this.createPrice(variantOriginalPrice != null ? variantOriginalPrice.getAmount() : null, variantOriginalPrice != null ? variantOriginalPrice.getCurrency() : null);
                boolean isSelected = favEntity.isSelected();
                // The 32768 mask resets itemHeight to null, so any height stored on favEntity is
                // not carried over.
                return new ProductFavouriteEntity(id, storeId, storeName, storeType, storePlatform, createTimeMillis, productId, productExternalId, detailUrl, available, titleValue, thumb, price, compareAtPrice, isSelected, null, 32768, null);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
