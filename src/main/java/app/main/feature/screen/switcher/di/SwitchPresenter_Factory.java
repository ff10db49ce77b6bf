/*
 * Produces a SwitchPresenter by calling its no-argument constructor and then writing its
 * storeModel field from the StoreManager provider.
 */
package app.main.feature.screen.switcher.di;

import com.branebex.shopping.views.switch1.presenter.SwitchPresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchPresenter_Factory implements Factory<SwitchPresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public SwitchPresenter_Factory(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  /**
   * A fresh presenter is built per call, with one provider lookup each; any sharing of
   * StoreManager comes from the provider.
   */
  @Override
  public SwitchPresenter get() {
    SwitchPresenter instance = newInstance();
    // Injection follows construction because the constructor accepts no dependencies.
    SwitchPresenter_MembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static SwitchPresenter_Factory create(Provider<StoreManager> storeModelProvider) {
    return new SwitchPresenter_Factory(storeModelProvider);
  }

  public static SwitchPresenter newInstance() {
    return new SwitchPresenter();
  }
}
