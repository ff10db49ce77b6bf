package com.branebex.shopping.views.search.square.presenter;

import com.branebex.shopping.views.search.square.contract.SquareSearchContract;

import app.script.DefaultObserver;
import app.log.ALog;
import app.task.pool.TaskSchedulingKt;
import com.branebex.core.thread.ThreadManager;
import app.search.list.ItemMapper;
import app.search.list.SearchItem;
import com.branebex.shopping.views.search.model.SearchKeywordModel;

import j.c.j0;
import j.c.o0;

import java.util.List;

import k.b.a;

import l.e0;
import l.g2;
import l.o2.x;
import l.y2.u.k0;
import l.y2.u.m0;

import q.d.a.d_2;
import q.d.a.e_2;

@e0(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b\u0016\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0017\u0010\u0007\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\t\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\t\u0010\u0004R$\u0010\n\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\n\u0010\u000b\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\bR\"\u0010\u0010\u001a\u00020\u000f8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u0017"}, d2 = {"Lcom/branebex/shopping/views/search/square/presenter/SquareSearchPresenter;", "com/branebex/shopping/views/search/square/contract/SquareSearchContract$AbsSquareSearchPresenter", "", "clearSearchKeyword", "()V", "", "keyword", "insertOrUpdateKeyword", "(Ljava/lang/String;)V", "loadSearchHistory", "searchKeyword", "Ljava/lang/String;", "getSearchKeyword", "()Ljava/lang/String;", "setSearchKeyword", "Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "searchKeywordModel", "Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "getSearchKeywordModel", "()Lcom/branebex/shopping/views/search/model/SearchKeywordModel;", "setSearchKeywordModel", "(Lcom/branebex/shopping/views/search/model/SearchKeywordModel;)V", "<init>", "app_release"}, k = 1, mv = {1, 1, 15})
public final class SquareSearchPresenter
        extends SquareSearchContract.AbsSquareSearchPresenter {

    @a
    @q.d.a.d_2
    public SearchKeywordModel searchKeywordModel;

    @q.d.a.e_2
    public String searchKeyword;

    @a
    public SquareSearchPresenter() {
    }

    @q.d.a.e_2
    public final String getSearchKeyword() {
        return this.searchKeyword;
    }

    @q.d.a.d_2
    public final SearchKeywordModel getSearchKeywordModel() {
        SearchKeywordModel searchKeywordModel = this.searchKeywordModel;
        if (searchKeywordModel == null) {
            k0.S("searchKeywordModel");
        }
        return searchKeywordModel;
    }

    @Override
    public void clearSearchKeyword() {
        j0 scheduler = ThreadManager.getRxBusinessScheduler();
        k0.o(scheduler, "ThreadManager.getRxBusinessScheduler()");
        final class ClearKeywordTask extends m0 implements l.y2.t.a {
            public final void run() {
                SquareSearchPresenter.this.getSearchKeywordModel().clearKeywords(2);
            }

            @Override
            public Object invoke() {
                run();
                return g2.a;
            }

            public ClearKeywordTask() {
                super(0);
            }
        }
        addDisposable(
                TaskSchedulingKt.scheduleTask(scheduler, "clearSearchKeyword", new ClearKeywordTask(), null, null, 12, null));
    }

    @Override
    public void insertOrUpdateKeyword(@q.d.a.d_2 String keyword) {
        k0.p(keyword, "keyword");
        j0 scheduler = ThreadManager.getRxBusinessScheduler();
        k0.o(scheduler, "ThreadManager.getRxBusinessScheduler()");
        final class InsertKeywordTask extends m0 implements l.y2.t.a {
            public final void run() {
                SquareSearchPresenter.this.getSearchKeywordModel().insertOrUpdateKeyword(2, keyword);
            }

            @Override
            public Object invoke() {
                run();
                return g2.a;
            }

            public InsertKeywordTask() {
                super(0);
            }
        }
        TaskSchedulingKt.scheduleTask(scheduler, "insertOrUpdateKeyword", new InsertKeywordTask(), null, null, 12, null);
    }


    @Override
    public void loadSearchHistory() {
        j.c.k0.D(new o0<List<? extends SearchItem>>() {
            @Override
            public final void a(@q.d.a.d_2 j.c.m0<List<? extends SearchItem>> emitter) {
                k0.p(emitter, "emitter");
                List<SearchItem> list = ItemMapper.toItems(
                        SquareSearchPresenter.this.getSearchKeywordModel()
                                .queryKeywords(2));
                if (list == null) {
                    list = x.E();
                }
                emitter.h(list);
            }
        }).f1(ThreadManager.getRxBusinessScheduler()).K0(j.c.s0.d.a.c())
                .b(new DefaultObserver<List<? extends SearchItem>>() {
                    @Override
                    public void onNext(@q.d.a.d_2 List<? extends SearchItem> itemList) {
                        k0.p(itemList, "itemList");
                        getView().showSearchHistory(itemList);
                    }

                    @Override
                    public void onError(@q.d.a.d_2 Throwable throwable) {
                        k0.p(throwable, "t");
                        getView().showSearchHistory(null);
                        ALog.fatal(throwable);
                    }

                    @Override
                    public void onSubscribe(@q.d.a.d_2 j.c.u0.c_2 disposable) {
                        k0.p(disposable, "d");
                        addDisposable(disposable);
                    }
                });
    }

    public final void setSearchKeyword(@q.d.a.e_2 String str) {
        this.searchKeyword = str;
    }


    public final void setSearchKeywordModel(@q.d.a.d_2 SearchKeywordModel searchKeywordModel) {
        k0.p(searchKeywordModel, "<set-?>");
        this.searchKeywordModel = searchKeywordModel;
    }
}
