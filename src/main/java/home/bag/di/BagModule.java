/*
 * Declares the activity-scoped objects for the bag screen. Every provider returns an existing
 * shared instance, either a static INSTANCE or getInstance(), rather than building a new one, and
 * one factory class in this package calls each of these methods.
 */
package home.bag.di;

import com.branebex.shopping.views.home.bag.model.BagModel;

import app.di.ActivityScope;
import app.favorites.store.FavoriteCache;
import home.recommend.repo.ProductRepo;
import home.recommend.repo.RecommendRepo;
import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

@Module
public class BagModule {

    @ActivityScope
    @Provides
    public BagModel bagModel() {
        return BagModel.INSTANCE;
    }

    /**
     * Despite its name, cart() hands out the FavoriteCache instance, and CartFactory is the class
     * that calls it.
     */
    @ActivityScope
    @Provides
    public FavoriteCache cart() {
        return FavoriteCache.INSTANCE;
    }

    @ActivityScope
    @Provides
    public ProductRepo productRepo() {
        return ProductRepo.getInstance();
    }

    @ActivityScope
    @Provides
    public RecommendRepo recommendRepo() {
        return RecommendRepo.getInstance();
    }

    @ActivityScope
    @Provides
    public StoreManager resultWrapper() {
        return StoreManager.getInstance();
    }
}
