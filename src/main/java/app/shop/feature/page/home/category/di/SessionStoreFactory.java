package app.shop.feature.page.home.category.di;

import app.store.model.StoreManager;

import g.m.p_2;

/**
 * Each get() call goes back to the module, which calls StoreManager.getInstance().
 */
public final class SessionStoreFactory implements g.m.g_2<StoreManager> {
  public final CategoryModule module;

  public SessionStoreFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    return proxyProvideSessionStore(module);
  }

  public static SessionStoreFactory create(CategoryModule module) {
    return new SessionStoreFactory(module);
  }

  /**
   * The message marks this provider as one that must not return null.
   */
  public static StoreManager proxyProvideSessionStore(CategoryModule instance) {
    return p_2.c(instance.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
