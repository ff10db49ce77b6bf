/*
 * Sets the two dependency fields of an existing H5HomePresenter. injectMembers pulls one value
 * from each provider and hands it to the matching static setter. The Factory's get() calls those
 * same setters directly on a freshly built presenter.
 */
package app.h5.home.presenter.injection;

import com.branebex.shopping.views.h5.home.presenter.H5HomePresenter;

import app.nav.tabs.mapper.BannerScriptManager;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class H5HomePresenterMembersInjector implements MembersInjector<H5HomePresenter>
{
    public final Provider<StoreManager> storeModelProvider;
    
    public final Provider<BannerScriptManager> h5StoreModelProvider;
    
    public H5HomePresenterMembersInjector(Provider<StoreManager> storeModelProvider, Provider<BannerScriptManager> h5StoreModelProvider)
    {
        this.storeModelProvider = storeModelProvider;
        this.h5StoreModelProvider = h5StoreModelProvider;
    }
    
    public static MembersInjector<H5HomePresenter> create(Provider<StoreManager> storeModelProvider, Provider<BannerScriptManager> h5StoreModelProvider)
    {
        return new H5HomePresenterMembersInjector(storeModelProvider, h5StoreModelProvider);
    }
    
    /**
     * The annotation names the presenter field this setter writes. Since the presenter lives in
     * another package, the field has to be public for this assignment to compile.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.h5.home.presenter.H5HomePresenter.h5StoreModel")
    public static void injectH5StoreModel(H5HomePresenter instance, BannerScriptManager h5StoreModel)
    {
        instance.h5StoreModel = h5StoreModel;
    }
    
    @InjectedFieldSignature("com.branebex.shopping.views.h5.home.presenter.H5HomePresenter.storeModel")
    public static void injectStoreModel(H5HomePresenter instance, StoreManager storeModel)
    {
        instance.storeModel = storeModel;
    }
    
    /**
     * Sets storeModel before h5StoreModel, the same order the Factory uses, and overwrites any
     * values the fields already hold.
     */
    @Override
    public void injectMembers(H5HomePresenter instance)
    {
        injectStoreModel(instance, this.storeModelProvider.get());
        injectH5StoreModel(instance, this.h5StoreModelProvider.get());
    }
}
