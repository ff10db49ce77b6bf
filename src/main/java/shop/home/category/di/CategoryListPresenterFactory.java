/*
 * Builds CategoryListPresenter objects for Dagger. get() calls the no-argument constructor, then
 * fills the presenter's squareModel and categoryModel fields through the static setters of
 * CategoryListPresenterMembersInjector. Each get() call asks both providers again, so whether
 * presenters share a repository depends on how those providers are scoped.
 */
package shop.home.category.di;

import com.branebex.shopping.views.home.category.presenter.CategoryListPresenter;

import app.square.catalog.SquareCatalogRepository;
import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
    public final Provider<SquareCatalogRepository> squareModelProvider;

    public final Provider<CategoryRepository> categoryModelProvider;

    public CategoryListPresenterFactory(Provider<SquareCatalogRepository> squareModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        this.squareModelProvider = squareModelProvider;
        this.categoryModelProvider = categoryModelProvider;
    }

    @Override
    public CategoryListPresenter get() {
        // The presenter is constructed first and its fields are set afterwards. Its fields stay
        // unset until both inject calls return.
        CategoryListPresenter instance = newInstance();
        CategoryListPresenterMembersInjector.injectSquareModel(instance, squareModelProvider.get());
        CategoryListPresenterMembersInjector.injectCategoryModel(instance, categoryModelProvider.get());
        return instance;
    }

    public static CategoryListPresenterFactory create(
        Provider<SquareCatalogRepository> squareModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        return new CategoryListPresenterFactory(squareModelProvider, categoryModelProvider);
    }

    /**
     * This only constructs the presenter. A caller that uses it directly must inject both fields
     * itself.
     */
    public static CategoryListPresenter newInstance() {
        return new CategoryListPresenter();
    }
}
