/*
 * Plain holder for a store's category id and title, with a boxed row id and a non-column link to
 * its CategoryImageBean. The public fields are mirrored by getters and setters.
 */
package app.core.data.db.bean.category;

/**
 * Row of CATEGORY_V2_BEAN: a cached category title of a store.
 */
public class CategoryV2Bean {

    public Long id;
    public String categoryId;
    public String title;
    public String storeId;

    /**
     * Does not take the image, so image stays null until setImage is called or the field is
     * assigned.
     */
    public CategoryV2Bean(Long id, String categoryId, String title, String storeId) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.storeId = storeId;
    }

    public CategoryV2Bean() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** The category's image, saved beside it in CATEGORY_IMAGE_BEAN; not a column. */
    public transient CategoryImageBean image;

    /**
     * Returns null for a category whose image was never attached.
     */
    public CategoryImageBean getImage() {
        return image;
    }

    public void setImage(CategoryImageBean image) {
        this.image = image;
    }
}
