/*
 * Pairs an order-list presenter with its view: the presenter loads pages of orders or records a
 * website order, and the view receives the resulting lists, load failures and the insertion
 * notice.
 */
package com.branebex.shopping.views.home.order.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.order.model.OrderInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface OrderContract {

    public static abstract class AbsOrderPresenter extends BaseMvpPresenter<OrderView> {
        /**
         * Callers may pass null or empty orderUrl or checkoutToken; the implementation then skips
         * inserting but still signals onWebsiteOrderInserted.
         */
        public abstract void insertWebsiteOrder(@NonNull String storeId, @Nullable String orderUrl, @Nullable String checkoutToken);
        public abstract void loadOrderList(boolean isRefresh);
    }

    public interface OrderView extends MvpView {
        void onLoadOrderListFailed(boolean isRefresh);
        void onWebsiteOrderInserted();
        /**
         * In the implementation, hasMore is true when the page filled all five slots.
         */
        void showOrderList(boolean isRefresh, @NonNull List<OrderInfo> orders, boolean hasMore);
        void showSuspectedOrders(@NonNull List<OrderInfo> orders);
    }
}
