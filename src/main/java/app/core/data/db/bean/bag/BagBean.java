/*
 * Plain holder for one bag line: store, external id, variant code, quantity and add time, all
 * public and mirrored by getters and setters.
 */
package app.core.data.db.bean.bag;

/**
 * Row of BAG_BEAN, the bag table of older versions: one variant per row, merged into BagV2Bean on upgrade.
 */
public class BagBean {

    /**
     * A boxed Long, so it can be null, as it is after the empty constructor, whereas quantity and
     * addedAt start at 0.
     */
    public Long id;
    public String storeId;
    public String externalId;
    public String variantCode;
    public int quantity;
    public long addedAt;

    /**
     * Takes the six values in field order; id may be passed as null.
     */
    public BagBean(Long id, String storeId, String externalId, String variantCode, int quantity, long addedAt) {
        this.id = id;
        this.storeId = storeId;
        this.externalId = externalId;
        this.variantCode = variantCode;
        this.quantity = quantity;
        this.addedAt = addedAt;
    }

    public BagBean() {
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

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getVariantCode() {
        return variantCode;
    }

    public void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(long addedAt) {
        this.addedAt = addedAt;
    }
}
