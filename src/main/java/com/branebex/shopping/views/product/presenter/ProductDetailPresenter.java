/*
 * Drives the product detail screen: it reads the launch arguments from the Intent, then loads the
 * product, recommendations, favourite state and bag counts, toggles favourites, adds variants to
 * the bag and builds a share link. Most loads follow one pattern. The work runs on a TaskPools
 * dispatcher, the result is observed on the Android main thread and handed to getView(), and each
 * subscription is registered through addDisposable so the base presenter holds it. The store,
 * favourite and bag state goes through the injected StoreManager, FavoriteCache and BagModel,
 * while product and recommendation loads go through ProductRepo and RecommendRepo.
 */
package com.branebex.shopping.views.product.presenter;

import android.content.Intent;
import android.net.Uri;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.product.contract.ProductDetailContract;

import shop.product.api.Product;
import app.script.DefaultObserver;
import app.store.constants.StoreConstants;
import app.db.bean.StoreBean;
import app.core.data.db.bean.bag.BagV2Bean;
import app.catalog.product.ProductBean;
import app.catalog.product.VariantBean;
import app.prefs.EventBusHelper;
import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.ResourceUtils;
import app.di.ActivityScope;
import app.product.detail.ProductDetailEntity;
import app.util.DeepLinkUtils;
import app.store.category.StoreMapperKt;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.favorites.store.FavoriteCache;
import app.book.convert.BookModelConverter;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.analytics.events.AnalyticsEvents;
import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;
import home.recommend.repo.ProductRepo;
import home.recommend.repo.RecommendRepo;
import app.store.model.StoreManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDetailPresenter extends ProductDetailContract.AbsProductDetailPresenter {
    @ActivityScope
    @Inject
    public BagModel bagModel;
    @ActivityScope
    @Inject
    public FavoriteCache favouriteModel;
    @ActivityScope
    @Inject
    public StoreManager storeModel;
    @ActivityScope
    @Inject
    public ProductRepo productDetailModel;
    @ActivityScope
    @Inject
    public RecommendRepo recommendProductModel;

    @Inject
    public ProductDetailPresenter() {}

    @NotNull
    public final BagModel getBagModel() {
        return bagModel;
    }

    public final void setBagModel(@NotNull BagModel bagModel) {
        this.bagModel = bagModel;
    }

    @NotNull
    public final FavoriteCache getFavouriteModel() {
        return favouriteModel;
    }

    public final void setFavouriteModel(@NotNull FavoriteCache favouriteModel) {
        this.favouriteModel = favouriteModel;
    }

    @NotNull
    public final StoreManager getStoreModel() {
        return storeModel;
    }

    public final void setStoreModel(@NotNull StoreManager storeModel) {
        this.storeModel = storeModel;
    }

    @NotNull
    public final ProductRepo getProductDetailModel() {
        return productDetailModel;
    }

    public final void setProductDetailModel(@NotNull ProductRepo productDetailModel) {
        this.productDetailModel = productDetailModel;
    }

    @NotNull
    public final RecommendRepo getRecommendProductModel() {
        return recommendProductModel;
    }

    public final void setRecommendProductModel(@NotNull RecommendRepo recommendProductModel) {
        this.recommendProductModel = recommendProductModel;
    }

    @NotNull
    @Override
    public ProductDetailEntity parseIntentArgs(@NotNull Intent intent) {
        final StoreParamsEntity storeParams = intent.getParcelableExtra("store_params");
        final String productIdExtra = intent.getStringExtra("key_product_id");
        // Missing string extras become empty strings, so a missing product id is caught by the
        // isEmpty check below rather than surfacing as a null; an empty variant id is accepted.
        final String productId = productIdExtra != null ? productIdExtra : "";
        final String variantIdExtra = intent.getStringExtra("key_variant_id");
        final String variantId = variantIdExtra != null ? variantIdExtra : "";
        final boolean isFromPush = intent.getBooleanExtra("from_push", false); // 是否从 PUSH 进入。
        final boolean isFromFavList = intent.getBooleanExtra("from_fav_list", false); // 是否从 最爱 进入。
        // The in-memory product from ProductRepo is passed along as it is, with no check for null
        // or for a match with productId.
        final ProductEntity localProductEntity = productDetailModel.getMemoryStore();
        // Square相关。
        final StoreEntity storeDetail;
        final StoreParamsEntity squareStore;
        final boolean isFromSquare = intent.getBooleanExtra("from_square", false); // 是否从 广场 进入。
        // The store detail and square store are only read for square launches; otherwise both stay
        // null and are not validated.
        if (isFromSquare) {
            storeDetail = productDetailModel.getLocalStore();
            squareStore = intent.getParcelableExtra("square_store");
        } else {
            storeDetail = null;
            squareStore = null;
        }
        // 检查参数
        if (storeParams == null || productId.isEmpty()) {
            // Example: an Intent with store_params but no key_product_id gives productId "" and
            // fails here.
            throw new IllegalArgumentException("store and productId must not be null");
        }
        // A square launch also needs both the locally held store and the square_store extra.
        if (isFromSquare && (storeDetail == null || squareStore == null)) {
            throw new IllegalArgumentException("storeDetail and squareStore must not be null");
        }

        return new ProductDetailEntity(
                storeParams,
                localProductEntity,
                productId,
                variantId,
                isFromPush,
                isFromFavList,
                isFromSquare,
                storeDetail,
                squareStore);
    }

    @Override
    public void loadProductDetailById(@NotNull final String storeId, @NotNull final String productId) {
        // ProductByIdMapper throws an IOException when the response has no products or the first
        // one has another id. That error, like any fetch failure, only hides the loading
        // indicator, and the view gets no product.
        addDisposable(productDetailModel.fetchProducts(storeId, productId, StoreConstants.COVER_WIDTH_PX) // 获取 实体
                .map(new ProductByIdMapper<>(productId)) // 解析实体
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread()) // 切换回主线程
                .subscribe(productEntity -> { // 显示到页面
                    getView().showProductDetail(productEntity);
                }, throwable -> {
                    getView().hideProgress(); // 隐藏 Loading
                }));
    }

    @Override
    public void loadRecommendProducts(@NotNull String storeId,
                                      @NotNull String productId,
                                      @NotNull String productExternalId) {
        // Recommendations arrive through a callback rather than an Rx chain, but the returned
        // Disposable is still registered with the others. Errors reach the view as a null list.
        final Disposable disposable = recommendProductModel.loadRecommendProducts(storeId, productId, productExternalId, StoreConstants.COVER_WIDTH_PX, new RecommendRepo.RecommendCallback() {
            @Override
            public void onError() {
                getView().showRecommendProducts(null);
            }

            @Override
            public void onSuccess(@Nullable List<Product> products) {
                final List<ProductEntity> entities = BookModelConverter.toProductModelsFromPayload((List<Product>) products);

                getView().showRecommendProducts(entities);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void loadProductFavouriteState(@NotNull final String storeId, @NotNull final String productExternalId) {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Boolean> emitter) {
                // A product counts as favourited whenever the cache holds an entry for the store
                // id and external id pair; the lookup runs on the default dispatcher, off the main
                // thread.
                final boolean isFavourited = favouriteModel.findFavoriteByKey(storeId, productExternalId) != null;
                emitter.onSuccess(isFavourited);
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(@NotNull Boolean isFavourite) {
                getView().showProductFavourite(storeId, productExternalId, isFavourite);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                // Failures are only logged, and the view keeps the favourite state it already
                // showed.
                ALog.fatal(t);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void changeProductFavourite(@NotNull final String storeId, @Nullable StoreEntity storeEntity, @NotNull ProductEntity productEntity) {
        final String productId = productEntity.getProductId();
        final String productExternalId = productEntity.getProductExternalId();

        // Toggles the favourite in one background step. The Pair carries whether the cache write
        // succeeded and the state after the toggle. For example, an existing favourite that is
        // removed successfully yields (true, false), and a new one that is added yields (true,
        // true).
        Single.create(new SingleOnSubscribe<Pair<Boolean, Boolean>>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Pair<Boolean, Boolean>> emitter) {
                boolean oldFavourite = favouriteModel.findFavoriteByKey(storeId, productExternalId) != null;
                if (oldFavourite) {
                    boolean success = favouriteModel.removeFavoriteByKey(storeId, productExternalId);
                    emitter.onSuccess(new Pair<>(success, false));
                } else {
                    // When a store entity is given, the store is saved before the product is added
                    // to favourites.
                    if (storeEntity != null) {
                        storeModel.saveStore(StoreMapperKt.entityToStoreBeanWithItems(storeEntity), true);
                    }
                    boolean success = favouriteModel.addFavoriteProduct(storeId, productEntity);
                    emitter.onSuccess(new Pair<>(success, true));
                }
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Pair<Boolean, Boolean>>() {
            @Override
            public void onSuccess(@NotNull Pair<Boolean, Boolean> pair) {
                // 保存 数据库 不成功
                if (!pair.getFirst()) {
                    // After a failed write nothing is shown, posted or logged, so the view keeps
                    // its previous state.
                    return;
                }

                boolean isFavourite = pair.getSecond();

                getView().showProductFavourite(storeId, productExternalId, isFavourite);

                getView().setFavourite(isFavourite);

                // The change goes out on the event bus with both product ids and the ProductDetail
                // source, so subscribers learn the new state without querying the cache.
                EventBusHelper.post(new ProductFavStateChangedEvent(storeId, productId, productExternalId, isFavourite, ProductFavStateChangedEvent.ProductSource.ProductDetail));

                // 日志
                if (isFavourite) {
                    AnalyticsEvents.logProductFavClick(storeId, productEntity.getProductId(), productEntity.getProductExternalId(), productEntity.hasAvailableVariant());
                } else {
                    AnalyticsEvents.logProductUnfavClick();
                }
            }

            @Override
            public void onError(@NotNull Throwable t) {
                ALog.fatal(t);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void loadBagQuantity(@Nullable String storeId) {
        Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Integer> emitter) {
                // storeId may be null and is passed to getAllBagQuantity unchanged.
                final int total = bagModel.getAllBagQuantity(storeId);
                emitter.onSuccess(total);
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Integer>() {
            @Override
            public void onSuccess(@NotNull Integer count) {
                getView().showBagQuantityCount(count);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                // On failure the count falls back to 0, so the view still receives a value.
                getView().showBagQuantityCount(0);
                ALog.fatal(t);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void loadVariantAddedQuantity(@NotNull String storeId, @NotNull String variantExternalId) {
        Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Integer> emitter) {
                final BagV2Bean bagV2Bean = bagModel.getBagBean(storeId, variantExternalId);
                // A variant with no bag row has not been added and is reported as 0.
                final int count = bagV2Bean != null ? bagV2Bean.getQuantity() : 0;
                emitter.onSuccess(count);
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Integer>() {
            @Override
            public void onSuccess(@NotNull Integer count) {
                getView().showVariantAdded(variantExternalId, count);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                getView().showVariantAdded(variantExternalId, 0);
                ALog.fatal(t);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void createProductDetailShortUrl(@NotNull StoreParamsEntity store, @NotNull String productId, @NotNull String productExternalId, @NotNull String variantId) {
        // The short link is built asynchronously from the store's id, name and url plus the
        // product and variant ids.
        DeepLinkUtils.createShortLink(store.getStoreId(), store.getStoreName(), store.getStoreUrl(), productId, variantId, new DeepLinkUtils.ResultCallback<Uri>() {
            @Override
            public final void onResult(@Nullable Uri uri) {
                if (uri == null) {
                    // A failed link is reported as an empty string, so the view gets a callback
                    // either way.
                    getView().showShortUrl("");
                } else {
                    // The share text is the localized prefix resource formatted with the store
                    // name and the link.
                    final String shareText = ResourceUtils.getString2(R.string.product_share_product_detail_content_prefix, store.getStoreName(), uri.toString());
                    getView().showShortUrl(shareText);
                }
            }
        });

        // The share click is logged as soon as the link request starts, whether or not a link is
        // produced.
        AnalyticsEvents.logProductShareClick(store.getStoreId(), productId, productExternalId);
    }

    @Override
    public void addProductToBag(@NotNull String storeId,
                                @Nullable StoreEntity storeEntity,
                                @NotNull ProductEntity productEntity,
                                @NotNull VariantEntity variantEntity,
                                int quantity) {
        // The store is converted only when one is given, so addBagBean may receive a null
        // StoreBean.
        final StoreBean storeBean = storeEntity != null ? StoreMapperKt.entityToStoreBeanWithItems(storeEntity) : null;
        final ProductBean productBean = BookModelConverter.toProductDtoFromModel(storeId, productEntity);
        final VariantBean variantBean = BookModelConverter.toVariantDto(storeId, productEntity.getProductId(), variantEntity);
        // If either the product or the variant cannot be converted, the view is told the load
        // failed and the bag is left untouched.
        if (productBean == null || variantBean == null) {
            getView().onLoadFailed();
            return;
        }

        // The presenter itself is passed to addBagBean along with the callback, and the returned
        // Disposable is registered like the others.
        addDisposable(bagModel.addBagBean(storeId, storeBean, productBean, variantBean, quantity, this, new BagModel.AddBagCallback() {
            @Override
            public void onResult(boolean success, @NotNull BagV2Bean bagBean) {
                // The variant's new bag quantity is sent to the view through
                // showProductFavouriteCount, keyed by the variant external id.
                getView().showProductFavouriteCount(variantEntity.getVariantExternalId(), bagBean.getQuantity());
            }

            @Override
            public void onError() {
                getView().onLoadFailed();
            }

            @Override
            public void onNotAdded() {
                getView().showVariantNotAdded(variantEntity.getVariantExternalId());
            }
        }));
    }

    @NotNull
    @Override
    public String getElementAutoJS() {
        // Returns a javascript: URL to run in a WebView. The script asks the page's android bridge
        // for a selector, then shrinks each matching element wider than the body to the body width
        // while keeping its aspect ratio. For example, a 1200 by 600 element in a 400-wide body
        // gets ratio 2, width 400 and height 200. Narrower elements are left alone.
        return "javascript:(function() { \n" +
                "    var maxWidth = document.body.getBoundingClientRect().width;\n" +
                "    var eleTags = android.getAdjustProductDetailTags();\n" +
                "    var eles = document.querySelectorAll(eleTags);\n" +
                "    var i;\n" +
                "    for(i = 0; i < eles.length; i++){\n" +
                "        var oldw = eles[i].clientWidth;\n" +
                "        var oldh = eles[i].clientHeight;\n" +
                "        if(oldw > maxWidth){\n" +
                "            var ratio = oldw / oldh;\n" +
                "            eles[i].style.width = maxWidth;\n" +
                "            eles[i].style.height = maxWidth / ratio;\n" +
                "        }\n" +
                "    }\n" +
                "    })()";

    }

}
