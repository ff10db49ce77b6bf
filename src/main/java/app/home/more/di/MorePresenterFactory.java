/*
 * Builds MorePresenter instances: get() creates a bare presenter with the no-argument constructor,
 * then hands it to MorePresenterMembersInjector so the StoreManager from the provider is written
 * into it before the presenter is returned.
 */
package app.home.more.di;

import com.branebex.shopping.views.home.more.presenter.MorePresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePresenterFactory implements Factory<MorePresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public MorePresenterFactory(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  @Override
  public MorePresenter get() {
    MorePresenter instance = newPresenter();
    // Each get() call asks the provider for a StoreManager; whether that is a shared object
    // depends on how the provider was bound.
    MorePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static MorePresenterFactory create(Provider<StoreManager> storeModelProvider) {
    return new MorePresenterFactory(storeModelProvider);
  }

  public static MorePresenter newPresenter() {
    return new MorePresenter();
  }
}
