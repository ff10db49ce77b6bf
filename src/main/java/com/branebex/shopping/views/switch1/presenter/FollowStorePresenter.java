/*
 * Loads followed stores page by page and flips the follow state of one store. loadStores hands
 * getStoreHistory a timestamp cursor (-1 for the first page) and PAGE_SIZE, loads the stores named
 * by the returned record labels, and rebuilds the page in record order; the last record's
 * timestamp becomes the cursor for the next call. changeFollowState removes a store that is kept
 * locally, creates it otherwise, and reports the new state. Work runs on background pools, and the
 * view is called on the main thread.
 */
package com.branebex.shopping.views.switch1.presenter;

import com.branebex.shopping.views.switch1.contract.FollowStoreContract;

import app.db.bean.StoreBean;
import app.db.bean.record.Record;
import app.log.ALog;
import app.store.category.StoreMapperKt;
import app.store.category.StoreSummary;
import app.store.model.StoreManager;
import app.task.pool.TaskPools;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

/**
 * Followed stores: STORE_FOLLOW records newest first, PAGE_SIZE a page, each page's stores
 * fetched with GET stores?ids (the local copies when that fails), in the order of the records.
 */
public final class FollowStorePresenter extends FollowStoreContract.AbsFollowStorePresenter {
    public static final int PAGE_SIZE = 20;

    @Inject
    public StoreManager storeModel;

    /**
     * Follow time of the last record shown; the next page holds the records older than it.
     */
    public long lastTimestamp = -1L;

    @Inject
    public FollowStorePresenter() {
    }

    @Override
    public void loadStores(final boolean isFirstPage) {
        // The cursor is read on the main thread before the background work starts.
        final long after = isFirstPage ? -1L : lastTimestamp;
        addDisposable(Single.fromCallable(() -> {
                    List<Record> records = storeModel.getStoreHistory(after, PAGE_SIZE);
                    List<String> ids = new ArrayList<>();
                    // Starts at the old cursor, so an empty page keeps lastTimestamp; otherwise it
                    // ends as the timestamp of the last record in the list.
                    long last = after;
                    if (records != null) {
                        for (Record record : records) {
                            ids.add(record.getLabel());
                            last = record.getTimestamp();
                        }
                    }
                    // The stores are indexed by id so that the output follows the record order,
                    // whatever order they come back in.
                    List<StoreBean> beans = storeModel.loadStoresByIds(ids);
                    Map<String, StoreSummary> byId = new HashMap<>();
                    List<StoreSummary> summaries = StoreMapperKt.storeBeansToConfigs(beans);
                    if (summaries != null) {
                        for (StoreSummary summary : summaries) {
                            byId.put(summary.getStoreId(), summary);
                        }
                    }
                    List<StoreSummary> page = new ArrayList<>();
                    for (String id : ids) {
                        StoreSummary summary = byId.get(id);
                        if (summary != null) {
                            page.add(summary);
                        }
                    }
                    // hasMore counts records, not stores: 20 records with 3 stores missing give 17
                    // stores and hasMore true, while 12 records give false.
                    return new Triple<>(page, last, ids.size() == PAGE_SIZE);
                })
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Set only on success, so a failed page is asked for again next time.
                    lastTimestamp = result.getSecond();
                    getView().onLoadStoresSuccess(isFirstPage, result.getFirst(), result.getThird());
                }, t -> {
                    getView().onLoadStoresFailed(isFirstPage);
                    ALog.e(t);
                }));
    }

    @Override
    public void changeFollowState(@NotNull final String storeId) {
        // The local store record decides: if present, the store is unfollowed and false is
        // reported; if absent, it is followed and true is reported.
        addDisposable(Single.fromCallable(() -> {
                    // removeStore and createLocalStore post the StoreFollowEvent and log it.
                    if (storeModel.getStoreInfo(storeId) != null) {
                        storeModel.removeStore(storeId);
                        return false;
                    }
                    storeModel.createLocalStore(storeId);
                    return true;
                })
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(follow -> getView().onFollowResult(storeId, follow), ALog::e));
    }
}
