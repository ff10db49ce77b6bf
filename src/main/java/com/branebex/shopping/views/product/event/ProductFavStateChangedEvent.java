package com.branebex.shopping.views.product.event;

import androidx.annotation.NonNull;

/**
 * Posted when a product's favourite state changes; source names the screen that changed it.
 * Mutable holder. Subtitle is never null: the first constructor sets it to empty.
 */
public class ProductFavStateChangedEvent {

    public @NonNull String storeId;
    public @NonNull String productId;
    public @NonNull String productExternalId;
    public @NonNull String subtitle;
    public boolean enabled;
    public boolean isFavorite;
    public @NonNull ProductSource source;

    public ProductFavStateChangedEvent(@NonNull String storeId, @NonNull String productId, @NonNull String productExternalId,
                       boolean enabled, @NonNull ProductSource source) {
        this.storeId = storeId;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.subtitle = "";
        this.enabled = enabled;
        this.isFavorite = enabled;
        this.source = source;
    }

    /**
     * In this form the skus string goes into subtitle, productId and productExternalId stay empty,
     * and hasStock drives enabled.
     */
    public ProductFavStateChangedEvent(@NonNull String storeId, @NonNull String skus, boolean hasStock,
                       @NonNull ProductSource source) {
        this.storeId = storeId;
        this.productId = "";
        this.productExternalId = "";
        this.subtitle = skus;
        this.enabled = hasStock;
        this.isFavorite = hasStock;
        this.source = source;
    }

    public enum ProductSource {
        HomeProductList,
        CategoryProductList,
        SearchProductList,
        ProductDetail,
        FavouriteList
    }
}
