package app.core.data.db.bean.bag;

/**
 * Row of BAG_V2_BEAN: one variant in the bag of one store.
 */
public class BagV2Bean {

    public Long id;
    public String storeKey;
    public String label;
    public String variantId;
    public String variantExternalId;
    public String productId;
    public String productExternalId;
    public String imageUrl;
    public int quantity;
    public long createdAt;
    public long updatedAt;

    public BagV2Bean(Long id, String storeKey, String label, String variantId, String variantExternalId, String productId, String productExternalId, String imageUrl, int quantity, long createdAt, long updatedAt) {
        this.id = id;
        this.storeKey = storeKey;
        this.label = label;
        this.variantId = variantId;
        this.variantExternalId = variantExternalId;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.imageUrl = imageUrl;
        this.quantity = quantity;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public BagV2Bean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getVariantExternalId() {
        return variantExternalId;
    }

    public void setVariantExternalId(String variantExternalId) {
        this.variantExternalId = variantExternalId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductExternalId() {
        return productExternalId;
    }

    public void setProductExternalId(String productExternalId) {
        this.productExternalId = productExternalId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
