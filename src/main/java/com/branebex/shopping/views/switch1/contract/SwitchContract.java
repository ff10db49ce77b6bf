package com.branebex.shopping.views.switch1.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Switch-store screen: the all-in-one store card, the last visited stores and the number of
 * followed stores shown on the "Following" tab.
 */
public interface SwitchContract {

    interface SwitchView extends MvpView {
        void onSquareStoreLoaded(@NotNull StoreEntity storeEntity);

        void onLoadLastVisitStores(@Nullable List<? extends StoreEntity> storeList);

        void onLoadFollowStoreCount(boolean isInit, int count);
    }

    abstract class AbsSwitchPresenter extends BaseMvpPresenter<SwitchView> {
        public abstract void loadSquareStore();

        public abstract void loadLastVisitStores(@NotNull String storeId);

        public abstract void loadFollowStoreCount(boolean isInit);
    }
}
