/*
 * Builds AddressListPresenter objects for Dagger. get() constructs the presenter, then sets
 * addressModel through the members injector's static setter, taking one value from the provider
 * per call.
 */
package app.address.inject;

import app.address.model.AddressModel;

import com.branebex.shopping.views.address.presenter.AddressListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListPresenterFactory implements Factory<AddressListPresenter> {
  public final Provider<AddressModel> addressModelProvider;

  public AddressListPresenterFactory(Provider<AddressModel> addressModelProvider) {
    this.addressModelProvider = addressModelProvider;
  }

  @Override
  public AddressListPresenter get() {
    AddressListPresenter instance = newInstance();
    // The setter is shared with AddressListPresenterMembersInjector, so construction by the
    // factory and later injection set the same single field.
    AddressListPresenterMembersInjector.injectAddressModel(instance, addressModelProvider.get());
    return instance;
  }

  public static AddressListPresenterFactory create(Provider<AddressModel> addressModelProvider) {
    return new AddressListPresenterFactory(addressModelProvider);
  }

  public static AddressListPresenter newInstance() {
    return new AddressListPresenter();
  }
}
