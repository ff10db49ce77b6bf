/*
 * Presenter for the store home screen. Each public load method runs its repository or database
 * work on a TaskPools dispatcher, switches to the Android main thread, then reports to the view;
 * most register their subscriptions through addDisposable. loadProducts drives paging through the
 * shared page counter, and on a refresh it prepends a cached announcement, which
 * loadProductAnnouncement keeps up to date. Two store-state server codes are not shown directly:
 * they are posted on the event bus and handled by this presenter's own subscriber. Favourite
 * changes are broadcast tagged with this screen as their source, so the matching subscriber can
 * skip its own posts.
 */
package com.branebex.shopping.views.home.home.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.branebex.framework.event.StoreStateEvent;
import com.branebex.framework.event.StoreStateNormalEvent;
import com.branebex.shopping.views.home.home.contract.HomeContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.api.model.announcement.AnnouncementResponse;
import app.api.model.announcement.AnnouncementTitle;
import api.response.RepoObserver;
import app.store.constants.StoreConstants;
import app.db.bean.StoreBean;
import app.core.data.db.bean.announcement.AnnouncementBean;
import app.prefs.EventBusHelper;
import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.CollectionUtils;
import app.image.util.NullSafe;
import app.di.ActivityScope;
import app.store.category.StoreMapperKt;
import home.announcement.AnnouncementEntity;
import home.announcement.AnnouncementMapper;
import home.announcement.AnnouncementRepo;
import home.product.entity.HomeProductItemEntity;
import app.home.model.ProductEntity;
import app.book.convert.HomeProductRepository;
import app.favorites.store.FavoriteCache;
import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;
import app.search.results.ProductItem;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.store.event.StoreFollowEvent;
import app.store.model.StoreManager;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends HomeContract.AbsHomePresenter {

    /**
     * Number of products requested per page in loadProducts.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * 30 minutes (1000 ms × 60 × 30 = 1,800,000 ms); within this window after the last request, a
     * first-page announcement load is skipped.
     */
    public static final long CACHE_TIMEOUT_MS = 1000 * 60 * 30;
    /**
     * Last page requested. A refresh resets it to 1, and every other load pre-increments it, so
     * from 1 the next load asks for page 2.
     */
    public int page = 1;

    /**
     * Start time in ms of the last announcement request; 0 lets the first call pass the interval
     * check.
     */
    public long lastRefreshTime = 0L;

    /**
     * Store records used by the follow, store-detail and selector methods, both local and fetched
     * remotely.
     */
    @ActivityScope
    @javax.inject.Inject
    public StoreManager favouriteRepo;

    /**
     * Per-store favourite products, keyed by external product id in updateProductInfo.
     */
    @ActivityScope
    @javax.inject.Inject
    public FavoriteCache wishlistStore;

    /**
     * Paged product loader; its loads are not registered with addDisposable and are disposed in
     * onViewDetached instead.
     */
    @ActivityScope
    @javax.inject.Inject
    public HomeProductRepository productRepo;

    /**
     * Announcement source, with network loading plus a local cache that loadProductAnnouncement
     * writes and buildAnnouncementItem reads.
     */
    @ActivityScope
    @javax.inject.Inject
    public AnnouncementRepo cacheRepo;

    @javax.inject.Inject
    public HomePresenter() {
        // ignore
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Nullable
    @WorkerThread
    private ProductItem buildAnnouncementItem(@NonNull StoreParamsEntity params) {
        if (!params.isAuthorized()) {
            return null;
        }
        AnnouncementBean bean = cacheRepo.queryAnnouncement(params.getStoreId());
        AnnouncementEntity entity = AnnouncementMapper.Companion.fromBean(bean);
        if (entity != null) {
            ProductItem productItem = new ProductItem();
            productItem.setItemType(3);
            productItem.setExtra(entity);
            return productItem;
        }
        return null;
    }

    /**
     * 在首页商品列表前插入缓存的公告
     * 读取缓存放到子线程中
     */
    private void loadHomeProducts(@NonNull StoreParamsEntity params, @NonNull List<ProductItem> oldItems, boolean hasNextPage) {
        // Emits exactly one list: the announcement first when present, then the loaded items in
        // their order.
        addDisposable(Observable.<List<ProductItem>>create(emitter -> {
            List<ProductItem> items = new ArrayList<>();
            ProductItem productItem = buildAnnouncementItem(params);
            if (productItem != null) {
                items.add(productItem);
            }
            items.addAll(oldItems);
            emitter.onNext(items);
            emitter.onComplete();
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(items -> {
            getView().showHomeProducts(true, items, hasNextPage);
        }, error -> {
            // If the cache read fails, the page is still shown, just without the announcement.
            ALog.error("loadAnnouncementForHomeProducts fail", error);
            getView().showHomeProducts(true, oldItems, hasNextPage);
        }));
    }

    /**
     * Called with the store id from a cache hit. A missing or incomplete local record yields
     * nothing for the view; a complete one is persisted with store type "others" and then mapped.
     */
    private void loadFavouriteState(@NonNull String productId, long localDbSize) {
        addDisposable(Single.<Optional<StoreParamsEntity>>create(emitter -> {
            StoreBean item = favouriteRepo.findLocalStore(productId);
            if (item == null || !item.isComplete()) {
                // Optional is used because an RxJava 2 Single cannot emit null.
                emitter.onSuccess(Optional.absent());
                return;
            }
            item.setStoreType("others");
            favouriteRepo.persistStore(item, false);
            emitter.onSuccess(Optional.fromNullable(StoreMapperKt.storeBeanToSummary(item)));
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(store -> {
            StoreParamsEntity entity = store.orNull();
            if (entity != null) {
                getView().showFavouriteProduct(entity, localDbSize);
            }
        }, ALog::fatal));
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Needed because the repository's loads are not tracked by addDisposable.
        productRepo.dispose();
    }

    @Override
    public void toggleFavourite(@Nullable String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        // An unknown store is created locally and reported as true; a known one is removed and
        // reported as false.
        addDisposable(Observable.<Boolean>create(emitter -> {
            if (favouriteRepo.getStoreInfo(storeId) == null) {
                favouriteRepo.createLocalStore(storeId);
                emitter.onNext(true);
            } else {
                favouriteRepo.removeStore(storeId);
                emitter.onNext(false);
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> getView().showFavouriteResult(result), ALog::fatal));
    }

    @Override
    public void updateProductInfo(String storeId, ProductEntity productEntity) {
        if (TextUtils.isEmpty(storeId) || productEntity == null) {
            return;
        }
        String productId = productEntity.getProductId();
        String productExternalId = productEntity.getProductExternalId();
        // Both ids are required: the favourite store is keyed by the external id, and the view
        // update and the event carry both.
        if (NullSafe.allNotEmpty(productId, productExternalId)) {
            addDisposable(
                    Observable.<Pair<Boolean, Boolean>>create(emitter -> {
                        // An existing favourite is removed and a missing one is added. The pair
                        // holds whether the write succeeded and the new favourite state.
                        boolean contains = wishlistStore.findFavoriteByKey(storeId, productExternalId) != null;
                        if (contains) {
                            boolean result = wishlistStore.removeFavoriteByKey(storeId, productExternalId);
                            emitter.onNext(Pair.create(result, false));
                        } else {
                            boolean result = wishlistStore.addFavoriteProduct(storeId, productEntity);
                            emitter.onNext(Pair.create(result, true));
                        }
                    })
                            .subscribeOn(TaskPools.getDefaultDispatcher())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(results -> {
                                // Only a successful write updates the view and posts the change; a
                                // failed write produces no view call.
                                if (results.first) {
                                    getView().updateFavouriteState(storeId, productId, productExternalId, results.second);
                                    getView().showFavouriteSwitch(results.second);
                                    // Tagged HomeProductList so that
                                    // onProductFavouriteStateChangedEvent ignores this screen's
                                    // own post.
                                    EventBusHelper.post(new ProductFavStateChangedEvent(
                                            storeId,
                                            productId,
                                            productExternalId,
                                            results.second,
                                            ProductFavStateChangedEvent.ProductSource.HomeProductList));
                                }
                            }, ALog::fatal));
        }
    }

    @Override
    public void loadFavouriteAvailability() {
        // Passes the store manager's selector decision to showFavouriteProgress; on error,
        // progress is set to false.
        addDisposable(Observable
                .<Boolean>create(emitter -> emitter.onNext(favouriteRepo.shouldShowStoreSelector()))
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(show -> getView().showFavouriteProgress(show), error -> {
                    ALog.fatal(error);
                    getView().showFavouriteProgress(false);
                }));
    }

    @Override
    public void loadProductAnnouncement(@NonNull StoreParamsEntity params, boolean firstPage) {
        if (!params.isAuthorized()) {
            return;
        }
        // 首页请求做时间间隔限制，避免请求太频繁
        String storeId = params.getStoreId();
        long now = System.currentTimeMillis();
        // Only first-page calls are throttled. Example: after a request at time t, a first-page
        // call at t + 10 min returns here, and one at t + 31 min proceeds.
        if (firstPage && now - lastRefreshTime < CACHE_TIMEOUT_MS) {
            return;
        }
        // The interval counts from the start of the request, whether or not it succeeds.
        lastRefreshTime = now;
        cacheRepo.loadAnnouncement(storeId)
                .subscribeOn(TaskPools.getParallelDispatcher())
                .map(repo -> {
                    if (repo.isSuccessful()) {
                        AnnouncementTitle announcement = null;
                        AnnouncementResponse data = repo.data;
                        if (data != null) {
                            announcement = data.getAnnouncement();
                        }
                        if (announcement != null) {
                            AnnouncementBean bean = AnnouncementMapper.Companion.toBean(storeId, announcement);
                            cacheRepo.saveAnnouncement(bean);
                        } else {
                            cacheRepo.deleteAnnouncement(storeId);
                        }
                    }

                    return repo;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RepoObserver<AnnouncementResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The subscription is registered here because subscribing with an observer
                        // returns no disposable.
                        HomePresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@Nullable AnnouncementResponse data) {
                        // The view gets an item only when the announcement maps to an entity with
                        // a non-empty title; every other case passes null.
                        if (data != null && data.getAnnouncement() != null) {
                            AnnouncementEntity entity = AnnouncementMapper.Companion.createEntity(storeId, data.getAnnouncement());
                            if (entity != null && !TextUtils.isEmpty(entity.getTitle())) {
                                ProductItem productItem = new ProductItem();
                                productItem.setItemType(3);
                                productItem.setExtra(entity);
                                getView().showAnnouncement(productItem);
                            } else {
                                getView().showAnnouncement(null);
                            }
                        } else {
                            getView().showAnnouncement(null);
                        }
                    }

                    @Override
                    public boolean handleServerError(int httpCode, int metaCode, @NonNull String message) {
                        // Server errors and other failures make no view call, so announcement
                        // problems stay silent.
                        return true;
                    }

                    @Override
                    public void showError(@NonNull Throwable throwable) {
                        // ignore
                    }
                });
    }

    @Override
    public void checkFavourite(@Nullable String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        addDisposable(Observable
                .<Boolean>create(emitter -> emitter.onNext(favouriteRepo.getStoreInfo(storeId) != null))
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(faved -> getView().showFavouriteResult(faved), error -> {
                    getView().showFavouriteResult(false);
                    ALog.fatal(error);
                }));
    }

    @Override
    public void loadProducts(@NonNull StoreParamsEntity params, boolean isRefresh, boolean isAppend) {
        // Example: with page at 3, a refresh sets both values to 1, while a non-refresh load makes
        // page 4 and fetches page 4.
        int fetchPage;
        if (isRefresh) {
            page = fetchPage = 1;
        } else {
            fetchPage = ++page;
        }

        productRepo.loadProductPage(
                params,
                PAGE_SIZE,
                fetchPage,
                StoreConstants.COVER_WIDTH_PX,
                isAppend,
                new HomeProductRepository.LoadCallback() {
                    @Override
                    public void onSuccess(@Nullable HomeProductItemEntity itemEntity) {
                        // Any successful load posts a normal-state event with source 1 while the
                        // building or closed state shows; onStoreStateNormalEvent in this class
                        // only acts on source 2.
                        if (getView().isStoreBuildingOrClosedShown()) {
                            EventBusHelper.post(new StoreStateNormalEvent(1));
                        }

                        // A null entity and an empty list both lead to the empty state.
                        if (itemEntity == null) {
                            getView().showEmptyProducts(isRefresh);
                            return;
                        }
                        List<ProductItem> items = itemEntity.getProductList();
                        boolean hasNextPage = itemEntity.getHasNextPage();
                        if (CollectionUtils.isCollectionEmpty(items)) {
                            getView().showEmptyProducts(isRefresh);
                            return;
                        }
                        // A refresh goes through loadHomeProducts to prepend the cached
                        // announcement, while later pages are shown directly with isCached false.
                        if (isRefresh) {
                            loadHomeProducts(params, items, hasNextPage);
                        } else {
                            getView().showHomeProducts(false, items, hasNextPage);
                        }
                    }

                    @Override
                    public void onServerError(int httpCode, int metaCode, @NonNull String message) {
                        // 这两个业务码交由 StoreStateEvent 分发
                        if (metaCode == 40402
                                || metaCode == 40401) {
                            // onStoreStateEvent maps 40402 to showStoreClosed and 40401 to
                            // showStoreBuilding.
                            EventBusHelper.post(new StoreStateEvent(metaCode, isRefresh));
                        } else {
                            getView().showProductsError(isRefresh);
                        }
                    }

                    @Override
                    public void onNetworkError(@NonNull Throwable throwable) {
                        // Network failures use the refresh-error view; data and other server
                        // failures use the products-error view.
                        getView().showRefreshError(isRefresh);
                    }

                    @Override
                    public void onDataError(@NonNull Throwable throwable) {
                        getView().showProductsError(isRefresh);
                    }

                    @Override
                    public void onCacheHit(long localDbSize) {
                        // The local database size from the cache hit is passed on with the store's
                        // local record.
                        loadFavouriteState(params.getStoreId(), localDbSize);
                    }
                });
    }

    @Override
    public void loadProductFavourite(@Nullable String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // Reads the local store record first and falls back to the remote fetch only when none is
        // stored.
        addDisposable(Observable.<Optional<StoreBean>>create(emitter -> {
            StoreBean localPO = favouriteRepo.findLocalStore(productId);
            Optional<StoreBean> summary = Optional.fromNullable(localPO);
            emitter.onNext(summary);
        }).subscribeOn(TaskPools.getParallelDispatcher())
                .map((existsShopOptional) -> {
                    StoreBean existsShop = existsShopOptional.orNull();
                    if (existsShop != null) {
                        return existsShopOptional;
                    }
                    // Blocks the parallel-dispatcher thread until the remote result arrives; a
                    // remote error becomes absent instead of failing the chain.
                    Optional<StoreBean> next = favouriteRepo.fetchStoreRemote(productId)
                            .onErrorReturn(throwable -> Optional.absent())
                            .blockingFirst();
                    return next;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    // An absent result passes null to storeBeanToEntity, while a chain error sends
                    // null to the view directly.
                    StoreBean store = optional.orNull();
                    getView().showProductDetail(StoreMapperKt.storeBeanToEntity(store));
                }, error -> {
                    getView().showProductDetail(null);
                    ALog.fatal(error);
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductFavouriteStateChangedEvent(ProductFavStateChangedEvent event) {
        // Skips events posted by updateProductInfo, which has already updated the view itself.
        if (event.source != ProductFavStateChangedEvent.ProductSource.HomeProductList) {
            getView().updateFavouriteState(event.storeId, event.productId, event.productExternalId, event.enabled);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreFollowEvent(StoreFollowEvent event) {
        getView().updateStoreFollow(event.getStoreId(), event.isFollow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreStateEvent(StoreStateEvent event) {
        // Any other metaCode is ignored.
        if (event.metaCode == 40402) {
            getView().showStoreClosed(event.isRefresh);
        } else if (event.metaCode == 40401) {
            getView().showStoreBuilding(event.isRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreStateNormalEvent(StoreStateNormalEvent event) {
        // Reacts only to source 2, and only while the building or closed state shows.
        if (event.eventSource == 2
                && getView().isStoreBuildingOrClosedShown()) {
            getView().onStoreFollowUpdate();
        }
    }
}
