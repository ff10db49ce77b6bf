/*
 * Dagger factory that yields an AddressModel by calling the module's provideBagRepository on every
 * get. A null result makes Preconditions.checkNotNull throw a NullPointerException with the given
 * message. create and the constructor only keep the module.
 */
package app.bag.di;

import app.address.model.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagRepositoryFactory implements Factory<AddressModel> {

  public final BagModule module;

  public BagRepositoryFactory(BagModule module) {
    this.module = module;
  }

  public static BagRepositoryFactory create(BagModule module) {
    return new BagRepositoryFactory(module);
  }

  public static AddressModel proxyProvideBagRepository(BagModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBagRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressModel get() {
    return proxyProvideBagRepository(module);
  }
}
