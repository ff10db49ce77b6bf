/*
 * Builds ProductDetailPresenter instances for dependency injection. It holds five providers, one
 * for each dependency the presenter needs. get creates a presenter with its no-argument
 * constructor, then fills its five fields through the static inject methods of
 * ProductDetailPresenterMembersInjector. Each call to get asks every provider again, so whether
 * presenters share a dependency depends on how that provider is scoped.
 */
package app.product.detail;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.product.presenter.ProductDetailPresenter;

import app.favorites.store.FavoriteCache;
import home.recommend.repo.ProductRepo;
import home.recommend.repo.RecommendRepo;
import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenterFactory implements Factory<ProductDetailPresenter> {
    public final Provider<StoreManager> storeModelProvider;
    public final Provider<RecommendRepo> recommendProductModelProvider;
    public final Provider<FavoriteCache> favouriteModelProvider;
    public final Provider<BagModel> bagModelProvider;
    public final Provider<ProductRepo> productDetailModelProvider;

    public ProductDetailPresenterFactory(Provider<ProductRepo> productDetailModelProvider, Provider<RecommendRepo> recommendProductModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
        this.productDetailModelProvider = productDetailModelProvider;
        this.recommendProductModelProvider = recommendProductModelProvider;
        this.favouriteModelProvider = favouriteModelProvider;
        this.bagModelProvider = bagModelProvider;
        this.storeModelProvider = storeModelProvider;
    }

    /**
     * Construction comes first and field injection second, so the presenter's constructor cannot
     * use any of the five dependencies; the fields are set in the order product, recommend,
     * favourite, bag, store.
     */
    @Override
    public ProductDetailPresenter get() {
        ProductDetailPresenter result = newInstance();
        ProductDetailPresenterMembersInjector.injectProductDetailModel(result, this.productDetailModelProvider.get());
        ProductDetailPresenterMembersInjector.injectRecommendProductModel(result, this.recommendProductModelProvider.get());
        ProductDetailPresenterMembersInjector.injectFavouriteModel(result, this.favouriteModelProvider.get());
        ProductDetailPresenterMembersInjector.injectBagModel(result, this.bagModelProvider.get());
        ProductDetailPresenterMembersInjector.injectStoreModel(result, this.storeModelProvider.get());
        return result;
    }

    /**
     * Parameters follow the constructor's order, product repo first and store manager last, which
     * differs from the order the fields are declared in.
     */
    public static ProductDetailPresenterFactory create(Provider<ProductRepo> productDetailModelProvider, Provider<RecommendRepo> recommendProductModelProvider, Provider<FavoriteCache> favouriteModelProvider, Provider<BagModel> bagModelProvider, Provider<StoreManager> storeModelProvider) {
        ProductDetailPresenterFactory productDetailPresenterFactory = new ProductDetailPresenterFactory(productDetailModelProvider, recommendProductModelProvider, favouriteModelProvider, bagModelProvider, storeModelProvider);
        return productDetailPresenterFactory;
    }

    /**
     * Only constructs the presenter; its injected fields stay unset until the inject methods run,
     * as they do in get.
     */
    public static ProductDetailPresenter newInstance() {
        return new ProductDetailPresenter();
    }
}
