/*
 * Injects four collaborators into a CustomerInformationPresenter that already exists: an
 * AddressModel, a BagModel, a CheckoutService and a StoreManager. injectMembers reads each stored
 * provider once and passes the value to a static setter for that field. The factory reuses those
 * static setters after construction, so field injection works the same whether Dagger builds the
 * presenter or only fills it.
 */
package app.address.inject;

import app.address.model.AddressModel;
import app.checkout.bag.CheckoutService;
import app.store.model.StoreManager;

import com.branebex.shopping.views.address.presenter.CustomerInformationPresenter;
import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomerInformationPresenterMembersInjector implements MembersInjector<CustomerInformationPresenter> {
  public final Provider<AddressModel> addressModelProvider;

  public final Provider<BagModel> bagModelProvider;

  /**
   * Supplies the value written to checkoutModel; its type is CheckoutService, not a model class.
   */
  public final Provider<CheckoutService> checkoutModelProvider;

  /**
   * Supplies the value written to storeModel; its type is StoreManager.
   */
  public final Provider<StoreManager> storeModelProvider;

  public CustomerInformationPresenterMembersInjector(Provider<AddressModel> addressModelProvider,
      Provider<BagModel> bagModelProvider, Provider<CheckoutService> checkoutModelProvider,
      Provider<StoreManager> storeModelProvider) {
    this.addressModelProvider = addressModelProvider;
    this.bagModelProvider = bagModelProvider;
    this.checkoutModelProvider = checkoutModelProvider;
    this.storeModelProvider = storeModelProvider;
  }

  public static MembersInjector<CustomerInformationPresenter> create(
      Provider<AddressModel> addressModelProvider, Provider<BagModel> bagModelProvider,
      Provider<CheckoutService> checkoutModelProvider, Provider<StoreManager> storeModelProvider) {
    return new CustomerInformationPresenterMembersInjector(addressModelProvider, bagModelProvider, checkoutModelProvider, storeModelProvider);
  }

  @Override
  public void injectMembers(CustomerInformationPresenter instance) {
    // The fields are set in a fixed order. If a provider throws, the fields after it keep their
    // old values.
    injectAddressModel(instance, addressModelProvider.get());
    injectBagModel(instance, bagModelProvider.get());
    injectCheckoutModel(instance, checkoutModelProvider.get());
    injectStoreModel(instance, storeModelProvider.get());
  }

  /**
   * Each setter assigns a field on a presenter in another package, so every target field must stay
   * public. The annotation records which field the setter writes.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.address.presenter.CustomerInformationPresenter.addressModel")
  public static void injectAddressModel(CustomerInformationPresenter instance,
      AddressModel addressModel) {
    instance.addressModel = addressModel;
  }

  /**
   * Replaces any bagModel already set; calling it again simply overwrites the field.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.address.presenter.CustomerInformationPresenter.bagModel")
  public static void injectBagModel(CustomerInformationPresenter instance, BagModel bagModel) {
    instance.bagModel = bagModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.address.presenter.CustomerInformationPresenter.checkoutModel")
  public static void injectCheckoutModel(CustomerInformationPresenter instance,
      CheckoutService checkoutModel) {
    instance.checkoutModel = checkoutModel;
  }

  /**
   * Takes a StoreManager even though the field and method names say model.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.address.presenter.CustomerInformationPresenter.storeModel")
  public static void injectStoreModel(CustomerInformationPresenter instance,
      StoreManager storeModel) {
    instance.storeModel = storeModel;
  }
}
