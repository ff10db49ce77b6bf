/*
 * Dagger factory that yields a StoreManager by calling the module's provideStoreModel on every
 * get. A null result makes Preconditions.checkNotNull throw a NullPointerException with the given
 * message. create and the constructor only keep the module.
 */
package app.bag.di;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModelFactory implements Factory<StoreManager> {

  public final BagModule module;

  public StoreModelFactory(BagModule module) {
    this.module = module;
  }

  public static StoreModelFactory create(BagModule module) {
    return new StoreModelFactory(module);
  }

  public static StoreManager proxyProvideStoreModel(BagModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStoreModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreManager get() {
    return proxyProvideStoreModel(module);
  }
}
