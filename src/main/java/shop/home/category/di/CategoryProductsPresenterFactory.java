/*
 * Builds CategoryProductsPresenter objects. get() calls the no-argument constructor, then assigns
 * four dependencies through the static setters of CategoryProductsPresenterMembersInjector: the
 * square catalog repository, the favourite cache, the store manager and the category repository.
 * The constructor sets the four providers once in public final fields, and create() is a static
 * shortcut for that constructor. Each get() call draws a value from every provider, so sharing
 * across presenters follows the providers' scoping.
 */
package shop.home.category.di;

import com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter;

import app.favorites.store.FavoriteCache;
import app.square.catalog.SquareCatalogRepository;
import app.store.model.StoreManager;
import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryProductsPresenterFactory implements Factory<CategoryProductsPresenter> {
    public final Provider<SquareCatalogRepository> squareModelProvider;

    public final Provider<FavoriteCache> favouriteModelProvider;

    public final Provider<StoreManager> storeModelProvider;

    public final Provider<CategoryRepository> categoryModelProvider;

    public CategoryProductsPresenterFactory(Provider<SquareCatalogRepository> squareModelProvider,
        Provider<FavoriteCache> favouriteModelProvider, Provider<StoreManager> storeModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        this.squareModelProvider = squareModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
        this.storeModelProvider = storeModelProvider;
        this.categoryModelProvider = categoryModelProvider;
    }

    @Override
    public CategoryProductsPresenter get() {
        // Fields are injected in the fixed order square, favourite, store, category. If any
        // provider throws, the partly filled presenter is never returned and the exception
        // propagates out of get().
        CategoryProductsPresenter instance = newInstance();
        CategoryProductsPresenterMembersInjector.injectSquareModel(instance, squareModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectCategoryModel(instance, categoryModelProvider.get());
        return instance;
    }

    public static CategoryProductsPresenterFactory create(
        Provider<SquareCatalogRepository> squareModelProvider, Provider<FavoriteCache> favouriteModelProvider,
        Provider<StoreManager> storeModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        return new CategoryProductsPresenterFactory(squareModelProvider, favouriteModelProvider, storeModelProvider, categoryModelProvider);
    }

    /**
     * This only constructs the presenter. A caller that uses it directly must inject all four
     * fields itself.
     */
    public static CategoryProductsPresenter newInstance() {
        return new CategoryProductsPresenter();
    }
}
