/*
 * Builds AddressDetailPresenter objects for Dagger. get() first creates the presenter with its
 * no-argument constructor, then sets its addressModel field through the members injector's static
 * setter, taking a new value from the provider on every call.
 */
package app.address.inject;

import app.address.model.AddressModel;

import com.branebex.shopping.views.address.presenter.AddressDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDetailPresenterFactory implements Factory<AddressDetailPresenter> {
  public final Provider<AddressModel> addressModelProvider;

  public AddressDetailPresenterFactory(Provider<AddressModel> addressModelProvider) {
    this.addressModelProvider = addressModelProvider;
  }

  @Override
  public AddressDetailPresenter get() {
    AddressDetailPresenter instance = newInstance();
    // The field is set only after construction, so the presenter's constructor cannot yet see
    // addressModel.
    AddressDetailPresenterMembersInjector.injectAddressModel(instance, addressModelProvider.get());
    return instance;
  }

  public static AddressDetailPresenterFactory create(Provider<AddressModel> addressModelProvider) {
    return new AddressDetailPresenterFactory(addressModelProvider);
  }

  public static AddressDetailPresenter newInstance() {
    return new AddressDetailPresenter();
  }
}
