/*
 * Dagger members injector for FavouritePresenter. It writes the storeModel and favouriteModel
 * fields directly, from either its own providers (injectMembers) or values passed to the static
 * inject methods. FavouritePresenterFactory uses the static methods after constructing a
 * presenter, so both paths set the same two fields.
 */
package favourite.presenter.di;

import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;

import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavouritePresenterMembersInjector implements MembersInjector<FavouritePresenter> {
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<StoreManager> storeModelProvider;

    /**
     * The constructor takes the store provider first, which differs from the order of the field
     * declarations above.
     */
    public FavouritePresenterMembersInjector(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider) {
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
    }

    public static MembersInjector<FavouritePresenter> create(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider) {
        return new FavouritePresenterMembersInjector(storeModelProvider, favouriteModelProvider);
    }

    /**
     * The annotation records the fully qualified field this method assigns.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter.favouriteModel")
    public static void injectFavouriteModel(FavouritePresenter favouritePresenter, FavoriteCache favoriteCache) {
        favouritePresenter.favouriteModel = favoriteCache;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter.storeModel")
    public static void injectStoreModel(FavouritePresenter favouritePresenter, StoreManager storeManager) {
        favouritePresenter.storeModel = storeManager;
    }

    /**
     * Reads a value from each provider on every call, so each injected presenter gets whatever the
     * providers supply at that moment.
     */
    @Override
    public void injectMembers(FavouritePresenter favouritePresenter) {
        injectStoreModel(favouritePresenter, this.storeModelProvider.get());
        injectFavouriteModel(favouritePresenter, this.favouriteModelProvider.get());
    }
}
