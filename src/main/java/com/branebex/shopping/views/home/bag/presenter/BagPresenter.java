/*
 * Drives the bag screen of one store, standing between the view and BagModel. Loading and stock
 * checks run on the default dispatcher and return to the view on the main thread, with their
 * subscriptions kept through addDisposable. The presenter listens to bag events only while its
 * view is attached. It passes itself as the event source of each change it makes, so its own
 * changes do not reload the list, while changes from elsewhere to the same store do.
 */
package com.branebex.shopping.views.home.bag.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.branebex.framework.event.BagChangedEvent;
import com.branebex.framework.event.BagDeletedEvent;
import com.branebex.framework.event.CheckoutSuccessEvent;
import com.branebex.framework.event.NewBagAddedEvent;
import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.views.home.bag.contract.IBagContract;
import com.branebex.shopping.views.home.bag.model.BagModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.bag.adapter.BagProductMapper;
import app.bag.item.BagItem;
import app.book.convert.BookModelConverter;
import app.catalog.product.ProductBean;
import app.catalog.product.VariantBean;
import app.checkout.bag.CheckoutService;
import app.core.data.db.bean.bag.BagV2Bean;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.log.ALog;
import app.prefs.EventBusHelper;
import app.search.results.ProductItem;
import app.store.constants.StoreConstants;
import app.task.pool.TaskPools;
import home.recommend.repo.RecommendRepo;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import shop.product.api.Product;

/**
 * The bag of one store: its rows from the bag table with their variants, the total, the
 * recommendations for the newest product, changes of quantity, deletion, and the checks before
 * checkout. Bag changes made elsewhere reload the list.
 */
public class BagPresenter extends BaseMvpPresenter<IBagContract.BagView> {

    @Inject
    public BagModel mBagModel;

    @Inject
    public CheckoutService mCheckoutModel;

    /**
     * The constructor is empty; both fields are filled by field injection after construction.
     */
    @Inject
    public BagPresenter() {
    }

    @Override
    public void onViewAttached() {
        // Registering here and unregistering on detach keeps the event handlers, which all call
        // getView(), to the time a view is attached.
        EventBusHelper.register(this);
    }

    @Override
    public void onViewDetached() {
        EventBusHelper.unregister(this);
    }

    /** The bag rows of the store, newest first, each with its variant; rows whose variant is gone are left out. */
    @WorkerThread
    @NonNull
    private List<BagItem> loadBagItems(@NonNull String storeId) {
        List<BagItem> items = new ArrayList<>();
        for (BagV2Bean bean : mBagModel.getAllBagBeanList(storeId)) {
            List<String> ids = new ArrayList<>();
            // A row without a variant id queries with an empty id rather than putting null into
            // the list.
            ids.add(bean.getVariantId() == null ? "" : bean.getVariantId());
            // Runs one variant query per row and uses the first match.
            List<VariantBean> variants = mBagModel.getVariantBeanList(ids);
            if (!variants.isEmpty()) {
                items.add(bagRow(variants.get(0), bean));
            }
        }
        return items;
    }

    /** A bag row of the variant, its product titled with the product's name (the row's name), as BagAdapter shows it. */
    @NonNull
    private static BagItem bagRow(@NonNull VariantBean variantBean, @NonNull BagV2Bean bean) {
        BagItem item = BagProductMapper.createBagEntity(variantBean, bean);
        item.getProduct().title = item.getName();
        return item;
    }

    /** Shows the store's bag as stored. */
    public void refreshBagList(@NonNull String storeId, boolean showResult) {
        addDisposable(Single.fromCallable(() -> loadBagItems(storeId))
                .subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // An empty bag shows the empty state rather than an empty list; any load error
                    // shows the failure view.
                    if (items.isEmpty()) {
                        getView().showEmptyBag();
                    } else {
                        getView().showBagItems(items);
                    }
                }, t -> {
                    ALog.fatal(t);
                    getView().showLoadFailure();
                }));
    }

    /**
     * Checks the stock of the bag with the store, then shows it; manual tells whether the user
     * pulled to refresh.
     */
    public void reloadBagWithCount(@NonNull String storeId, boolean manual) {
        addDisposable(Single.fromCallable(() -> {
            // The difference before and after the stock refresh is the number of rows removed: 4
            // rows before and 3 after show a badge of 1. A lowered quantity keeps its row and
            // shows no badge.
            int before = mBagModel.getBagVariantItems(storeId).size();
            // blockingGet waits on this worker thread. A failed refresh goes to the error path,
            // which reports the load as failed with a server error and leaves the list as shown.
            mCheckoutModel.refreshBag(storeId, null).blockingGet();
            return before - mBagModel.getBagVariantItems(storeId).size();
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(outOfStock -> {
                    getView().onBagLoaded(true, manual);
                    if (outOfStock > 0) {
                        getView().showBadgeCount(outOfStock);
                    }
                    // The list is read again from the table after the refresh.
                    refreshBagList(storeId, false);
                }, t -> {
                    ALog.fatal(t);
                    getView().onBagLoaded(false, manual);
                    getView().showServerError();
                }));
    }

    public boolean isBagChanged(@NonNull List<BagItem> oldItems, @NonNull List<BagItem> newItems) {
        // Compares position by position, on sku and stock only. The same rows in a new order count
        // as changed, and a change in any other field does not.
        if (oldItems.size() != newItems.size()) {
            return true;
        }
        for (int i = 0; i < oldItems.size(); i++) {
            BagItem oldItem = oldItems.get(i);
            BagItem newItem = newItems.get(i);
            if (!TextUtils.equals(oldItem.getSku(), newItem.getSku()) || oldItem.getStock() != newItem.getStock()) {
                return true;
            }
        }
        return false;
    }

    public void calculateBagTotal(@NonNull List<BagItem> items) {
        List<BagItem> cartItems = new ArrayList<>();
        for (BagItem item : items) {
            // Only rows of TYPE_CART count towards the total; other row types in the list are left
            // out.
            if (item.getItemType() == BagItem.TYPE_CART) {
                cartItems.add(item);
            }
        }
        getView().showBagTotal(mCheckoutModel.formatTotalPrice(cartItems));
    }

    /** Recommendations for the newest product of the bag. */
    public void loadProductEntities(@NonNull String storeId, @NonNull List<BagItem> items) {
        for (BagItem item : items) {
            // Stops at the first cart row with a product id. With rows newest first, this is the
            // newest product, and only one request is made. When there is no such row, the empty
            // recommendations state is shown.
            if (item.getItemType() == BagItem.TYPE_CART && !TextUtils.isEmpty(item.getProductId())) {
                loadRecommendations(storeId, item.getProductId());
                return;
            }
        }
        getView().onRecommendationsEmpty();
    }

    /** Loads the recommendations shown again, for the product they were recommended for. */
    public void loadVariantEntities(@NonNull String storeId, @NonNull List<ProductItem> attributes) {
        // Reads the bag from the table again and picks the product through loadProductEntities; a
        // failure is only logged.
        addDisposable(Single.fromCallable(() -> loadBagItems(storeId))
                .subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bagItems -> loadProductEntities(storeId, bagItems), ALog::fatal));
    }

    private void loadRecommendations(@NonNull String storeId, @NonNull String productId) {
        addDisposable(RecommendRepo.getInstance().loadRecommendProducts(storeId, productId, "", StoreConstants.COVER_WIDTH_PX,
                new RecommendRepo.RecommendCallback() {
                    @Override
                    public void onSuccess(List<Product> products) {
                        List<ProductEntity> entities = BookModelConverter.toProductModelsFromPayload(products);
                        // A null or empty converted list, like any request error, shows the empty
                        // state.
                        if (entities == null || entities.isEmpty()) {
                            getView().onRecommendationsEmpty();
                        } else {
                            getView().showProducts(ProductItem.fromProducts(entities));
                        }
                    }

                    @Override
                    public void onError() {
                        getView().onRecommendationsEmpty();
                    }
                }));
    }

    @NonNull
    public String getDiscountCode(@NonNull String storeId) {
        return mBagModel.getStoreDiscountCode(storeId);
    }

    public void saveDiscountCode(@NonNull String storeId, @NonNull String code) {
        // An empty code removes the store's code in BagModel.
        mBagModel.setStoreDiscountCode(storeId, code);
    }

    /** One more of a recommended product's variant. */
    public void addProductToBag(@NonNull String storeId, @NonNull ProductEntity product, @NonNull VariantEntity variant) {
        ProductBean productBean = BookModelConverter.toProductDtoFromModel(storeId, product);
        VariantBean variantBean = BookModelConverter.toVariantDto(storeId, product.getProductId(), variant);
        // Either conversion can yield null; then nothing is added and the failure is shown.
        if (productBean == null || variantBean == null) {
            getView().showAddToBagFailure(product);
            return;
        }
        // With this as the source, the presenter's own add event does not reload the list; the new
        // row is handed to the view instead.
        addDisposable(mBagModel.addBagBean(storeId, null, productBean, variantBean, 1, this, new BagModel.AddBagCallback() {
            @Override
            public void onResult(boolean isNewAdded, @NonNull BagV2Bean bagBean) {
                getView().onBagItemAdded(bagRow(variantBean, bagBean));
            }

            @Override
            public void onError() {
                getView().showAddToBagFailure(product);
            }

            @Override
            public void onNotAdded() {
                getView().showProductUnavailable(product);
            }
        }));
    }

    public void updateBagQuantity(@NonNull String storeId, @NonNull String variantExternalId, int quantity) {
        // Success redraws nothing. A failure, e.g. when the row was deleted, reloads the list from
        // the table so the screen matches what is stored.
        addDisposable(mBagModel.updateBagQuantity(storeId, variantExternalId, quantity, this, new BagModel.UpdateBagCallback() {
            @Override
            public void onUpdated(@NonNull BagV2Bean bagBean) {
            }

            @Override
            public void onFailed() {
                refreshBagList(storeId, false);
            }
        }));
    }

    public void deleteBagItem(@NonNull String storeId, @NonNull String variantExternalId) {
        // Runs on the executor with no subscription or callback. A missing row is ignored by
        // deleteBagBean, and this as the source keeps the resulting event from reloading this
        // list.
        TaskPools.getDefaultExecutor().execute(() -> mBagModel.deleteBagBean(storeId, variantExternalId, this));
    }

    /** Opens the product of a bag row, with the product as stored when there is one. */
    public void prepareProductDetail(@NonNull String productId) {
        // An RxJava 2 Single cannot emit null, so a product that is not stored travels as an
        // absent Optional. The detail then opens with null, as it does on any error.
        addDisposable(Single.fromCallable(() -> com.google.common.base.Optional.fromNullable(
                        BookModelConverter.toProductModelFromDto(mBagModel.getProductBean(productId))))
                .subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> getView().openProductDetail(productId, product.orNull()),
                        t -> getView().openProductDetail(productId, null)));
    }

    /** The checks before checkout: the store is open, and the bag still in stock. */
    public void validateBag(@NonNull String storeId) {
        addDisposable(mBagModel.checkoutWithFirst(storeId, new BagModel.BagLoadCallback() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onCancel() {
                getView().showNetworkError();
            }

            @Override
            public void onProgress(int quantity) {
                getView().showBagCount(quantity);
            }

            @Override
            public void onDisabled() {
                getView().showOutOfStock();
            }

            @Override
            public void onReady() {
                getView().hideLoading();
            }
        }));
    }

    /**
     * Delivered on the main thread, so the handlers can call the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckoutSuccessEvent(CheckoutSuccessEvent event) {
        getView().onCheckoutSuccess(event.getStoreId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBagAddedEvent(NewBagAddedEvent event) {
        onBagChangedElsewhere(event.getEventSource(), event.getStoreId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagChangedEvent(BagChangedEvent event) {
        onBagChangedElsewhere(event.getEventSource(), event.getStoreId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagDeletedEvent(BagDeletedEvent event) {
        onBagChangedElsewhere(event.getEventSource(), event.getStoreId());
    }

    /** A change this presenter made is already on screen. */
    private void onBagChangedElsewhere(Object eventSource, String storeId) {
        // Changes made by this presenter and changes to other stores are ignored. BagModel's
        // generic refresh event has a null source, so it passes whenever the store matches.
        if (eventSource != this && TextUtils.equals(storeId, getView().getStoreId())) {
            refreshBagList(storeId, false);
        }
    }
}
