/*
 * Defines the view and presenter pair for the store home screen. The presenter loads product
 * pages, announcements and favourite or follow state, then calls back into the view with the
 * results. Many view callbacks take an isRefresh flag so the view can tell a first-page reload
 * from a next-page load when it shows data or errors.
 */
package com.branebex.shopping.views.home.home.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.MvpView;
import app.home.model.ProductEntity;
import app.search.results.ProductItem;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

import java.util.List;

public interface HomeContract {

    interface HomeView extends MvpView {

        /**
         * isCached is true for lists that went through the announcement-prepending step on a
         * refresh, and false for appended pages.
         */
        void showHomeProducts(boolean isCached, @NonNull List<ProductItem> allItems, boolean hasNextPage);

        void showStoreBuilding(boolean isRefresh);

        void showStoreClosed(boolean isRefresh);

        void showEmptyProducts(boolean isRefresh);

        void showProductsError(boolean isRefresh);

        void showRefreshError(boolean isRefresh);

        void onStoreFollowUpdate();

        void updateStoreFollow(@NonNull String storeId, boolean follow);

        void updateFavouriteState(@NonNull String storeId, @NonNull String sku, @NonNull String title, boolean enable);

        void showAnnouncement(@Nullable ProductItem productItem);

        void showFavouriteProduct(@NonNull StoreParamsEntity params, long localDbSize);

        void showFavouriteProgress(boolean show);

        void showFavouriteSwitch(boolean toFav);

        void showFavouriteResult(Boolean result);

        void showProductDetail(@Nullable StoreEntity store);

        /**
         * Checked before posting or reacting to store-state events, so only a screen showing the
         * building or closed state triggers them.
         */
        boolean isStoreBuildingOrClosedShown();
    }

    /**
     * The implementation relies on getView() and addDisposable, which it inherits through this
     * base presenter.
     */
    abstract class AbsHomePresenter extends BaseMvpPresenter<HomeView> {
        /**
         * isRefresh restarts paging at page 1, and otherwise the next page is requested; isAppend
         * is passed to the repository unchanged.
         */
        public abstract void loadProducts(@NonNull StoreParamsEntity params, boolean isRefresh, boolean isAppend);

        public abstract void loadFavouriteAvailability();

        public abstract void loadProductFavourite(@Nullable String productId);

        public abstract void checkFavourite(@Nullable String productId);

        public abstract void toggleFavourite(@Nullable String storeId);

        public abstract void loadProductAnnouncement(@NonNull StoreParamsEntity params, boolean firstPage);

        public abstract void updateProductInfo(String storeId, ProductEntity productEntity);
    }
}
