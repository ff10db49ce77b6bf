package com.branebex.shopping.views.switch1.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.store.category.StoreSummary;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Followed stores: pages of the STORE_FOLLOW records (newest first) with their stores, and the
 * follow / unfollow toggle of one store.
 */
public interface FollowStoreContract {

    interface View extends MvpView {
        void onLoadStoresSuccess(boolean isFirstPage, @Nullable List<StoreSummary> stores, boolean hasMore);

        void onLoadStoresFailed(boolean isFirstPage);

        void onFollowResult(@NotNull String storeId, boolean follow);
    }

    abstract class AbsFollowStorePresenter extends BaseMvpPresenter<View> {
        public abstract void loadStores(boolean isFirstPage);

        public abstract void changeFollowState(@NotNull String storeId);
    }
}
