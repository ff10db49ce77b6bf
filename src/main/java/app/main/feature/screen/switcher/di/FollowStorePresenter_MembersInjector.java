/*
 * Fills the storeModel field of an already created FollowStorePresenter from a StoreManager
 * provider; the factory reuses the static injectStoreModel, so construction and later injection
 * set the field the same way.
 */
package app.main.feature.screen.switcher.di;

import com.branebex.shopping.views.switch1.presenter.FollowStorePresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FollowStorePresenter_MembersInjector implements MembersInjector<FollowStorePresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public FollowStorePresenter_MembersInjector(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  public static MembersInjector<FollowStorePresenter> create(
      Provider<StoreManager> storeModelProvider) {
    return new FollowStorePresenter_MembersInjector(storeModelProvider);
  }

  @Override
  public void injectMembers(FollowStorePresenter instance) {
    injectStoreModel(instance, storeModelProvider.get());
  }

  /**
   * Writes the field directly, so storeModel must stay non-private and reachable from this
   * package; the annotation names the target field.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.switch1.presenter.FollowStorePresenter.storeModel")
  public static void injectStoreModel(FollowStorePresenter instance, StoreManager storeModel) {
    instance.storeModel = storeModel;
  }
}
