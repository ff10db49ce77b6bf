/*
 * Sets the StoreManager dependency on an already built MorePresenter. injectMembers pulls one
 * value from the provider and delegates to the static injectStoreModel, which MorePresenterFactory
 * also calls directly, so both creation paths write the same field.
 */
package app.home.more.di;

import com.branebex.shopping.views.home.more.presenter.MorePresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MorePresenterMembersInjector implements MembersInjector<MorePresenter> {
  public final Provider<StoreManager> storeModelProvider;

  public MorePresenterMembersInjector(Provider<StoreManager> storeModelProvider) {
    this.storeModelProvider = storeModelProvider;
  }

  public static MembersInjector<MorePresenter> create(Provider<StoreManager> storeModelProvider) {
    return new MorePresenterMembersInjector(storeModelProvider);
  }

  @Override
  public void injectMembers(MorePresenter instance) {
    injectStoreModel(instance, storeModelProvider.get());
  }

  @InjectedFieldSignature("com.branebex.shopping.views.home.more.presenter.MorePresenter.mStoreModel")
  public static void injectStoreModel(MorePresenter instance, StoreManager storeModel) {
    // Plain field assignment with no check, so a null storeModel is stored as is.
    instance.storeService = storeModel;
  }
}
