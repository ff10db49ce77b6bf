/*
 * Builds SplashPresenter instances for Dagger. get creates a bare presenter and then sets its
 * store model from the held provider, so each call yields a new presenter holding the StoreManager
 * the provider returns at that moment.
 */
package app.splash.factory;

import com.branebex.shopping.views.splash.presenter.SplashPresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    public final Provider<StoreManager> presenterMembersInjectorSource;

    public SplashPresenterFactory(Provider<StoreManager> presenterMembersInjectorSource) {
        this.presenterMembersInjectorSource = presenterMembersInjectorSource;
    }

    @Override
    public SplashPresenter get() {
        SplashPresenter instance = newPresenter();
        // The field is set only after construction because the presenter's constructor takes no
        // arguments.
        SplashPresenterMembersInjector.injectStoreModel(instance, presenterMembersInjectorSource.get());
        return instance;
    }

    public static SplashPresenterFactory create(Provider<StoreManager> presenterMembersInjectorSource) {
        return new SplashPresenterFactory(presenterMembersInjectorSource);
    }

    public static SplashPresenter newPresenter() {
        return new SplashPresenter();
    }
}
