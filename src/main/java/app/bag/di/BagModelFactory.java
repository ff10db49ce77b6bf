/*
 * Dagger factory that yields a BagModel by calling the module's provideBagModel on every get. A
 * null result makes Preconditions.checkNotNull throw a NullPointerException with the given
 * message. create and the constructor only keep the module.
 */
package app.bag.di;

import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModelFactory implements Factory<BagModel> {

  public final BagModule module;

  public BagModelFactory(BagModule module) {
    this.module = module;
  }

  public static BagModelFactory create(BagModule module) {
    return new BagModelFactory(module);
  }

  public static BagModel proxyProvideBagModel(BagModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBagModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BagModel get() {
    return proxyProvideBagModel(module);
  }
}
