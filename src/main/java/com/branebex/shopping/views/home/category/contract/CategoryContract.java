package com.branebex.shopping.views.home.category.contract;

import android.os.Bundle;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.shop.feature.page.home.category.data.CategoryArgsEntity;
import app.shop.feature.page.home.category.data.CategoryProductsEntity;
import app.square.list.item.SquareListItem;
import app.square.catalog.SquareProductEntity;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * 分类页 Contract
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0:\u0006\u0003\u0004\u0005\u0006\u0007\bB\u0007\u00a2\u0006\u0004\b\u0001\u0010\u0002\u00a8\u0006\t", d2 = {"Lcom/branebex/shopping/views/home/category/contract/CategoryContract;",
        "<init>", "()V", "AbsCategoryListPresenter", "AbsCategoryPresenter", "AbsCategoryProductsPresenter",
        "ICategoryListView", "ICategoryProductsView", "ICategoryView", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class CategoryContract {

    public interface ICategoryView extends MvpView {}

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b&\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/branebex/shopping/views/home/category/contract/CategoryContract$AbsCategoryPresenter;",
            "Lcom/branebex/framework/mvp/BaseMvpPresenter;", "Landroid/os/Bundle;", "args",
            "Lcom/branebex/shopping/views/home/category/model/CategoryArgsEntity;", "parseArgs",
            "(Landroid/os/Bundle;)Lcom/branebex/shopping/views/home/category/model/CategoryArgsEntity;", "<init>",
            "()V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
    public static abstract class AbsCategoryPresenter extends BaseMvpPresenter<ICategoryView> {
        @NotNull
        public abstract CategoryArgsEntity parseArgs(@NotNull Bundle args);
    }

    public interface ICategoryListView extends MvpView {
        void showStoreClosed(boolean isRefresh);

        void showCategories(boolean isRefresh, @NotNull List<? extends CategoryItem> categories, boolean hasMore);

        void showLoadFailed(boolean isRefresh);

        void showStoreBuilding(boolean isRefresh);

        void reloadList();

        boolean isStoreBuildingOrClosedShown();
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b&\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\r\u0010\u000eJ\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u000b\u001a\u00020\u00022\u0006\u0010\n\u001a\u00020\tH&\u00a2\u0006\u0004\b\u000b\u0010\f\u00a8\u0006\u000f", d2 = {"Lcom/branebex/shopping/views/home/category/contract/CategoryContract$AbsCategoryListPresenter;",
            "Lcom/branebex/framework/mvp/BaseMvpPresenter;",
            "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "store", "", "isRefresh", "",
            "loadCategories", "(Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;Z)V", "Landroid/os/Bundle;",
            "args", "parseStore", "(Landroid/os/Bundle;)Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;",
            "<init>", "()V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
    public static abstract class AbsCategoryListPresenter extends BaseMvpPresenter<ICategoryListView> {
        public abstract void loadCategoryList(@NotNull StoreParamsEntity store, boolean isRefresh);

        @NotNull
        public abstract StoreParamsEntity parseStoreParams(@NotNull Bundle args);
    }

    public interface ICategoryProductsView extends MvpView {
        void showFavouriteResult(boolean added);

        void showLoadFailed(boolean isRefresh);

        void updateFavouriteState(@NotNull String storeId, @NotNull String productId, @NotNull String variantId, boolean isFavourite);

        void showProducts(boolean isRefresh, @NotNull List<SquareListItem> products, boolean hasMore);
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b&\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006J'\u0010\r\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000bH&\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0017\u0010\u0012\u001a\u00020\u00112\u0006\u0010\u0010\u001a\u00020\u000fH&\u00a2\u0006\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0016", d2 = {"Lcom/branebex/shopping/views/home/category/contract/CategoryContract$AbsCategoryProductsPresenter;",
            "Lcom/branebex/framework/mvp/BaseMvpPresenter;",
            "Lcom/branebex/shopping/views/home/home/square/model/SquareProductEntity;", "product", "",
            "changeProductFavourite", "(Lcom/branebex/shopping/views/home/home/square/model/SquareProductEntity;)V",
            "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "store", "", "categoryId", "", "isRefresh",
            "loadProductList", "(Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;Ljava/lang/String;Z)V",
            "Landroid/os/Bundle;", "args", "Lcom/branebex/shopping/views/home/category/model/CategoryProductsEntity;",
            "parseArgs",
            "(Landroid/os/Bundle;)Lcom/branebex/shopping/views/home/category/model/CategoryProductsEntity;", "<init>",
            "()V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
    public static abstract class AbsCategoryProductsPresenter extends BaseMvpPresenter<ICategoryProductsView> {
        public abstract void changeProductFavourite(@NotNull SquareProductEntity product);

        public abstract void loadProductList(@NotNull StoreParamsEntity store, @NotNull String categoryId, boolean isRefresh);

        @NotNull
        public abstract CategoryProductsEntity parseArgs(@NotNull Bundle args);
    }
}
