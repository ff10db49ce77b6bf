/*
 * Bundles one page of categories with its pagination info; both are required non-null and fixed
 * after construction.
 */
package app.collection.model;

import java.util.List;

import app.api.model.PageInfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryList {

    @SerializedName("categories")
    @NotNull
    public final List<Category> categories;

    @SerializedName("pagination")
    @NotNull
    public final PageInfo pagination;

    public CategoryList(@NotNull List<Category> categoryList,
                        @NotNull PageInfo pageInfo) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        // The message for pageInfo names it pagination, matching the field and JSON key rather
        // than the parameter.
        Intrinsics.checkNotNullParameter(pageInfo, "pagination");
        // The given list is kept as is, not copied, so later changes to it show through
        // getCategories.
        this.categories = categoryList;
        this.pagination = pageInfo;
    }

    @NotNull
    public final List<Category> getCategories() {
        return this.categories;
    }

    @NotNull
    public final PageInfo getPagination() {
        return this.pagination;
    }
}
