/*
 * Dagger factory for the FavoriteCache binding that delegates on each get to
 * CategoryModule.provideDisplayConfig.
 */
package app.shop.feature.page.home.category.di;

import app.favorites.store.FavoriteCache;

import dagger.internal.Preconditions;

public final class DisplayConfigFactory implements dagger.internal.Factory<FavoriteCache> {
  public final CategoryModule module;

  public DisplayConfigFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public FavoriteCache get() {
    return proxyProvideDisplayConfig(module);
  }

  public static DisplayConfigFactory create(CategoryModule module) {
    return new DisplayConfigFactory(module);
  }

  public static FavoriteCache proxyProvideDisplayConfig(CategoryModule instance) {
    // A null from the module throws at once with the message shown, instead of passing null to the
    // consumer.
    return Preconditions.checkNotNull(instance.provideDisplayConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
