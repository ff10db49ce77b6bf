/*
 * Dagger factory that yields a CheckoutService by calling the module's provideBagStore on every
 * get. A null result makes Preconditions.checkNotNull throw a NullPointerException with the given
 * message. create and the constructor only keep the module.
 */
package app.bag.di;

import app.checkout.bag.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagStoreFactory implements Factory<CheckoutService> {

  public final BagModule module;

  public BagStoreFactory(BagModule module) {
    this.module = module;
  }

  public static BagStoreFactory create(BagModule module) {
    return new BagStoreFactory(module);
  }

  public static CheckoutService proxyProvideBagStore(BagModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBagStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CheckoutService get() {
    return proxyProvideBagStore(module);
  }
}
