package com.branebex.shopping.views.search.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import d.b.h0;
import d.b.i0;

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
         * A pageIndex of 1 marks the first page. The keyword may be null.
         */
        public abstract void search(@i0 String keyword, @h0 String source,  int pageIndex);
    }


    interface SearchView extends MvpView {
        void showSearchHistory(@i0 List<SearchItem> items);

        void showEmptyResult(boolean isFirstPage);

        void showSearchError(boolean isFirstPage, boolean isConnectionError);

        void showSearchResult(boolean isFirstPage, @h0 List<ProductEntity> results, boolean hasMore);

    }
}
