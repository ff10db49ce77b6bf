package app.collection.model;

import java.util.List;

import app.api.model.PageInfo;

import f.k.j.y.c_2;

import l.y2.u.k0;

import q.d.a.d_2;

public final class CategoryList {

    @c_2("categories")
    @d_2
    public final List<Category> categories;

    @c_2("pagination")
    @d_2
    public final PageInfo pagination;

    public CategoryList(@d_2 List<Category> categoryList,
                        @d_2 PageInfo pageInfo) {
        k0.p(categoryList, "categoryList");
        // The label here is "pagination", the field name, not the parameter name pageInfo.
        k0.p(pageInfo, "pagination");
        // The list is stored as given, so later changes to it show through getCategories.
        this.categories = categoryList;
        this.pagination = pageInfo;
    }

    @d_2
    public final List<Category> getCategories() {
        return this.categories;
    }

    @d_2
    public final PageInfo getPagination() {
        return this.pagination;
    }
}
