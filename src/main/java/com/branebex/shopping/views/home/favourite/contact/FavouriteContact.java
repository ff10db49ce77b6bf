/*
 * Pairs the favourites view with its presenter. The presenter loads pages for a store and removes
 * chosen items. The view receives each page with its refresh and has-more flags, load errors,
 * retry and reload requests, and the updated favourites count.
 */
package com.branebex.shopping.views.home.favourite.contact;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.favourite.ProductFavItem;
import app.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Favourites tab: pages of favourited products grouped under their stores, and removal of the
 * selected ones.
 */
public interface FavouriteContact {

    interface View extends MvpView {
        /**
         * items may be null; hasMore says whether another page can be requested.
         */
        void onDataLoaded(boolean refresh, @Nullable List<ProductFavItem> items, boolean hasMore);

        void onRequestError(boolean refresh, @NotNull Throwable t);

        void onRetry();

        void onReload();

        void onCountChanged(int count);
    }

    abstract class AbsFavouritePresenter extends BaseMvpPresenter<View> {
        public abstract void loadFavourites(@NotNull String storeId, boolean refresh);

        public abstract void removeFavourites(@NotNull List<ProductFavItem> items);
    }
}
