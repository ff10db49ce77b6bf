/*
 * Splits the home screen into a view that only displays and a presenter that fetches and posts.
 * The view shows badge counts, an update prompt and a switch to a store of another type. Apart
 * from the version check, the presenter's calls each take the store they act on.
 */
package com.branebex.shopping.views.home.store.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.update.AppVersionEntity;

import org.jetbrains.annotations.NotNull;

/**
 * The home screen and the presenter that keeps its store, badges and update prompt current.
 */
public interface StoreContract {

    interface StoreView extends MvpView {
        void showBagQuantity(@NotNull String storeId, int quantity);

        void showDorleRioQuantity(int quantity);

        void showUpdateDialog(@NotNull AppVersionEntity appVersionEntity);

        void onStoreTypeChanged(@NotNull StoreParamsEntity newStore);
    }

    abstract class AbsStorePresenter extends BaseMvpPresenter<StoreView> {
        public abstract void checkAppNewVersion();

        public abstract void createShortCut(@NotNull String storeId);

        public abstract void loadBagQuantity(@NotNull StoreParamsEntity storeParamsEntity);

        public abstract void postTabClickEvent(@NotNull StoreParamsEntity storeParamsEntity, int index);

        /**
         * The two flags are passed through to the implementation unchanged.
         */
        public abstract void syncCurrentStoreData(@NotNull StoreParamsEntity storeParamsEntity, boolean isSwitchStore, boolean syncStore);
    }
}
