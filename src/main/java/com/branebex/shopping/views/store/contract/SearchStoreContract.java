package com.branebex.shopping.views.store.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;

import java.util.List;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.search.list.SearchItem;

/**
 * Contract between the store search screen and its presenter: keyword history (type 1) and paged
 * store results, each outcome reported with whether it was a next page.
 */
public interface SearchStoreContract {

    abstract class AbsSearchStorePresenter extends BaseMvpPresenter<View> {
        public abstract void clearSearchKeyword();

        public abstract void loadHistorySearchKeyword();

        public abstract void searchStores(@NonNull String keyword, boolean loadMore);

        public abstract void insertOrUpdateKeyword(@NonNull String keyword);
    }

    interface View extends MvpView {
        void onHistorySearchKeyword(@Nullable List<? extends SearchItem> items);

        void onSearchStoresSuccess(@Nullable List<? extends StoreEntity> stores, boolean loadMore, boolean hasMore);

        void onSearchError(boolean loadMore);

        void onNetworkError(boolean loadMore);

        void finishActivity();
    }
}
