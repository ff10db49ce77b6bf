/*
 * Injects the storeModel field of a SwitchPresenter from a StoreManager provider;
 * SwitchPresenter_Factory reuses the static injectStoreModel, so fresh and existing presenters are
 * filled identically.
 */
package app.main.feature.screen.switcher.di;

import com.branebex.shopping.views.switch1.presenter.SwitchPresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SwitchPresenter_MembersInjector implements MembersInjector<SwitchPresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public SwitchPresenter_MembersInjector(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  public static MembersInjector<SwitchPresenter> create(Provider<StoreManager> storeModelProvider) {
    return new SwitchPresenter_MembersInjector(storeModelProvider);
  }

  @Override
  public void injectMembers(SwitchPresenter instance) {
    injectStoreModel(instance, storeModelProvider.get());
  }

  /**
   * Writes storeModel directly, so that field has to stay non-private and accessible from this
   * package; the annotation names it.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.switch1.presenter.SwitchPresenter.storeModel")
  public static void injectStoreModel(SwitchPresenter instance, StoreManager storeModel) {
    instance.storeModel = storeModel;
  }
}
