/*
 * Plain holder for one category image URL, keyed by category id and store id; CategoryV2Bean keeps
 * this type in its image field.
 */
package app.core.data.db.bean.category;

/**
 * Row of CATEGORY_IMAGE_BEAN: the image of a cached category.
 */
public class CategoryImageBean {

    public String categoryId;
    public String storeId;
    public String url;

    /**
     * Three strings in field order: category id, store id, then URL.
     */
    public CategoryImageBean(String categoryId, String storeId, String url) {
        this.categoryId = categoryId;
        this.storeId = storeId;
        this.url = url;
    }

    public CategoryImageBean() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
