package com.branebex.shopping.views.home.home.square.contract;

import androidx.annotation.NonNull;

import com.branebex.framework.mvp.BaseMvpPresenter;

import java.util.List;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.square.catalog.SquareProductEntity;
import app.square.list.item.SquareListItem;

/**
 * Pairs the all-in-one store's home (the Square tab) with SquarePresenter: the store header, the
 * hot products page by page and the favourite toggle.
 */
public interface SquareContract {

    abstract class AbsSquarePresenter extends BaseMvpPresenter<View> {
        public abstract void loadSquareHomeProducts(boolean isRefresh);

        public abstract void changeProductFavourite(@NonNull SquareProductEntity product);

        public abstract void loadAllInOneStore();
    }

    interface View extends MvpView {
        /**
         * The products the list shows now; a later page drops the ones already here.
         */
        @NonNull
        List<SquareProductEntity> getProducts();

        void showSquareProducts(boolean isRefresh, @NonNull List<SquareListItem> items, boolean hasNextPage);

        void onLoadFailed(boolean isRefresh);

        void updateProductFavourite(@NonNull String storeId, @NonNull String productId, @NonNull String productExternalId, boolean favourite);

        void updateFavouriteState(boolean favourite);

        void showStore(@NonNull StoreEntity store);
    }
}
