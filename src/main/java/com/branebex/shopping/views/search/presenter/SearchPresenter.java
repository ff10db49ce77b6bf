/*
 * Drives the search screen by keeping a keyword history in a local cache and fetching pages of
 * products from the repository, reporting each outcome to the view. search checks the store id
 * first, saves the keyword in the background, then requests one page of PAGE_SIZE items on the
 * parallel dispatcher and delivers the outcome on the Android main thread. Every subscription made
 * here is passed to the base presenter's addDisposable. Search subscriptions also go into
 * searchDisposables, so clearDisposables can cancel in-flight searches without touching history
 * work. History loads map the cached records to SearchItem lists, and a null mapping becomes an
 * empty list.
 */
package com.branebex.shopping.views.search.presenter;

import android.text.TextUtils;

import com.branebex.shopping.views.search.contract.SearchContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shop.product.api.ProductListResponse;
import api.response.RepoObserver;
import app.store.constants.StoreConstants;
import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.CollectionUtils;
import app.book.convert.BookModelConverter;
import app.home.model.ProductEntity;
import app.search.list.ItemMapper;
import app.search.list.SearchItem;
import app.model.sync.SyncRecord;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends SearchContract.AbsSearchPresenter {

    /**
     * Page size passed to the repository on every search call, alongside the caller's page index
     * unchanged.
     */
    public static final int PAGE_SIZE = 20;

    @Inject
    public SearchRepository searchRepository;

    /**
     * Created lazily by addSearchDisposable and set back to null by clearDisposables, so it is
     * null before the first search and after each clear; both methods are synchronized on the
     * presenter.
     */
    public volatile CompositeDisposable searchDisposables;

    @Inject
    public SearchKeywordCache keywordStore;

    @Inject
    public SearchPresenter() {
    }


    /**
     * Writes the keyword to the cache on the default dispatcher; the outcome is only logged, so
     * the view is never told whether the save worked.
     */
    private void saveKeyword(@NonNull String keyword) {
        addDisposable(
                Observable.create(emitter -> {
                    keywordStore.insertOrUpdateKeyword(0, keyword);
                    emitter.onNext(true);
                }).subscribeOn(TaskPools.getDefaultDispatcher()).subscribe(
                        result -> {
                            ALog.debug("insertOrUpdateKeyword success");
                        },
                        e -> {
                            ALog.error("insertOrUpdateKeyword fail", e);
                        }
                )
        );
    }


    @Override
    public void clearSearchKeyword() {
        addDisposable(
                Observable.create(emitter -> {
                    keywordStore.clearKeywords(0);
                    emitter.onNext(true);
                }).subscribeOn(TaskPools.getDefaultDispatcher()).subscribe(
                        result -> {
                            //没有使用result
                            ALog.debug("clearSearchKeyword success");
                        },
                        e -> {
                            ALog.error("clearSearchKeyword fail", e);
                        }
                ));
    }


    @Override
    public void loadSearchKeyword() {
        // Reads and maps the cached records on the default dispatcher and switches to the main
        // thread only before the view is called.
        addDisposable(
                Observable.<List<SyncRecord>>create(emitter -> {
                    emitter.onNext(keywordStore.queryKeywords(0));
                }).subscribeOn(TaskPools.getDefaultDispatcher())
                        .<List<SearchItem>>map(list -> {
                            List<SearchItem> itemList = ItemMapper.toItems(list);
                            // A null mapping result becomes an empty list, so on success the view
                            // always receives a list; only the error path passes null.
                            return itemList == null ? new ArrayList<>() : itemList;
                        })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> {
                                    getView().showSearchHistory(list);
                                },
                                e -> {
                                    // On a read or mapping failure the view is still called, with
                                    // null, before the error is logged.
                                    getView().showSearchHistory(null);
                                    ALog.error("loadSearchKeyword fail", e);
                                }
                        )
        );
    }


    @Override
    public void search(@Nullable String storeId, @NonNull String keyword, int pageIndex) {
        // Only page 1 counts as the first page; any other index, including 0 or a negative one, is
        // reported as a later page in every callback below.
        final boolean firstPage = pageIndex == 1;
        // A null or empty store id reports a non-connection error at once. Nothing is saved and the
        // repository is not called.
        if (TextUtils.isEmpty(storeId)) {
            getView().showSearchError(firstPage, false);
            return;
        }
        // The keyword is saved before the request starts, so it enters history even when the
        // search then fails.
        saveKeyword(keyword);
        searchRepository
                .searchProducts(
                        storeId, keyword, PAGE_SIZE,
                        pageIndex, StoreConstants.COVER_WIDTH_PX
                )
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RepoObserver<ProductListResponse>() {

                    // Network failures are the only case reported with isConnectionError true.
                    @Override
                    public boolean handleNetworkError(@NonNull Throwable e) {
                        getView().showSearchError(firstPage, true);
                        return true;
                    }

                    // Server errors and failures that reach showError are both shown as
                    // non-connection errors.
                    @Override
                    public boolean handleServerError(int httpCode, int serverCode, @NonNull String message) {
                        getView().showSearchError(firstPage, false);
                        return true;
                    }

                    @Override
                    public void showError(@NonNull Throwable e) {
                        getView().showSearchError(firstPage, false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The base observer receives the disposable first; it is then tracked both
                        // by the presenter's general set and by searchDisposables, so the request
                        // can be cancelled through either.
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        addSearchDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(@Nullable ProductListResponse response) {
                        // A null response and a page that converts to an empty list both end in
                        // showEmptyResult; hasMorePages is read only when there are items to show.
                        if (response != null) {
                            List<ProductEntity> list = BookModelConverter.toProductModelsFromPayload(response.products);
                            if (!CollectionUtils.isCollectionEmpty(list)) {
                                getView().showSearchResult(firstPage, list, response.hasMorePages());
                            } else {
                                getView().showEmptyResult(firstPage);
                            }
                        } else {
                            getView().showEmptyResult(firstPage);
                        }
                    }
                });
    }


    // Search requests are also kept here so that clearDisposables() can cancel them on their own.
    public synchronized void addSearchDisposable(@Nullable Disposable disposable) {
        // Null disposables are ignored rather than creating an empty set.
        if (disposable == null) {
            return;
        }
        if (searchDisposables == null) {
            searchDisposables = new CompositeDisposable();
        }
        searchDisposables.add(disposable);
    }

    /**
     * Disposes every tracked search and drops the set, so the next addSearchDisposable starts a
     * fresh one; a second call in a row does nothing because it finds null.
     */
    public synchronized void clearDisposables() {
        if (searchDisposables != null) {
            if (!searchDisposables.isDisposed()) {
                searchDisposables.dispose();
            }
            searchDisposables = null;
        }
    }

}
