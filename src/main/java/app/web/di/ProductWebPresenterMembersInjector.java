/*
 * A Dagger MembersInjector that takes one value from each of its three Providers and writes it
 * into public fields of a ProductWebPresenter it did not create. The static inject methods do the
 * actual assignment and are shared with ProductWebPresenterFactory, so changing a target field
 * here changes it for both injection paths.
 */
package app.web.di;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.web.presenter.ProductWebPresenter;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductWebPresenterMembersInjector implements MembersInjector<ProductWebPresenter> {
  public final Provider<OrderManager> orderModelProvider;

  public final Provider<BagModel> bagModelProvider;

  public final Provider<StoreManager> storeModelProvider;

  public ProductWebPresenterMembersInjector(Provider<OrderManager> orderModelProvider,
      Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
    this.orderModelProvider = orderModelProvider;
    this.bagModelProvider = bagModelProvider;
    this.storeModelProvider = storeModelProvider;
  }

  @Override
  public void injectMembers(ProductWebPresenter instance) {
    injectOrderModel(instance, orderModelProvider.get());
    injectBagModel(instance, bagModelProvider.get());
    injectStoreModel(instance, storeModelProvider.get());
  }

  public static MembersInjector<ProductWebPresenter> create(Provider<OrderManager> orderModelProvider,
      Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
    return new ProductWebPresenterMembersInjector(orderModelProvider, bagModelProvider, storeModelProvider);
  }

  @InjectedFieldSignature("com.branebex.shopping.views.web.presenter.ProductWebPresenter.mBagModel")
  public static void injectBagModel(ProductWebPresenter instance, BagModel bagModel) {
    instance.bagModel = bagModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.web.presenter.ProductWebPresenter.mOrderModel")
  public static void injectOrderModel(ProductWebPresenter instance, OrderManager orderModel) {
    instance.bagDao = orderModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.web.presenter.ProductWebPresenter.mStoreModel")
  public static void injectStoreModel(ProductWebPresenter instance, StoreManager storeModel) {
    instance.orderService = storeModel;
  }
}
