/*
 * Builds a FollowStorePresenter for the graph by calling its no-argument constructor and then
 * setting its storeModel field from the StoreManager provider.
 */
package app.main.feature.screen.switcher.di;

import com.branebex.shopping.views.switch1.presenter.FollowStorePresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowStorePresenter_Factory implements Factory<FollowStorePresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public FollowStorePresenter_Factory(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  /**
   * Each call makes a fresh presenter and asks the provider again; whether the StoreManager is
   * shared depends on how that provider is scoped.
   */
  @Override
  public FollowStorePresenter get() {
    FollowStorePresenter instance = newInstance();
    // Field injection has to follow construction because the constructor takes no arguments.
    FollowStorePresenter_MembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static FollowStorePresenter_Factory create(Provider<StoreManager> storeModelProvider) {
    return new FollowStorePresenter_Factory(storeModelProvider);
  }

  public static FollowStorePresenter newInstance() {
    return new FollowStorePresenter();
  }
}
