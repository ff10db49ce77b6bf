/*
 * Dagger factory for the StoreManager binding; each get calls CategoryModule.provideSessionStore
 * through the static proxy.
 */
package app.shop.feature.page.home.category.di;

import app.store.model.StoreManager;

import dagger.internal.Preconditions;

public final class SessionStoreFactory implements dagger.internal.Factory<StoreManager> {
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

  public static StoreManager proxyProvideSessionStore(CategoryModule instance) {
    // The non-null check turns a null provider result into an immediate failure with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
