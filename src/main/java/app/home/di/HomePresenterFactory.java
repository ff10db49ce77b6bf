/*
 * Builds HomePresenter objects for Dagger: get() creates a presenter with its no-argument
 * constructor and then hands it four dependencies, one from each stored provider, through the
 * static setters of HomePresenterMembersInjector. Each get() call asks every provider again, so
 * whether presenters share dependencies depends on how the providers are scoped.
 */
package app.home.di;

import app.favorites.store.FavoriteCache;
import home.announcement.AnnouncementRepo;
import app.book.convert.HomeProductRepository;
import app.store.model.StoreManager;
import com.branebex.shopping.views.home.home.presenter.HomePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {

    /**
     * Providers are kept rather than their values so that each get() can fetch its dependencies at
     * call time.
     */
    public final Provider<HomeProductRepository> homeModelProvider;
    public final Provider<AnnouncementRepo> announcementModelProvider;
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;

    public HomePresenterFactory(
            Provider<HomeProductRepository> homeModelProvider,
            Provider<AnnouncementRepo> announcementModelProvider,
            Provider<StoreManager> storeModelProvider,
            Provider<FavoriteCache> favouriteModelProvider
    ) {
        this.homeModelProvider = homeModelProvider;
        this.announcementModelProvider = announcementModelProvider;
        this.storeModelProvider = storeModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
    }

    public static HomePresenterFactory create(
            Provider<HomeProductRepository> homeModelProvider,
            Provider<AnnouncementRepo> announcementModelProvider,
            Provider<StoreManager> storeModelProvider,
            Provider<FavoriteCache> favouriteModelProvider
    ) {
        return new HomePresenterFactory(homeModelProvider, announcementModelProvider, storeModelProvider, favouriteModelProvider);
    }

    /**
     * Returns a presenter with none of its dependencies set; get() fills them right after, and any
     * other caller must inject them before use.
     */
    public static HomePresenter newInstance() {
        return new HomePresenter();
    }

    @Override
    public HomePresenter get() {
        HomePresenter instance = newInstance();
        HomePresenterMembersInjector.injectHomeModel(instance, homeModelProvider.get());
        HomePresenterMembersInjector.injectAnnouncementModel(instance, announcementModelProvider.get());
        HomePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        HomePresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        return instance;
    }

}
