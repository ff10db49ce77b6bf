/*
 * Plain holder for one category-to-product link of a store, with a sort number and a boxed row id;
 * the public fields are mirrored by getters and setters.
 */
package app.core.data.db.bean.category;

/**
 * Row of CATEGORY_JOIN_PRODUCT_BEAN: links a cached category to a product, in display order.
 */
public class CategoryJoinProductBean {

    public Long id;
    public String categoryId;
    public String storeId;
    public String productId;
    /**
     * A primitive int, so links built with the empty constructor and never given setSortNum all
     * share 0 and tie in any ordering by it.
     */
    public int sortNum;

    /**
     * categoryId, storeId and productId are adjacent strings, so a swapped pair still compiles.
     */
    public CategoryJoinProductBean(Long id, String categoryId, String storeId, String productId, int sortNum) {
        this.id = id;
        this.categoryId = categoryId;
        this.storeId = storeId;
        this.productId = productId;
        this.sortNum = sortNum;
    }

    public CategoryJoinProductBean() {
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
