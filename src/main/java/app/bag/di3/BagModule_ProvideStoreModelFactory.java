/*
 * Turns BagModule.provideStoreModel into a Factory of StoreManager; both get() and the static
 * proxy call the module and check its result for null.
 */
package app.bag.di3;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModule_ProvideStoreModelFactory implements Factory<StoreManager> {
  public final BagModule module;

  public BagModule_ProvideStoreModelFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    return proxyProvideStoreModel(module);
  }

  public static BagModule_ProvideStoreModelFactory create(BagModule module) {
    return new BagModule_ProvideStoreModelFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module yields null, so a missing
   * StoreManager fails at injection time.
   */
  public static StoreManager proxyProvideStoreModel(BagModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStoreModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
