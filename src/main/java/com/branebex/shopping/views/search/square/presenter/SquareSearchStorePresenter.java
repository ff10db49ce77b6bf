/*
 * Serves the Stores tab. searchStores asks the repository for a page of stores on the parallel
 * pool; on the main thread it maps the remote stores to StoreEntity and reports them with whether
 * the pagination shows a next page. Server errors, other errors and a null result all end in
 * onLoadStateChanged with the refresh flag. saveKeyword records the keyword as history type 2 on
 * the default pool.
 */
package com.branebex.shopping.views.search.square.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.views.search.square.contract.SquareSearchContract;

import java.util.List;

import javax.inject.Inject;

import api.response.RepoObserver;
import app.api.model.PageInfo;
import app.nav.tabs.mapper.StoreEntity;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.store.category.StoreMapperKt;
import app.task.pool.TaskPools;
import f.c.d.d.b.store.StoreListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The Stores tab of the all-in-one search: stores whose name matches the keyword, 20 a page.
 */
public class SquareSearchStorePresenter extends BaseMvpPresenter<SquareSearchContract.View> {
    public static final int PAGE_SIZE = 20;

    @Inject
    public SearchRepository searchModel;

    @Inject
    public SearchKeywordCache searchKeywordModel;

    /**
     * Moved only in onSuccess with a non-null result, so after a failure the next load-more asks
     * for the same page again.
     */
    public int currentPage = 1;

    @Inject
    public SquareSearchStorePresenter() {
    }

    /**
     * A refresh asks for page 1; otherwise the page after the last one asked for.
     */
    public void searchStores(@NonNull String keyword, boolean refresh) {
        // Example: once page 2 has arrived, a load-more asks for page 3.
        final int page = refresh ? 1 : currentPage + 1;
        searchModel.searchKeywords(keyword, PAGE_SIZE, page)
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RepoObserver<StoreListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public boolean handleServerError(int httpCode, int serverCode, @NonNull String serverErrMsg) {
                        getView().onLoadStateChanged(refresh);
                        return true;
                    }

                    @Override
                    public void showError(@NonNull Throwable e) {
                        getView().onLoadStateChanged(refresh);
                    }

                    @Override
                    public void onSuccess(@Nullable StoreListResult result) {
                        // A null body is handled like an error and leaves currentPage unchanged.
                        if (result == null) {
                            getView().onLoadStateChanged(refresh);
                            return;
                        }
                        currentPage = page;
                        List<StoreEntity> stores = StoreMapperKt.remoteListToEntities(result.stores);
                        PageInfo pageInfo = result.pagination;
                        // A missing pagination block counts as no next page.
                        getView().onStoresLoaded(refresh, stores, pageInfo != null && pageInfo.hasNextPage);
                    }
                });
    }

    public void saveKeyword(@NonNull String keyword) {
        addDisposable(TaskPools.getDefaultDispatcher().scheduleDirect(() -> searchKeywordModel.insertOrUpdateKeyword(2, keyword)));
    }
}
