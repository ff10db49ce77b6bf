/*
 * Dagger factory that returns BagModule.provideBagModel's result, and throws a
 * NullPointerException if that provider returns null.
 */
package app.bag.di2;

import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.internal.Preconditions;

public final class BagModelFactory implements dagger.internal.Factory<BagModel> {
  public final BagModule module;

  public BagModelFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public BagModel get() {
    return provideBagModel(module);
  }

  public static BagModelFactory create(BagModule module) {
    return new BagModelFactory(module);
  }

  /**
   * get() delegates to this static method, so the null check lives in one place.
   */
  public static BagModel provideBagModel(BagModule instance) {
    return Preconditions.checkNotNull(instance.provideBagModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
