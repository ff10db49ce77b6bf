/*
 * Sets the addressModel field of an AddressDetailPresenter that already exists. injectMembers
 * takes one value from the stored provider and passes it to the static injectAddressModel. The
 * factory calls that same setter directly, so both paths write the field the same way.
 */
package app.address.inject;

import app.address.model.AddressModel;

import com.branebex.shopping.views.address.presenter.AddressDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressDetailPresenterMembersInjector implements MembersInjector<AddressDetailPresenter> {
  public final Provider<AddressModel> addressModelProvider;

  public AddressDetailPresenterMembersInjector(Provider<AddressModel> addressModelProvider) {
    this.addressModelProvider = addressModelProvider;
  }

  public static MembersInjector<AddressDetailPresenter> create(
      Provider<AddressModel> addressModelProvider) {
    return new AddressDetailPresenterMembersInjector(addressModelProvider);
  }

  @Override
  public void injectMembers(AddressDetailPresenter instance) {
    injectAddressModel(instance, addressModelProvider.get());
  }

  /**
   * The presenter is in another package, so this direct write only compiles while its addressModel
   * field is public.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.address.presenter.AddressDetailPresenter.addressModel")
  public static void injectAddressModel(AddressDetailPresenter instance, AddressModel addressModel) {
    instance.addressModel = addressModel;
  }
}
