/*
 * Dagger factory that supplies StoreManager by calling StoreModule.provideStoreModel on each
 * get(). A null result is rejected instead of being passed to the object that depends on it.
 */
package app.follow.model;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModelFactory implements Factory<StoreManager> {
  public final StoreModule module;

  public StoreModelFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    return proxyProvideStoreModel(module);
  }

  public static StoreModelFactory create(StoreModule module) {
    return new StoreModelFactory(module);
  }

  /**
   * Proxies {@link StoreModule#provideStoreModel()}.
   */
  public static StoreManager proxyProvideStoreModel(StoreModule instance) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideStoreModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
