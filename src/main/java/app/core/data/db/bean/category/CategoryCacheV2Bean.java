/*
 * Plain holder linking a category id to a store id under a boxed row id; the public fields are
 * mirrored by getters and setters.
 */
package app.core.data.db.bean.category;

/**
 * Row of CATEGORY_CACHE_V2_BEAN: a cached category of a store.
 */
public class CategoryCacheV2Bean {

    /**
     * A boxed Long, so it can be null, as it is after the empty constructor.
     */
    public Long id;
    public String categoryId;
    public String storeId;

    public CategoryCacheV2Bean(Long id, String categoryId, String storeId) {
        this.id = id;
        this.categoryId = categoryId;
        this.storeId = storeId;
    }

    public CategoryCacheV2Bean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
