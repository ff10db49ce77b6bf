/*
 * Fills the three dependency fields of an already-built SquarePresenter. The static inject methods
 * assign directly to the presenter's fields, so those fields must stay reachable from this
 * package. SquarePresenterFactory calls the static methods itself after construction.
 * injectMembers uses this object's own providers for the same three fields, for a presenter that
 * was created elsewhere. Nothing is checked, so a null from a provider is stored as is.
 */
package views.home.square.di;

import com.branebex.shopping.views.home.home.square.presenter.SquarePresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.favorites.store.FavoriteCache;
import app.square.catalog.SquareCatalogRepository;

/**
 * Applies field dependency injections
 */
public final class SquarePresenterMembersInjector implements MembersInjector<SquarePresenter> {

    /**
     * Used only by injectMembers; the static setters take ready values and ignore these.
     */
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<SquareCatalogRepository> squareModelProvider;

    public SquarePresenterMembersInjector(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<SquareCatalogRepository> squareModelProvider) {
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
        this.squareModelProvider = squareModelProvider;
    }

    public static MembersInjector<SquarePresenter> create(Provider<StoreManager> storeModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<SquareCatalogRepository> squareModelProvider) {
        return new SquarePresenterMembersInjector(storeModelProvider, favouriteModelProvider, squareModelProvider);
    }

    /**
     * The annotation records the fully qualified field this setter writes, so the setter and the
     * presenter field it targets must be renamed together.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.home.square.presenter.SquarePresenter.storeModel")
    public static void injectStoreModel(SquarePresenter instance, StoreManager storeModel) {
        instance.storeModel = storeModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.home.square.presenter.SquarePresenter.favouriteModel")
    public static void injectFavouriteModel(SquarePresenter instance, FavoriteCache favouriteModel) {
        instance.favouriteModel = favouriteModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.home.square.presenter.SquarePresenter.squareModel")
    public static void injectSquareModel(SquarePresenter instance, SquareCatalogRepository squareModel) {
        instance.squareModel = squareModel;
    }

    /**
     * Each call pulls fresh values from the providers and overwrites whatever the three fields
     * held before, so calling it twice re-injects rather than skipping.
     */
    @Override
    public void injectMembers(SquarePresenter instance) {
        injectStoreModel(instance, storeModelProvider.get());
        injectFavouriteModel(instance, favouriteModelProvider.get());
        injectSquareModel(instance, squareModelProvider.get());
    }
}
