/*
 * Serves the Products tab. searchProducts fetches a page of matching products on the parallel pool
 * and reports it on the main thread as Product rows with the repository's has-more flag, and it
 * advances currentPage only on success. toggleFavourite decides and applies the favourite change
 * on the default pool, then updates the view, shows a toast and posts a
 * ProductFavStateChangedEvent tagged SearchProductList. The presenter's own subscriber applies
 * such events from every other source, so the tab follows favourite changes made elsewhere. Every
 * subscription goes through addDisposable.
 */
package com.branebex.shopping.views.search.square.presenter;

import androidx.annotation.NonNull;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;
import com.branebex.shopping.views.search.square.contract.SquareSearchContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.favorites.store.FavoriteCache;
import app.log.ALog;
import app.prefs.EventBusHelper;
import app.script.DefaultObserver;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.square.catalog.SquareProductEntity;
import app.square.list.item.SquareListItem;
import app.store.category.StoreMapperKt;
import app.store.constants.StoreConstants;
import app.store.model.StoreManager;
import app.task.pool.TaskPools;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

/**
 * The Products tab of the all-in-one search: products matching the keyword across stores, 20 a
 * page, with a favourite toggle on each.
 */
public class SquareSearchProductPresenter extends BaseMvpPresenter<SquareSearchContract.ProductView> {
    public static final int PAGE_SIZE = 20;

    @Inject
    public SearchRepository searchModel;

    @Inject
    public FavoriteCache favouriteModel;

    @Inject
    public StoreManager storeModel;

    @Inject
    public SearchKeywordCache searchKeywordModel;

    /**
     * Last page loaded successfully. It starts at 1, so the first load-more asks for page 2; a
     * failed request leaves it unchanged, so the same page is asked for again.
     */
    public int currentPage = 1;

    @Inject
    public SquareSearchProductPresenter() {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A refresh asks for page 1; otherwise the page after the last one loaded.
     */
    public void searchProducts(@NonNull String keyword, boolean refresh) {
        // Example: currentPage 3 gives page 4 without refresh and page 1 with it. The page is
        // final so that onSuccess stores the page this very request asked for.
        final int page = refresh ? 1 : currentPage + 1;
        searchModel.searchSquareProducts(keyword, PAGE_SIZE, page, StoreConstants.COVER_WIDTH_PX)
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Pair<List<SquareProductEntity>, Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Pair<List<SquareProductEntity>, Boolean> result) {
                        currentPage = page;
                        List<SquareListItem> items = new ArrayList<>();
                        for (SquareProductEntity product : result.getFirst()) {
                            items.add(new SquareListItem(SquareListItem.ItemType.Product, product, null, null, 12, null));
                        }
                        // The second value of the pair is passed through as hasMore.
                        getView().onProductsLoaded(refresh, items, result.getSecond());
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        ALog.fatal(t);
                        // The refresh flag lets the view tell a failed first page from a failed
                        // later page.
                        getView().onLoadFailed(refresh);
                    }
                });
    }

    public void saveSearchKeyword(@NonNull String keyword) {
        // Saved as history type 2, the type the host screen's history shows, on the default pool;
        // the returned Disposable is kept with the presenter's other work.
        addDisposable(TaskPools.getDefaultDispatcher().scheduleDirect(() -> searchKeywordModel.insertOrUpdateKeyword(2, keyword)));
    }

    /**
     * Removes the product from the favourites when it is one, else saves its store and adds it;
     * the view and the other screens hear of the new state.
     */
    public void toggleFavourite(@NonNull SquareProductEntity product) {
        // The ids are read once, so the background work and the callbacks use the same values.
        final String storeId = product.getStoreEntity().getStoreId();
        final String productId = product.getEntityId();
        final String productExternalId = product.getExternalId();
        // The Pair holds the model's boolean result first and the new favourite state second: true
        // after an add, false after a remove.
        Single.create((io.reactivex.SingleOnSubscribe<Pair<Boolean, Boolean>>) emitter -> {
            if (favouriteModel.findFavoriteByKey(storeId, productExternalId) != null) {
                emitter.onSuccess(new Pair<>(favouriteModel.removeFavoriteByKey(storeId, productExternalId), false));
            } else {
                storeModel.saveStore(StoreMapperKt.entityToStoreBeanWithItems(product.getStoreEntity()), true);
                emitter.onSuccess(new Pair<>(favouriteModel.addFavoriteFromItem(storeId, product), true));
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Pair<Boolean, Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Pair<Boolean, Boolean> pair) {
                        // A false first value means the model reported no change, so the view
                        // update, the toast and the event are all skipped.
                        if (!pair.getFirst()) {
                            return;
                        }
                        getView().onProductCheckedChanged(storeId, productId, productExternalId, pair.getSecond());
                        getView().showFavouriteToast(pair.getSecond());
                        // Other screens learn of the change from this event; the SearchProductList
                        // tag marks it as this tab's own.
                        EventBusHelper.post(new ProductFavStateChangedEvent(storeId, productId, productExternalId, pair.getSecond(), ProductFavStateChangedEvent.ProductSource.SearchProductList));
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors are only logged; the view gets no callback, so the shown state
                        // stays as it was.
                        ALog.fatal(t);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductFavStateChangedEvent(@NonNull ProductFavStateChangedEvent event) {
        // Changes made here were shown already.
        if (event.source != ProductFavStateChangedEvent.ProductSource.SearchProductList) {
            getView().onProductCheckedChanged(event.storeId, event.productId, event.productExternalId, event.enabled);
        }
    }
}
