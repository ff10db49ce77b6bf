package com.branebex.shopping.views.home.order.contract;

import android.content.Intent;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.order.presenter.OrderDetailEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Order status page: the order's web page, opened from the order list or from a push.
 */
public interface OrderDetailContract {

    interface OrderDetailView extends MvpView {
    }

    abstract class AbsOrderDetailPresenter extends BaseMvpPresenter<OrderDetailView> {
        /**
         * Reads the extras store_params, order_store, order_name, order_url and from_push.
         */
        @NotNull
        public abstract OrderDetailEntity parseIntentArgs(@NotNull Intent intent);

        /**
         * True when the page that is about to load is the store's home page.
         */
        public abstract boolean isStoreHomeUrl(@NotNull String storeUrl, @NotNull String url);
    }
}
