/*
 * Mutable row model for a bag list: itemType picks which of four row kinds it is, and the product,
 * stock, selection, date and discount fields carry that row's data. getName and getProductId turn
 * null or empty text into an empty string; the other getters return fields as stored, so they may
 * return null.
 */
package app.bag.item;

import android.text.TextUtils;

import app.search.results.ProductItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shop.product.api.Product;

import java.util.List;

public class BagItem {
    /**
     * Row kinds held in itemType; setItemType accepts any int, not only these four.
     */
    public static final int TYPE_CART = 1;
    public static final int TYPE_EMPTY_CART = 2;
    public static final int TYPE_RECOMMENDATION = 3;
    public static final int TYPE_DISCOUNT_CODE = 4;

    public String name;
    public String productId;
    public int stock;
    public String sku;
    public Product.ProductVariant product;
    public boolean selected;
    public int itemType;
    /**
     * Boxed so it can be null; BagMapper.sortByCreatedAtDesc sorts by this value.
     */
    public Long createdAt;

    public DiscountCodeItem discountCode;

    public List<ProductItem> attributes;

    /**
     * Independent of selected; no method here sets one flag from the other.
     */
    public boolean checked;

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        // Returns "" for null as well as empty, so callers never receive null from this getter.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @NonNull
    public String getProductId() {
        return TextUtils.isEmpty(productId) ? "" : productId;
    }

    /**
     * BagItemUtils.filterInStock and BagMapper.filterInStock keep only items whose stock is above
     * 0.
     */
    public int getStock() {
        return stock;
    }

    public Product.ProductVariant getProduct() {
        return product;
    }

    public String getSku() {
        return sku;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setDiscountCode(@Nullable DiscountCodeItem discountCode) {
        this.discountCode = discountCode;
    }

    @Nullable
    public DiscountCodeItem getDiscountCode() {
        return discountCode;
    }

    public void setAttributes(@NonNull List<ProductItem> attributes) {
        this.attributes = attributes;
    }

    public List<ProductItem> getAttributes() {
        return attributes;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setProduct(Product.ProductVariant product) {
        this.product = product;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
