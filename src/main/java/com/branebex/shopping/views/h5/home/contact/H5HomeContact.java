package com.branebex.shopping.views.h5.home.contact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;

/**
 * Pairs the H5 store's home tab (its web shop under the title view) with H5HomePresenter: the
 * store switch, the store header, the follow state and the banner script.
 */
public interface H5HomeContact {

    abstract class AbsH5HomePresenter extends BaseMvpPresenter<View> {
        public abstract void initSwitchStore();

        public abstract void loadStoreData(@NonNull String storeId);

        public abstract void loadFollowStatus(@NonNull String storeId);

        public abstract void changeFollowStore(@NonNull String storeId);

        public abstract boolean isAppOpenSourceFromDynamicLink();

        public abstract void initBannerScript();

        @Nullable
        public abstract String getBannerScript(@NonNull String storeUrl);
    }

    interface View extends MvpView {
        void setSwitchStoreVisible(boolean visible);

        /**
         * Null when the store could not be found locally or remotely.
         */
        void setStoreData(@Nullable StoreEntity store);

        void setFollowing(boolean following);

        void updateFollowStatus(@NonNull String storeId, boolean follow);
    }
}
