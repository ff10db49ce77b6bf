/*
 * Carries one variant's image: the original and thumbnail URLs plus the variant, product and store
 * ids. Fields are public and mirrored by getters and setters. The extra setters write the same
 * fields under other names, so an object can be filled through either naming. The empty
 * constructor leaves all five null.
 */
package app.catalog.product;

/**
 * Row of VARIANT_IMAGE_BEAN: the image of a variant (joined on VARIANT_ID).
 */
public class VariantImageBean {

    public String variantId;
    public String originUrl;
    public String thumbnailUrl;
    public String storeId;
    public String productId;

    /**
     * All five parameters are strings in field order, so swapping storeId and productId compiles
     * without complaint.
     */
    public VariantImageBean(String variantId, String originUrl, String thumbnailUrl, String storeId, String productId) {
        this.variantId = variantId;
        this.originUrl = originUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.storeId = storeId;
        this.productId = productId;
    }

    public VariantImageBean() {
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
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

    /**
     * Sets only originUrl; thumbnailUrl keeps its prior value, which is null on an object from the
     * empty constructor.
     */
    public void setUrl(String value) {
        this.originUrl = value;
    }
}
