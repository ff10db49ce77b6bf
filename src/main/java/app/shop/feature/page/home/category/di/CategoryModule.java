/*
 * Dagger module for the category screen that binds four activity-scoped dependencies, each taken
 * from an existing shared instance instead of being constructed here. Including
 * CategoryComponentModule adds the fragment injector to the same graph. The factories in this
 * package call these methods and reject null results.
 */
package app.shop.feature.page.home.category.di;

import app.di.ActivityScope;
import app.square.catalog.SquareCatalogRepository;
import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;

import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.Module;
import dagger.Provides;

@Module(includes = CategoryComponentModule.class)
public class CategoryModule {

    @ActivityScope
    @Provides
    public StoreManager provideSessionStore() {
        // Hands back the shared StoreManager, so activity scope only caches the reference.
        return StoreManager.getInstance();
    }

    @ActivityScope
    @Provides
    public SquareCatalogRepository provideProductCatalog() {
        return SquareCatalogRepository.instance;
    }

    @ActivityScope
    @Provides
    public FavoriteCache provideDisplayConfig() {
        return FavoriteCache.INSTANCE;
    }

    @ActivityScope
    @Provides
    public CategoryRepository provideCategoryRepository() {
        return CategoryRepository.getInstance();
    }
}
