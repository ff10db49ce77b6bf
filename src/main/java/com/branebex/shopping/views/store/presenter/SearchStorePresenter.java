package com.branebex.shopping.views.store.presenter;

import com.branebex.shopping.views.store.contract.SearchStoreContract;

import app.model.sync.SyncRecord;
import app.api.model.PageInfo;
import f.c.d.d.b.store.StoreListResult;
import api.response.RepoObserver;
import app.log.ALog;
import app.task.pool.TaskSchedulingKt;
import app.task.pool.TaskPools;
import app.analytics.events.AnalyticsEvents;
import app.store.category.StoreMapperKt;
import app.search.list.SearchItem;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.nav.tabs.mapper.StoreEntity;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b1\u0010\bJ\u0017\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\r\u0010\t\u001a\u00020\u0004\u00a2\u0006\u0004\b\t\u0010\bJ\u0017\u0010\f\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\nH\u0016\u00a2\u0006\u0004\b\f\u0010\rJ\u000f\u0010\u000e\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u000e\u0010\bJ9\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u000f2\b\u0010\u0012\u001a\u0004\u0018\u00010\n2\u0006\u0010\u0014\u001a\u00020\u0013H\u0002\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u001f\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0010\u001a\u00020\u000fH\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u0018\u0010\u001a\u001a\u0004\u0018\u00010\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u001a\u0010\u001bR\u0016\u0010\u001c\u001a\u00020\u00138\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u001c\u0010\u001dR$\u0010\u001e\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u001e\u0010\u001f\u001a\u0004\b \u0010!\"\u0004\b\"\u0010\rR\"\u0010$\u001a\u00020#8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b$\u0010%\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\"\u0010+\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b+\u0010,\u001a\u0004\b-\u0010.\"\u0004\b/\u00100\u00a8\u00062", d2 = {"Lcom/branebex/shopping/views/store/presenter/SearchStorePresenter;",
        "com/branebex/shopping/views/store/contract/SearchStoreContract$AbsSearchStorePresenter",
        "Lio/reactivex/disposables/Disposable;", "disposable", "", "addSearchDisposable",
        "(Lio/reactivex/disposables/Disposable;)V", "clearSearchKeyword", "()V", "disposeSearch", "", "keyword",
        "insertOrUpdateKeyword", "(Ljava/lang/String;)V", "loadHistorySearchKeyword", "", "loadMore", "success",
        "errorMsg", "", "resultCount", "postStoreSearchEvent", "(ZLjava/lang/String;ZLjava/lang/String;I)V",
        "searchStores", "(Ljava/lang/String;Z)V", "Lio/reactivex/disposables/CompositeDisposable;",
        "compositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "currentPage", "I", "searchKeyword",
        "Ljava/lang/String;", "getSearchKeyword", "()Ljava/lang/String;", "setSearchKeyword",
        "Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "searchKeywordModel",
        "Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "getSearchKeywordModel",
        "()Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "setSearchKeywordModel",
        "(Lcom/branebex/shopping/views/search/model/SearchKeywordModel;)V",
        "Lcom/branebex/shopping/views/search/model/SearchModel;", "searchModel",
        "Lcom/branebex/shopping/views/search/model/SearchModel;", "getSearchModel",
        "()Lcom/branebex/shopping/views/search/model/SearchModel;", "setSearchModel",
        "(Lcom/branebex/shopping/views/search/model/SearchModel;)V", "<init>", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class SearchStorePresenter extends SearchStoreContract.AbsSearchStorePresenter {

    /**
     * 搜索关键字
     */
    @Nullable
    public String searchKeyword;

    @Inject
    @NotNull
    public SearchRepository searchModel;

    @Inject
    @NotNull
    public SearchKeywordCache searchKeywordModel;
    public CompositeDisposable compositeDisposable;
    public int currentPage = 1;

    @Inject
    public SearchStorePresenter() {}

    private final void postStoreSearchEvent(boolean loadMore, String keyword, boolean success, String errorMsg, int resultCount) {
        if (loadMore) {
            return;
        }
        AnalyticsEvents.logStoreSearchEvent(keyword, success, errorMsg, resultCount);
    }

    @Override
    public void clearSearchKeyword() {
        Scheduler scheduler = TaskPools.getDefaultDispatcher();
        addDisposable(
            TaskSchedulingKt.scheduleDirectTryCatch$default(scheduler, "clearSearchKeyword",
                new ClearKeywordAction(), null, null, 12, null));
    }

    @Override
    public void loadHistorySearchKeyword() {
        addDisposable(
            Observable.create(new ObservableOnSubscribe<Optional<List<SyncRecord>>>() {
                @Override
                public final void subscribe(@NotNull ObservableEmitter<Optional<List<SyncRecord>>> emitter) {
                    List<SyncRecord> list = getSearchKeywordModel().queryKeywords(1);
                    emitter.onNext(Optional.fromNullable(list));
                    emitter.onComplete();
                }
            })
            .subscribeOn(TaskPools.getDefaultDispatcher())
            .map(HistoryMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Optional<List<SearchItem>>>() {
                @Override
                public final void accept(Optional<List<SearchItem>> result) {
                    ((SearchStoreContract.View) getView()).onHistorySearchKeyword(result.orNull());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // 失败则让界面也知道一下，刷新下界面
                    ((SearchStoreContract.View) getView()).onHistorySearchKeyword(null);
                    ALog.error("loadHistorySearchKeyword fail", throwable);
                }
            }));
    }

    @Override
    public void searchStores(@NotNull String keyword, boolean loadMore) {
        searchKeyword = keyword;
        // 计算页码
        currentPage = loadMore ? currentPage + 1 : 1;
        int page = currentPage;
        searchModel.searchKeywords(keyword, 20, page)
            .subscribeOn(TaskPools.getParallelDispatcher())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RepoObserver<StoreListResult>() {
                @Override
                public void showError(@NotNull Throwable t) {
                    getView().onSearchError(loadMore);
                    postStoreSearchEvent(loadMore, keyword, false, "client error", 0);
                    if (loadMore && currentPage == page) currentPage = page - 1;
                }

                @Override
                public boolean handleNetworkError(@NotNull Throwable t) {
                    getView().onNetworkError(loadMore);
                    postStoreSearchEvent(loadMore, keyword, false, "network error", 0);
                    if (loadMore && currentPage == page) currentPage = page - 1;
                    // 网络错误已处理
                    ALog.fatal(t);
                    return true;
                }

                @Override
                public boolean handleServerError(int code, int subCode, @NotNull String msg) {
                    getView().onSearchError(loadMore);
                    postStoreSearchEvent(loadMore, keyword, false, msg, 0);
                    if (loadMore && currentPage == page) currentPage = page - 1;
                    // 业务逻辑自己处理错误
                    return true;
                }

                @Override
                public void onSuccess(@Nullable StoreListResult result) {
                    if (result == null) {
                        getView().onSearchError(loadMore);
                        postStoreSearchEvent(loadMore, keyword, false, "data error", 0);
                        if (loadMore && currentPage == page) currentPage = page - 1;
                        return;
                    }
                    List<StoreEntity> list = StoreMapperKt.remoteListToEntities(result.stores);
                    PageInfo pageInfo = result.pagination;
                    int resultSize = pageInfo != null ? pageInfo.total : 0;
                    boolean hasMore = pageInfo != null ? pageInfo.hasNextPage : false;
                    if (list == null || list.isEmpty()) {
                        ((SearchStoreContract.View) getView()).onSearchStoresSuccess(null, loadMore, false);
                        postStoreSearchEvent(loadMore, keyword, true, null, resultSize);
                    } else {
                        ((SearchStoreContract.View) getView()).onSearchStoresSuccess(list, loadMore, hasMore);
                        postStoreSearchEvent(loadMore, keyword, true, null, resultSize);
                    }
                }

                @Override
                public void onSubscribe(@NotNull Disposable d) {
                    addDisposable(d);
                    addSearchDisposable(d);
                }
            });
    }

    public final void addSearchDisposable(@Nullable Disposable disposable) {
        if (disposable == null) {
            return;
        }
        CompositeDisposable composite = compositeDisposable;
        if (composite == null) {
            composite = new CompositeDisposable();
        }
        composite.add(disposable);
        compositeDisposable = composite;
    }

    public final void disposeSearch() {
        CompositeDisposable composite = compositeDisposable;
        if (composite != null) {
            if (!composite.isDisposed()) {
                composite.dispose();
            }
            compositeDisposable = null;
        }
    }

    @Override
    public void insertOrUpdateKeyword(@NotNull String keyword) {
        Scheduler scheduler = TaskPools.getDefaultDispatcher();
        Function0<Unit> insertKeywordAction = () -> {
            getSearchKeywordModel().insertOrUpdateKeyword(1, keyword);
            return Unit.INSTANCE;
        };
        TaskSchedulingKt.scheduleDirectTryCatch$default(scheduler, "insertOrUpdateKeyword",
            insertKeywordAction, null, null, 12, null);
    }

    @Nullable
    public final String getSearchKeyword() {
        return searchKeyword;
    }

    @NotNull
    public final SearchKeywordCache getSearchKeywordModel() {
        return searchKeywordModel;
    }

    @NotNull
    public final SearchRepository getSearchModel() {
        return searchModel;
    }

    public final void setSearchKeyword(@Nullable String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public final void setSearchKeywordModel(@NotNull SearchKeywordCache searchKeywordModel) {
        this.searchKeywordModel = searchKeywordModel;
    }

    public final void setSearchModel(@NotNull SearchRepository searchModel) {
        this.searchModel = searchModel;
    }

    /**
     * 清除店铺搜索关键字
     */
    private final class ClearKeywordAction extends Lambda<Unit> implements Function0<Unit> {
        ClearKeywordAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            getSearchKeywordModel().clearKeywords(1);
            return Unit.INSTANCE;
        }
    }

}
