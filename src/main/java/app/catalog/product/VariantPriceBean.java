/*
 * Carries one variant's price, with amount and currency kept as text next to the variant, product
 * and store ids. Getters and setters mirror the public fields. setCode, setGroup and setKind write
 * variantId, productId and storeId, so converters and other callers fill one object. hasValue
 * decides whether a price counts.
 */
package app.catalog.product;

import android.text.TextUtils;

/**
 * Row of VARIANT_PRICE_BEAN: the price of a variant (joined on VARIANT_ID).
 */
public class VariantPriceBean {

    public String variantId;
    public String amount;
    public String currency;
    public String storeId;
    public String productId;

    /**
     * The amount stays a string and nothing here parses it, so text such as "12.50" is stored
     * exactly as given.
     */
    public VariantPriceBean(String variantId, String amount, String currency, String storeId, String productId) {
        this.variantId = variantId;
        this.amount = amount;
        this.currency = currency;
        this.storeId = storeId;
        this.productId = productId;
    }

    public VariantPriceBean() {
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantCode() {
        return variantId;
    }

    // The catalog converters name the variant, product and store ids code, group and kind.

    public void setCode(String value) {
        this.variantId = value;
    }

    public void setGroup(String value) {
        this.productId = value;
    }

    public void setKind(String value) {
        this.storeId = value;
    }

    /** A price is kept only with an amount. */
    public boolean hasValue() {
        // TextUtils.isEmpty is true for null or zero-length text, so an amount of "0" still counts
        // as a value while an unset amount does not.
        return !TextUtils.isEmpty(amount);
    }
}
