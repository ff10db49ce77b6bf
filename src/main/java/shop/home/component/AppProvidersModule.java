/*
 * Exposes ten existing shared objects to Dagger as activity-scoped bindings; each is reached
 * through getInstance(), an INSTANCE field or an instance field. Through includes, the module also
 * pulls in the fragment injector declarations of HomeComponent. No method builds an object of its
 * own; each returns the object that its type already holds. Dagger matches bindings by return
 * type, and some method names differ from the type they bind (provideHomeModel returns
 * NotificationManager2, provideCategoryRepository returns AnnouncementRepo).
 */
package shop.home.component;

import com.branebex.shopping.views.home.bag.model.BagModel;

import app.di.ActivityScope;
import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;
import app.checkout.bag.CheckoutService;
import app.book.convert.HomeProductRepository;
import app.nav.tabs.mapper.BannerScriptManager;
import app.notification.manager.NotificationManager2;
import app.square.catalog.SquareCatalogRepository;
import app.shop.feature.page.home.category.data.CategoryRepository;
import home.announcement.AnnouncementRepo;

import dagger.Module;
import dagger.Provides;

@Module(includes = HomeComponent.class)
public class AppProvidersModule {

    /**
     * Within one activity-scoped component, Dagger caches the first value. So each getter here
     * runs at most once per component.
     */
    @ActivityScope
    @Provides
    public HomeProductRepository provideSquareRepository() {
        return HomeProductRepository.getInstance();
    }

    @ActivityScope
    @Provides
    public StoreManager provideStoreModel() {
        return StoreManager.getInstance();
    }

    @ActivityScope
    @Provides
    public FavoriteCache provideFavouriteModel() {
        return FavoriteCache.INSTANCE;
    }

    @ActivityScope
    @Provides
    public SquareCatalogRepository provideSquareModel() {
        return SquareCatalogRepository.instance;
    }

    @ActivityScope
    @Provides
    public BagModel provideBagModel() {
        return BagModel.INSTANCE;
    }

    @ActivityScope
    @Provides
    public CheckoutService provideCategoryDependency() {
        return CheckoutService.INSTANCE;
    }

    @ActivityScope
    @Provides
    public NotificationManager2 provideHomeModel() {
        return NotificationManager2.getInstance();
    }

    @ActivityScope
    @Provides
    public BannerScriptManager provideSearchModel() {
        return BannerScriptManager.INSTANCE;
    }

    @ActivityScope
    @Provides
    public CategoryRepository provideCategoryModel() {
        return CategoryRepository.getInstance();
    }

    @ActivityScope
    @Provides
    public AnnouncementRepo provideCategoryRepository() {
        return AnnouncementRepo.INSTANCE;
    }
}
