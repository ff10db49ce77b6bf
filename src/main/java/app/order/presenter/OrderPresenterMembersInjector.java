/*
 * Assigns the orderModel and storeModel fields of an existing OrderPresenter. It does so either
 * through injectMembers() with the stored providers or through the static helpers, which
 * OrderPresenterFactory also calls. Each injectMembers() call queries both providers again, so
 * injecting the same presenter twice replaces both fields with the providers' current results.
 */
package app.order.presenter;

import com.branebex.shopping.views.home.order.presenter.OrderPresenter;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class OrderPresenterMembersInjector implements dagger.MembersInjector<OrderPresenter> {

    public final Provider<OrderManager> orderModelProvider;

    public final Provider<StoreManager> storeProvider;

    public OrderPresenterMembersInjector(Provider<OrderManager> orderModelProvider,
                                         Provider<StoreManager> storeProvider) {
        this.orderModelProvider = orderModelProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public void injectMembers(OrderPresenter instance) {
        // orderModel is injected before storeModel, and each provider is queried once per call.
        injectOrderModel(instance, orderModelProvider.get());
        injectStoreModel(instance, storeProvider.get());
    }

    public static dagger.MembersInjector<OrderPresenter> create(Provider<OrderManager> orderModelProvider,
                                               Provider<StoreManager> storeProvider) {
        return new OrderPresenterMembersInjector(orderModelProvider, storeProvider);
    }

    /**
     * Writes the field directly, so the field must stay public because OrderPresenter lives in
     * another package. The annotation records which field this method targets.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.order.presenter.OrderPresenter.orderModel")
    public static void injectOrderModel(OrderPresenter instance, OrderManager orderModel) {
        instance.orderModel = orderModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.order.presenter.OrderPresenter.storeModel")
    public static void injectStoreModel(OrderPresenter instance, StoreManager storeModel) {
        instance.storeModel = storeModel;
    }
}
