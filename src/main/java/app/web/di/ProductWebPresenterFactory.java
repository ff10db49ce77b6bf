/*
 * A Dagger Factory for ProductWebPresenter that holds three Providers and, on each get(), creates
 * a new presenter and fills its fields through ProductWebPresenterMembersInjector's static
 * setters. Construction and injection are done as separate steps, so the presenter is built with
 * no arguments and only gets its dependencies after creation.
 */
package app.web.di;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.web.presenter.ProductWebPresenter;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductWebPresenterFactory implements Factory<ProductWebPresenter> {
  public final Provider<OrderManager> orderModelProvider;

  public final Provider<BagModel> bagModelProvider;

  public final Provider<StoreManager> storeModelProvider;

  public ProductWebPresenterFactory(Provider<OrderManager> orderModelProvider,
      Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
    this.orderModelProvider = orderModelProvider;
    this.bagModelProvider = bagModelProvider;
    this.storeModelProvider = storeModelProvider;
  }

  @Override
  public ProductWebPresenter get() {
    // Each call asks every provider once and returns a new presenter, so the presenters share a
    // dependency only if a Provider itself returns the same object.
    ProductWebPresenter instance = newPresenter();
    // Dependencies are injected in the order order, bag, store, and the instance is returned only
    // after all three are set.
    ProductWebPresenterMembersInjector.injectOrderModel(instance, orderModelProvider.get());
    ProductWebPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
    ProductWebPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static ProductWebPresenterFactory create(Provider<OrderManager> orderModelProvider,
      Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
    return new ProductWebPresenterFactory(orderModelProvider, bagModelProvider, storeModelProvider);
  }

  public static ProductWebPresenter newPresenter() {
    return new ProductWebPresenter();
  }
}
