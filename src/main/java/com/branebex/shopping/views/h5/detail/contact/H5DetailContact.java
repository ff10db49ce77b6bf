package com.branebex.shopping.views.h5.detail.contact;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

/**
 * Pairs the H5 detail page (a store's product page in a web view) with H5DetailPresenter: share
 * link, favourite by page URL, banner script and store-URL analytics.
 */
public interface H5DetailContact {

    abstract class AbsH5DetailPresenter extends BaseMvpPresenter<View> {
        /**
         * The view, as the Kotlin presenter reads it.
         */
        public View view() {
            return getView();
        }

        @Nullable
        public abstract StoreEntity getEnterStoreEntity();

        @Nullable
        public abstract String getBannerScript(@NonNull String storeUrl);

        public abstract void postUrlIfNeed(@NonNull StoreParamsEntity store, @Nullable String url);

        public abstract void createH5DetailPageDynamicLink(@NonNull StoreParamsEntity store, @NonNull String detailUrl);

        @NonNull
        public abstract String getImageUrlScript();

        public abstract void changeProductFavourite(@NonNull String storeId, @NonNull String detailUrl, @NonNull String title, @NonNull String imageUrl);

        public abstract void loadH5ProductFavouriteState(@NonNull String storeId, @NonNull String detailUrl);
    }

    interface View extends MvpView {
        /**
         * Null when no link could be made.
         */
        void showDynamicLink(@Nullable Uri uri);

        void setFavourite(@NonNull String storeId, @NonNull String detailUrl, boolean favourite);

        /**
         * Called after a favourite was added (true) or removed (false).
         */
        void showFavouriteResult(boolean added);

        void onBackClick();
    }
}
