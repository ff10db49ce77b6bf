/*
 * Builds CustomerInformationPresenter objects for Dagger from four providers: addresses, the bag,
 * checkout and stores. get() constructs the presenter with no arguments, then fills each field in
 * turn through the static setters of CustomerInformationPresenterMembersInjector. Every call of
 * get() takes one new value from each provider.
 */
package app.address.inject;

import app.address.model.AddressModel;
import app.checkout.bag.CheckoutService;
import app.store.model.StoreManager;

import com.branebex.shopping.views.address.presenter.CustomerInformationPresenter;
import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerInformationPresenterFactory implements Factory<CustomerInformationPresenter> {
  public final Provider<AddressModel> addressModelProvider;

  public final Provider<BagModel> bagModelProvider;

  /**
   * The name matches the presenter's checkoutModel field, but this provider supplies a
   * CheckoutService.
   */
  public final Provider<CheckoutService> checkoutModelProvider;

  /**
   * The name matches the presenter's storeModel field, but this provider supplies a StoreManager.
   */
  public final Provider<StoreManager> storeModelProvider;

  public CustomerInformationPresenterFactory(Provider<AddressModel> addressModelProvider,
      Provider<BagModel> bagModelProvider, Provider<CheckoutService> checkoutModelProvider,
      Provider<StoreManager> storeModelProvider) {
    this.addressModelProvider = addressModelProvider;
    this.bagModelProvider = bagModelProvider;
    this.checkoutModelProvider = checkoutModelProvider;
    this.storeModelProvider = storeModelProvider;
  }

  @Override
  public CustomerInformationPresenter get() {
    // Each provider is read once, in the order address, bag, checkout, store. If a provider
    // throws, the presenter is dropped with only its earlier fields set.
    CustomerInformationPresenter instance = newInstance();
    CustomerInformationPresenterMembersInjector.injectAddressModel(instance, addressModelProvider.get());
    CustomerInformationPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
    CustomerInformationPresenterMembersInjector.injectCheckoutModel(instance, checkoutModelProvider.get());
    CustomerInformationPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static CustomerInformationPresenterFactory create(
      Provider<AddressModel> addressModelProvider, Provider<BagModel> bagModelProvider,
      Provider<CheckoutService> checkoutModelProvider, Provider<StoreManager> storeModelProvider) {
    return new CustomerInformationPresenterFactory(addressModelProvider, bagModelProvider, checkoutModelProvider, storeModelProvider);
  }

  /**
   * The presenter this returns has none of its four fields set; a caller that uses it must inject
   * them itself.
   */
  public static CustomerInformationPresenter newInstance() {
    return new CustomerInformationPresenter();
  }
}
