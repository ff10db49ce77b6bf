/*
 * Fills the four dependency fields of a CategoryProductsPresenter that is already constructed:
 * squareModel, favouriteModel, storeModel and categoryModel. injectMembers draws one value from
 * each stored provider and passes it to the matching static setter.
 * CategoryProductsPresenterFactory.get() calls the same setters right after construction, so both
 * paths assign the fields in the same way. The setters write the presenter's fields directly from
 * another package, so those fields must be public and non-final.
 */
package shop.home.category.di;

import com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter;

import app.favorites.store.FavoriteCache;
import app.square.catalog.SquareCatalogRepository;
import app.store.model.StoreManager;
import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class CategoryProductsPresenterMembersInjector implements MembersInjector<CategoryProductsPresenter> {
    public final Provider<SquareCatalogRepository> squareModelProvider;

    public final Provider<FavoriteCache> favouriteModelProvider;

    public final Provider<StoreManager> storeModelProvider;

    public final Provider<CategoryRepository> categoryModelProvider;

    /**
     * The constructor stores the providers without calling them. Nothing is resolved until
     * injectMembers runs.
     */
    public CategoryProductsPresenterMembersInjector(Provider<SquareCatalogRepository> squareModelProvider,
        Provider<FavoriteCache> favouriteModelProvider, Provider<StoreManager> storeModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        this.squareModelProvider = squareModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
        this.storeModelProvider = storeModelProvider;
        this.categoryModelProvider = categoryModelProvider;
    }

    /**
     * The return type is the MembersInjector interface, so callers depend on that interface and
     * not on this class.
     */
    public static MembersInjector<CategoryProductsPresenter> create(
        Provider<SquareCatalogRepository> squareModelProvider, Provider<FavoriteCache> favouriteModelProvider,
        Provider<StoreManager> storeModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        return new CategoryProductsPresenterMembersInjector(squareModelProvider, favouriteModelProvider, storeModelProvider, categoryModelProvider);
    }

    /**
     * Each call pulls fresh values, so injecting the same presenter twice overwrites all four
     * fields with whatever the providers return at that moment. A provider that throws stops the
     * sequence: earlier fields stay set and later ones are left unchanged.
     */
    @Override
    public void injectMembers(CategoryProductsPresenter instance) {
        injectSquareModel(instance, squareModelProvider.get());
        injectFavouriteModel(instance, favouriteModelProvider.get());
        injectStoreModel(instance, storeModelProvider.get());
        injectCategoryModel(instance, categoryModelProvider.get());
    }

    /**
     * Each setter stores its argument exactly as given, including null. The annotation names the
     * field that the setter writes.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter.squareModel")
    public static void injectSquareModel(CategoryProductsPresenter instance,
        SquareCatalogRepository squareModel) {
        instance.squareModel = squareModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter.favouriteModel")
    public static void injectFavouriteModel(CategoryProductsPresenter instance,
        FavoriteCache favouriteModel) {
        instance.favouriteModel = favouriteModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter.storeModel")
    public static void injectStoreModel(CategoryProductsPresenter instance,
        StoreManager storeModel) {
        instance.storeModel = storeModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter.categoryModel")
    public static void injectCategoryModel(CategoryProductsPresenter instance,
        CategoryRepository categoryModel) {
        instance.categoryModel = categoryModel;
    }
}
