package com.branebex.shopping.views.home.category.presenter;

import android.os.Bundle;

import com.branebex.shopping.views.home.category.contract.CategoryContract;

import app.nav.tabs.mapper.StoreParamsEntity;
import app.shop.feature.page.home.category.data.CategoryArgsEntity;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/branebex/shopping/views/home/category/presenter/CategoryPresenter;",
        "com/branebex/shopping/views/home/category/contract/CategoryContract$AbsCategoryPresenter",
        "Landroid/os/Bundle;", "args", "Lcom/branebex/shopping/views/home/category/model/CategoryArgsEntity;",
        "parseArgs", "(Landroid/os/Bundle;)Lcom/branebex/shopping/views/home/category/model/CategoryArgsEntity;",
        "<init>", "()V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class CategoryPresenter extends CategoryContract.AbsCategoryPresenter {
    @Inject
    public CategoryPresenter() {
    }

    @Override
    @NotNull
    public CategoryArgsEntity parseArgs(@NotNull Bundle args) {
        Intrinsics.checkNotNullParameter(args, "args");
        StoreParamsEntity store = (StoreParamsEntity) args.getParcelable("store_params");
        if (store == null) {
            throw new IllegalArgumentException("store is null");
        }
        Intrinsics.checkNotNullExpressionValue(store, "args.getParcelable<Store\u2026xception(\"store is null\")");
        String categoryId = args.getString("category_id");
        if (categoryId == null) {
            categoryId = "";
        }
        Intrinsics.checkNotNullExpressionValue(categoryId, "args.getString(ShoppingC\u2026ts.KEY_CATEGORY_ID) ?: \"\"");
        String categoryName = args.getString("category_name");
        if (categoryName == null) {
            categoryName = "";
        }
        Intrinsics.checkNotNullExpressionValue(categoryName, "args.getString(ShoppingC\u2026.KEY_CATEGORY_NAME) ?: \"\"");
        int parentType = CategoryArgsEntity.companion.readShowType(args);
        return new CategoryArgsEntity(store, categoryId, categoryName, parentType);
    }
}
