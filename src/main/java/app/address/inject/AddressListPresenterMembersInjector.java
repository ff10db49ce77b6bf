/*
 * Sets the addressModel field on an AddressListPresenter that has already been constructed.
 * injectMembers reads the provider once and hands the value to the static injectAddressModel,
 * which the factory also calls after it creates a presenter.
 */
package app.address.inject;

import app.address.model.AddressModel;

import com.branebex.shopping.views.address.presenter.AddressListPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressListPresenterMembersInjector implements MembersInjector<AddressListPresenter> {
  public final Provider<AddressModel> addressModelProvider;

  public AddressListPresenterMembersInjector(Provider<AddressModel> addressModelProvider) {
    this.addressModelProvider = addressModelProvider;
  }

  public static MembersInjector<AddressListPresenter> create(
      Provider<AddressModel> addressModelProvider) {
    return new AddressListPresenterMembersInjector(addressModelProvider);
  }

  @Override
  public void injectMembers(AddressListPresenter instance) {
    injectAddressModel(instance, addressModelProvider.get());
  }

  /**
   * The presenter is in another package, so this plain assignment depends on addressModel being a
   * public field.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.address.presenter.AddressListPresenter.addressModel")
  public static void injectAddressModel(AddressListPresenter instance, AddressModel addressModel) {
    instance.addressModel = addressModel;
  }
}
