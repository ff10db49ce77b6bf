/*
 * Builds an OrderPresenter and fills its orderModel and storeModel fields from the two providers.
 * Construction and injection both happen in get(), so each call yields a new presenter. Whether
 * the injected managers are shared between presenters depends on what the providers return.
 */
package app.order.presenter;

import com.branebex.shopping.views.home.order.presenter.OrderPresenter;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {

    public final Provider<OrderManager> orderModelProvider;

    public final Provider<StoreManager> storeProvider;

    public OrderPresenterFactory(Provider<OrderManager> orderModelProvider, Provider<StoreManager> storeProvider) {
        this.orderModelProvider = orderModelProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public OrderPresenter get() {
        OrderPresenter result = newPresenter();
        // The fields are set after the no-argument constructor returns, so OrderPresenter's
        // constructor cannot use orderModel or storeModel yet.
        OrderPresenterMembersInjector.injectOrderModel(result, orderModelProvider.get());
        OrderPresenterMembersInjector.injectStoreModel(result, storeProvider.get());
        return result;
    }

    public static OrderPresenterFactory create(Provider<OrderManager> orderModelProvider, Provider<StoreManager> storeProvider) {
        return new OrderPresenterFactory(orderModelProvider, storeProvider);
    }

    public static OrderPresenter newPresenter() {
        return new OrderPresenter();
    }
}
