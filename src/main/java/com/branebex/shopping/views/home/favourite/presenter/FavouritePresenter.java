/*
 * Builds the favourites list on the default pool and delivers it on the main thread. loadPage
 * takes a page of favourites grouped by store from FavoriteCache and drops stores with no local
 * record. It refreshes prices of native products and flattens each group into a store row followed
 * by its product rows. A refresh also recounts the favourites, removal deletes by id and reports
 * the new count, and a favourite change made elsewhere asks the view to reload.
 */
package com.branebex.shopping.views.home.favourite.presenter;

import com.branebex.shopping.views.home.favourite.contact.FavouriteContact;

import app.favorites.store.FavoriteCache;
import app.favourite.ProductFavItem;
import app.favourite.ProductFavouriteEntity;
import app.log.ALog;
import app.nav.tabs.mapper.StoreEntity;
import app.store.category.StoreMapperKt;
import app.store.model.StoreManager;
import app.task.pool.TaskPools;

import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Loads the favourites page by page (FavoriteCache.fetchPage: at most 30 products or 5 stores),
 * refreshes the products' prices from the backend, and removes the selected favourites.
 */
public final class FavouritePresenter extends FavouriteContact.AbsFavouritePresenter {
    @Inject
    public FavoriteCache favouriteModel;

    @Inject
    public StoreManager storeModel;

    @Override
    public void loadFavourites(@NotNull String storeId, boolean refresh) {
        // The whole page is built inside fromCallable, so the blocking price request in
        // refreshPrices runs on the default pool and not on the main thread.
        addDisposable(Single.fromCallable(() -> loadPage(storeId, refresh))
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    getView().onDataLoaded(refresh, page.getFirst(), page.getSecond());
                    // Only a refresh recounts; load-more keeps the count the view already shows.
                    if (refresh) {
                        countFavourites();
                    }
                }, t -> {
                    ALog.error("loadFavourites fail", t);
                    getView().onRequestError(refresh, t);
                }));
    }

    /**
     * One page: a store row (type 1) followed by that store's products (type 2). Stores that are
     * not stored locally are left out.
     */
    private Pair<List<ProductFavItem>, Boolean> loadPage(String storeId, boolean refresh) {
        // The LinkedHashMap keeps the cache's store order. The Boolean goes to the view as
        // hasMore.
        Pair<LinkedHashMap<String, LinkedList<ProductFavouriteEntity>>, Boolean> page = favouriteModel.fetchPage(storeId, refresh);
        List<ProductFavItem> items = new ArrayList<>();
        for (Map.Entry<String, LinkedList<ProductFavouriteEntity>> entry : page.getFirst().entrySet()) {
            StoreEntity store = StoreMapperKt.storeBeanToEntity(storeModel.findLocalStore(entry.getKey()));
            // A store with no local record or no products adds no rows, so a page can yield fewer
            // groups than the cache returned, or none at all.
            if (store == null || entry.getValue().isEmpty()) {
                continue;
            }
            List<ProductFavouriteEntity> products = refreshPrices(entry.getKey(), entry.getValue());
            // Example: store A with products p1 and p2 becomes [type 1 A, type 2 A p1, type 2 A
            // p2]. The store row carries no product.
            items.add(new ProductFavItem(1, store, null));
            for (ProductFavouriteEntity product : products) {
                items.add(new ProductFavItem(2, store, product));
            }
        }
        return new Pair<>(items, page.getSecond());
    }

    /**
     * Native products get their current prices from products?ids=; favourites of web pages keep
     * what was stored.
     */
    private List<ProductFavouriteEntity> refreshPrices(String storeId, List<ProductFavouriteEntity> products) {
        List<ProductFavouriteEntity> nativeProducts = new ArrayList<>();
        for (ProductFavouriteEntity product : products) {
            // Products with a null or empty id are left out of the request.
            if (product.getProductId() != null && product.getProductId().length() > 0) {
                nativeProducts.add(product);
            }
        }
        // With no native product no request is made, and the list is returned unchanged.
        if (nativeProducts.isEmpty()) {
            return products;
        }
        // blockingFirst waits on the calling thread for the first emission. The fresh entries are
        // also written back to the cache.
        List<ProductFavouriteEntity> updated = favouriteModel.loadProductsByIds(storeId, nativeProducts).blockingFirst();
        favouriteModel.updateFavorites(updated);
        // Entries are matched by id. Each updated entry replaces every entry in the copied list
        // that has the same id, so order is kept and products missing from the response keep their
        // stored data.
        List<ProductFavouriteEntity> result = new ArrayList<>(products);
        for (ProductFavouriteEntity product : updated) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getId() == product.getId()) {
                    result.set(i, product);
                }
            }
        }
        return result;
    }

    @Override
    public void removeFavourites(@NotNull List<ProductFavItem> items) {
        // Store rows carry no product entity and are skipped, so only product rows give ids.
        List<Long> ids = new ArrayList<>();
        for (ProductFavItem item : items) {
            if (item.getProductFavEntity() != null) {
                ids.add(item.getProductFavEntity().getId());
            }
        }
        // Delete and count run in one callable, so the count is taken after the removal.
        addDisposable(Single.fromCallable(() -> {
                    favouriteModel.removeFavoritesByIds(ids);
                    return favouriteModel.countFavorites();
                })
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> getView().onCountChanged(count),
                        t -> ALog.error("removeFavourites fail", t)));
    }

    private void countFavourites() {
        addDisposable(Single.fromCallable(() -> favouriteModel.countFavorites())
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> getView().onCountChanged(count),
                        t -> ALog.error("countFavorites fail", t)));
    }

    /**
     * A product was favourited or unfavourited elsewhere: the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductFavouriteStateChangedEvent(@NotNull ProductFavStateChangedEvent event) {
        getView().onReload();
    }
}
