/*
 * Resolves a store from a URI and reports it to the view through onStoreLoaded, and also offers
 * two store-side actions. The injected StoreManager is the only state and the only data source:
 * remote fetches, local lookups and persistence all go through it. Loading reads the store_id
 * query parameter and branches. One fixed id takes a status-based path, and any other id fetches
 * remote detail with a local fallback. Loads run on the parallel dispatcher and deliver on the
 * main thread, and each subscription is passed to addDisposable.
 */
package com.branebex.shopping.views.push.presenter;

import android.net.Uri;

import com.branebex.framework.api.repo.Repo;
import com.branebex.shopping.views.push.contract.PushContract;

import app.task.pool.TaskPools;
import app.image.util.TaskRunner;
import app.db.bean.StoreBean;
import app.script.DefaultObserver;
import f.c.d.d.b.store.Store;
import app.util.UrlUtils;
import app.store.category.StoreMapperKt;
import app.store.model.StoreManager;
import app.nav.tabs.mapper.StoreEntity;

import com.google.common.base.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * Introduce: {@link com.branebex.shopping.views.push.contract.PushContract.AbsPushPresenter}
 */
public final class PushPresenter extends PushContract.AbsPushPresenter {

    /**
     * Each method dereferences this field, so the injector must fill it before any of them runs.
     */
    @Inject
    @NotNull
    public StoreManager storeModel;

    @Override
    public void followStoreIfNeed(@NotNull String storeId) {
        // The lookup and creation run together as one task posted through TaskRunner.postSafe, and
        // the returned disposable is handed to addDisposable.
        addDisposable(TaskRunner.postSafe(new Runnable() {
            @Override
            public final void run() {
                if (PushPresenter.this.getStoreModel()
                        .findLocalStore(storeId) != null) {
                    PushPresenter.this.getStoreModel()
                            .createLocalStore(storeId);
                }
            }
        }));
    }

    @Override
    public void loadStoreDetailWithUri(@Nullable Uri uri) {
        String storeId = null;

        // A null URI skips parsing and falls through to the empty-id branch below.
        if (uri != null) {
            storeId = UrlUtils.getQueryParameterSafety(uri, "store_id");
        }
        // Example: for a URI whose query is store_id=abc, storeId is "abc" and the remote path
        // runs. With no store_id, or an empty one, the view gets a null store at once.
        if (storeId == null || storeId.length() == 0) {
            this.getView()
                    .onStoreLoaded(uri, null);
            return;
        }

        // The all-in-one store is identified by a fixed id
        if ("automizelyshopping88888888888888".equals(storeId)) {
            // This fixed id is never fetched as ordinary store detail; it only takes the
            // status-based path.
            this.loadAllInOneStoreWithUri(uri);
        } else {
            this.loadOtherStoreWithUri(uri, storeId);
        }

    }

    private final void loadOtherStoreWithUri(Uri uri, String storeId) {
        StoreManager storeModel = this.storeModel;
        // RxJava 2 does not allow null items, so each step carries an Optional that may be absent
        // rather than a nullable entity.
        addDisposable(storeModel.fetchStoreDetail(storeId)
                .map(new Function<Repo<Store>, Optional<StoreEntity>>() {
                    /***
                     * Persists a complete store locally and maps the remote store to an entity
                     */
                    @Override
                    public final Optional<StoreEntity> apply(@NotNull Repo<Store> repo) {
                        // The remote store is converted twice: to a bean for storage, which is
                        // persisted only when it is complete, and to an entity for the view.
                        StoreBean storeBean = StoreMapperKt.remoteToStoreBean(repo.data);
                        if (storeBean != null) {
                            if (storeBean.isComplete()) {
                                PushPresenter.this.getStoreModel()
                                        .persistStore(storeBean, false);
                            }
                        }

                        return Optional.fromNullable(
                                StoreMapperKt.remoteToEntity(repo.data));
                    }
                })
                .map(new Function<Optional<StoreEntity>, Optional<StoreEntity>>() {
                    @Override
                    public final Optional<StoreEntity> apply(@NotNull Optional<StoreEntity> optional) {
                        // When the remote data maps to no entity, the locally stored copy for the
                        // same id is used instead. If that is missing too, the Optional stays
                        // absent.
                        return (optional.orNull() == null) ? Optional
                                .fromNullable(StoreMapperKt.storeBeanToEntity(
                                        PushPresenter.this.getStoreModel()
                                            .findLocalStore(storeId))) : optional;
                    }

                })
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<StoreEntity>>() {
                        @Override
                        public final void accept(Optional<StoreEntity> entityOptional) {
                            // An absent Optional reaches the view as null.
                            PushPresenter.this.getView()
                                    .onStoreLoaded(uri, entityOptional.orNull());
                        }

                    },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                // A failure in the fetch, in mapping or in persisting ends here,
                                // and the view gets a null store instead of an error.
                                PushPresenter.this.getView()
                                        .onStoreLoaded(uri, null);
                            }

                        })
                );
    }

    private final void loadAllInOneStoreWithUri(Uri uri) {
        StoreManager storeModel = this.storeModel;
        // Subscribing with an observer returns no disposable, so onSubscribe registers it instead.
        storeModel.getStoreStatusSingle()
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StoreEntity>() {

                    @Override
                    public void onSuccess(@NotNull StoreEntity store) {
                        PushPresenter.this.getView()
                                .onStoreLoaded(uri, store);

                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        // Unlike the other path, a failure here yields the default StoreEntity
                        // rather than null, so this id always reaches the view with a store.
                        PushPresenter.this.getView()
                                .onStoreLoaded(uri, StoreEntity.Companion.getDefault());

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        PushPresenter.this.addDisposable(disposable);
                    }
                });
    }


    @Override
    public void setAppFirstOpenFromDynamicLinkIfNeed() {
        StoreManager storeModel = this.storeModel;
        // Only starts StoreManager's background sync; nothing is awaited or reported to the view.
        storeModel.syncInBackground();
    }

    @NotNull
    public final StoreManager getStoreModel() {
        StoreManager storeModel = this.storeModel;
        return storeModel;
    }

    /**
     * The callbacks read the field through getStoreModel when they run, so a manager set here is
     * used by any callback that runs afterwards.
     */
    public final void setStoreModel(@NotNull StoreManager storeModel) {
        this.storeModel = storeModel;
    }

    @Inject
    public PushPresenter() {
    }
}
