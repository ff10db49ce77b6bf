package app.order.presenter;

import com.branebex.shopping.views.home.order.presenter.OrderPresenter;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import g.m.i_2;
import k.b.c_2;

public final class OrderPresenterMembersInjector implements g.g_2<OrderPresenter> {

    public final c_2<OrderManager> orderModelProvider;

    public final c_2<StoreManager> storeProvider;

    public OrderPresenterMembersInjector(c_2<OrderManager> orderModelProvider,
                                         c_2<StoreManager> storeProvider) {
        this.orderModelProvider = orderModelProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Fills an already created presenter, asking each provider again on every call.
     */
    @Override
    public void e(OrderPresenter instance) {
        injectOrderModel(instance, orderModelProvider.get());
        injectStoreModel(instance, storeProvider.get());
    }

    public static g.g_2<OrderPresenter> create(c_2<OrderManager> orderModelProvider,
                                               c_2<StoreManager> storeProvider) {
        return new OrderPresenterMembersInjector(orderModelProvider, storeProvider);
    }

    /**
     * Assigns the field directly from another package, so orderModel and storeModel must stay
     * public in OrderPresenter.
     */
    @i_2("com.branebex.shopping.views.home.order.presenter.OrderPresenter.orderModel")
    public static void injectOrderModel(OrderPresenter instance, OrderManager orderModel) {
        instance.orderModel = orderModel;
    }

    @i_2("com.branebex.shopping.views.home.order.presenter.OrderPresenter.storeModel")
    public static void injectStoreModel(OrderPresenter instance, StoreManager storeModel) {
        instance.storeModel = storeModel;
    }
}
