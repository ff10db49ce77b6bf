/*
 * Feeds the switch-store screen with three independent loads. loadSquareStore passes the
 * StoreEntity from getStoreStatusSingle to the view. loadLastVisitStores reads the locally kept
 * stores, drops the one with the given id, orders the rest by lastOpenTime newest first, maps them
 * and leaves out the all-in-one store. loadFollowStoreCount passes the followed-store count along,
 * and a StoreFollowEvent reloads that count with isInit false. Each subscription goes through
 * addDisposable.
 */
package com.branebex.shopping.views.switch1.presenter;

import com.branebex.shopping.views.switch1.contract.SwitchContract;

import app.db.bean.StoreBean;
import app.log.ALog;
import app.nav.tabs.mapper.StoreEntity;
import app.script.DefaultObserver;
import app.store.category.StoreMapperKt;
import app.store.event.StoreFollowEvent;
import app.store.model.StoreManager;
import app.task.pool.TaskPools;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Switch-store screen: the all-in-one store from its cached config, the locally kept stores
 * (STORE_BEAN) by last open time, and the count of followed stores.
 */
public final class SwitchPresenter extends SwitchContract.AbsSwitchPresenter {
    @Inject
    public StoreManager storeModel;

    @Inject
    public SwitchPresenter() {
    }

    @Override
    public boolean isEventBusEnabled() {
        // onStoreFollowEvent keeps the "Following (n)" tab in step with follows made on the pages.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreFollowEvent(StoreFollowEvent event) {
        // isInit false marks this as an update, not the first count.
        loadFollowStoreCount(false);
    }

    @Override
    public void loadSquareStore() {
        storeModel.getStoreStatusSingle()
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StoreEntity>() {
                    @Override
                    public void onSuccess(@NotNull StoreEntity store) {
                        getView().onSquareStoreLoaded(store);
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        // Failure is only logged; the view gets no callback.
                        ALog.e(t);
                    }

                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void loadLastVisitStores(@NotNull final String storeId) {
        addDisposable(Single.fromCallable(() -> {
                    // A null query and Integer.MAX_VALUE as the limit are passed, so no cap is
                    // applied here.
                    List<StoreBean> stores = storeModel.searchStores(null, Integer.MAX_VALUE);
                    List<StoreBean> visited = new ArrayList<>();
                    if (stores != null) {
                        for (StoreBean store : stores) {
                            // The store being left is not offered again.
                            if (!storeId.equals(store.getId())) {
                                visited.add(store);
                            }
                        }
                    }
                    // Long.compare(b, a) sorts in descending order, most recently opened first:
                    // times 300, 100, 200 come out as 300, 200, 100.
                    Collections.sort(visited, (a, b) -> Long.compare(b.lastOpenTime, a.lastOpenTime));
                    List<StoreEntity> entities = new ArrayList<>();
                    for (StoreEntity entity : StoreMapperKt.storeBeansToEntities(visited)) {
                        // The all-in-one store has its own card above the list.
                        if (!entity.isAllInOneStore()) {
                            entities.add(entity);
                        }
                    }
                    return entities;
                })
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stores -> getView().onLoadLastVisitStores(stores),
                        t -> {
                            // On failure the view is still called, with null, instead of getting
                            // no callback at all.
                            getView().onLoadLastVisitStores(null);
                            ALog.e(t);
                        }));
    }

    @Override
    public void loadFollowStoreCount(final boolean isInit) {
        addDisposable(storeModel.getHistoryCountSingle()
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> getView().onLoadFollowStoreCount(isInit, count),
                        t -> {
                            // The pager is still built on the first request, with no count.
                            getView().onLoadFollowStoreCount(isInit, 0);
                            ALog.e(t);
                        }));
    }
}
