/*
 * Supplies SquarePresenter objects to Dagger. get() first builds a bare presenter with the
 * no-argument constructor, then hands it to SquarePresenterMembersInjector's static setters to
 * fill the store, favourite and square fields. Construction must come first because the setters
 * write into an existing object. Each get() call asks every provider again, so whether presenters
 * share these dependencies depends on how those providers are scoped.
 */
package views.home.square.di;

import com.branebex.shopping.views.home.home.square.presenter.SquarePresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.favorites.store.FavoriteCache;
import app.square.catalog.SquareCatalogRepository;

/**
 * Creates an instance of {@link SquarePresenter}, injecting dependencies
 */
public final class SquarePresenterFactory implements Factory<SquarePresenter> {

    /**
     * Providers are only held here and are read on each get() call.
     */
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<SquareCatalogRepository> squareModelProvider;

    public SquarePresenterFactory(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<SquareCatalogRepository> squareModelProvider) {
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
        this.squareModelProvider = squareModelProvider;
    }

    public static SquarePresenterFactory create(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<SquareCatalogRepository> squareModelProvider) {
        return new SquarePresenterFactory(storeModelProvider, favouriteModelProvider, squareModelProvider);
    }

    /**
     * Gives a presenter whose injected fields are still unset until the inject calls run.
     */
    public static SquarePresenter newInstance() {
        return new SquarePresenter();
    }

    @Override
    public SquarePresenter get() {
        // Calls the providers in the order store, favourite, square, so any side effects of
        // providing them happen in that order.
        SquarePresenter result = newInstance();
        SquarePresenterMembersInjector.injectStoreModel(result, storeModelProvider.get());
        SquarePresenterMembersInjector.injectFavouriteModel(result, favouriteModelProvider.get());
        SquarePresenterMembersInjector.injectSquareModel(result, squareModelProvider.get());
        return result;
    }
}
