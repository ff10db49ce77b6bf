package favourite.presenter.di;

import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;

import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;

import g.g_2;
import g.m.i_2;

import k.b.c_2;

/**
 * Fills the fields of a presenter that already exists. The factory does not go through e() but
 * calls the static inject methods directly.
 */
public final class FavouritePresenterMembersInjector implements g_2<FavouritePresenter> {
    public final c_2<FavoriteCache> favouriteModelProvider;
    public final c_2<StoreManager> storeModelProvider;

    public FavouritePresenterMembersInjector(c_2<StoreManager> storeModelProvider, c_2<FavoriteCache> favouriteModelProvider) {
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
    }

    public static g_2<FavouritePresenter> create(c_2<StoreManager> storeModelProvider, c_2<FavoriteCache> favouriteModelProvider) {
        return new FavouritePresenterMembersInjector(storeModelProvider, favouriteModelProvider);
    }

    /**
     * The annotation's string names the field that this method assigns. Keep it in step if the
     * field is renamed.
     */
    @i_2("com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter.favouriteModel")
    public static void injectFavouriteModel(FavouritePresenter favouritePresenter, FavoriteCache favoriteCache) {
        // This is a plain field write, so FavouritePresenter must keep favouriteModel and
        // storeModel visible to this package.
        favouritePresenter.favouriteModel = favoriteCache;
    }

    @i_2("com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter.storeModel")
    public static void injectStoreModel(FavouritePresenter favouritePresenter, StoreManager storeManager) {
        favouritePresenter.storeModel = storeManager;
    }

    @Override
    public void e(FavouritePresenter favouritePresenter) {
        // Store model is injected before favourite model, the same order the factory uses.
        injectStoreModel(favouritePresenter, this.storeModelProvider.get());
        injectFavouriteModel(favouritePresenter, this.favouriteModelProvider.get());
    }
}
