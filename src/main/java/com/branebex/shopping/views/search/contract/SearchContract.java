package com.branebex.shopping.views.search.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.MvpView;
import app.home.model.ProductEntity;
import app.search.list.SearchItem;

import java.util.List;

/**
 * Contract between the search screen and its presenter. The presenter reports each outcome with
 * whether it belongs to the first page.
 */
public interface SearchContract {

    abstract class AbsSearchPresenter extends BaseMvpPresenter<SearchView> {
        public abstract void loadSearchKeyword();

        public abstract void clearSearchKeyword();

        /**
         * A pageIndex of 1 marks the first page. The store id may be null.
         */
        public abstract void search(@Nullable String storeId, @NonNull String keyword,  int pageIndex);
    }


    interface SearchView extends MvpView {
        void showSearchHistory(@Nullable List<SearchItem> items);

        void showEmptyResult(boolean isFirstPage);

        void showSearchError(boolean isFirstPage, boolean isConnectionError);

        void showSearchResult(boolean isFirstPage, @NonNull List<ProductEntity> results, boolean hasMore);

        // The search fragment closes its page through this (no results, cancel).
        void finishPage();

    }
}
