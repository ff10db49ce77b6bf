/*
 * Fills the five injected fields of an already created ProductDetailPresenter from five providers.
 * injectMembers takes one value from each provider and writes it through a static inject method
 * per field. ProductDetailPresenterFactory calls these same static methods after constructing a
 * presenter, so both paths set the fields in the same way and in the same order. Each field is
 * assigned directly, which means those presenter fields have to be visible from this package, and
 * calling the injector again on the same presenter overwrites any earlier values.
 */
package app.product.detail;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.product.presenter.ProductDetailPresenter;

import app.favorites.store.FavoriteCache;
import home.recommend.repo.ProductRepo;
import home.recommend.repo.RecommendRepo;
import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailPresenterMembersInjector implements MembersInjector<ProductDetailPresenter> {
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<RecommendRepo> recommendProductModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<BagModel> bagModelProvider;
    public final Provider<ProductRepo> productDetailModelProvider;

    public ProductDetailPresenterMembersInjector(Provider<ProductRepo> productDetailModelProvider, Provider<RecommendRepo> recommendProductModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
        this.productDetailModelProvider = productDetailModelProvider;
        this.recommendProductModelProvider = recommendProductModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
        this.bagModelProvider = bagModelProvider;
        this.storeModelProvider = storeModelProvider;
    }

    public static MembersInjector<ProductDetailPresenter> create(Provider<ProductRepo> productDetailModelProvider, Provider<RecommendRepo> recommendProductModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
        ProductDetailPresenterMembersInjector productDetailPresenterMembersInjector = new ProductDetailPresenterMembersInjector(productDetailModelProvider, recommendProductModelProvider, favouriteModelProvider, bagModelProvider, storeModelProvider);
        return productDetailPresenterMembersInjector;
    }

    /**
     * Each call gets a value from each provider again, in the order product, recommend, favourite,
     * bag, store; no field is checked for a value already set.
     */
    @Override
    public void injectMembers(ProductDetailPresenter instance) {
        injectProductDetailModel(instance, this.productDetailModelProvider.get());
        injectRecommendProductModel(instance, this.recommendProductModelProvider.get());
        injectFavouriteModel(instance, this.favouriteModelProvider.get());
        injectBagModel(instance, this.bagModelProvider.get());
        injectStoreModel(instance, this.storeModelProvider.get());
    }

    /**
     * The annotation names the presenter field this method writes to; the method performs a plain
     * assignment and does nothing else.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.product.presenter.ProductDetailPresenter.productDetailModel")
    public static void injectProductDetailModel(ProductDetailPresenter presenter, ProductRepo productDetailModel) {
        presenter.productDetailModel = productDetailModel;
    }

    /**
     * Writes the recommend repo into the presenter's recommendProductModel field.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.product.presenter.ProductDetailPresenter.recommendProductModel")
    public static void injectRecommendProductModel(ProductDetailPresenter presenter, RecommendRepo recommendProductModel) {
        presenter.recommendProductModel = recommendProductModel;
    }

    /**
     * Writes the favourite cache into the presenter's favouriteModel field.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.product.presenter.ProductDetailPresenter.favouriteModel")
    public static void injectFavouriteModel(ProductDetailPresenter presenter, FavoriteCache favouriteModel) {
        presenter.favouriteModel = favouriteModel;
    }

    /**
     * Writes the bag model into the presenter's bagModel field.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.product.presenter.ProductDetailPresenter.bagModel")
    public static void injectBagModel(ProductDetailPresenter presenter, BagModel bagModel) {
        presenter.bagModel = bagModel;
    }

    /**
     * Writes the store manager into the presenter's storeModel field; it is the last field set by
     * both injectMembers and the factory's get.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.product.presenter.ProductDetailPresenter.storeModel")
    public static void injectStoreModel(ProductDetailPresenter presenter, StoreManager storeModel) {
        presenter.storeModel = storeModel;
    }
}
