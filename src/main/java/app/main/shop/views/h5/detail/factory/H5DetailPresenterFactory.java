/*
 * Builds a wired H5DetailPresenter. get constructs it with the no-argument constructor, then takes
 * one object from each of the three providers and writes it into the presenter through
 * H5DetailPresenterInjector's static setters. The providers themselves are kept, not their values,
 * so every get asks them again.
 */
package app.main.shop.views.h5.detail.factory;

import app.main.shop.views.h5.detail.model.StoreHolder;
import app.nav.tabs.mapper.BannerScriptManager;
import app.favorites.store.FavoriteCache;
import com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5DetailPresenterFactory implements Factory<H5DetailPresenter> {
    public final Provider<StoreHolder> detailModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<BannerScriptManager> storeModelProvider;

    /**
     * Argument order fixes the wiring: the first provider feeds the detail model, the second the
     * favourite cache and the third the store model.
     */
    public H5DetailPresenterFactory(Provider<StoreHolder> provider, Provider<FavoriteCache> provider2, Provider<BannerScriptManager> provider3) {
        this.detailModelProvider = provider;
        this.favouriteModelProvider = provider2;
        this.storeModelProvider = provider3;
    }

    public static H5DetailPresenterFactory create(Provider<StoreHolder> provider, Provider<FavoriteCache> provider2, Provider<BannerScriptManager> provider3) {
        return new H5DetailPresenterFactory(provider, provider2, provider3);
    }

    public static H5DetailPresenter newPresenter() {
        return new H5DetailPresenter();
    }

    @Override
    public H5DetailPresenter get() {
        // The presenter's constructor runs before any of the three fields is set, and the
        // presenter is returned only after all three hold a value.
        H5DetailPresenter result = newPresenter();
        H5DetailPresenterInjector.injectH5DetailModel(result, detailModelProvider.get());
        H5DetailPresenterInjector.injectFavouriteModel(result, favouriteModelProvider.get());
        H5DetailPresenterInjector.injectH5StoreModel(result, storeModelProvider.get());
        return result;
    }
}
