/*
 * Sets the storeModel field of an existing StoreListPresenter from a StoreManager provider;
 * StoreListPresenter_Factory calls the static injectStoreModel, so new and already built
 * presenters receive the field the same way.
 */
package app.main.feature.screen.switcher.di;

import com.branebex.shopping.views.switch1.presenter.StoreListPresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreListPresenter_MembersInjector implements MembersInjector<StoreListPresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public StoreListPresenter_MembersInjector(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  public static MembersInjector<StoreListPresenter> create(Provider<StoreManager> storeModelProvider
      ) {
    return new StoreListPresenter_MembersInjector(storeModelProvider);
  }

  @Override
  public void injectMembers(StoreListPresenter instance) {
    injectStoreModel(instance, storeModelProvider.get());
  }

  /**
   * Assigns the field directly, which requires storeModel to be non-private and visible here; the
   * annotation records which field is written.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.switch1.presenter.StoreListPresenter.storeModel")
  public static void injectStoreModel(StoreListPresenter instance, StoreManager storeModel) {
    instance.storeModel = storeModel;
  }
}
