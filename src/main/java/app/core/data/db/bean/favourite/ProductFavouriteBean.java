/*
 * Holds one favourited product: its ids, link, title and image, the current and original price
 * text, and store display fields that are not columns. Plain getters and setters sit beside alias
 * accessors that reach the same fields under the favourite model's names. isValid combines the row
 * id with the store fields to tell whether the entry can be shown. Prices stay strings; nothing
 * here parses or compares them.
 */
package app.core.data.db.bean.favourite;

/**
 * Row of PRODUCT_FAVOURITE_BEAN: a favourited product of a store.
 */
public class ProductFavouriteBean {

    /**
     * A boxed Long, so it can be null; isValid depends on it being set.
     */
    public Long id;
    public String storeId;
    public long createTimeMillis;
    /**
     * A primitive boolean, so it is false on an object from the empty constructor until
     * setAvailable runs.
     */
    public boolean available;
    public String productId;
    public String variantId;
    public String productExternalId;
    public String variantExternalId;
    public String detailUrl;
    public String title;
    public String imageUrl;
    public String amount;
    public String currency;
    public String originalAmount;
    public String originalCurrency;

    /**
     * Fifteen parameters in field order, among them eleven strings in a row, so a misordered call
     * still compiles. The three store display fields are not parameters and start null.
     */
    public ProductFavouriteBean(Long id, String storeId, long createTimeMillis, boolean available, String productId, String variantId, String productExternalId, String variantExternalId, String detailUrl, String title, String imageUrl, String amount, String currency, String originalAmount, String originalCurrency) {
        this.id = id;
        this.storeId = storeId;
        this.createTimeMillis = createTimeMillis;
        this.available = available;
        this.productId = productId;
        this.variantId = variantId;
        this.productExternalId = productExternalId;
        this.variantExternalId = variantExternalId;
        this.detailUrl = detailUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.amount = amount;
        this.currency = currency;
        this.originalAmount = originalAmount;
        this.originalCurrency = originalCurrency;
    }

    public ProductFavouriteBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getProductExternalId() {
        return productExternalId;
    }

    public void setProductExternalId(String productExternalId) {
        this.productExternalId = productExternalId;
    }

    public String getVariantExternalId() {
        return variantExternalId;
    }

    public void setVariantExternalId(String variantExternalId) {
        this.variantExternalId = variantExternalId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getOriginalCurrency() {
        return originalCurrency;
    }

    public void setOriginalCurrency(String originalCurrency) {
        this.originalCurrency = originalCurrency;
    }

    /** Store details for display, filled from STORE_BEAN when favourites are read; not columns. */
    public transient String storeName;
    /**
     * These fields have getters but no setters, so they are set by assigning the public fields
     * directly.
     */
    public transient String storeType;
    public transient String storePlatform;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getStorePlatform() {
        return storePlatform;
    }

    /** A favourite can be shown once it has a row id and its store is known. */
    public boolean isValid() {
        // For example, a bean from the full constructor has id and storeId, but its three store
        // fields are still null, so this returns false until all three are assigned.
        return id != null && storeId != null && storeName != null && storeType != null && storePlatform != null;
    }

    // The favourite model and mappers use these names for the same columns.

    public Long getRecordId() {
        // getRecordId returns the same value as getId.
        return id;
    }

    /**
     * setCreateTime writes createTimeMillis as given, with no conversion.
     */
    public void setCreateTime(long value) {
        this.createTimeMillis = value;
    }

    /**
     * setProductName writes title, so it replaces whatever setTitle stored.
     */
    public void setProductName(String value) {
        this.title = value;
    }

    /**
     * amount is written by setPriceText and read by getPrice; currency is read by
     * getPriceCurrency.
     */
    public void setPriceText(String value) {
        this.amount = value;
    }

    public String getPrice() {
        return amount;
    }

    public String getPriceCurrency() {
        return currency;
    }

    /**
     * The original price pair has its own aliases: setOrgPriceText and getCompareAtPrice for
     * originalAmount, and setOrgCurrency and getCompareAtPriceCurrency for originalCurrency.
     */
    public void setOrgPriceText(String value) {
        this.originalAmount = value;
    }

    public String getCompareAtPrice() {
        return originalAmount;
    }

    public void setOrgCurrency(String value) {
        this.originalCurrency = value;
    }

    public String getCompareAtPriceCurrency() {
        return originalCurrency;
    }

    /**
     * Returns productExternalId; variantExternalId has no alias here.
     */
    public String getExternalId() {
        return productExternalId;
    }
}
