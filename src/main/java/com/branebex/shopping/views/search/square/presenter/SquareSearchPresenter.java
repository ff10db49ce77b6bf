package com.branebex.shopping.views.search.square.presenter;

import com.branebex.shopping.views.search.square.contract.SquareSearchContract;

import app.script.DefaultObserver;
import app.log.ALog;
import app.task.pool.TaskSchedulingKt;
import app.task.pool.TaskPools;
import app.search.list.ItemMapper;
import app.search.list.SearchItem;
import app.search.data.SearchKeywordCache;

import io.reactivex.Scheduler;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b\u0016\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0017\u0010\u0007\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\t\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\t\u0010\u0004R$\u0010\n\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\n\u0010\u000b\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\bR\"\u0010\u0010\u001a\u00020\u000f8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u0017"}, d2 = {"Lcom/branebex/shopping/views/search/square/presenter/SquareSearchPresenter;", "com/branebex/shopping/views/search/square/contract/SquareSearchContract$AbsSquareSearchPresenter", "", "clearSearchKeyword", "()V", "", "keyword", "insertOrUpdateKeyword", "(Ljava/lang/String;)V", "loadSearchHistory", "searchKeyword", "Ljava/lang/String;", "getSearchKeyword", "()Ljava/lang/String;", "setSearchKeyword", "Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "searchKeywordModel", "Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "getSearchKeywordModel", "()Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "setSearchKeywordModel", "(Lcom/branebex/shopping/views/search/model/SearchKeywordModel;)V", "<init>", "app_release"}, k = 1, mv = {1, 1, 15})
public final class SquareSearchPresenter
        extends SquareSearchContract.AbsSquareSearchPresenter {

    @Inject
    @org.jetbrains.annotations.NotNull
    public SearchKeywordCache searchKeywordModel;

    @org.jetbrains.annotations.Nullable
    public String searchKeyword;

    @Inject
    public SquareSearchPresenter() {
    }

    @org.jetbrains.annotations.Nullable
    public final String getSearchKeyword() {
        return this.searchKeyword;
    }

    @org.jetbrains.annotations.NotNull
    public final SearchKeywordCache getSearchKeywordModel() {
        SearchKeywordCache searchKeywordModel = this.searchKeywordModel;
        if (searchKeywordModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchKeywordModel");
        }
        return searchKeywordModel;
    }

    @Override
    public void clearSearchKeyword() {
        Scheduler scheduler = TaskPools.getDefaultDispatcher();
        Intrinsics.checkNotNullExpressionValue(scheduler, "TaskPools.getDefaultDispatcher()");
        final class ClearKeywordTask extends Lambda implements kotlin.jvm.functions.Function0 {
            public final void run() {
                SquareSearchPresenter.this.getSearchKeywordModel().clearKeywords(2);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public ClearKeywordTask() {
                super(0);
            }
        }
        addDisposable(
                TaskSchedulingKt.scheduleDirectTryCatch$default(scheduler, "clearSearchKeyword", new ClearKeywordTask(), null, null, 12, null));
    }

    @Override
    public void insertOrUpdateKeyword(@org.jetbrains.annotations.NotNull String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Scheduler scheduler = TaskPools.getDefaultDispatcher();
        Intrinsics.checkNotNullExpressionValue(scheduler, "TaskPools.getDefaultDispatcher()");
        final class InsertKeywordTask extends Lambda implements kotlin.jvm.functions.Function0 {
            public final void run() {
                SquareSearchPresenter.this.getSearchKeywordModel().insertOrUpdateKeyword(2, keyword);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public InsertKeywordTask() {
                super(0);
            }
        }
        TaskSchedulingKt.scheduleDirectTryCatch$default(scheduler, "insertOrUpdateKeyword", new InsertKeywordTask(), null, null, 12, null);
    }


    @Override
    public void loadSearchHistory() {
        io.reactivex.Single.create(new SingleOnSubscribe<List<? extends SearchItem>>() {
            @Override
            public final void subscribe(@org.jetbrains.annotations.NotNull io.reactivex.SingleEmitter<List<? extends SearchItem>> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                List<SearchItem> list = ItemMapper.toItems(
                        SquareSearchPresenter.this.getSearchKeywordModel()
                                .queryKeywords(2));
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                emitter.onSuccess(list);
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<? extends SearchItem>>() {
                    @Override
                    public void onSuccess(@org.jetbrains.annotations.NotNull List<? extends SearchItem> itemList) {
                        Intrinsics.checkNotNullParameter(itemList, "itemList");
                        getView().showSearchHistory(itemList);
                    }

                    @Override
                    public void onError(@org.jetbrains.annotations.NotNull Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "t");
                        getView().showSearchHistory(null);
                        ALog.fatal(throwable);
                    }

                    @Override
                    public void onSubscribe(@org.jetbrains.annotations.NotNull io.reactivex.disposables.Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, "d");
                        addDisposable(disposable);
                    }
                });
    }

    public final void setSearchKeyword(@org.jetbrains.annotations.Nullable String str) {
        this.searchKeyword = str;
    }


    public final void setSearchKeywordModel(@org.jetbrains.annotations.NotNull SearchKeywordCache searchKeywordModel) {
        Intrinsics.checkNotNullParameter(searchKeywordModel, "<set-?>");
        this.searchKeywordModel = searchKeywordModel;
    }
}
