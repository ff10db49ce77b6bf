/*
 * Fills an existing HomePresenter's four dependency fields for Dagger. Each static inject method
 * writes one value straight into a public field of the presenter, and injectMembers pulls a value
 * from each stored provider and passes it to those setters. HomePresenterFactory reuses the same
 * static setters after it constructs a presenter, so both paths write the same fields in the same
 * order.
 */
package app.home.di;

import app.favorites.store.FavoriteCache;
import home.announcement.AnnouncementRepo;
import app.book.convert.HomeProductRepository;
import app.store.model.StoreManager;
import com.branebex.shopping.views.home.home.presenter.HomePresenter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {

    public final Provider<HomeProductRepository> homeModelProvider;
    public final Provider<AnnouncementRepo> announcementModelProvider;
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;

    public HomePresenterMembersInjector(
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

    public static MembersInjector<HomePresenter> create(
            Provider<HomeProductRepository> homeModelProvider,
            Provider<AnnouncementRepo> announcementModelProvider,
            Provider<StoreManager> storeModelProvider,
            Provider<FavoriteCache> favouriteModelProvider
    ) {
        return new HomePresenterMembersInjector(homeModelProvider, announcementModelProvider, storeModelProvider, favouriteModelProvider);
    }

    /**
     * Stores the HomeProductRepository in productRepo; the annotation gives Dagger the field
     * signature this setter stands for.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.home.presenter.HomePresenter.mHomeModel")
    public static void injectHomeModel(HomePresenter instance, HomeProductRepository homeModel) {
        instance.productRepo = homeModel;
    }

    /**
     * The AnnouncementRepo is written to the presenter's cacheRepo field.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.home.presenter.HomePresenter.mAnnouncementModel")
    public static void injectAnnouncementModel(HomePresenter instance, AnnouncementRepo announcementModel) {
        instance.cacheRepo = announcementModel;
    }

    /**
     * The StoreManager ends up in favouriteRepo and, below, the FavoriteCache in wishlistStore;
     * code in the presenter finds these dependencies under those field names.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.home.presenter.HomePresenter.mStoreModel")
    public static void injectStoreModel(HomePresenter instance, StoreManager storeModel) {
        instance.favouriteRepo = storeModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.home.presenter.HomePresenter.mFavouriteModel")
    public static void injectFavouriteModel(HomePresenter instance, FavoriteCache favouriteModel) {
        instance.wishlistStore = favouriteModel;
    }

    /**
     * Each call reads every provider once, so injecting the same presenter twice replaces all four
     * fields with whatever the providers return at that time.
     */
    @Override
    public void injectMembers(HomePresenter instance) {
        injectHomeModel(instance, homeModelProvider.get());
        injectAnnouncementModel(instance, announcementModelProvider.get());
        injectStoreModel(instance, storeModelProvider.get());
        injectFavouriteModel(instance, favouriteModelProvider.get());
    }

}
