/*
 * Holds one bag line per variant of a store, keeping the count added on this device apart from the
 * count still in the store's cart. Beside the plain getters and setters, many alias accessors read
 * or write the same twelve fields under other names, so callers using different vocabularies see
 * one row. Writing through any alias changes what every other alias of that field returns.
 */
package app.core.data.db.bean.bag;

/**
 * Row of BAG_V2_BEAN: one variant in the bag of one store. quantity is the count added on this device, serverQuantity the count the store's own cart still holds.
 */
public class BagV2Bean {

    /**
     * A boxed Long, so it can be null, as it is after the empty constructor; the int and long
     * fields start at 0 instead.
     */
    public Long id;
    public String storeKey;
    public String label;
    public String variantId;
    public String variantExternalId;
    public String productId;
    public String productExternalId;
    public String imageUrl;
    public int quantity;
    public int serverQuantity;
    public long createdAt;
    public long updatedAt;

    /**
     * Twelve parameters in field order. Seven adjacent strings and two adjacent ints mean a
     * misordered call still compiles.
     */
    public BagV2Bean(Long id, String storeKey, String label, String variantId, String variantExternalId, String productId, String productExternalId, String imageUrl, int quantity, int serverQuantity, long createdAt, long updatedAt) {
        this.id = id;
        this.storeKey = storeKey;
        this.label = label;
        this.variantId = variantId;
        this.variantExternalId = variantExternalId;
        this.productId = productId;
        this.productExternalId = productExternalId;
        this.imageUrl = imageUrl;
        this.quantity = quantity;
        this.serverQuantity = serverQuantity;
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

    public int getServerQuantity() {
        return serverQuantity;
    }

    public void setServerQuantity(int serverQuantity) {
        this.serverQuantity = serverQuantity;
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

    // The bag screens, the checkout sync and the upgrade read the same columns under these names.

    /** The variant id that the store's cart takes as a line's id. */
    public String getItemId() {
        return variantId;
    }

    /**
     * storeKey is exposed as the store id, so setStoreId and setStoreKey write the same field.
     */
    public String getStoreId() {
        return storeKey;
    }

    public void setStoreId(String value) {
        this.storeKey = value;
    }

    /**
     * variantExternalId is read by getExternalId, getVariantLabel and getKey, and is written by
     * setExternalId and setVariantLabel as well as by its own setter.
     */
    public String getExternalId() {
        return variantExternalId;
    }

    public void setExternalId(String value) {
        this.variantExternalId = value;
    }

    /**
     * productExternalId is also written by setProductName further down; whichever setter runs last
     * decides the value.
     */
    public String getExternalProductId() {
        return productExternalId;
    }

    public void setExternalProductId(String value) {
        this.productExternalId = value;
    }

    /**
     * variantId is also read by getItemId, so setVariantCode changes what both return.
     */
    public String getVariantCode() {
        return variantId;
    }

    public void setVariantCode(String value) {
        this.variantId = value;
    }

    /**
     * The product handle is productId itself, not a separate column.
     */
    public String getProductHandle() {
        return productId;
    }

    public void setProductHandle(String value) {
        this.productId = value;
    }

    /**
     * quantity answers to getLocalQuantity, getCount and getStock. After setLocalQuantity(3), all
     * three and getQuantity return 3, while serverQuantity is untouched.
     */
    public int getLocalQuantity() {
        return quantity;
    }

    public void setLocalQuantity(int value) {
        this.quantity = value;
    }

    public long getCreateTime() {
        return createdAt;
    }

    public void setCreateTime(long value) {
        this.createdAt = value;
    }

    /**
     * getAddedAt and getCreateTime both read createdAt, so BagBean's addedAt name and the creation
     * time map to one value.
     */
    public long getAddedAt() {
        return createdAt;
    }

    public void setAddedAt(long value) {
        this.createdAt = value;
    }

    public long getUpdateTime() {
        return updatedAt;
    }

    public void setUpdateTime(long value) {
        this.updatedAt = value;
    }

    public String getVariantLabel() {
        return variantExternalId;
    }

    public void setVariantLabel(String value) {
        this.variantExternalId = value;
    }

    /**
     * getName reads label. There is no setName, so label is written only through setLabel or the
     * constructor.
     */
    public String getName() {
        return label;
    }

    public String getKey() {
        return variantExternalId;
    }

    public int getCount() {
        return quantity;
    }

    public int getStock() {
        return quantity;
    }

    /**
     * getExtraCount is the only alias for serverQuantity.
     */
    public int getExtraCount() {
        return serverQuantity;
    }

    public void setProductName(String value) {
        this.productExternalId = value;
    }
}
