package home.product.model;

import androidx.annotation.NonNull;

/**
 * Mutable holder. Subtitle is never null: the first constructor sets it to empty.
 */
public class ProductItem {

    public @NonNull String productId;
    public @NonNull String sku;
    public @NonNull String title;
    public @NonNull String subtitle;
    public boolean enabled;
    public @NonNull ProductSource source;

    public ProductItem(@NonNull String productId, @NonNull String sku, @NonNull String title,
                       boolean enabled, @NonNull ProductSource source) {
        this.productId = productId;
        this.sku = sku;
        this.title = title;
        this.subtitle = "";
        this.enabled = enabled;
        this.source = source;
    }

    /**
     * In this form the skus string goes into subtitle, sku and title stay empty, and hasStock
     * drives enabled.
     */
    public ProductItem(@NonNull String productId, @NonNull String skus, boolean hasStock,
                       @NonNull ProductSource source) {
        this.productId = productId;
        this.sku = "";
        this.title = "";
        this.subtitle = skus;
        this.enabled = hasStock;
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
