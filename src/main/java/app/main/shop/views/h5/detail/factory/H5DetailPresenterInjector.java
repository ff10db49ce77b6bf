/*
 * Fills the three model fields of an existing H5DetailPresenter. injectMembers reads one value
 * from each provider per call and assigns it through the static inject methods, which
 * H5DetailPresenterFactory also calls directly with its own providers. Each static setter writes
 * straight into a presenter field in another package, which requires those fields to be public.
 * The @InjectedFieldSignature value on each setter names the field it fills.
 */
package app.main.shop.views.h5.detail.factory;

import app.main.shop.views.h5.detail.model.StoreHolder;
import app.nav.tabs.mapper.BannerScriptManager;
import app.favorites.store.FavoriteCache;
import com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class H5DetailPresenterInjector implements MembersInjector<H5DetailPresenter> {
    public final Provider<StoreHolder> h5DetailModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<BannerScriptManager> h5StoreModelProvider;

    public H5DetailPresenterInjector(Provider<StoreHolder> provider, Provider<FavoriteCache> provider2, Provider<BannerScriptManager> provider3) {
        this.h5DetailModelProvider = provider;
        this.favouriteModelProvider = provider2;
        this.h5StoreModelProvider = provider3;
    }

    /**
     * Callers receive the MembersInjector interface; the static inject methods stay reachable
     * through the class name.
     */
    public static MembersInjector<H5DetailPresenter> create(Provider<StoreHolder> provider, Provider<FavoriteCache> provider2, Provider<BannerScriptManager> provider3) {
        return new H5DetailPresenterInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature("com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter.favouriteModel")
    public static void injectFavouriteModel(H5DetailPresenter instance, FavoriteCache favouriteModel) {
        // Plain assignment: a second call overwrites the field, and a null argument is stored as
        // is.
        instance.favouriteModel = favouriteModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter.h5DetailModel")
    public static void injectH5DetailModel(H5DetailPresenter instance, StoreHolder h5DetailModel) {
        instance.h5DetailModel = h5DetailModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter.h5StoreModel")
    public static void injectH5StoreModel(H5DetailPresenter instance, BannerScriptManager h5StoreModel) {
        instance.h5StoreModel = h5StoreModel;
    }

    @Override
    public void injectMembers(H5DetailPresenter instance) {
        H5DetailPresenterInjector.injectH5DetailModel(instance, h5DetailModelProvider.get());
        H5DetailPresenterInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        H5DetailPresenterInjector.injectH5StoreModel(instance, h5StoreModelProvider.get());
    }
}
