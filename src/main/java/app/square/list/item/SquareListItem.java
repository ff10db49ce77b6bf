/*
 * Holds one entry of the square list: a required ItemType plus optional product, title and
 * category payloads, which the adapter reads according to the type. Nothing here ties the payload
 * to the type, so an entry may carry any combination. Equality, hashing, copying and the string
 * form cover all four fields, so two entries with equal fields are interchangeable.
 */
package app.square.list.item;

import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.catalog.SquareProductEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareListItem {

    @NotNull
    public final ItemType getItemType() {
        return this.itemType;
    }

    @Nullable
    public final SquareProductEntity getProduct() {
        return this.product;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final CategoryItem getCategoryEntity() {
        return this.categoryEntity;
    }

    public SquareListItem(@NotNull ItemType itemType, @Nullable SquareProductEntity product, @Nullable String title, @Nullable CategoryItem categoryEntity) {
        super();
        this.itemType = itemType;
        this.product = product;
        this.title = title;
        this.categoryEntity = categoryEntity;
    }

    /**
     * Shortcut for product entries; title and category are left null.
     */
    public SquareListItem(@NotNull ItemType itemType, @Nullable SquareProductEntity product) {
        this(itemType, product, null, null);
    }

    public SquareListItem(ItemType itemType, SquareProductEntity product, String title, CategoryItem categoryEntity, int mask, DefaultConstructorMarker marker) {
        // Mask bits 2, 4 and 8 replace product, title and category with null respectively. The
        // type is always taken as given.
        this(itemType, (mask & 2) != 0 ? null : product, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : categoryEntity);
    }

    @NotNull
    public final ItemType component1() {
        return this.itemType;
    }

    @Nullable
    public final SquareProductEntity component2() {
        return this.product;
    }

    @Nullable
    public final String component3() {
        return this.title;
    }

    @Nullable
    public final CategoryItem component4() {
        return this.categoryEntity;
    }

    @NotNull
    public final SquareListItem copy(@NotNull ItemType itemType, @Nullable SquareProductEntity product, @Nullable String title, @Nullable CategoryItem categoryEntity) {
        return new SquareListItem(itemType, product, title, categoryEntity);
    }

    public static SquareListItem copy$default(SquareListItem item, ItemType itemType, SquareProductEntity product, String title, CategoryItem categoryEntity, int mask, Object marker) {
        // Each set mask bit (1 type, 2 product, 4 title, 8 category) keeps that field from item;
        // each clear bit takes the passed value instead.
        if ((mask & 1) != 0) {
            itemType = item.itemType;
        }

        if ((mask & 2) != 0) {
            product = item.product;
        }

        if ((mask & 4) != 0) {
            title = item.title;
        }

        if ((mask & 8) != 0) {
            categoryEntity = item.categoryEntity;
        }

        return item.copy(itemType, product, title, categoryEntity);
    }

    @Override
    public int hashCode() {
        ItemType itemTypeValue = this.itemType;
        // Combines the four field hashes as 31³·a + 31²·b + 31·c + d, with null fields counting as
        // zero. For hashes 1, 2, 3 and 4 the result is 29791 + 1922 + 93 + 4 = 31810.
        int result = (itemTypeValue != null ? itemTypeValue.hashCode() : 0) * 31;
        SquareProductEntity productValue = this.product;
        result = (result + (productValue != null ? productValue.hashCode() : 0)) * 31;
        String titleValue = this.title;
        result = (result + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        CategoryItem categoryValue = this.categoryEntity;
        return result + (categoryValue != null ? categoryValue.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SquareListItem) {
                SquareListItem otherItem = (SquareListItem) other;
                // All four fields must match; the payloads are compared with their own equals.
                if (Intrinsics.areEqual(this.itemType, otherItem.itemType) && Intrinsics.areEqual(this.product, otherItem.product) && Intrinsics.areEqual(this.title, otherItem.title) && Intrinsics.areEqual(this.categoryEntity, otherItem.categoryEntity)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "SquareListItem(itemType=" + this.itemType + ", product=" + this.product + ", title=" + this.title + ", categoryEntity=" + this.categoryEntity + ")";
    }

    @NotNull
    public final ItemType itemType;
    @Nullable
    public final SquareProductEntity product;
    @Nullable
    public final String title;
    @Nullable
    public final CategoryItem categoryEntity;

    /**
     * The adapter uses these ordinals as RecyclerView view types and decodes them the same way
     * when creating holders. Its span lookup gives Category and Title two spans and Product one.
     */
    public static enum ItemType {
        Category,
        Product,
        Title;

        private ItemType() {
        }
    }
}
