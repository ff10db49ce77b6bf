/*
 * Exposes BagModule.provideBagModel as a Factory; get() and the static proxy both call the module
 * and reject a null result, so consumers of BagModel never receive null.
 */
package app.bag.di3;

import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModule_ProvideBagModelFactory implements Factory<BagModel> {
  public final BagModule module;

  public BagModule_ProvideBagModelFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public BagModel get() {
    return proxyProvideBagModel(module);
  }

  public static BagModule_ProvideBagModelFactory create(BagModule module) {
    return new BagModule_ProvideBagModelFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static BagModel proxyProvideBagModel(BagModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBagModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
