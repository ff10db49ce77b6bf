/*
 * Declares the view callbacks and presenter operations of the all-stores directory. Per category
 * id, the presenter hands out a StoreListPresenter.CategoryPageData through getStorePageData, and
 * its set and add operations each take a category's stores together with a has-next-page flag.
 */
package com.branebex.shopping.views.switch1.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.views.switch1.presenter.StoreListPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.store.category.StoreCategoryEntity;
import app.store.category.StoreListPageData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All-stores directory: store categories, then pages of each category's stores, cached per
 * category while the screen lives.
 */
public interface StoreListContract {

    interface StoreView extends MvpView {
        void onStoreListLoaded(@Nullable List<StoreCategoryEntity> categories, @NotNull StoreListPageData pageData);

        void onStoreListLoadedMore(@NotNull StoreListPageData pageData, boolean refresh);

        void onStoreListRefreshed(@Nullable List<StoreCategoryEntity> categories, @NotNull StoreListPageData pageData);

        /**
         * Carries the category id and the refresh flag, so the view can tell which category and
         * which kind of load failed.
         */
        void onStoreListLoadFailed(@NotNull String categoryId, boolean refresh);

        void showLoadError();
    }

    abstract class AbsStoreListPresenter extends BaseMvpPresenter<StoreView> {
        public abstract void initData(@NotNull String storeId);

        public abstract void loadInitData(@NotNull String storeId);

        public abstract void loadStorePageData(@NotNull String storeId, @NotNull String categoryId, boolean isRefresh);

        @NotNull
        public abstract StoreListPresenter.CategoryPageData getStorePageData(@NotNull String categoryId);

        public abstract void setStorePageData(@NotNull String categoryId, @Nullable List<? extends StoreEntity> storeList, boolean hasNextPage);

        public abstract void addStorePageData(@NotNull String categoryId, @Nullable List<? extends StoreEntity> storeList, boolean hasNextPage);
    }
}
