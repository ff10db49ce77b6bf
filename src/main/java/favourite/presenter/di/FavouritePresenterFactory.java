/*
 * Dagger factory that builds a FavouritePresenter with its no-argument constructor and then sets
 * its store and favourite fields through FavouritePresenterMembersInjector's static methods. Each
 * get() makes a new presenter and reads both providers again.
 */
package favourite.presenter.di;

import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;

import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritePresenterFactory implements Factory<FavouritePresenter> {
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;

    public FavouritePresenterFactory(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider) {
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
    }

    public static FavouritePresenterFactory create(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider) {
        return new FavouritePresenterFactory(storeModelProvider, favouriteModelProvider);
    }

    public static FavouritePresenter newPresenter() {
        return new FavouritePresenter();
    }

    /**
     * The store model is set before the favourite model, in the same order as injectMembers.
     */
    @Override
    public FavouritePresenter get() {
        FavouritePresenter newPresenter = newPresenter();
        FavouritePresenterMembersInjector.injectStoreModel(newPresenter, this.storeModelProvider.get());
        FavouritePresenterMembersInjector.injectFavouriteModel(newPresenter, this.favouriteModelProvider.get());
        return newPresenter;
    }
}
