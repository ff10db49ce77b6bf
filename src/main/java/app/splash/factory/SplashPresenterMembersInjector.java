/*
 * Sets the storeModel field of an existing SplashPresenter. injectMembers pulls a StoreManager
 * from the provider each time it runs. The static injectStoreModel is also called by
 * SplashPresenterFactory, so both paths write the field the same way.
 */
package app.splash.factory;

import com.branebex.shopping.views.splash.presenter.SplashPresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
    public final Provider<StoreManager> storeModelProvider;

    public SplashPresenterMembersInjector(Provider<StoreManager> storeModelProvider) {
        this.storeModelProvider = storeModelProvider;
    }

    public static MembersInjector<SplashPresenter> create(
        Provider<StoreManager> storeModelProvider) {
        return new SplashPresenterMembersInjector(storeModelProvider);
    }

  @InjectedFieldSignature("com.branebex.shopping.views.splash.presenter.SplashPresenter.storeModel")
    public static void injectStoreModel(SplashPresenter instance, StoreManager storeModel) {
        // The field is written directly, so it must not be private, and any earlier value is
        // overwritten.
        instance.storeModel = storeModel;
    }

    @Override
        public void injectMembers(SplashPresenter instance) {
      injectStoreModel(instance, storeModelProvider.get());
    }
}
