/*
 * Presents the square home screen: it loads pages of products as list items, flags the ones
 * already in favourites, toggles favourite state and loads the store status. A product load runs a
 * blocking model call on a parallel dispatcher. A map step then queries the favourite cache and
 * marks matches, and the result arrives on the main thread, where currentPage and hasNextPage are
 * updated for the next load-more. Favourite toggles are posted on EventBus, and events from other
 * sources are applied to the view. Each subscription's Disposable is passed to addDisposable, and
 * the injected dependencies are read through getters that throw if injection has not happened.
 */
package com.branebex.shopping.views.home.home.square.presenter;

import com.branebex.shopping.views.home.home.square.contract.SquareContract;

import androidx.annotation.WorkerThread;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.prefs.EventBusHelper;
import app.script.DefaultObserver;
import app.nav.tabs.mapper.StoreEntity;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.favorites.store.FavoriteCache;
import app.square.list.item.SquareListItem;
import com.branebex.shopping.views.home.home.square.model.SquareModel;
import app.square.catalog.SquareProductEntity;
import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;
import app.store.category.StoreMapperKt;
import app.store.model.StoreManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SquarePresenter extends SquareContract.AbsSquarePresenter {
    @Inject
    @NotNull
    public SquareModel squareModel;
    @Inject
    @NotNull
    public FavoriteCache favouriteModel;
    @Inject
    @NotNull
    public StoreManager storeModel;
    /**
     * Page number and next-page flag of the last successful load. They are written only in
     * onSuccess on the main thread and read by a load-more on a worker thread.
     */
    public int currentPage;
    public boolean hasNextPage;

    @Inject
    public SquarePresenter() {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Returns the products of {@code newList} whose entity id does not occur in {@code oldList}.
     */
    @WorkerThread
    private List<SquareProductEntity> filterDuplicateItem(List<SquareProductEntity> newList,
                                                          List<SquareProductEntity> oldList) {

        // Keys are entity ids. A repeated id in newList keeps its first position but takes the
        // later entity, so new [A1, B, A2] with old [B] yields [A2].
        Map<String, SquareProductEntity> newMap = new LinkedHashMap<>();
        for (SquareProductEntity entity : newList) {
            newMap.put(entity.getEntityId(), entity);
        }
        Map<String, SquareProductEntity> oldMap = new LinkedHashMap<>();
        for (SquareProductEntity entity : oldList) {
            oldMap.put(entity.getEntityId(), entity);
        }

        List<SquareProductEntity> result = new ArrayList<>();
        for (Map.Entry<String, SquareProductEntity> entry : newMap.entrySet()) {
            final SquareProductEntity value = oldMap.get(entry.getKey());
            if (value == null) {
                result.add(entry.getValue());
            }
        }

        return result;
    }

    @Override
    public void loadSquareHomeProducts(boolean isRefresh) {
        // The emitted Triple holds the list items, whether another page exists and the page number
        // that was loaded.
        Single.create((SingleOnSubscribe<Triple<List<SquareListItem>, Boolean, Integer>>) emitter -> {

            if (isRefresh) {
                final List<SquareListItem> result = new ArrayList<>();

                // A refresh always starts again from page 1.
                int currentPage = 1;
                // A blocking model call, which is acceptable here because the emitter runs on the
                // parallel dispatcher set by subscribeOn.
                Pair<List<SquareProductEntity>, Boolean> productPair =
                        getSquareModel().loadSquareHomeProductsBlocking(currentPage);
                final List<SquareProductEntity> products = productPair.getFirst();


                List<SquareListItem> productList = new ArrayList<>();

                for (SquareProductEntity product : products) {
                    final SquareListItem squareListItem = new SquareListItem(SquareListItem.ItemType.Product, product);
                    productList.add(squareListItem);
                }

                // When page 1 has no products, the result stays empty with no categories or title.
                // Otherwise the order is: favourite category rows, a "Most popular" title row,
                // then the products.
                if (!productList.isEmpty()) {
                    List<CategoryItem> categoryItems = getSquareModel().loadFavouriteCategories();
                    if (categoryItems != null) {
                        List<SquareListItem> categorySquareListItems = new ArrayList<>();
                        for (CategoryItem category : categoryItems) {
                            SquareListItem squareListItem = new SquareListItem(SquareListItem.ItemType.Category, null, null, category);
                            categorySquareListItems.add(squareListItem);
                        }
                        result.addAll(categorySquareListItems);
                    }
                    result.add(new SquareListItem(SquareListItem.ItemType.Title, null, "Most popular", null));
                    result.addAll(productList);
                }
                emitter.onSuccess(new Triple<>(result, productPair.getSecond(),
                        currentPage));
            } else {

                final List<SquareListItem> result = new ArrayList<>();

                // The page is currentPage + 1 when another page exists, otherwise page 1 again.
                // With currentPage 3 and hasNextPage true this loads page 4.
                int currentPage = 1;
                if (hasNextPage) {
                    currentPage = this.currentPage + 1;
                }
                Pair<List<SquareProductEntity>, Boolean> productPair =
                        getSquareModel().loadSquareHomeProductsBlocking(currentPage);
                // Drops products whose ids the view already shows. The view is read from the
                // worker thread.
                final List<SquareProductEntity> products = filterDuplicateItem(productPair.getFirst(), getView().getProducts());
                List<SquareListItem> productList = new ArrayList<>();
                for (SquareProductEntity product : products) {
                    final SquareListItem squareListItem = new SquareListItem(SquareListItem.ItemType.Product, product);
                    productList.add(squareListItem);
                }

                result.addAll(productList);
                // Four or fewer new products after filtering count as the end of the list,
                // whatever the model says. For example, if a page of 20 has 17 already shown, 3
                // remain and hasNextPage becomes false.
                if (result.size() <= 4) {
                    emitter.onSuccess(new Triple<>(result, false,
                            currentPage));
                } else {
                    emitter.onSuccess(new Triple<>(result, productPair.getSecond(),
                            currentPage));
                }

            }


        }).subscribeOn(TaskPools.getParallelDispatcher()).map(triple -> {
            // No observeOn precedes this map, so the favourite lookup also runs on the parallel
            // dispatcher, off the main thread.
            Iterable<SquareListItem> list = triple.getFirst();
            final ArrayList<SquareProductEntity> products = new ArrayList<>();
            final List<Pair<String, String>> conditions = new ArrayList<>();
            for (SquareListItem item : list) {
                final SquareProductEntity product = item.getProduct();
                if (null != product) {
                    products.add(product);
                    conditions.add(new Pair<>(product.getStoreEntity().getStoreId(), product.getExternalId()));
                }
            }
            // Mark the loaded products that are already in the favourites.
            Iterable<ProductFavouriteBean> beans = getFavouriteModel().findFavoritesByConditions(conditions);
            if (null != beans) {
                for (final ProductFavouriteBean bean : beans) {
                    SquareProductEntity foundProduct = null;
                    // A linear search for each bean. Only the first product with a matching store
                    // id and external id is flagged, so a duplicate product later in the list
                    // stays unflagged.
                    for (SquareProductEntity input : products) {
                        if (Intrinsics.areEqual(bean.getStoreId(), input.getStoreEntity().getStoreId()) &&
                                Intrinsics.areEqual(bean.getExternalId(), input.getExternalId())) {
                            foundProduct = input;
                            break;
                        }
                    }
                    if (null != foundProduct) {
                        foundProduct.setFavourite(true);
                    }

                }
            }
            return triple;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Triple<List<SquareListItem>, Boolean, Integer>>() {
            @Override
            public void onSuccess(@NotNull Triple<List<SquareListItem>, Boolean, Integer> triple) {
                // The paging state is stored before the view is updated, so a load-more started by
                // the view sees the new page.
                currentPage = triple.getThird();
                hasNextPage = triple.getSecond();
                getView().showSquareProducts(isRefresh, triple.getFirst(),
                        triple.getSecond());
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                // The paging state is left unchanged on failure, so the next load-more asks for
                // the same page again.
                getView().onLoadFailed(isRefresh);
                ALog.fatal(t);
            }
        });

    }

    /**
     * Each getter throws an uninitialized-property exception if it is read before injection has
     * set its field.
     */
    @NotNull
    public SquareModel getSquareModel() {
        if (squareModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("squareModel");
        }

        return squareModel;
    }

    @NotNull
    public FavoriteCache getFavouriteModel() {
        if (favouriteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favouriteModel");
        }

        return favouriteModel;
    }

    /**
     * The setters reject null through checkNotNullParameter.
     */
    public void setFavouriteModel(@NotNull FavoriteCache favouriteModel) {
        Intrinsics.checkNotNullParameter(favouriteModel, "<set-?>");
        this.favouriteModel = favouriteModel;
    }

    public void setSquareModel(@NotNull SquareModel squareModel) {
        Intrinsics.checkNotNullParameter(squareModel, "<set-?>");
        this.squareModel = squareModel;
    }

    @NotNull
    public StoreManager getStoreModel() {
        if (storeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeModel");
        }

        return storeModel;
    }

    public void setStoreModel(@NotNull StoreManager storeModel) {
        Intrinsics.checkNotNullParameter(storeModel, "<set-?>");
        this.storeModel = storeModel;
    }


    @Override
    public void changeProductFavourite(@NotNull final SquareProductEntity product) {
        Intrinsics.checkNotNullParameter(product, "product");

        final String storeId = product.getStoreEntity().getStoreId();
        final String productId = product.getEntityId();
        final String productExternalId = product.getExternalId();

        // An empty store id, product id or external id makes the toggle do nothing at all.
        if (storeId.length() != 0 && productId.length() != 0 && productExternalId.length() != 0) {
            Single.create(new SingleOnSubscribe<Pair<Boolean, Boolean>>() {
                public final void subscribe(@NotNull SingleEmitter<Pair<Boolean, Boolean>> emitter) {
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    // Favourites are keyed by store id and external id, not by the entity id. The
                    // Pair emits whether the cache call succeeded and whether the product is now a
                    // favourite.
                    boolean isFav = getFavouriteModel().findFavoriteByKey(storeId, productExternalId) != null;
                    if (isFav) {
                        boolean ok = getFavouriteModel().removeFavoriteByKey(storeId, productExternalId);
                        emitter.onSuccess(new Pair<>(ok, false));
                    } else {
                        // The store and its items are saved before the favourite is added, so the
                        // favourite entry can refer to a stored store.
                        getStoreModel().saveStore(StoreMapperKt.entityToStoreBeanWithItems(product.getStoreEntity()), true);
                        boolean ok = getFavouriteModel().addFavoriteFromItem(storeId, product);
                        emitter.onSuccess(new Pair<>(ok, true));
                    }
                }
            }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Pair<Boolean, Boolean>>() {
                public void onSuccess(@NotNull Pair<Boolean, Boolean> pair) {
                    Intrinsics.checkNotNullParameter(pair, "pair");
                    // If the remove or add failed, the view is not updated and no event is posted.
                    if (!((Boolean) pair.getFirst()).booleanValue()) {
                        return;
                    }
                    SquareContract.View view;
                    String productStoreId;
                    view = getView();
                    productStoreId = storeId;
                    view.updateProductFavourite(productStoreId, productId, productExternalId, (Boolean) pair.getSecond());
                    view.updateFavouriteState((Boolean) pair.getSecond());

                    // Tagged HomeProductList so this presenter's own subscriber ignores it, since
                    // the view was already updated above.
                    EventBusHelper.post(new ProductFavStateChangedEvent(productStoreId, productId, productExternalId, (Boolean) pair.getSecond(), ProductFavStateChangedEvent.ProductSource.HomeProductList));
                }

                public void onError(@NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    ALog.fatal(t);
                }

                public void onSubscribe(@NotNull Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                    addDisposable(d);
                }
            });
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onProductFavouriteStateChangedEvent(@NotNull ProductFavStateChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only changes made elsewhere are applied here; changes from this list were applied in
        // changeProductFavourite.
        if (event.source != ProductFavStateChangedEvent.ProductSource.HomeProductList) {

            getView().updateProductFavourite(event.storeId, event.productId, event.productExternalId, event.enabled);

        }
    }

    @Override
    public void loadAllInOneStore() {
        getStoreModel().getStoreStatusSingle().subscribeOn(TaskPools.getParallelDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<StoreEntity>() {
            public void onSuccess(@NotNull StoreEntity store) {
                Intrinsics.checkNotNullParameter(store, "store");
                getView().showStore(store);
            }

            public void onError(@NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // On any error the view still receives a store, namely the default entity, so
                // showStore is called on both paths.
                getView().showStore(StoreEntity.Companion.getDefault());
            }

            public void onSubscribe(@NotNull Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                addDisposable(d);
            }
        });
    }

}
