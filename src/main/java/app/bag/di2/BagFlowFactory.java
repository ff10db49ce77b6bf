/*
 * Dagger factory that supplies StoreManager by calling BagModule.provideBagResult, and throws a
 * NullPointerException if that provider returns null.
 */
package app.bag.di2;

import app.store.model.StoreManager;

import dagger.internal.Preconditions;

public final class BagFlowFactory implements dagger.internal.Factory<StoreManager> {
  public final BagModule module;

  public BagFlowFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    return provideBagResult(module);
  }

  public static BagFlowFactory create(BagModule module) {
    return new BagFlowFactory(module);
  }

  /**
   * get() delegates here, so the null check applies on every lookup.
   */
  public static StoreManager provideBagResult(BagModule instance) {
    return Preconditions.checkNotNull(instance.provideBagResult(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
