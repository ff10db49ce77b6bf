package app.shop.feature.page.home.category.di;

import app.favorites.store.FavoriteCache;

import g.m.p_2;

/**
 * Each get() call goes back to the module. The returned object is the one held in
 * FavoriteCache.INSTANCE.
 */
public final class DisplayConfigFactory implements g.m.g_2<FavoriteCache> {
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

  /**
   * The message marks this provider as one that must not return null.
   */
  public static FavoriteCache proxyProvideDisplayConfig(CategoryModule instance) {
    return p_2.c(instance.provideDisplayConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
