package app.order.presenter;

import com.branebex.shopping.views.home.order.presenter.OrderPresenter;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import g.m.g_2;
import k.b.c_2;

/**
 * Each get() yields a fresh presenter whose managers are taken from the providers at that moment.
 */
public final class OrderPresenterFactory implements g_2<OrderPresenter> {

    public final c_2<OrderManager> orderModelProvider;

    public final c_2<StoreManager> storeProvider;

    public OrderPresenterFactory(c_2<OrderManager> orderModelProvider, c_2<StoreManager> storeProvider) {
        this.orderModelProvider = orderModelProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public OrderPresenter get() {
        // Built without arguments, then filled through the members injector, so creating and
        // injecting an existing presenter set the same fields.
        OrderPresenter result = newPresenter();
        OrderPresenterMembersInjector.injectOrderModel(result, orderModelProvider.get());
        OrderPresenterMembersInjector.injectStoreModel(result, storeProvider.get());
        return result;
    }

    public static OrderPresenterFactory create(c_2<OrderManager> orderModelProvider, c_2<StoreManager> storeProvider) {
        return new OrderPresenterFactory(orderModelProvider, storeProvider);
    }

    public static OrderPresenter newPresenter() {
        return new OrderPresenter();
    }
}
