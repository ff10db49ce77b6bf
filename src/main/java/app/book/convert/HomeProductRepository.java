/*
 * Loads pages of home-screen products for a store and hands them to a LoadCallback. It can also
 * read the last home category saved in the local data repository. loadProductPage builds the
 * request and records the start time. loadProducts subscribes on the io pool, attaches favourite
 * product cards from the database, and passes the result on the main thread to handleCachedResult.
 * That method either builds the list, subscribes to the same request again to poll an unauthorized
 * store, or goes to handleCacheFallback. All subscriptions share one CompositeDisposable, and
 * loading a first page disposes the earlier ones.
 */
package app.book.convert;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.api.repo.Repo;

import api.response.RepoObserver;
import app.core.data.db.bean.category.CategoryImageBean;
import app.core.data.db.bean.category.CategoryV2Bean;
import app.catalog.product.ProductBean;
import app.image.util.CollectionUtils;
import app.image.util.TaskRunner;
import app.lifecycle3.RemoteConfigManager;
import app.log.ALog;
import app.mvp.view.ManagerHolder;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.search.results.ProductItem;
import app.task.pool.TaskPools;
import home.product.entity.HomeProductItemEntity;
import shop.product.api.ProductListResponse;
import com.google.common.base.Optional;

import io.reactivex.Observable;

import java.util.List;

public class HomeProductRepository extends ManagerHolder {
    public static final int PRODUCT_CACHE_THRESHOLD = 6;
    /**
     * Volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    public static volatile HomeProductRepository instance;
    /**
     * Created lazily by addDisposable and set back to null by dispose. Both are synchronized on
     * this repository.
     */
    public volatile io.reactivex.disposables.CompositeDisposable disposable;

    /**
     * Also recreates the composite after dispose has cleared it, so subscriptions made after a
     * dispose are still tracked.
     */
    private synchronized void addDisposable(@NonNull io.reactivex.disposables.Disposable newDisposable) {
        if (this.disposable == null) {
            this.disposable = new io.reactivex.disposables.CompositeDisposable();
        }
        this.disposable.add(newDisposable);
    }

    private void cacheHomeCategory(@NonNull final String storeId, @Nullable final ProductListResponse productListResponse) {
        if (productListResponse != null && !CollectionUtils.isCollectionEmpty(productListResponse.products)) {
            TaskRunner.postSafe(new Runnable() {
                public void run() {
                    HomeProductRepository.this.getDataRepository().deleteCategoryProducts(storeId);
                    List<ProductBean> productList = BookModelConverter.toProductDtos(storeId, productListResponse.products);
                    String title = productListResponse.getHomeTitle();
                    if (!CollectionUtils.isCollectionEmpty(productList) && !TextUtils.isEmpty(title)) {
                        CategoryV2Bean categoryV2Bean = new CategoryV2Bean();
                        categoryV2Bean.setCategoryId("home_category_id");
                        categoryV2Bean.setTitle(title);
                        categoryV2Bean.setStoreId(storeId);
                        CategoryImageBean categoryImageBean = new CategoryImageBean();
                        categoryImageBean.setCategoryId("home_category_id");
                        categoryV2Bean.setImage(categoryImageBean);
                        HomeProductRepository.this.getDataRepository().saveCategory(categoryV2Bean);
                        HomeProductRepository.this.getDataRepository().saveCategoryProducts(storeId, productList);
                    }
                }
            });
        }
    }

    /**
     * Only an unauthorized store with retrying enabled keeps polling. Once the total wait passes
     * the remote max time it reports onCacheHit. Every other case reports onSuccess(null), so
     * callers must accept a null entity.
     */
    private void handleCacheFallback(@NonNull StoreParamsEntity storeParamsEntity, @NonNull Observable<Repo<ProductListResponse>> request, boolean firstPage, boolean retryUnauthorized, long startTime, @NonNull LoadCallback loadCallback) {
        if (!storeParamsEntity.isAuthorized() && retryUnauthorized) {
            // For example, a start 4500 ms ago gives 4.5 seconds. If the max time is below that,
            // onCacheHit receives 4500.
            float elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0f;
            if (elapsedSeconds > RemoteConfigManager.getUnauthorizedMaxTime()) {
                loadCallback.onCacheHit((long) (elapsedSeconds * 1000.0f));
            } else {
                // Subscribes to the same Observable again with the original startTime, so the wait
                // is measured from the first attempt and not restarted.
                loadProducts(storeParamsEntity, request, firstPage, true, startTime, loadCallback);
            }
        } else {
            loadCallback.onSuccess(null);
        }
    }

    /**
     * A null response, an empty home title or an empty item list each go to the fallback.
     * Otherwise the method builds the entity, unless an unauthorized store still has too few items
     * and is polled again.
     */
    private void handleCachedResult(@NonNull StoreParamsEntity storeParamsEntity, @NonNull Observable<Repo<ProductListResponse>> request, boolean firstPage, boolean retryUnauthorized, long startTime, @Nullable ProductListResponse productListResponse, @NonNull LoadCallback loadCallback) {
        if (productListResponse == null) {
            handleCacheFallback(storeParamsEntity, request, firstPage, retryUnauthorized, startTime, loadCallback);
            return;
        }
        boolean hasNextPage = productListResponse.hasMorePages();
        String title = productListResponse.getHomeTitle();
        List<ProductItem> productItems = ProductItem.fromProducts(BookModelConverter.toProductModelsFromPayload(productListResponse.products));
        if (TextUtils.isEmpty(title) || CollectionUtils.isCollectionEmpty(productItems)) {
            handleCacheFallback(storeParamsEntity, request, firstPage, retryUnauthorized, startTime, loadCallback);
            return;
        }
        // For example, 1800 ms since the start gives 1.8 seconds. If that is at or below the
        // median time and fewer than 6 items came back, the request is subscribed again.
        float elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0f;
        // Unauthorized stores with too few products are polled again until the median wait time passes
        if (!storeParamsEntity.isAuthorized() && retryUnauthorized && elapsedSeconds <= RemoteConfigManager.getUnauthorizedMedianTime() && productItems.size() < 6) {
            loadProducts(storeParamsEntity, request, firstPage, true, startTime, loadCallback);
            return;
        }
        // Uses the productCards that the map step in loadProducts attached from the database.
        BookModelConverter.markFavouriteProducts(productItems, productListResponse.productCards);
        HomeProductItemEntity homeProductItemEntity = new HomeProductItemEntity();
        // Only page 1 gets a header item (type 1, labelled with the title) at index 0, so items
        // from later pages can be appended without a second header.
        if (firstPage) {
            ProductItem productItem = new ProductItem();
            productItem.setItemType(1);
            productItem.setLabel(title);
            productItems.add(0, productItem);
        }
        homeProductItemEntity.setProductList(productItems);
        homeProductItemEntity.setHasNextPage(hasNextPage);
        loadCallback.onSuccess(homeProductItemEntity);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two threads from both creating one.
     */
    public static HomeProductRepository getInstance() {
        if (instance == null) {
            synchronized (HomeProductRepository.class) {
                if (instance == null) {
                    instance = new HomeProductRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Disposing on the first page cancels callbacks still pending from earlier pages or polls. A
     * poll of page 1 passes firstPage again and so disposes its own earlier subscription.
     */
    private void loadProducts(@NonNull final StoreParamsEntity storeParamsEntity, @NonNull final Observable<Repo<ProductListResponse>> request, final boolean firstPage, final boolean retryUnauthorized, final long startTime, @NonNull final LoadCallback loadCallback) {
        if (firstPage) {
            dispose();
        }
        // The network request and the queryProductCards database call in map both run on the io
        // pool, off the main thread.
        request.subscribeOn(TaskPools.io()).map(repo -> {
            if (repo.isSuccessful() && ((ProductListResponse) repo.data) != null) {
                ((ProductListResponse) repo.data).productCards = getDataRepository().queryProductCards(storeParamsEntity.getStoreId(), ((ProductListResponse) repo.data).getExternalIds());
            }
            return repo;
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RepoObserver<ProductListResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                // Registering the subscription lets a later dispose() cancel it.
                HomeProductRepository.this.addDisposable(subscription);
            }

            @Override
            public void onSuccess(@Nullable ProductListResponse productListResponse) {
                HomeProductRepository.this.handleCachedResult(storeParamsEntity, request, firstPage, retryUnauthorized, startTime, productListResponse, loadCallback);
            }

            // Network, server and data errors each go straight to their own callback method,
            // without polling again.
            @Override
            public boolean handleNetworkError(@NonNull Throwable throwable) {
                loadCallback.onNetworkError(throwable);
                return true;
            }

            @Override
            public boolean handleServerError(int httpCode, int errorCode, @NonNull String message) {
                loadCallback.onServerError(httpCode, errorCode, message);
                return true;
            }

            @Override
            public void showError(@NonNull Throwable throwable) {
                loadCallback.onDataError(throwable);
            }
        });
    }

    /**
     * Runs on the default dispatcher and only logs how many products clearInvalidProducts reports
     * as removed.
     */
    public void clearInvalidProductsCache() {
        TaskPools.getDefaultDispatcher().scheduleDirect(new Runnable() {
            public void run() {
                ALog.debug("clearInvalidProducts success count: " + HomeProductRepository.this.getDataRepository().clearInvalidProducts());
            }
        });
    }

    /**
     * Disposes every tracked subscription and drops the composite, so the next addDisposable
     * starts a fresh one.
     */
    public synchronized void dispose() {
        io.reactivex.disposables.CompositeDisposable current = this.disposable;
        if (current != null) {
            current.dispose();
            this.disposable = null;
        }
    }

    /**
     * Pages are numbered from 1. The start time taken here is the baseline for every later poll of
     * this load.
     */
    public void loadProductPage(@NonNull StoreParamsEntity storeParamsEntity, int type, int page, int pageSize, boolean retryUnauthorized, @NonNull LoadCallback loadCallback) {
        boolean firstPage;
        if (page == 1) {
            firstPage = true;
        } else {
            firstPage = false;
        }
        loadProducts(storeParamsEntity, getAppConfig().loadHomeProducts(storeParamsEntity.getStoreId(), type, page, pageSize), firstPage, retryUnauthorized, System.currentTimeMillis(), loadCallback);
    }

    /**
     * Emits exactly one Optional and then completes. It is absent when the saved category is
     * missing, its title is empty, or no products are stored or converted. The database reads run
     * when it is subscribed, on the subscriber's scheduler.
     */
    @NonNull
    public Observable<Optional<HomeProductItemEntity>> queryCachedProducts(@NonNull final String storeId) {
        return Observable.create(emitter -> {
            HomeProductItemEntity homeProductItemEntity;
            CategoryV2Bean queryV2TitleByCid = getDataRepository().queryV2TitleByCid(storeId);
            List<ProductBean> queryCategoryProductsByCid = getDataRepository().queryCategoryProductsByCid(storeId);
            List<ProductItem> fromProducts;
            if (queryV2TitleByCid != null && !TextUtils.isEmpty(queryV2TitleByCid.getTitle())
                    && !CollectionUtils.isCollectionEmpty(queryCategoryProductsByCid)
                    && !CollectionUtils.isCollectionEmpty(fromProducts = ProductItem.fromProducts(BookModelConverter.toProductModels(queryCategoryProductsByCid)))) {
                ProductItem productItem = new ProductItem();
                productItem.setItemType(1);
                productItem.setLabel(queryV2TitleByCid.getTitle());
                // Adds the same type-1 header item that a first network page gets, so cached and
                // fresh lists look the same.
                fromProducts.add(0, productItem);
                homeProductItemEntity = new HomeProductItemEntity();
                homeProductItemEntity.setProductList(fromProducts);
                // A cached list never offers a next page.
                homeProductItemEntity.setHasNextPage(false);
            } else {
                homeProductItemEntity = null;
            }
            emitter.onNext(Optional.fromNullable(homeProductItemEntity));
            emitter.onComplete();
        });
    }

    /**
     * Receives the outcome of one loadProductPage call. onCacheHit gets the elapsed milliseconds
     * when polling an unauthorized store runs out of time.
     */
    public interface LoadCallback {
        void onCacheHit(long elapsedMillis);

        void onDataError(@NonNull Throwable throwable);

        void onNetworkError(@NonNull Throwable throwable);

        void onServerError(int httpCode, int errorCode, @NonNull String message);

        void onSuccess(@Nullable HomeProductItemEntity homeProductItemEntity);
    }
}
