/*
 * Drives the more page with RxJava: each operation runs a StoreManager query on a background
 * dispatcher, switches to the Android main thread and passes the result to MoreView. On failure a
 * fallback value is shown instead: the default store, null, zero or false. Subscriptions are
 * handed to addDisposable so the base presenter can dispose them. The presenter opts in to
 * event-bus delivery and reloads the badge count whenever a StoreFollowEvent arrives. handleSearch
 * chooses between loading the store status and searching by name, and shareStore builds a store
 * link asynchronously before formatting the share text.
 */
package com.branebex.shopping.views.home.more.presenter;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.more.contract.MoreContract;

import androidx.annotation.NonNull;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.ResourceUtils;
import app.script.DefaultObserver;
import app.di.ActivityScope;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.store.category.StoreMapperKt;
import app.store.event.StoreFollowEvent;
import app.store.model.StoreManager;
import app.util.DeepLinkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多Presenter
 */
public class MorePresenter extends MoreContract.AbsMorePresenter {

    /**
     * Injected; every method except shareStore dereferences it, so it must be set before any of
     * them run.
     */
    @ActivityScope
    @javax.inject.Inject
    public StoreManager storeService;

    @javax.inject.Inject
    public MorePresenter() {
    }

    /**
     * Delivered on the main thread, so the badge refresh starts there and then moves its query to
     * the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreFollowEvent(StoreFollowEvent event) {
        loadBadgeCount();
    }

    /**
     * Returning true enables event-bus delivery, which onStoreFollowEvent depends on.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 加载店铺信息
     */
    private void loadStoreInfo() {
        storeService.getStoreStatusSingle()
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StoreEntity>() {
                    @Override
                    public void onSuccess(@NonNull StoreEntity store) {
                        getView().showStoreInfo(store);
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        // Falls back to the default store instead of null, unlike searchStore.
                        getView().showStoreInfo(StoreEntity.getDefault());
                    }

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 搜索店铺信息
     *
     * @param storeName 店铺名称
     */
    private void searchStore(@NonNull String storeName) {
        // The loaded bean is unwrapped with orNull and the mapped entity is rewrapped with
        // fromNullable, because RxJava 2 streams cannot carry null; a missing store reaches the
        // view as null, the same value that is shown on error.
        storeService.loadStoreById(storeName)
                .subscribeOn(TaskPools.getParallelDispatcher())
                .map(storeBean -> com.google.common.base.Optional.fromNullable(StoreMapperKt.storeBeanToEntity(storeBean.orNull())))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<com.google.common.base.Optional<StoreEntity>>() {
                    @Override
                    public void onSuccess(@NonNull com.google.common.base.Optional<StoreEntity> store) {
                        getView().showStoreInfo(store.orNull());
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        getView().showStoreInfo(null);
                    }

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    public void shareStore(@NonNull StoreParamsEntity storeParamsEntity) {
        String storeId = storeParamsEntity.getStoreId();
        String storeName = storeParamsEntity.getStoreName();
        String storeUrl = storeParamsEntity.getStoreUrl();
        // A null uri means the link could not be built, and the view then receives null share
        // text.
        DeepLinkUtils.buildStoreLink(storeId, storeName, storeUrl, uri -> {
            if (uri == null) {
                getView().showShareText(null);
                return;
            }
            String shareText = ResourceUtils.getString(R.string.more_share_store_content_prefix,
                    storeParamsEntity.getStoreName(),
                    uri.toString()
            );
            getView().showShareText(shareText);
        });
        // Logged on every call, whatever the outcome of the link.
        AnalyticsEvents.logMoreShareStoreClick(storeParamsEntity.getStoreId());
    }

    @Override
    public void loadBadgeCount() {
        // On failure the badge is reset to 0 and the error is logged with ALog.fatal.
        addDisposable(
                storeService.getHistoryCountSingle()
                        .subscribeOn(TaskPools.getDefaultDispatcher())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(count -> getView().showBadgeCount(count), throwable -> {
                            getView().showBadgeCount(0);
                            ALog.fatal(throwable);
                        })
        );
    }

    /**
     * Only an exact, case-sensitive match of the literal loads the current store status; every
     * other input, including an empty string, is searched by name.
     */
    @Override
    public void handleSearch(@NonNull String storeName) {
        // 输入特定口令时直接加载店铺信息，否则按名称搜索
        if ("examplestore88888888888888888888".equals(storeName)) {
            loadStoreInfo();
        } else {
            searchStore(storeName);
        }
    }

    @Override
    public void loadFollowState() {
        // shouldShowStoreSelector runs on the default dispatcher; an exception it throws inside
        // create reaches the error consumer and shows false. The emitter never completes, so the
        // subscription lasts until it is disposed.
        addDisposable(
                Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(storeService.shouldShowStoreSelector()))
                        .subscribeOn(TaskPools.getDefaultDispatcher())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(shouldShow -> getView().showFollowState(shouldShow),
                                throwable -> getView().showFollowState(false))
        );
    }

}
