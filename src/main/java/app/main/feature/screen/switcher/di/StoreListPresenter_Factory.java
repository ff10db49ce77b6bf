/*
 * Creates a StoreListPresenter through its no-argument constructor, then assigns its storeModel
 * from the StoreManager provider before handing it out.
 */
package app.main.feature.screen.switcher.di;

import com.branebex.shopping.views.switch1.presenter.StoreListPresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public StoreListPresenter_Factory(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  /**
   * Every call yields a new presenter and a new provider lookup; sharing of the StoreManager is
   * decided by the provider's scope.
   */
  @Override
  public StoreListPresenter get() {
    StoreListPresenter instance = newInstance();
    // The field is set after construction since nothing is passed to the constructor.
    StoreListPresenter_MembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static StoreListPresenter_Factory create(Provider<StoreManager> storeModelProvider) {
    return new StoreListPresenter_Factory(storeModelProvider);
  }

  public static StoreListPresenter newInstance() {
    return new StoreListPresenter();
  }
}
