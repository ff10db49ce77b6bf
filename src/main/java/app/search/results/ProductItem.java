/*
 * Models one row of a product results list: a type code, an optional product, an announcement
 * extra, a label, an index and an expanded flag. The static factories wrap a list of products into
 * rows of type four, all sharing one expanded setting, and the remaining members are plain
 * accessors.
 */
package app.search.results;

import androidx.annotation.Nullable;

import app.image.util.CollectionUtils;
import home.announcement.AnnouncementEntity;
import app.home.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductItem {
    /**
     * Row type codes; within this class the factories only ever assign the value 4, the same as
     * TYPE_FOUR.
     */
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    public AnnouncementEntity extra;
    public boolean expanded;
    public int index;
    public int itemType;
    public String label;
    public ProductEntity product;

    @Nullable
    public static List<ProductItem> fromProducts(@Nullable List<ProductEntity> productList) {
        // Same as the flagged factory, with every row collapsed.
        return fromProductsWithFlag(productList, false);
    }

    @Nullable
    public static List<ProductItem> fromProductsWithFlag(@Nullable List<ProductEntity> productList, boolean expanded) {
        // When CollectionUtils reports the input empty, the result is null rather than an empty
        // list, so callers must check for null.
        if (CollectionUtils.isCollectionEmpty(productList)) {
            return null;
        }
        List<ProductItem> productItems = new ArrayList();
        for (ProductEntity item : productList) {
            // Null elements are skipped, so [p1, null, p2] yields two rows, and a list holding
            // only nulls yields an empty list that is not null.
            if (item != null) {
                ProductItem productItem = new ProductItem();
                productItem.setExpanded(expanded);
                // The literal 4 is the value of TYPE_FOUR.
                productItem.setItemType(4);
                productItem.setProduct(item);
                productItems.add(productItem);
            }
        }
        return productItems;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Nullable
    public String getLabel() {
        return this.label;
    }

    public AnnouncementEntity getExtra() {
        return this.extra;
    }

    public void setExtra(AnnouncementEntity extra) {
        this.extra = extra;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    @Nullable
    public ProductEntity getProduct() {
        return this.product;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
