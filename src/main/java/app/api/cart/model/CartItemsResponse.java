/*
 * Gson model of a cart items payload: a top-level status, description and message, plus a list of
 * CartItem lines. Each line carries prices, variant details, an optional FeaturedImage and
 * CartItemOption name/value pairs. Every field is public and also has a getter and a setter, so
 * both routes read or write the same value. Keys missing from the JSON leave fields at Java
 * defaults (0, false or null), so a 0 price or a null list can mean the key was absent. No method
 * computes or checks anything; values stay exactly as parsed.
 */
package app.api.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemsResponse {

    @SerializedName("description")
    public String description;

    /**
     * Stays 0 when the key is missing. A value with a fraction or outside int range makes Gson
     * fail the whole parse.
     */
    @SerializedName("status")
    public int status;

    /**
     * Null rather than empty when the "items" key is absent, so code that iterates it needs a null
     * check.
     */
    @SerializedName("items")
    public List<CartItem> items;

    @SerializedName("message")
    public String message;

    public String getDescription() {
        return description;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public static class CartItem {

        @SerializedName("grams")
        public int grams;

        /**
         * Nested image object; it is null when the key is missing or the JSON value is null.
         */
        @SerializedName("featured_image")
        public FeaturedImage featuredImage;

        /**
         * The element type is left open, so Gson fills the list with generic values: maps for JSON
         * objects, lists for arrays, Double for numbers, and String or Boolean for the rest.
         */
        @SerializedName("line_level_discount_allocations")
        public List<?> lineLevelDiscountAllocations;

        @SerializedName("handle")
        public String handle;

        @SerializedName("vendor")
        public String vendor;

        /**
         * String key for the line, kept separate from the numeric id and variantId below.
         */
        @SerializedName("key")
        public String key;

        /**
         * False when the key is absent, so a missing key looks the same as a false value.
         */
        @SerializedName("product_has_only_default_variant")
        public boolean productHasOnlyDefaultVariant;

        @SerializedName("title")
        public String title;

        @SerializedName("image")
        public String image;

        /**
         * The price fields are longs, so values beyond int range still parse. This class does no
         * unit conversion or rounding on them.
         */
        @SerializedName("line_price")
        public long linePrice;

        /**
         * Quantity is an int. The class keeps no arithmetic link between it, price and linePrice;
         * each value comes from its own key.
         */
        @SerializedName("quantity")
        public int quantity;

        @SerializedName("original_price")
        public long originalPrice;

        @SerializedName("discounted_price")
        public long discountedPrice;

        @SerializedName("product_description")
        public String productDescription;

        @SerializedName("product_title")
        public String productTitle;

        @SerializedName("sku")
        public String sku;

        @SerializedName("variant_id")
        public long variantId;

        /**
         * optionsWithValues holds CartItemOption pairs, while variantOptions below is a plain
         * string list. Setting one does not update the other.
         */
        @SerializedName("options_with_values")
        public List<CartItemOption> optionsWithValues;

        @SerializedName("variant_title")
        public String variantTitle;

        @SerializedName("price")
        public long price;

        /**
         * Unlike the price fields, this discount is an int, so a value beyond int range fails to
         * parse where a long field would succeed. The same holds for lineLevelTotalDiscount.
         */
        @SerializedName("total_discount")
        public int totalDiscount;

        @SerializedName("line_level_total_discount")
        public int lineLevelTotalDiscount;

        @SerializedName("url")
        public String url;

        /**
         * Has the same open element type as lineLevelDiscountAllocations, with the same generic
         * Gson values.
         */
        @SerializedName("discounts")
        public List<?> discounts;

        @SerializedName("taxable")
        public boolean taxable;

        @SerializedName("final_price")
        public long finalPrice;

        @SerializedName("gift_card")
        public boolean giftCard;

        /**
         * Declared as Object, so Gson yields a map for a JSON object, a list for an array, a
         * primitive wrapper for a scalar, or null.
         */
        @SerializedName("properties")
        public Object properties;

        @SerializedName("original_line_price")
        public long originalLinePrice;

        /**
         * The line id, productId and variantId are separate longs. A 0 in any of them means the
         * key was missing or the server sent 0.
         */
        @SerializedName("id")
        public long id;

        @SerializedName("final_line_price")
        public long finalLinePrice;

        @SerializedName("product_id")
        public long productId;

        @SerializedName("variant_options")
        public List<String> variantOptions;

        @SerializedName("product_type")
        public String productType;

        @SerializedName("requires_shipping")
        public boolean requiresShipping;

        public String getUrl() {
            return url;
        }

        public long getVariantId() {
            return variantId;
        }

        public List<String> getVariantOptions() {
            return variantOptions;
        }

        public String getVariantTitle() {
            return variantTitle;
        }

        public String getVendor() {
            return vendor;
        }

        public boolean isGiftCard() {
            return giftCard;
        }

        public boolean isProductHasOnlyDefaultVariant() {
            return productHasOnlyDefaultVariant;
        }

        public boolean isRequiresShipping() {
            return requiresShipping;
        }

        public boolean isTaxable() {
            return taxable;
        }

        /**
         * Image metadata. aspectRatio is stored as sent and is not derived from width and height
         * here.
         */
        public static class FeaturedImage {

            @SerializedName("alt")
            public String alt;

            @SerializedName("aspect_ratio")
            public double aspectRatio;

            @SerializedName("height")
            public int height;

            @SerializedName("url")
            public String url;

            @SerializedName("width")
            public int width;

            public String getAlt() {
                return alt;
            }

            public double getAspectRatio() {
                return aspectRatio;
            }

            public int getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setAspectRatio(double aspectRatio) {
                this.aspectRatio = aspectRatio;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * One name/value pair from the optionsWithValues list.
         */
        public static class CartItemOption {

            @SerializedName("name")
            public String name;

            @SerializedName("value")
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public void setGrams(int grams) {
            this.grams = grams;
        }

        public void setFeaturedImage(FeaturedImage featuredImage) {
            this.featuredImage = featuredImage;
        }

        public void setLineLevelDiscountAllocations(List<?> lineLevelDiscountAllocations) {
            this.lineLevelDiscountAllocations = lineLevelDiscountAllocations;
        }

        public void setHandle(String handle) {
            this.handle = handle;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLinePrice(long linePrice) {
            this.linePrice = linePrice;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setDiscountedPrice(long discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setVariantId(long variantId) {
            this.variantId = variantId;
        }

        public void setOptionsWithValues(List<CartItemOption> optionsWithValues) {
            this.optionsWithValues = optionsWithValues;
        }

        public void setVariantTitle(String variantTitle) {
            this.variantTitle = variantTitle;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setTotalDiscount(int totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setLineLevelTotalDiscount(int lineLevelTotalDiscount) {
            this.lineLevelTotalDiscount = lineLevelTotalDiscount;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDiscounts(List<?> discounts) {
            this.discounts = discounts;
        }

        public void setTaxable(boolean taxable) {
            this.taxable = taxable;
        }

        public void setFinalPrice(long finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setGiftCard(boolean giftCard) {
            this.giftCard = giftCard;
        }

        public void setProperties(Object properties) {
            this.properties = properties;
        }

        public void setOriginalLinePrice(long originalLinePrice) {
            this.originalLinePrice = originalLinePrice;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setFinalLinePrice(long finalLinePrice) {
            this.finalLinePrice = finalLinePrice;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setVariantOptions(List<String> variantOptions) {
            this.variantOptions = variantOptions;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setRequiresShipping(boolean requiresShipping) {
            this.requiresShipping = requiresShipping;
        }

        public void setProductHasOnlyDefaultVariant(boolean productHasOnlyDefaultVariant) {
            this.productHasOnlyDefaultVariant = productHasOnlyDefaultVariant;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public int getGrams() {
            return grams;
        }

        public FeaturedImage getFeaturedImage() {
            return featuredImage;
        }

        public List<?> getLineLevelDiscountAllocations() {
            return lineLevelDiscountAllocations;
        }

        public long getDiscountedPrice() {
            return discountedPrice;
        }

        public String getHandle() {
            return handle;
        }

        public long getFinalLinePrice() {
            return finalLinePrice;
        }

        public long getFinalPrice() {
            return finalPrice;
        }

        public String getKey() {
            return key;
        }

        public long getLinePrice() {
            return linePrice;
        }

        public String getImage() {
            return image;
        }

        public int getLineLevelTotalDiscount() {
            return lineLevelTotalDiscount;
        }

        public int getQuantity() {
            return quantity;
        }

        public long getId() {
            return id;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public long getPrice() {
            return price;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getSku() {
            return sku;
        }

        public long getOriginalLinePrice() {
            return originalLinePrice;
        }

        public int getTotalDiscount() {
            return totalDiscount;
        }

        public List<?> getDiscounts() {
            return discounts;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public Object getProperties() {
            return properties;
        }

        public List<CartItemOption> getOptionsWithValues() {
            return optionsWithValues;
        }

        public String getTitle() {
            return title;
        }
    }
}
