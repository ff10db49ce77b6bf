/*
 * Holds one row of the bag list: its ItemType, the store it belongs to, an optional bag product,
 * discount code and recommended product, a total price string and a menu-open flag. Only
 * totalPrice and openMenu can change after construction. The copy methods build a new item from an
 * existing one, and copy$default takes each field from the source when its mask bit is set.
 * equals, hashCode and toString cover all seven fields, so two rows match only when every field
 * matches, openMenu included.
 */
package app.bag.adapter;

import app.bag.item.DiscountCodeItem;
import app.home.model.ProductEntity;
import app.nav.tabs.mapper.StoreEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提供了多种类型的购物车数据
 */
public final class DorleRioItem {
    /**
     * Row kinds of the bag list. SpacingItemDecoration picks a row's insets from this value, and
     * itemType takes part in equals and hashCode like every other field.
     */
    public enum ItemType {
        StoreTitle, //  商店标题
        Product, // 产品
        DiscountCode, // 折扣码
        Checkout,  // 结算
        RecommendTitle, //  猜你喜欢标题
        RecommendProduct, // 猜你喜欢的产品
        Empty, // 购物栏没东西
    }

    @NotNull
    public final StoreEntity store;
    @Nullable
    public final BagProductEntity product;
    @Nullable
    public final DiscountCodeItem discountCodeItem;
    /**
     * Besides openMenu, this is the only field that can change. setTotalPrice rejects null, and
     * the mask constructor supplies an empty string when bit 8 is set.
     */
    @NotNull
    public String totalPrice;
    @Nullable
    public final ProductEntity recommendProduct;
    @NotNull
    public final ItemType itemType;
    /**
     * equals and hashCode include this flag. Toggling it makes the item unequal to a copy taken
     * before the change, and it changes the item's hash while the item sits in a hash-based
     * collection.
     */
    public boolean openMenu;

    public DorleRioItem(
            @NotNull StoreEntity store,
            @Nullable BagProductEntity product,
            @Nullable DiscountCodeItem discountCodeItem,
            @NotNull String totalPrice,
            @Nullable ProductEntity recommendProduct,
            @NotNull ItemType itemType,
            boolean openMenu) {
        // These checks run before any field is assigned, so a null store, totalPrice or itemType
        // throws and no half-built item exists. The nullable product, discount code and
        // recommendation are stored as given.
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        this.store = store;
        this.product = product;
        this.discountCodeItem = discountCodeItem;
        this.totalPrice = totalPrice;
        this.recommendProduct = recommendProduct;
        this.itemType = itemType;
        this.openMenu = openMenu;
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter.
    public DorleRioItem(StoreEntity store, BagProductEntity product, DiscountCodeItem discountCodeItem, String totalPrice, ProductEntity recommendProduct, ItemType itemType, boolean openMenu, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8, 16 and 64 select defaults for product, discount code, totalPrice,
        // recommendation and openMenu. store and itemType have no default here and pass straight
        // through to the checked constructor. Example: mask 8|64 = 72, with totalPrice null and
        // openMenu true, yields totalPrice "" and openMenu false.
        this(store,
                (mask & 2) != 0 ? null : product,
                (mask & 4) != 0 ? null : discountCodeItem,
                (mask & 8) != 0 ? "" : totalPrice,
                (mask & 16) != 0 ? null : recommendProduct,
                itemType,
                (mask & 64) != 0 ? false : openMenu);
    }

    @NotNull
    public final StoreEntity getStore() {
        return this.store;
    }

    @Nullable
    public final BagProductEntity getProduct() {
        return this.product;
    }

    @Nullable
    public final DiscountCodeItem getDiscountCodeItem() {
        return this.discountCodeItem;
    }

    @NotNull
    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final void setTotalPrice(@NotNull String totalPrice) {
        // Same null check as the constructor. Assigning new text also changes the equals and
        // hashCode results for this item.
        Intrinsics.checkNotNullParameter(totalPrice, "<set-?>");
        this.totalPrice = totalPrice;
    }

    @Nullable
    public final ProductEntity getRecommendProduct() {
        return this.recommendProduct;
    }

    /** The store of the row, as the Kotlin callers read it. */
    @NotNull
    public final StoreEntity getStoreValue() {
        return store;
    }

    /**
     * Like getStoreValue, this and the following ...Value accessors return the same fields as the
     * plain getters, with no checks.
     */
    @NotNull
    public final ItemType getItemTypeValue() {
        return itemType;
    }

    @Nullable
    public final BagProductEntity getProductValue() {
        return product;
    }

    @Nullable
    public final DiscountCodeItem getDiscountCodeItemValue() {
        return discountCodeItem;
    }

    @NotNull
    public final String getTotalPriceValue() {
        return totalPrice;
    }

    @Nullable
    public final ProductEntity getRecommendProductValue() {
        return recommendProduct;
    }

    public final boolean isOpenMenuValue() {
        return openMenu;
    }

    @NotNull
    public final ItemType getItemType() {
        return this.itemType;
    }

    public final boolean isOpenMenu() {
        return this.openMenu;
    }

    public final void setOpenMenu(boolean openMenu) {
        this.openMenu = openMenu;
    }

    /**
     * component1 to component7 return the fields in constructor order, so a caller can destructure
     * an item into store, product, discount code, total, recommendation, type and menu flag.
     */
    @NotNull
    public final StoreEntity component1() {
        return this.store;
    }

    @Nullable
    public final BagProductEntity component2() {
        return this.product;
    }

    @Nullable
    public final DiscountCodeItem component3() {
        return this.discountCodeItem;
    }

    @NotNull
    public final String component4() {
        return this.totalPrice;
    }

    @Nullable
    public final ProductEntity component5() {
        return this.recommendProduct;
    }

    @NotNull
    public final ItemType component6() {
        return this.itemType;
    }

    public final boolean component7() {
        return this.openMenu;
    }

    // Copy with defaults: each set bit in mask keeps the value of the source item.
    public static DorleRioItem copy$default(DorleRioItem item, StoreEntity store, BagProductEntity product, DiscountCodeItem discountCodeItem, String totalPrice, ProductEntity recommendProduct, ItemType itemType, boolean openMenu, int mask, Object unused) {
        // Bits follow constructor parameter order, from 1 for store to 64 for openMenu. Unlike the
        // mask constructor, every field here, store and itemType included, can be taken from the
        // source. Example: mask 1|32|64 = 97 keeps store, itemType and openMenu from item, and
        // uses the passed product, discount code, totalPrice and recommendation.
        if ((mask & 1) != 0) {
            store = item.store;
        }

        if ((mask & 2) != 0) {
            product = item.product;
        }

        if ((mask & 4) != 0) {
            discountCodeItem = item.discountCodeItem;
        }

        if ((mask & 8) != 0) {
            totalPrice = item.totalPrice;
        }

        if ((mask & 16) != 0) {
            recommendProduct = item.recommendProduct;
        }

        if ((mask & 32) != 0) {
            itemType = item.itemType;
        }

        if ((mask & 64) != 0) {
            openMenu = item.openMenu;
        }

        // copy re-runs the null checks, so passing a null totalPrice without bit 8 set still
        // throws.
        return item.copy(store, product, discountCodeItem, totalPrice, recommendProduct, itemType, openMenu);
    }

    @NotNull
    public final DorleRioItem copy(
            @NotNull StoreEntity store,
            @Nullable BagProductEntity product,
            @Nullable DiscountCodeItem discountCodeItem,
            @NotNull String totalPrice,
            @Nullable ProductEntity recommendProduct,
            @NotNull ItemType itemType,
            boolean openMenu) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        return new DorleRioItem(store, product, discountCodeItem, totalPrice, recommendProduct, itemType, openMenu);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once. Otherwise the other object must be a DorleRioItem whose
        // seven fields all match; areEqual treats two nulls as equal and otherwise calls equals.
        if (this != other) {
            if (other instanceof DorleRioItem) {
                DorleRioItem item = (DorleRioItem) other;
                if (Intrinsics.areEqual(this.store, item.store)
                        && Intrinsics.areEqual(this.product, item.product)
                        && Intrinsics.areEqual(this.discountCodeItem, item.discountCodeItem)
                        && Intrinsics.areEqual(this.totalPrice, item.totalPrice)
                        && Intrinsics.areEqual(this.recommendProduct, item.recommendProduct)
                        && Intrinsics.areEqual(this.itemType, item.itemType)
                        && this.openMenu == item.openMenu) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StoreEntity store = this.store;
        // A 31-multiplier chain over the fields in constructor order, with null counting as 0 and
        // int arithmetic wrapping on overflow. Example: with a store hash of 2 and every other
        // object field null, the six steps give 2·31⁶, and the openMenu step then adds 0 or 1.
        int result = (store != null ? store.hashCode() : 0) * 31;
        BagProductEntity product = this.product;
        result = (result + (product != null ? product.hashCode() : 0)) * 31;
        DiscountCodeItem discountCodeItem = this.discountCodeItem;
        result = (result + (discountCodeItem != null ? discountCodeItem.hashCode() : 0)) * 31;
        String totalPrice = this.totalPrice;
        result = (result + (totalPrice != null ? totalPrice.hashCode() : 0)) * 31;
        ProductEntity recommendProduct = this.recommendProduct;
        result = (result + (recommendProduct != null ? recommendProduct.hashCode() : 0)) * 31;
        ItemType itemType = this.itemType;
        result = (result + (itemType != null ? itemType.hashCode() : 0)) * 31;
        // The menu flag is the last term: it adds 1 when the menu is open and 0 when it is closed.
        int openMenu = this.openMenu ? 1 : 0;
        if (openMenu != 0) {
            openMenu = 1;
        }

        return result + openMenu;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field in constructor order, e.g. DorleRioItem(store=…, …, itemType=Product,
        // openMenu=false). Each field uses its own toString, and absent ones print as "null".
        return new StringBuilder("DorleRioItem(store=").append(this.store).append(", product=").append(this.product).append(", discountCodeItem=").append(this.discountCodeItem).append(", totalPrice=").append(this.totalPrice).append(", recommendProduct=").append(this.recommendProduct).append(", itemType=").append(this.itemType).append(", openMenu=").append(this.openMenu).append(")").toString();
    }
}
