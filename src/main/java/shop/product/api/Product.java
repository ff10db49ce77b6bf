/*
 * Gson model of a product with its variants, images, tags and store, plus nested types for money,
 * weight, options and images. getDefaultVariant looks for the variant whose variantId equals
 * defaultVariantId and caches the outcome in two plain fields, so its first call fixes the answer
 * for the object's lifetime. Stock checks read availableQuantity and allowBackorder on each
 * ProductVariant.
 */
package shop.product.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import f.c.d.d.b.store.Store;
import app.image.util.CollectionUtils;
import app.image.util.NullSafe;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class Product {

    @SerializedName("id")
    public String productId;

    @SerializedName("external_id")
    public String externalId;

    @SerializedName("title")
    public String title;

    @SerializedName("handle")
    public String handle;

    @SerializedName("product_types")
    public List<String> productTypes;

    @SerializedName("product_tags")
    public List<String> productTags;

    @SerializedName("image_urls")
    public List<String> imageUrls;

    @SerializedName("product_url")
    public String productUrl;

    @SerializedName("description_html")
    public String descriptionHtml;

    @SerializedName("default_variants_id")
    public String defaultVariantId;

    @SerializedName("variants")
    public List<ProductVariant> variants;

    @SerializedName("images")
    public List<ProductImage> images;

    @SerializedName("store")
    public Store store;

    /**
     * getDefaultVariant sets this to true after its first search, whether or not a match was
     * found.
     */
    public boolean defaultVariantResolved = false;

    public ProductVariant defaultVariant;

    @Nullable
    public ProductVariant getDefaultVariant() {
        if (defaultVariantResolved) {
            return defaultVariant;
        }
        // If defaultVariantId is empty or CollectionUtils reports variants as empty, the search is
        // skipped and null is cached. Later calls then return null even if the list is filled
        // afterwards.
        if (!TextUtils.isEmpty(defaultVariantId) && !CollectionUtils.isCollectionEmpty(variants)) {
            for (ProductVariant variant : variants) {
                // Null entries are skipped and the first variant with a matching id wins; later
                // duplicates are never looked at.
                if (variant != null && TextUtils.equals(defaultVariantId, variant.variantId)) {
                    defaultVariant = variant;
                    break;
                }
            }
        }
        defaultVariantResolved = true;
        return defaultVariant;
    }

    public boolean hasAvailableVariant() {
        // A non-empty defaultVariantId is needed before any variant is examined; the method then
        // returns true as soon as one variant has stock or allows backorder. For example, two
        // variants with quantity 0, the second allowing backorder, give true. With
        // defaultVariantId empty, the answer is false whatever the variants hold.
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
        @SerializedName("origin_url")
        public String originUrl;

        @SerializedName("thumbnail_url")
        public String thumbnailUrl;
    }

    public static class ProductOption {
        @SerializedName("name")
        public String name;

        @SerializedName("value")
        public String value;
    }

    public static class ProductWeight {
        @SerializedName("unit")
        public String unit;

        @SerializedName("value")
        public float value;
    }

    public static class Money {
        @SerializedName("amount")
        public BigDecimal amount;

        @SerializedName("currency")
        public String currency;

    }

    public static class ProductVariant {
        @SerializedName("id")
        public String variantId;

        @SerializedName("external_id")
        public String externalId;

        @SerializedName("title")
        public String title;

        @SerializedName("price")
        public Money price;

        @SerializedName("compare_at_price")
        public Money compareAtPrice;

        @SerializedName("available_quantity")
        public int availableQuantity;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("weight")
        public ProductWeight weight;

        @SerializedName("options")
        public List<ProductOption> options;

        @SerializedName("allow_backorder")
        public boolean allowBackorder;

        @SerializedName("image")
        public ProductImage image;

        /**
         * A negative or zero quantity counts as unavailable unless allowBackorder is set.
         */
        public boolean isAvailable() {
            return this.availableQuantity > 0 || this.allowBackorder;
        }

        /**
         * True only when NullSafe.allNotEmpty accepts both variantId and externalId.
         */
        public boolean isSameIdentity() {
            return NullSafe.allNotEmpty(this.variantId, this.externalId);
        }
    }
}
