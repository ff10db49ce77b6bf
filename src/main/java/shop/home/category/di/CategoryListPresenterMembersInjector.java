/*
 * Writes a SquareCatalogRepository and a CategoryRepository into the squareModel and categoryModel
 * fields of an existing CategoryListPresenter. injectMembers takes one value from each provider
 * and passes it to the two static setters. CategoryListPresenterFactory also calls these setters
 * directly after it constructs a presenter. The setters assign the fields from another package, so
 * those fields must be public and non-final.
 */
package shop.home.category.di;

import com.branebex.shopping.views.home.category.presenter.CategoryListPresenter;

import app.square.catalog.SquareCatalogRepository;
import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class CategoryListPresenterMembersInjector implements MembersInjector<CategoryListPresenter> {
    public final Provider<SquareCatalogRepository> squareModelProvider;

    public final Provider<CategoryRepository> categoryModelProvider;

    public CategoryListPresenterMembersInjector(
        Provider<SquareCatalogRepository> squareModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        this.squareModelProvider = squareModelProvider;
        this.categoryModelProvider = categoryModelProvider;
    }

    public static MembersInjector<CategoryListPresenter> create(
        Provider<SquareCatalogRepository> squareModelProvider,
        Provider<CategoryRepository> categoryModelProvider) {
        return new CategoryListPresenterMembersInjector(squareModelProvider, categoryModelProvider);
    }

    /**
     * squareModel is assigned before categoryModel. If the second provider throws, the first field
     * is already set and the second keeps its previous value.
     */
    @Override
    public void injectMembers(CategoryListPresenter instance) {
        injectSquareModel(instance, squareModelProvider.get());
        injectCategoryModel(instance, categoryModelProvider.get());
    }

    /**
     * The annotation records the fully qualified field that this setter writes. The value is
     * stored exactly as given, with no null check.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.category.presenter.CategoryListPresenter.squareModel")
    public static void injectSquareModel(CategoryListPresenter instance,
        SquareCatalogRepository squareModel) {
        instance.squareModel = squareModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.category.presenter.CategoryListPresenter.categoryModel")
    public static void injectCategoryModel(CategoryListPresenter instance,
        CategoryRepository categoryModel) {
        instance.categoryModel = categoryModel;
    }
}
