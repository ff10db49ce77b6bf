/*
 * Mutable holder for one page of home list items plus a flag that says whether another page
 * exists. It follows Kotlin data-class conventions. HomeProductRepository creates it with the
 * no-argument constructor and fills it through the setters before handing it to a LoadCallback.
 * Equality and hashing cover both fields, so changing a field after the object has been put in a
 * hash-based collection changes its hash.
 */
package home.product.entity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.results.ProductItem;

public final class HomeProductItemEntity {
    @Nullable
    public List<? extends ProductItem> productList;
    public boolean hasNextPage;

    public HomeProductItemEntity() {
        // Mask 3 sets bits 0 and 1, so both fields take their defaults: a null list and false.
        this(null, false, 3, null);
    }

    public HomeProductItemEntity(@Nullable List<? extends ProductItem> productList, boolean hasNextPage) {
        this.productList = productList;
        this.hasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list itself, cast from the wildcard type without checking its elements.
     */
    @Nullable
    public final List<ProductItem> getProductList() {
        return (List<ProductItem>) this.productList;
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public final void setProductList(@Nullable List<? extends ProductItem> productList) {
        this.productList = productList;
    }

    // Default-argument constructor: each set bit in mask selects the default value
    public HomeProductItemEntity(List<? extends ProductItem> list, boolean hasNextPage, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 ignores list and stores null but keeps the given hasNextPage.
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? false : hasNextPage);
    }

    // Default-argument copy: each set bit in mask keeps the entity's own value
    public static HomeProductItemEntity copy$default(HomeProductItemEntity entity, List<? extends ProductItem> list, boolean hasNextPage, int mask, Object marker) {
        return entity.copy((mask & 1) != 0 ? entity.productList : list, (mask & 2) != 0 ? entity.hasNextPage : hasNextPage);
    }

    @Nullable
    public final List<ProductItem> component1() {
        return (List<ProductItem>) this.productList;
    }

    public final boolean component2() {
        return this.hasNextPage;
    }

    @NotNull
    public final HomeProductItemEntity copy(@Nullable List<? extends ProductItem> list, boolean hasNextPage) {
        return new HomeProductItemEntity(list, hasNextPage);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof HomeProductItemEntity) && Intrinsics.areEqual(this.productList, ((HomeProductItemEntity) obj).productList)
                    && this.hasNextPage == ((HomeProductItemEntity) obj).hasNextPage;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<? extends ProductItem> list = this.productList;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        return hashCode + (this.hasNextPage ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("HomeProductItemEntity(productList=");
        builder.append(this.productList);
        builder.append(", hasNextPage=");
        builder.append(this.hasNextPage);
        builder.append(")");
        return builder.toString();
    }
}
