/*
 * Creates H5HomePresenter objects for Dagger. get() builds one with the no-argument constructor,
 * then sets its storeModel and h5StoreModel fields through H5HomePresenterMembersInjector. It asks
 * each provider for a value on every call.
 */
package app.h5.home.presenter.injection;

import com.branebex.shopping.views.h5.home.presenter.H5HomePresenter;

import app.nav.tabs.mapper.BannerScriptManager;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5HomePresenterFactory implements Factory<H5HomePresenter>
{
    public final Provider<StoreManager> storeModelProvider;
    
    public final Provider<BannerScriptManager> h5StoreModelProvider;
    
    public H5HomePresenterFactory(Provider<StoreManager> storeModelProvider, Provider<BannerScriptManager> h5StoreModelProvider)
    {
        this.storeModelProvider = storeModelProvider;
        this.h5StoreModelProvider = h5StoreModelProvider;
    }
    
    public static H5HomePresenterFactory create(Provider<StoreManager> storeModelProvider, Provider<BannerScriptManager> h5StoreModelProvider)
    {
        return new H5HomePresenterFactory(storeModelProvider, h5StoreModelProvider);
    }
    
    /**
     * Returns a presenter with neither field set, so callers must inject both before use, as get()
     * does.
     */
    public static H5HomePresenter newInstance()
    {
        return new H5HomePresenter();
    }
    
    @Override
    public H5HomePresenter get()
    {
        H5HomePresenter instance = newInstance();
        // Each get() asks the providers again, so whether presenters share a StoreManager depends
        // on how the providers are scoped.
        H5HomePresenterMembersInjector.injectStoreModel(instance, this.storeModelProvider.get());
        H5HomePresenterMembersInjector.injectH5StoreModel(instance, this.h5StoreModelProvider.get());
        return instance;
    }
}
