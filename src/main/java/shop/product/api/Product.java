package shop.product.api;

import android.text.TextUtils;

import d.b.i0;

import f.c.d.d.b.store.Store;
import app.image.util.CollectionUtils;
import app.image.util.NullSafe;

import f.k.j.y.c_2;

import java.math.BigDecimal;
import java.util.List;

public class Product {

    @c_2("id")
    public String productId;

    @c_2("external_id")
    public String externalId;

    @c_2("title")
    public String title;

    @c_2("handle")
    public String handle;

    @c_2("product_types")
    public List<String> productTypes;

    @c_2("product_tags")
    public List<String> productTags;

    @c_2("image_urls")
    public List<String> imageUrls;

    @c_2("product_url")
    public String productUrl;

    @c_2("description_html")
    public String descriptionHtml;

    @c_2("default_variants_id")
    public String defaultVariantId;

    @c_2("variants")
    public List<ProductVariant> variants;

    @c_2("images")
    public List<ProductImage> images;

    @c_2("store")
    public Store store;

    /**
     * Set by getDefaultVariant. Setting it back to false makes the next call search variants
     * again.
     */
    public boolean defaultVariantResolved = false;

    public ProductVariant defaultVariant;

    /**
     * The result is cached after the first call, including a null miss, so later changes to
     * variants or defaultVariantId are not seen. Null when defaultVariantId is empty, variants is
     * empty, or no variant id matches.
     */
    @i0
    public ProductVariant getDefaultVariant() {
        if (defaultVariantResolved) {
            return defaultVariant;
        }
        if (!TextUtils.isEmpty(defaultVariantId) && !CollectionUtils.isCollectionEmpty(variants)) {
            for (ProductVariant variant : variants) {
                if (variant != null && TextUtils.equals(defaultVariantId, variant.variantId)) {
                    defaultVariant = variant;
                    // The first match wins if several variants share the id.
                    break;
                }
            }
        }
        defaultVariantResolved = true;
        return defaultVariant;
    }

    public boolean hasAvailableVariant() {
        if (!TextUtils.isEmpty(defaultVariantId) && !CollectionUtils.isCollectionEmpty(variants)) {
            for (ProductVariant variant : variants) {
                if (variant != null && (variant.availableQuantity > 0 || variant.allowBackorder)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasProductUrl() {
        return !TextUtils.isEmpty(productUrl);
    }

    public static class ProductImage {
        @c_2("origin_url")
        public String originUrl;

        @c_2("thumbnail_url")
        public String thumbnailUrl;
    }

    public static class ProductOption {
        @c_2("name")
        public String name;

        @c_2("value")
        public String value;
    }

    public static class ProductWeight {
        @c_2("unit")
        public String unit;

        @c_2("value")
        public float value;
    }

    public static class Money {
        @c_2("amount")
        public BigDecimal amount;

        @c_2("currency")
        public String currency;

    }

    public static class ProductVariant {
        @c_2("id")
        public String variantId;

        @c_2("external_id")
        public String externalId;

        @c_2("title")
        public String title;

        @c_2("price")
        public Money price;

        @c_2("compare_at_price")
        public Money compareAtPrice;

        @c_2("available_quantity")
        public int availableQuantity;

        @c_2("image_url")
        public String imageUrl;

        @c_2("weight")
        public ProductWeight weight;

        @c_2("options")
        public List<ProductOption> options;

        @c_2("allow_backorder")
        public boolean allowBackorder;

        @c_2("image")
        public ProductImage image;

        /**
         * A variant that allows backorder counts as available even at zero or negative stock.
         */
        public boolean isAvailable() {
            return this.availableQuantity > 0 || this.allowBackorder;
        }

        public boolean isSameIdentity() {
            return NullSafe.allNotEmpty(this.variantId, this.externalId);
        }
    }
}
