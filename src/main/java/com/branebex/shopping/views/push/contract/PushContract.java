package com.branebex.shopping.views.push.contract;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;
import app.mvp.MvpView;

import app.nav.tabs.mapper.StoreEntity;

/**
 * The push scheme screen: the store named by a push or deep-link uri is loaded, then the screen
 * opens the page the uri names.
 */
public interface PushContract {

    interface IPushView extends MvpView {
        /**
         * Called once per load; store is null when the uri names no store or it could not be
         * loaded.
         */
        void onStoreLoaded(@Nullable Uri uri, @Nullable StoreEntity store);
    }

    abstract class AbsPushPresenter extends BaseMvpPresenter<IPushView> {

        public abstract void followStoreIfNeed(@NonNull String storeId);

        public abstract void loadStoreDetailWithUri(@Nullable Uri uri);

        public abstract void setAppFirstOpenFromDynamicLinkIfNeed();
    }
}
