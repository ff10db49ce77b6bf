package favourite.presenter.di;

import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;

import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;

import g.m.g_2;

import k.b.c_2;

/**
 * Builds a FavouritePresenter and fills its two model fields from the providers given at
 * construction.
 */
public final class FavouritePresenterFactory implements g_2<FavouritePresenter> {
    public final c_2<StoreManager> storeModelProvider;
    public final c_2<FavoriteCache> favouriteModelProvider;

    public FavouritePresenterFactory(c_2<StoreManager> storeModelProvider, c_2<FavoriteCache> favouriteModelProvider) {
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
    }

    public static FavouritePresenterFactory create(c_2<StoreManager> storeModelProvider, c_2<FavoriteCache> favouriteModelProvider) {
        return new FavouritePresenterFactory(storeModelProvider, favouriteModelProvider);
    }

    public static FavouritePresenter newPresenter() {
        return new FavouritePresenter();
    }

    @Override
    public FavouritePresenter get() {
        // Each call makes a new presenter, and both fields are fetched again from the providers,
        // store model first.
        FavouritePresenter newPresenter = newPresenter();
        FavouritePresenterMembersInjector.injectStoreModel(newPresenter, this.storeModelProvider.get());
        FavouritePresenterMembersInjector.injectFavouriteModel(newPresenter, this.favouriteModelProvider.get());
        return newPresenter;
    }
}
