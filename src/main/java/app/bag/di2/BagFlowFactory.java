package app.bag.di2;

import app.store.model.StoreManager;

import g.m.p_2;

public final class BagFlowFactory implements g.m.g_2<StoreManager> {
  public final BagModule module;

  public BagFlowFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    // Each get() calls BagModule.provideBagResult again, which returns StoreManager.getInstance().
    // This factory stores nothing.
    return provideBagResult(module);
  }

  public static BagFlowFactory create(BagModule module) {
    return new BagFlowFactory(module);
  }

  public static StoreManager provideBagResult(BagModule instance) {
    return p_2.c(instance.provideBagResult(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
