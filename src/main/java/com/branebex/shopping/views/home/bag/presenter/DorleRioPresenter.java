/*
 * Builds and maintains the shopping bag screen: it reads stored bag rows through BagModel, drops
 * rows whose store or variant is gone, and turns what remains into flat lists of DorleRioItem
 * sections (store title, product rows, discount code, checkout total) for the view. Reads and
 * totals run inside Single.create on the TaskPools default dispatcher, and results are delivered
 * on the Android main thread, where the view is called. Add, delete and quantity changes go
 * through BagModel with callbacks, and afterwards the store total is recomputed. Bag events from
 * EventBus update the screen between onViewAttached and onViewDetached. Both injected models must
 * be set before any other method runs, because the getters throw when a field is still unset.
 */
package com.branebex.shopping.views.home.bag.presenter;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.PriceFormatter;
import app.script.DefaultObserver;
import app.prefs.EventBusHelper;
import app.db.bean.StoreBean;
import app.core.data.db.bean.bag.BagV2Bean;
import app.catalog.product.ProductBean;
import app.catalog.product.VariantBean;
import com.branebex.framework.event.BagChangedEvent;
import com.branebex.framework.event.BagDeletedEvent;
import com.branebex.framework.event.CheckoutSuccessEvent;
import com.branebex.framework.event.NewBagAddedEvent;
import app.di.ActivityScope;
import app.nav.tabs.mapper.StoreEntity;
import app.bag.adapter.BagProductEntity;
import app.bag.adapter.DorleRioItem;
import app.bag.item.DiscountCodeItem;
import com.branebex.shopping.views.home.bag.contract.DorleRioContract;
import com.branebex.shopping.views.home.bag.model.BagModel;
import app.book.convert.BookModelConverter;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.store.category.StoreMapperKt;
import app.store.model.StoreManager;

import androidx.annotation.WorkerThread;

import com.google.common.base.Optional;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no state of its own beyond the two injected models; every subscription it starts is passed
 * to addDisposable.
 */
public final class DorleRioPresenter extends DorleRioContract.AbsDorleRioPresenter {
  /**
   * Source of bag rows, variants, products, discount codes and recommendations; every read or
   * write of bag data in this class goes through it.
   */
  @Inject
  @NotNull
  public BagModel bagModel;

  /**
   * Used only to resolve a store id to its locally stored store, both when pruning bag rows and
   * when choosing the store for recommendations.
   */
  @Inject
  @NotNull
  public StoreManager storeModel;

  @Inject
  public DorleRioPresenter() {
  }

  /**
   * Sums the price amount times the quantity for each product in BigDecimal, so no rounding
   * happens before formatting. For example, 2 × 9.99 plus 1 × 5.00 gives 24.98. An empty list
   * returns "" rather than a formatted zero.
   */
  private final String calculateTotalPrice(List<BagProductEntity> bagList) {
    if (bagList.isEmpty()) {
      return "";
    }

    BigDecimal totalPrice = BigDecimal.ZERO;
    String priceCurrency = "";
    for (BagProductEntity product : bagList) {
      BigDecimal price = product.getVariant().getPriceAmount();
      totalPrice = totalPrice.add(price.multiply(BigDecimal.valueOf(product.getQuantity())));
      // The currency handed to the formatter is that of the last product visited; earlier
      // products' currencies are not compared with it.
      priceCurrency = product.getVariant().getPriceCurrency();
    }
    return PriceFormatter.formatPriceWithOptions(totalPrice, priceCurrency, false);
  }

  /**
   * Runs the full getStoreBagList pass, so computing a total can also delete stale rows from
   * storage; it must stay off the main thread.
   */
  @WorkerThread
  private final String getBagTotalPrice(String storeId) {
    // The store id is passed through unchanged, so the total covers only the rows that
    // getAllBagBeanList returns for that id after pruning.
    List<StoreBagEntity> storeBagList = getStoreBagList(storeId);
    List<BagProductEntity> bagProductList = new ArrayList<>(storeBagList.size());
    for (StoreBagEntity storeBagEntity : storeBagList) {
      bagProductList.add(storeBagEntity.getBagProductEntity());
    }
    return calculateTotalPrice(bagProductList);
  }

  /**
   * Runs on the main thread and keeps the view's quantity and the store total in step when a bag
   * row changes elsewhere.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onBagChangedEvent(@NotNull final BagChangedEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Skips events whose source is this presenter instance, so only changes made by other sources
    // trigger the recomputation.
    if (Intrinsics.areEqual(event.getEventSource(), this)) {
      return;
    }

    // Captured in a final local so the worker-thread lambda uses the event's store id rather than
    // reading the event again.
    final String storeId = event.getStoreId();
    Single<String> totalLoadObservable =
        Single.create(new SingleOnSubscribe<String>() {
          @Override
          public final void subscribe(@NotNull SingleEmitter<String> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            emitter.onSuccess(getBagTotalPrice(storeId));
          }
        });
    // The total is computed on the default dispatcher and handed back on the main thread, because
    // the view may only be touched there.
    totalLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new DefaultObserver<String>() {
          @Override
          public void onSuccess(@NotNull String totalPrice) {
            Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
            // Quantity and variant id come straight from the event; only the total is recomputed
            // from storage.
            getView().syncVariantQuantity(event.getStoreId(), event.getVariantExternalId(), event.getQuantity(), totalPrice);
          }

          @Override
          public void onError(@NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            ALog.fatal(t);
          }

          @Override
          public void onSubscribe(@NotNull Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            addDisposable(d);
          }
        });
  }

  /**
   * Handles a deletion made elsewhere. It reports the store's new total together with whether the
   * whole bag is now empty, so the view can switch to its empty state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onBagDeletedEvent(@NotNull BagDeletedEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    if (Intrinsics.areEqual(event.getEventSource(), this)) {
      return;
    }

    // Read on the main thread before the background work starts, so the callback reports the ids
    // of the event that triggered it.
    final String storeId = event.getStoreId();
    final String variantExternalId = event.getVariantExternalId();
    Single<Pair<String, Boolean>> totalLoadObservable =
        Single.create(new SingleOnSubscribe<Pair<String, Boolean>>() {
          @Override
          public final void subscribe(@NotNull SingleEmitter<Pair<String, Boolean>> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // Computed first, so the pruning done here is already applied when the emptiness check
            // reads the rows again.
            String totalPrice = getBagTotalPrice(storeId);
            // Passes null instead of the store id, so emptiness refers to every row returned, not
            // just this store's rows.
            boolean isEmpty = getStoreBagList(null).isEmpty();
            emitter.onSuccess(new Pair<>(totalPrice, isEmpty));
          }
        });
    totalLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).
        observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Pair<String, Boolean>>() {
          @Override
          public void onSuccess(@NotNull Pair<String, Boolean> pair) {
            Intrinsics.checkNotNullParameter(pair, "pair");
            // The Pair carries the total as first and the whole-bag emptiness as second, in the
            // order built in subscribe.
            getView().showBagSyncResultEmpty(storeId, variantExternalId, pair.getFirst(), pair.getSecond().booleanValue());
          }

          @Override
          public void onError(@NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            ALog.fatal(t);
          }

          @Override
          public void onSubscribe(@NotNull Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            addDisposable(d);
          }
        });
  }

  /**
   * Unlike the change and delete handlers, this one reads nothing from storage; it only forwards
   * the store and variant ids to the view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onNewBagAddedEvent(@NotNull NewBagAddedEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    if (Intrinsics.areEqual(event.getEventSource(), this)) {
      return;
    }

    getView().onBagAddedElsewhere(event.getStoreId(), event.getVariantExternalId());
  }

  /**
   * Has no source check, so a checkout started by this presenter is also forwarded to the view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onCheckoutSuccess(@NotNull CheckoutSuccessEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    getView().onCheckoutSuccess(event.getStoreId());
  }

  @Override
  public void onViewAttached() {
    EventBusHelper.register(this);
  }

  /**
   * Must pair with onViewAttached so EventBus stops calling into a view that is gone.
   */
  @Override
  public void onViewDetached() {
    EventBusHelper.unregister(this);
  }

  /**
   * Builds a single-product store section in the same row order as pageData2DorleRioItemList:
   * title, the product, discount code, then checkout. It reads the discount code from BagModel on
   * the calling thread.
   */
  @NotNull
  public final List<DorleRioItem> bagProduct2DorleRioItemList(
      @NotNull StoreEntity storeEntity,
      @NotNull BagProductEntity bagProductEntity,
      @Nullable String storeTotalPrice) {

    Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
    Intrinsics.checkNotNullParameter(bagProductEntity, "bagProductEntity");
    List<DorleRioItem> itemList = new ArrayList<>();
    itemList.add(new DorleRioItem(storeEntity, null, null, null, null,
        DorleRioItem.ItemType.StoreTitle, false, 94, null));
    itemList.add(new DorleRioItem(storeEntity, bagProductEntity, null, null, null,
        DorleRioItem.ItemType.Product, false, 92, null));

    // An empty code yields a DiscountCodeItem whose flag is false; any non-empty code sets it to
    // true.
    String discountCode = getStoreDiscountCode(storeEntity.getStoreId());
    itemList.add(new DorleRioItem(storeEntity, null,
        new DiscountCodeItem(discountCode, discountCode.length() > 0),
        null, null, DorleRioItem.ItemType.DiscountCode, false, 90, null));

    // When no total is supplied, the total is for this one product alone. For example, a quantity
    // of 3 at 4.50 gives 13.50, not the whole store's total.
    if (storeTotalPrice == null) {
      storeTotalPrice = calculateTotalPrice(CollectionsKt.listOf(bagProductEntity));
    }
    itemList.add(new DorleRioItem(storeEntity, null, null, storeTotalPrice,
        null, DorleRioItem.ItemType.Checkout, false, 86, null));

    return itemList;
  }

  /**
   * Converts the view models to beans, stores them through BagModel and then reports the result in
   * two stages: the add callback, followed by a background total recomputation in
   * onAddBagSuccessInternal.
   */
  @Override
  public void addProductToBag(
      @NotNull final StoreEntity storeEntity,
      @NotNull ProductEntity productsEntity,
      @NotNull final VariantEntity variantEntity) {
    Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
    Intrinsics.checkNotNullParameter(productsEntity, "productsEntity");
    Intrinsics.checkNotNullParameter(variantEntity, "variantEntity");

    ProductBean bookProductEntity = BookModelConverter.toProductDtoFromModel(storeEntity.getStoreId(),
        productsEntity);
    VariantBean variantDto = BookModelConverter.toVariantDto(storeEntity.getStoreId(),
        productsEntity.getProductId(), variantEntity);
    // If either conversion fails, the view is shown the empty-bag state and BagModel is never
    // called.
    if (bookProductEntity == null || variantDto == null) {
      getView().showEmptyBag();
      return;
    }

    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }

    // The presenter passes itself to the add call, which matches the event-source checks in the
    // event handlers.
    Disposable disposable = BagModel.addBagBean$default(bagModel, storeEntity.getStoreId(),
        StoreMapperKt.entityToStoreBeanWithItems(storeEntity), bookProductEntity, variantDto,
        0, DorleRioPresenter.this, new BagModel.AddBagCallback() {
      @Override
      public void onResult(boolean isNewAdded, @NotNull BagV2Bean bagBean) {
        Intrinsics.checkNotNullParameter(bagBean, "bagBean");
        // The work continues in onAddBagSuccessInternal so that the total is read again after the
        // new row is stored.
        onAddBagSuccessInternal(storeEntity, isNewAdded, bagBean, variantEntity);
      }

      @Override
      public void onError() {
        DorleRioPresenter.this.getView().showEmptyBag();
      }

      @Override
      public void onComplete() {
        DorleRioPresenter.this.getView().hideLoading();
      }
    }, 16, null);

    addDisposable(disposable);
  }

  /**
   * Each BagLoadCallback stage maps to exactly one view call. The storeEntity is captured so every
   * stage refers to the store that was checked out.
   */
  @Override
  public void checkout(@NotNull final StoreEntity storeEntity) {
    Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }

    // The returned Disposable is tracked below like the Rx subscriptions, so the checkout flow
    // belongs to this presenter's lifetime.
    Disposable disposable = bagModel.checkoutWithFirst(storeEntity.getStoreId(),
        new BagModel.BagLoadCallback() {
          @Override
          public void onLoading() {
            DorleRioPresenter.this.getView().showLoading();
          }

          @Override
          public void onCancel() {
            DorleRioPresenter.this.getView().showCheckoutDialog(storeEntity);
          }

          @Override
          public void onProgress(int quantity) {
            DorleRioPresenter.this.getView().showItemQuantity(storeEntity, quantity);
          }

          @Override
          public void onDisabled() {
            DorleRioPresenter.this.getView().showBagItemLoaded(storeEntity);
          }

          @Override
          public void onReady() {
            DorleRioPresenter.this.getView().showStoreDetail(storeEntity);
          }
        });
    addDisposable(disposable);
  }

  /**
   * Deletes on the worker thread and, in the same task, recomputes the total and the whole-bag
   * emptiness, so both values already reflect the removal.
   */
  @Override
  public void deleteBagItem(@NotNull final String storeId, @NotNull final String variantExternalId) {
    Intrinsics.checkNotNullParameter(storeId, "storeId");
    Intrinsics.checkNotNullParameter(variantExternalId, "variantExternalId");
    Single<Pair<String, Boolean>> totalLoadObservable = Single.create(new SingleOnSubscribe<Pair<String, Boolean>>() {
      @Override
      public final void subscribe(@NotNull SingleEmitter<Pair<String, Boolean>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The presenter is passed as the source of the deletion, the same instance that
        // onBagDeletedEvent compares against.
        DorleRioPresenter.this.getBagModel().deleteBagBean(storeId, variantExternalId, DorleRioPresenter.this);
        String totalPrice = getBagTotalPrice(storeId);
        // As in onBagDeletedEvent, null makes this an emptiness check over every returned row, not
        // only this store's rows.
        boolean isEmpty = getStoreBagList(null).isEmpty();
        emitter.onSuccess(new Pair<>(totalPrice, isEmpty));
      }
    });
    totalLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Pair<String, Boolean>>() {
      @Override
      public void onSuccess(@NotNull Pair<String, Boolean> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        DorleRioPresenter.this.getView().showBagUpdated(storeId, pair.getFirst(), pair.getSecond().booleanValue());
      }

      @Override
      public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Any failure in the delete or the recount reaches the user as a network error toast;
        // unlike other handlers, nothing is logged here.
        DorleRioPresenter.this.getView().showNetworkErrorToast();
      }

      @Override
      public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        addDisposable(d);
      }
    });
  }

  /**
   * Returns the stored code for one store; the item builders treat an empty result as "no code".
   */
  @Override
  @NotNull
  public String getStoreDiscountCode(@NotNull String storeId) {
    Intrinsics.checkNotNullParameter(storeId, "storeId");
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }
    return bagModel.getStoreDiscountCode(storeId);
  }

  /**
   * Returns every stored code keyed by store id, directly from BagModel.
   */
  @Override
  @NotNull
  public Map<String, String> getStoreDiscountCode() {
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }
    return bagModel.getAllDiscountCodeMap();
  }

  /**
   * Loads every bag row, groups the rows by StoreEntity in first-seen order, and builds one
   * section per store. Recommendations are requested only when at least one row is shown.
   */
  @Override
  public void loadBagList() {
    Single<List<DorleRioItem>> bagLoadObservable = Single.create(new SingleOnSubscribe<List<DorleRioItem>>() {
      @Override
      public final void subscribe(@NotNull SingleEmitter<List<DorleRioItem>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Stores whose StoreEntity values are equal share a map key and therefore one section.
        // LinkedHashMap keeps the sections in the order in which rows first name each store.
        Map<StoreEntity, List<BagProductEntity>> storeBagMap = new LinkedHashMap<>();
        for (StoreBagEntity storeBagEntity : getStoreBagList(null)) {
          StoreEntity storeEntity = storeBagEntity.getStoreEntity();
          List<BagProductEntity> bagProductList = storeBagMap.get(storeEntity);
          if (bagProductList == null) {
            bagProductList = new ArrayList<>();
            storeBagMap.put(storeEntity, bagProductList);
          }
          bagProductList.add(storeBagEntity.getBagProductEntity());
        }
        // The item list is built on the worker thread, including the discount-code reads made
        // through getStoreDiscountCode.
        emitter.onSuccess(storeBagMap2DorleRioItemList(storeBagMap));
      }
    });
    bagLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<DorleRioItem>>() {
      @Override
      public void onSuccess(@NotNull List<DorleRioItem> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        DorleRioPresenter.this.getView().showBagList(itemList);
        // With an empty bag, no recommendation query runs, so the recommendation area stays empty.
        if (!itemList.isEmpty()) {
          loadRecommendProductList();
        }
      }

      @Override
      public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Ends the view's refresh indicator before logging, so a failed load does not leave the
        // spinner running.
        DorleRioPresenter.this.getView().onRefreshEnd();
        ALog.fatal(t);
      }

      @Override
      public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        addDisposable(d);
      }
    });
  }

  /**
   * Looks up the stored product for a bag row and hands it to the view together with the ids. A
   * missing product, or an error, reaches the view as null.
   */
  @Override
  public void loadProductEntity2Detail(@NotNull final StoreEntity storeEntity, @NotNull final String productId,
      @NotNull final String variantId) {
    Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
    Intrinsics.checkNotNullParameter(productId, "productId");
    Intrinsics.checkNotNullParameter(variantId, "variantId");
    Single<Optional<ProductEntity>> productLoadObservable = Single.create(new SingleOnSubscribe<Optional<ProductEntity>>() {
      @Override
      public final void subscribe(@NotNull SingleEmitter<Optional<ProductEntity>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The converter result is wrapped in Optional because an RxJava 2 Single cannot emit null;
        // onSuccess unwraps it again with orNull.
        emitter.onSuccess(Optional.fromNullable(
            BookModelConverter.toProductModelFromDto(DorleRioPresenter.this.getBagModel().getProductBean(productId))));
      }
    });
    productLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Optional<ProductEntity>>() {
      @Override
      public void onSuccess(@NotNull Optional<ProductEntity> optional) {
        Intrinsics.checkNotNullParameter(optional, "optional");
        DorleRioPresenter.this.getView().showBagItemError(storeEntity, optional.orNull(), productId, variantId);
      }

      @Override
      public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The same view method as on success, with a null product, so the view has one path to
        // handle.
        DorleRioPresenter.this.getView().showBagItemError(storeEntity, null, productId, variantId);
      }

      @Override
      public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        addDisposable(d);
      }
    });
  }

  /**
   * Rebuilds one store's section after a change and hands it to the view with the store id, so the
   * view can replace just that section.
   */
  @Override
  public void refreshBagList(@NotNull final String storeId) {
    Intrinsics.checkNotNullParameter(storeId, "storeId");
    Single<List<DorleRioItem>> bagLoadObservable = Single.create(new SingleOnSubscribe<List<DorleRioItem>>() {
      @Override
      public final void subscribe(@NotNull SingleEmitter<List<DorleRioItem>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        List<StoreBagEntity> storeBagList = getStoreBagList(storeId);
        // The store entity comes from the first row, and rows from getStoreBagList always have
        // one. An empty result therefore means no store entity.
        StoreBagEntity firstEntity = CollectionsKt.firstOrNull(storeBagList);
        StoreEntity storeEntity;
        if (firstEntity != null) {
          storeEntity = firstEntity.getStoreEntity();
        } else {
          storeEntity = null;
        }
        List<BagProductEntity> bagProductList = new ArrayList<>(storeBagList.size());
        for (StoreBagEntity storeBagEntity : storeBagList) {
          bagProductList.add(storeBagEntity.getBagProductEntity());
        }
        // An empty list is emitted when the store has no remaining rows, so the view can drop the
        // store's section.
        if (storeEntity != null && !bagProductList.isEmpty()) {
          emitter.onSuccess(pageData2DorleRioItemList(storeEntity, bagProductList));
          return;
        }
        emitter.onSuccess(CollectionsKt.<DorleRioItem>emptyList());
      }
    });
    bagLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<DorleRioItem>>() {
      @Override
      public void onSuccess(@NotNull List<DorleRioItem> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        DorleRioPresenter.this.getView().showStoreBag(storeId, itemList);
      }

      @Override
      public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ALog.fatal(t);
      }

      @Override
      public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        addDisposable(d);
      }
    });
  }

  /**
   * Stores one store's code through BagModel. The item builders read it back through
   * getStoreDiscountCode.
   */
  @Override
  public void setStoreDiscountCode(@NotNull String storeId, @NotNull String discountCode) {
    Intrinsics.checkNotNullParameter(storeId, "storeId");
    Intrinsics.checkNotNullParameter(discountCode, "discountCode");
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }
    bagModel.setStoreDiscountCode(storeId, discountCode);
  }

  /**
   * Applies each entry in the map's iteration order, one BagModel call per entry; an empty map
   * changes nothing.
   */
  @Override
  public void setStoreDiscountCode(@NotNull Map<String, String> discountCodeMap) {
    Intrinsics.checkNotNullParameter(discountCodeMap, "discountCodeMap");
    for (Map.Entry<String, String> entry : discountCodeMap.entrySet()) {
      BagModel bagModel = this.bagModel;
      if (bagModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bagModel");
      }
      bagModel.setStoreDiscountCode(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Changes the quantity through BagModel with this presenter as the source. On success, the store
   * total is recomputed in the background.
   */
  @Override
  public void updateBagQuantity(@NotNull final String storeId, @NotNull String variantExternalId, int quantity) {
    Intrinsics.checkNotNullParameter(storeId, "storeId");
    Intrinsics.checkNotNullParameter(variantExternalId, "variantExternalId");
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }
    addDisposable(bagModel.updateBagQuantity(storeId, variantExternalId, quantity, this, new BagModel.UpdateBagCallback() {
      @Override
      public void onUpdated(@NotNull BagV2Bean bagBean) {
        Intrinsics.checkNotNullParameter(bagBean, "bagBean");
        // The updated bean is not used; the total is read again from storage in
        // onUpdateBagSuccessInternal.
        onUpdateBagSuccessInternal(storeId);
      }

      @Override
      public void onFailed() {
        DorleRioPresenter.this.getView().showNetworkError();
      }
    }));
  }

  @ActivityScope
  public static void noOpInitHook() {
  }

  /**
   * Returns the displayable rows for the given store id, after removing from storage any row whose
   * store cannot be found locally or whose variant is missing or unavailable. For example, with
   * rows A (store s1, available v1), B (store s2, not found) and C (store s1, unavailable v2), B
   * is deleted by store id, C is deleted by row id, and only A is returned.
   */
  @WorkerThread
  private final List<StoreBagEntity> getStoreBagList(final String storeId) {
    // 加载待购买列表
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }
    // Copied into a mutable list, because rows are removed from it as they are pruned.
    List<BagV2Bean> bagList = CollectionsKt.toMutableList(bagModel.getAllBagBeanList(storeId));

    // 加载待购买店铺；and 检查并删除店铺已经下架的已购买
    Map<String, StoreEntity> storeMap = new LinkedHashMap<>();
    // Groups rows by store id in first-seen order, so each store is looked up once however many
    // rows it has.
    Map<String, List<BagV2Bean>> storeBagGroup = new LinkedHashMap<>();
    for (BagV2Bean bagBean : bagList) {
      String key = bagBean.getStoreId();
      List<BagV2Bean> group = storeBagGroup.get(key);
      if (group == null) {
        group = new ArrayList<>();
        storeBagGroup.put(key, group);
      }
      group.add(bagBean);
    }
    // A store that is found is kept for the final assembly. If it is not found, every row of that
    // store is deleted from storage and dropped from the working list.
    for (Map.Entry<String, List<BagV2Bean>> entry : storeBagGroup.entrySet()) {
      StoreEntity storeEntity = StoreMapperKt.storeBeanToEntity(getStoreModel().findLocalStore(entry.getKey()));
      if (storeEntity != null) {
        storeMap.put(entry.getKey(), storeEntity);
        continue;
      }
      getBagModel().deleteBagBeanByStoreId(entry.getKey());
      bagList.removeAll(entry.getValue());
    }

    // 检查并删除规格已失效的已购买
    List<String> variantIdList = new ArrayList<>(bagList.size());
    for (BagV2Bean bagBean : bagList) {
      String variantId = bagBean.getVariantId();
      // A null variant id is sent as "" so the batch lookup list stays free of nulls; matching
      // below still compares against the bean's own id.
      if (variantId == null) {
        variantId = "";
      }
      variantIdList.add(variantId);
    }
    // Variants for all remaining rows are fetched in one batch; each row is then matched by a
    // linear search over that batch.
    List<VariantEntity> variantList =
        BookModelConverter.toVariantModelsFromDto(getBagModel().getVariantBeanList(variantIdList));
    List<BagV2Bean> unavailableBagList = new ArrayList<>();
    for (BagV2Bean bagBean : bagList) {
      VariantEntity matchedVariant = null;
      for (VariantEntity variantEntity : variantList) {
        if (Intrinsics.areEqual(bagBean.getVariantId(), variantEntity.getVariantId())) {
          matchedVariant = variantEntity;
          break;
        }
      }
      // A row is kept only when a variant with the same id was returned and that variant reports
      // itself available.
      if (matchedVariant != null && matchedVariant.isAvailable()) {
        continue;
      }
      unavailableBagList.add(bagBean);
    }
    // Unavailable rows are grouped by store, because deleteBagBeans takes one store id and a list
    // of row ids.
    if (!unavailableBagList.isEmpty()) {
      Map<String, List<BagV2Bean>> unavailableGroup = new LinkedHashMap<>();
      for (BagV2Bean bagBean : unavailableBagList) {
        String key = bagBean.getStoreId();
        List<BagV2Bean> group = unavailableGroup.get(key);
        if (group == null) {
          group = new ArrayList<>();
          unavailableGroup.put(key, group);
        }
        group.add(bagBean);
      }
      for (Map.Entry<String, List<BagV2Bean>> entry : unavailableGroup.entrySet()) {
        List<Long> bagIdList = new ArrayList<>(entry.getValue().size());
        for (BagV2Bean bagBean : entry.getValue()) {
          bagIdList.add(bagBean.getId());
        }
        // Deletes from storage and also from the working list, so the assembly below never builds
        // those rows.
        getBagModel().deleteBagBeans(entry.getKey(), bagIdList);
        bagList.removeAll(entry.getValue());
      }
    }

    // 组装待购买列表
    List<StoreBagEntity> itemList = new ArrayList<>();
    // Rows are assembled in the order of the working list. Any row that lacks either a store or a
    // matched variant is skipped rather than failing.
    for (BagV2Bean bagBean : bagList) {
      StoreEntity storeEntity = storeMap.get(bagBean.getStoreId());
      VariantEntity matchedVariant = null;
      for (VariantEntity variantEntity : variantList) {
        if (Intrinsics.areEqual(bagBean.getVariantId(), variantEntity.getVariantId())) {
          matchedVariant = variantEntity;
          break;
        }
      }
      // parseBagProductEntity sets the row's name as the title of the matched variant object
      // before the product entity is built.
      if (storeEntity != null && matchedVariant != null) {
        itemList.add(new StoreBagEntity(storeEntity, parseBagProductEntity(bagBean, matchedVariant)));
      }
    }
    return itemList;
  }

  /**
   * Picks the store of the first bag row and asks BagModel for recommendations based on that
   * store's product ids. The view is updated only when both a store and at least one product are
   * found.
   */
  private final void loadRecommendProductList() {
    Single<Pair<Optional<StoreEntity>, List<ProductEntity>>> recommendObservable = Single.create(new SingleOnSubscribe<Pair<Optional<StoreEntity>, List<ProductEntity>>>() {
      @Override
      public final void subscribe(@NotNull SingleEmitter<Pair<Optional<StoreEntity>, List<ProductEntity>>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        BagModel model = DorleRioPresenter.this.getBagModel();
        StoreEntity storeEntity = null;
        // Reads the bag rows directly from BagModel without the pruning in getStoreBagList, so
        // stale rows can take part here.
        List<BagV2Bean> bagBeanList = BagModel.getAllBagBeanList$default(model, null, 1, null);
        BagV2Bean firstBean = CollectionsKt.firstOrNull(bagBeanList);
        String storeId;
        // With no rows, or a row without a store id, the lookup runs with "" and normally finds
        // nothing, which leads to the absent result below.
        if (firstBean == null || (storeId = firstBean.getStoreId()) == null) {
          storeId = "";
        }
        StoreBean storeBean = DorleRioPresenter.this.getStoreModel().findLocalStore(storeId);
        if (storeBean != null) {
          storeEntity = StoreMapperKt.storeBeanToEntity(storeBean);
        }
        // A missing store is reported as absent with an empty list; onSuccess then returns without
        // calling the view.
        if (storeEntity == null) {
          emitter.onSuccess(new Pair<>(Optional.<StoreEntity>absent(), CollectionsKt.<ProductEntity>emptyList()));
          return;
        }
        // A LinkedHashSet removes duplicate product ids while keeping the order in which the rows
        // first name them.
        Set<String> productIdSet = new LinkedHashSet<>();
        for (BagV2Bean bagBean : bagBeanList) {
          if (Intrinsics.areEqual(bagBean.getStoreId(), storeId)) {
            String productId = bagBean.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "bagBean.productId");
            productIdSet.add(productId);
          }
        }
        List<ProductEntity> recommendList = BookModelConverter.toProductModels(DorleRioPresenter.this.getBagModel().getRecommendProductBeanList(productIdSet, 6));
        // A null converter result is replaced by an empty list so the main-thread check only needs
        // isEmpty.
        List<ProductEntity> productList = recommendList == null ? CollectionsKt.<ProductEntity>emptyList() : recommendList;
        emitter.onSuccess(new Pair<>(Optional.of(storeEntity), productList));
      }
    });
    recommendObservable.subscribeOn(TaskPools.getDefaultDispatcher()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new DefaultObserver<Pair<Optional<StoreEntity>, List<ProductEntity>>>() {
          @Override
          public void onSuccess(@NotNull Pair<Optional<StoreEntity>, List<ProductEntity>> pair) {
            Intrinsics.checkNotNullParameter(pair, "pair");
            StoreEntity storeEntity = pair.getFirst().orNull();
            List<ProductEntity> productList = pair.getSecond();
            // Both conditions are needed, because the worker can emit a store with an empty list
            // when BagModel returns no recommendations.
            if (storeEntity == null || productList.isEmpty()) {
              return;
            }
            DorleRioPresenter.this.getView().showProductsInBag(storeEntity, productList);
          }

          @Override
          public void onError(@NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            ALog.fatal(t);
          }

          @Override
          public void onSubscribe(@NotNull Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            addDisposable(d);
          }
        });
  }

  /**
   * Second stage of addProductToBag. It recomputes the store total after the row is stored, then
   * either opens the variant picker for a newly added row or syncs the quantity of a row that
   * already existed.
   */
  private final void onAddBagSuccessInternal(
      final StoreEntity storeEntity,
      final boolean isNewAdded,
      final BagV2Bean bagBean,
      final VariantEntity variantEntity) {

    Single<String> totalLoadObservable =
        Single.create(new SingleOnSubscribe<String>() {
          @Override
          public final void subscribe(@NotNull SingleEmitter<String> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            emitter.onSuccess(getBagTotalPrice(storeEntity.getStoreId()));
          }
        });
    totalLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new DefaultObserver<String>() {
          @Override
          public void onSuccess(@NotNull String totalPrice) {
            Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
            // A new row is shown with a fresh BagProductEntity. Note that parseBagProductEntity
            // renames the caller's variantEntity to the row's name.
            if (isNewAdded) {
              getView().showVariantPicker(storeEntity, parseBagProductEntity(bagBean, variantEntity), totalPrice);
            } else {
              String variantExternalId = bagBean.getVariantExternalId();
              Intrinsics.checkNotNullExpressionValue(variantExternalId, "bagBean.variantExternalId");
              // For an existing row, the quantity comes from the stored bean, so the view shows
              // the merged amount rather than the amount just requested.
              getView().showBagSyncResult(storeEntity.getStoreId(), variantExternalId,
                      bagBean.getQuantity(), totalPrice);
            }
          }

          @Override
          public void onError(@NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            getView().showEmptyBag();
          }

          @Override
          public void onSubscribe(@NotNull Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            addDisposable(d);
          }
        });
  }

  /**
   * Runs after a successful quantity update. It recomputes the store total in the background and,
   * on failure, both shows an error and logs it.
   */
  private final void onUpdateBagSuccessInternal(final String storeId) {
    Single<String> totalLoadObservable =
        Single.create(new SingleOnSubscribe<String>() {
          @Override
          public final void subscribe(@NotNull SingleEmitter<String> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            emitter.onSuccess(getBagTotalPrice(storeId));
          }
        });
    totalLoadObservable.subscribeOn(TaskPools.getDefaultDispatcher()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new DefaultObserver<String>() {
          @Override
          public void onSuccess(@NotNull String totalPrice) {
            Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
            // The view receives only the store id and the new total; the quantity itself is not
            // passed back.
            getView().showDiscountApplied(storeId, totalPrice);
          }

          @Override
          public void onError(@NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            getView().showNetworkError();
            ALog.fatal(t);
          }

          @Override
          public void onSubscribe(@NotNull Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            addDisposable(d);
          }
        });
  }

  /**
   * Builds one store's section: a title, one row per product in the given order, the discount
   * code, and a checkout row totaling exactly these products.
   */
  private final List<DorleRioItem> pageData2DorleRioItemList(
      StoreEntity storeEntity, List<BagProductEntity> bagList) {
    List<DorleRioItem> itemList = new ArrayList<>();
    itemList.add(new DorleRioItem(storeEntity, null, null, null, null,
        DorleRioItem.ItemType.StoreTitle, false, 94, null));

    for (BagProductEntity bagProductEntity : bagList) {
      itemList.add(new DorleRioItem(storeEntity, bagProductEntity, null, null, null,
          DorleRioItem.ItemType.Product, false, 92, null));
    }

    // An empty code gives a DiscountCodeItem whose flag is false, the same rule as in
    // bagProduct2DorleRioItemList.
    String discountCode = getStoreDiscountCode(storeEntity.getStoreId());
    itemList.add(new DorleRioItem(storeEntity, null,
        new DiscountCodeItem(discountCode, discountCode.length() > 0),
        null, null, DorleRioItem.ItemType.DiscountCode, false, 90, null));

    itemList.add(new DorleRioItem(storeEntity, null, null,
        calculateTotalPrice(bagList), null, DorleRioItem.ItemType.Checkout, false, 86, null));
    return itemList;
  }

  /**
   * Combines a stored row with its matched variant. The ids are checked for null, so a row missing
   * any of the three ids throws here.
   */
  private final BagProductEntity parseBagProductEntity(BagV2Bean bagBean, VariantEntity variantEntity) {
    String storeId = bagBean.getStoreId();
    Intrinsics.checkNotNullExpressionValue(storeId, "bagBean.storeId");
    String productId = bagBean.getProductId();
    Intrinsics.checkNotNullExpressionValue(productId, "bagBean.productId");
    String productExternalId = bagBean.getProductExternalId();
    Intrinsics.checkNotNullExpressionValue(productExternalId, "bagBean.productExternalId");
    // The quantity comes from the stored row, not from the variant, so totals follow what is saved
    // in the bag.
    int quantity = bagBean.getQuantity();
    // The row shows the variant's title as the product's name: it carries the row's name.
    variantEntity.setTitle(bagBean.getName());
    return new BagProductEntity(storeId, productId, productExternalId, variantEntity, quantity);
  }

  /**
   * Same section layout as pageData2DorleRioItemList, repeated for each store in map order. Each
   * checkout row totals only that store's products.
   */
  private final List<DorleRioItem> storeBagMap2DorleRioItemList(Map<StoreEntity, ? extends List<BagProductEntity>> storeBagMap) {
    // An empty map yields an empty list. loadBagList relies on this when deciding whether to load
    // recommendations.
    List<DorleRioItem> itemList = new ArrayList<>();
    for (Map.Entry<StoreEntity, ? extends List<BagProductEntity>> entry : storeBagMap.entrySet()) {
      StoreEntity storeEntity = entry.getKey();
      List<BagProductEntity> bagList = entry.getValue();
      itemList.add(new DorleRioItem(storeEntity, null, null, null, null,
          DorleRioItem.ItemType.StoreTitle, false, 94, null));
      for (BagProductEntity bagProductEntity : bagList) {
        itemList.add(new DorleRioItem(storeEntity, bagProductEntity, null, null, null,
            DorleRioItem.ItemType.Product, false, 92, null));
      }
      String discountCode = getStoreDiscountCode(storeEntity.getStoreId());
      itemList.add(new DorleRioItem(storeEntity, null,
          new DiscountCodeItem(discountCode, discountCode.length() > 0),
          null, null, DorleRioItem.ItemType.DiscountCode, false, 90, null));
      itemList.add(new DorleRioItem(storeEntity, null, null,
          calculateTotalPrice(bagList), null, DorleRioItem.ItemType.Checkout, false, 86, null));
    }
    return itemList;
  }

  /**
   * Throws if injection has not set the field, instead of returning null to the caller.
   */
  @NotNull
  public final BagModel getBagModel() {
    BagModel bagModel = this.bagModel;
    if (bagModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bagModel");
    }
    return bagModel;
  }

  /**
   * Same uninitialized check as getBagModel, for the store model.
   */
  @NotNull
  public final StoreManager getStoreModel() {
    StoreManager storeModel = this.storeModel;
    if (storeModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("storeModel");
    }
    return storeModel;
  }

  @ActivityScope
  public static void noOpSyncHook() {
  }

  /**
   * Builds the recommendation block: one title row followed by one row per product, in the list's
   * order.
   */
  @NotNull
  public final List<DorleRioItem> recommendProductList2DorleRioItemList(@NotNull StoreEntity storeEntity, @NotNull List<? extends ProductEntity> productList) {
    Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
    Intrinsics.checkNotNullParameter(productList, "productList");
    List<DorleRioItem> produuctList = new ArrayList<>();
    produuctList.add(new DorleRioItem(storeEntity, null, null, null, null, DorleRioItem.ItemType.RecommendTitle, false, 94, null));
    Iterator<? extends ProductEntity> iterator = productList.iterator();

    while (iterator.hasNext()) {
      ProductEntity squareProductEntity1 = iterator.next();
      // Each product gets its own RecommendProduct row; the StoreEntity is the same for every row.
      produuctList.add(new DorleRioItem(storeEntity, null, null, null, squareProductEntity1, DorleRioItem.ItemType.RecommendProduct, false, 78, null));
    }

    // 推荐商品为奇数时补一个空位
    if (productList.size() % 2 != 0) {
      // For example, 5 products give 1 title, 5 product rows and this filler, 7 rows in all; an
      // empty list gives only the title.
      produuctList.add(new DorleRioItem(storeEntity, null, null, null, null, DorleRioItem.ItemType.RecommendProduct, false, 94, null));
    }

    return produuctList;
  }

  /**
   * Replaces the model used by every method that follows; null is rejected before the field is
   * written.
   */
  public final void setBagModel(@NotNull BagModel bagModel) {
    Intrinsics.checkNotNullParameter(bagModel, "<set-?>");
    this.bagModel = bagModel;
  }

  /**
   * Same rule as setBagModel: null is rejected before the field is written.
   */
  public final void setStoreModel(@NotNull StoreManager storeModel) {
    Intrinsics.checkNotNullParameter(storeModel, "<set-?>");
    this.storeModel = storeModel;
  }

  /**
   * Immutable pair of a bag row's store and its product entity, produced by getStoreBagList and
   * grouped by the callers using the store part.
   */
  public static final class StoreBagEntity {
    @NotNull
    public final StoreEntity storeEntity;
    @NotNull
    public final BagProductEntity bagProductEntity;

    public StoreBagEntity(@NotNull StoreEntity storeEntity, @NotNull BagProductEntity bagProductEntity) {
      Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
      Intrinsics.checkNotNullParameter(bagProductEntity, "bagProductEntity");
      this.storeEntity = storeEntity;
      this.bagProductEntity = bagProductEntity;
    }

    @NotNull
    public final BagProductEntity getBagProductEntity() {
      return bagProductEntity;
    }

    @NotNull
    public final StoreEntity getStoreEntity() {
      return storeEntity;
    }

    @NotNull
    public final StoreEntity component1() {
      return storeEntity;
    }

    @NotNull
    public final BagProductEntity component2() {
      return bagProductEntity;
    }

    @NotNull
    public final StoreBagEntity copy(@NotNull StoreEntity storeEntity, @NotNull BagProductEntity bagProductEntity) {
      Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
      Intrinsics.checkNotNullParameter(bagProductEntity, "bagProductEntity");
      return new StoreBagEntity(storeEntity, bagProductEntity);
    }

    /**
     * Two instances are equal when both the store and the product parts are equal, which keeps
     * equals consistent with hashCode below.
     */
    @Override
    public boolean equals(@Nullable Object other) {
      if (this != other) {
        if (other instanceof StoreBagEntity) {
          StoreBagEntity entity = (StoreBagEntity) other;
          if (Intrinsics.areEqual(storeEntity, entity.storeEntity) && Intrinsics.areEqual(bagProductEntity, entity.bagProductEntity)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * Combines the two parts as 31 × hash(store) + hash(product), treating null as 0.
     */
    @Override
    public int hashCode() {
      StoreEntity storeEntity = this.storeEntity;
      int result = (storeEntity != null ? storeEntity.hashCode() : 0) * 31;
      BagProductEntity bagProductEntity = this.bagProductEntity;
      return result + (bagProductEntity != null ? bagProductEntity.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      return "StoreBagEntity(storeEntity=" + storeEntity + ", bagProductEntity=" + bagProductEntity + ")";
    }
  }
}
