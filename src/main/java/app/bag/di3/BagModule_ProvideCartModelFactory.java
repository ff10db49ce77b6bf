/*
 * Wraps BagModule.provideCartModel as a Factory of OrderManager; get() goes through the static
 * proxy, which calls the module and refuses a null result.
 */
package app.bag.di3;

import app.order.model.OrderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModule_ProvideCartModelFactory implements Factory<OrderManager> {
  public final BagModule module;

  public BagModule_ProvideCartModelFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public OrderManager get() {
    return proxyProvideCartModel(module);
  }

  public static BagModule_ProvideCartModelFactory create(BagModule module) {
    return new BagModule_ProvideCartModelFactory(module);
  }

  /**
   * A null from provideCartModel becomes a NullPointerException carrying this message rather than
   * an injected null.
   */
  public static OrderManager proxyProvideCartModel(BagModule instance) {
    return Preconditions.checkNotNull(instance.provideCartModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
