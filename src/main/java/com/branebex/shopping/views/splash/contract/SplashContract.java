package com.branebex.shopping.views.splash.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreParamsEntity;

import org.jetbrains.annotations.NotNull;

/**
 * The splash screen asks its presenter for the store to open, and is told the result.
 */
public interface SplashContract {

    interface View extends MvpView {
        void onLoadCurrentStore(@NotNull StoreParamsEntity store);
    }

    abstract class AbsSplashPresenter extends BaseMvpPresenter<View> {
        public abstract void loadCurrentStore();
    }
}
