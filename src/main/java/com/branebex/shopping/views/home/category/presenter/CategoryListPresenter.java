/*
 * Loads the category list one page at a time and hands each result to the view. loadCategoryList
 * picks its source from the store: the square catalogue for the all-in-one store, otherwise the
 * store's collections. Both requests run on the parallel pool and deliver on the main thread.
 * currentPage is the shared state, and it moves only after a page succeeds. The closed and
 * building server codes are posted as a StoreStateEvent, which this presenter also receives on the
 * bus and turns into the matching view state.
 */
package com.branebex.shopping.views.home.category.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.event.StoreStateEvent;
import com.branebex.framework.event.StoreStateNormalEvent;
import com.branebex.shopping.views.home.category.contract.CategoryContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

import api.response.RepoObserver;
import app.collection.model.CollectionsPage;
import app.log.ALog;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.prefs.EventBusHelper;
import app.script.DefaultObserver;
import app.shop.feature.page.home.category.data.CategoryMapper;
import app.shop.feature.page.home.category.data.CategoryRepository;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.catalog.SquareCatalogRepository;
import app.store.constants.StoreConstants;
import app.task.pool.TaskPools;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

/**
 * The category list: the store's collections, or the square categories for the all-in-one store,
 * 20 a page; a closed (40402) or building (40401) store shows its state instead.
 */
public class CategoryListPresenter extends CategoryContract.AbsCategoryListPresenter {
    /**
     * Sent as the page size to both the square request and the collections request.
     */
    public static final int PAGE_SIZE = 20;

    @Inject
    public SquareCatalogRepository squareModel;

    @Inject
    public CategoryRepository categoryModel;

    /**
     * The last page the view received. It starts at 1, so the first load-more asks for page 2. It
     * is public and mutable, so any write to it changes the page that load-more asks for next.
     */
    public int currentPage = 1;

    @Inject
    public CategoryListPresenter() {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Missing store params throw IllegalArgumentException instead of returning null, so callers
     * get either a non-null store or an exception.
     */
    @NonNull
    @Override
    public StoreParamsEntity parseStoreParams(@NonNull Bundle args) {
        StoreParamsEntity store = args.getParcelable("store_params");
        if (store == null) {
            throw new IllegalArgumentException("store is null");
        }
        return store;
    }

    /**
     * A refresh asks for page 1; otherwise the page after the last one loaded.
     */
    @Override
    public void loadCategoryList(@NonNull StoreParamsEntity store, boolean isRefresh) {
        // Example: after pages 1 and 2 have loaded, currentPage is 2, so load-more asks for page
        // 3. A refresh asks for page 1 whatever currentPage holds.
        final int page = isRefresh ? 1 : currentPage + 1;
        // The all-in-one store reads its categories from the square catalogue. The return after
        // subscribing keeps the collections request below from also running.
        if (store.isAllInOneStore()) {
            squareModel.loadSquareCategories(PAGE_SIZE, page)
                    .subscribeOn(TaskPools.getParallelDispatcher())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<Pair<List<CategoryItem>, Boolean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Handed to addDisposable so the presenter tracks this running
                            // request.
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull Pair<List<CategoryItem>, Boolean> result) {
                            // The counter moves only on success, so after a failure the next
                            // load-more asks for the same page again.
                            currentPage = page;
                            // The pair holds the items first and, second, whether a further page
                            // exists.
                            getView().showCategories(isRefresh, result.getFirst(), result.getSecond());
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            ALog.fatal(t);
                            getView().showLoadFailed(isRefresh);
                        }
                    });
            return;
        }
        // Covers are requested at StoreConstants.COVER_WIDTH_PX wide.
        categoryModel.fetchCategoryProducts(store.getStoreId(), PAGE_SIZE, page, StoreConstants.COVER_WIDTH_PX)
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RepoObserver<CollectionsPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public boolean handleServerError(int httpCode, int serverCode, @NonNull String serverErrMsg) {
                        // Returning true marks every server error as handled here. The closed and
                        // building codes are not shown directly: they go out as a StoreStateEvent
                        // that onStoreStateEvent receives on the main thread. Any other code shows
                        // the load failure.
                        if (serverCode == 40401 || serverCode == 40402) {
                            EventBusHelper.post(new StoreStateEvent(serverCode, isRefresh));
                        } else {
                            getView().showLoadFailed(isRefresh);
                        }
                        return true;
                    }

                    @Override
                    public void showError(@NonNull Throwable e) {
                        getView().showLoadFailed(isRefresh);
                    }

                    @Override
                    public void onSuccess(@Nullable CollectionsPage result) {
                        // A null body counts as a failed load and leaves currentPage unchanged.
                        if (result == null) {
                            getView().showLoadFailed(isRefresh);
                            return;
                        }
                        currentPage = page;
                        // A null mapping becomes an empty list, so the view always receives a
                        // list. Whether more pages exist comes from the page itself.
                        List<CategoryItem> items = CategoryMapper.toCategoryItems(result.collections);
                        getView().showCategories(isRefresh, items != null ? items : java.util.Collections.emptyList(), result.hasNextPage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreStateEvent(StoreStateEvent event) {
        // The event carries the server code and the refresh flag of the request that got it, so
        // the view knows which load the state belongs to. Codes other than these two are ignored.
        if (event.metaCode == 40402) {
            getView().showStoreClosed(event.isRefresh);
        } else if (event.metaCode == 40401) {
            getView().showStoreBuilding(event.isRefresh);
        }
    }

    /**
     * The store is open again: a list showing the closed or building state loads anew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreStateNormalEvent(StoreStateNormalEvent event) {
        // Only a list showing one of those states reloads; a list that shows data is left as it
        // is.
        if (getView().isStoreBuildingOrClosedShown()) {
            getView().reloadList();
        }
    }
}
