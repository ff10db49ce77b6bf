package com.branebex.shopping.views.search.square.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;

import java.util.List;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.search.list.SearchItem;
import app.square.list.item.SquareListItem;

/**
 * Contracts of the all-in-one search: the host screen with its keyword history (type 2), and its
 * Products and Stores tabs. Each load is reported with whether it was a first page (refresh).
 */
public interface SquareSearchContract {

    abstract class AbsSquareSearchPresenter extends BaseMvpPresenter<SearchView> {
        public abstract void clearSearchKeyword();

        public abstract void insertOrUpdateKeyword(@NonNull String keyword);

        public abstract void loadSearchHistory();
    }

    interface SearchView extends MvpView {
        void showSearchHistory(@Nullable List<? extends SearchItem> items);
    }

    interface ProductView extends MvpView {
        void onProductsLoaded(boolean refresh, @NonNull List<SquareListItem> items, boolean hasMore);

        void onLoadFailed(boolean refresh);

        void onProductCheckedChanged(@NonNull String storeId, @NonNull String productId, @NonNull String productExternalId, boolean checked);

        void showFavouriteToast(boolean added);
    }

    interface View extends MvpView {
        void onStoresLoaded(boolean refresh, @NonNull List<? extends StoreEntity> stores, boolean hasMore);

        void onLoadStateChanged(boolean refresh);
    }
}
