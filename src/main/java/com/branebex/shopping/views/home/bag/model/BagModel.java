/*
 * Keeps each store's shopping bag in a local table and tells the rest of the app when it changes.
 * Reads run on the caller's worker thread. addBagBean, updateBagQuantity and checkoutWithFirst do
 * their work on the default task dispatcher and report to a callback on the main thread. Each
 * change this class makes to bag rows ends in postQuantities, after the per-item event, so
 * listeners see the item change before the badge totals. Stock rechecks go through
 * CheckoutService.refreshBag and can be followed by a generic BagChangedEvent that makes bag
 * screens reload.
 */
package com.branebex.shopping.views.home.bag.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.branebex.framework.db.dao.BagV2BeanDao;
import com.branebex.framework.db.dao.RecommendProductRelationBeanDao;
import com.branebex.framework.db.dao.VariantBeanDao;
import com.branebex.framework.event.BagChangedEvent;
import com.branebex.framework.event.BagDeletedEvent;
import com.branebex.framework.event.BagQuantityChangedEvent;
import com.branebex.framework.event.DorleRioQuantityChangedEvent;
import com.branebex.framework.event.NewBagAddedEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.bag.model.BagMapper;
import app.catalog.product.ProductBean;
import app.catalog.product.ProductStat;
import app.catalog.product.VariantBean;
import app.checkout.bag.BagVariantItem;
import app.checkout.bag.CheckoutService;
import app.core.data.db.bean.bag.BagV2Bean;
import app.db.bean.StoreBean;
import app.log.ALog;
import app.mvp.view.ManagerHolder;
import app.prefs.EventBusHelper;
import app.store.constants.StoreConstants;
import app.task.pool.TaskPools;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The bag of every store, kept in the BAG_V2 table: one row per variant, its quantity counted on
 * this device. Changes post the bag events and the badge counts; discount codes are kept per
 * store while the app runs. Methods marked WorkerThread read or write the database directly.
 */
public class BagModel extends ManagerHolder {

    public static final BagModel INSTANCE = new BagModel();

    /**
     * Discount codes by store id, held only in memory, so they are gone when the process ends.
     * ConcurrentHashMap accepts no null values, which is why setStoreDiscountCode removes the key
     * rather than storing an empty code.
     */
    private final Map<String, String> discountCodes = new ConcurrentHashMap<>();

    /**
     * Held across the whole read, check and write of addBagBean, so two adds of the same variant
     * running at once cannot both read the old quantity and overwrite each other's sum.
     */
    private final Object addBagLock = new Object();

    /**
     * For each addBagBean, one of onResult, onError or onNotAdded is called on the main thread.
     * onComplete is not called anywhere in this class.
     */
    public interface AddBagCallback {
        /** isNewAdded: the variant was not in the bag before; bagBean holds its quantity now. */
        void onResult(boolean isNewAdded, @NonNull BagV2Bean bagBean);

        void onError();

        default void onComplete() {
        }

        /** The variant has no stock left for this quantity and allows no backorder. */
        default void onNotAdded() {
        }
    }

    /**
     * onFailed also covers a row that no longer exists, since updateBagQuantity throws for it.
     */
    public interface UpdateBagCallback {
        void onUpdated(@NonNull BagV2Bean bagBean);

        void onFailed();
    }

    /** Stages of the check that runs before a store's checkout. */
    public interface BagLoadCallback {
        /**
         * Called synchronously on the caller's thread before any work is scheduled; the other
         * methods arrive later on the main thread.
         */
        void onLoading();

        /** The store is protected by a password. */
        void onCancel();

        /** This many items were out of stock and left the bag. */
        void onProgress(int quantity);

        /** The store is closed. */
        void onDisabled();

        /**
         * Also the outcome when the stock request fails, when no row was removed, or when the
         * check itself throws.
         */
        void onReady();
    }

    private BagV2BeanDao bagDao() {
        return getDataRepository().getDaoSession().getBagV2BeanDao();
    }

    /** Newest first; a null store id gives the rows of every store. */
    @WorkerThread
    @NonNull
    public List<BagV2Bean> getAllBagBeanList(@Nullable String storeId) {
        if (storeId == null) {
            return bagDao().queryBuilder().orderDesc(BagV2BeanDao.Properties.CreatedAt).list();
        }
        return bagDao().queryBuilder().where(BagV2BeanDao.Properties.StoreKey.eq(storeId))
                .orderDesc(BagV2BeanDao.Properties.CreatedAt).list();
    }

    /** Kotlin-style default: bit 0 of mask leaves out the store id. */
    @NonNull
    public static List<BagV2Bean> getAllBagBeanList$default(BagModel model, String storeId, int mask, Object unused) {
        return model.getAllBagBeanList((mask & 1) != 0 ? null : storeId);
    }

    /** The sum of the quantities of a store's bag, or of every store's for a null id. */
    @WorkerThread
    public int getAllBagQuantity(@Nullable String storeId) {
        int total = 0;
        for (BagV2Bean bean : getAllBagBeanList(storeId)) {
            total += bean.getQuantity();
        }
        return total;
    }

    /**
     * Same result as getAllBagQuantity; null means every store.
     */
    @WorkerThread
    public int getBagQuantity(@Nullable String storeId) {
        return getAllBagQuantity(storeId);
    }

    @WorkerThread
    @Nullable
    public BagV2Bean getBagBean(@NonNull String storeId, @NonNull String variantExternalId) {
        return getDataRepository().queryBagItem(storeId, variantExternalId);
    }

    @WorkerThread
    @NonNull
    public List<BagVariantItem> getBagVariantItems(@NonNull String storeId) {
        return BagMapper.toBagItemModels(getDataRepository().getBagsByStore(storeId));
    }

    @WorkerThread
    @Nullable
    public ProductBean getProductBean(@NonNull String productId) {
        return getDataRepository().getProduct(productId);
    }

    @WorkerThread
    @NonNull
    public List<VariantBean> getVariantBeanList(@NonNull Collection<String> variantIds) {
        // An empty id list returns a new list without running a query.
        if (variantIds.isEmpty()) {
            return new ArrayList<>();
        }
        return getDataRepository().getDaoSession().getVariantBeanDao().queryBuilder()
                .where(VariantBeanDao.Properties.Id.in(variantIds)).list();
    }

    /**
     * Products recommended for the given ones, in their stored order, leaving out the given
     * products themselves; at most limit.
     */
    @WorkerThread
    @NonNull
    public List<ProductBean> getRecommendProductBeanList(@NonNull Set<String> productIds, int limit) {
        List<ProductBean> products = new ArrayList<>();
        if (productIds.isEmpty()) {
            return products;
        }
        // Relations come in ascending Index order, so the first-seen order kept by relatedIds is
        // the stored recommendation order. A product related to several given ones is kept once,
        // at its first place.
        List<ProductStat> relations = getDataRepository().getDaoSession().getRecommendProductRelationBeanDao().queryBuilder()
                .where(RecommendProductRelationBeanDao.Properties.ProductId.in(productIds))
                .orderAsc(RecommendProductRelationBeanDao.Properties.Index).list();
        Set<String> relatedIds = new LinkedHashSet<>();
        for (ProductStat relation : relations) {
            // A given product that is recommended for another given product is skipped, so none of
            // the inputs comes back.
            if (!productIds.contains(relation.getUnit())) {
                relatedIds.add(relation.getUnit());
            }
        }
        for (String relatedId : relatedIds) {
            ProductBean product = getDataRepository().getProduct(relatedId);
            // Ids without a stored product are passed over and do not count towards limit. For
            // example, limit 2 with related ids a, b, c where b is not stored gives a and c.
            if (product != null) {
                products.add(product);
            }
            if (products.size() >= limit) {
                break;
            }
        }
        return products;
    }

    /**
     * Adds quantity of the variant to the store's bag, keeping the store, the product and the
     * variant so that the bag can show them. A variant without backorder takes no more than its
     * available quantity.
     */
    @NonNull
    public Disposable addBagBean(@NonNull final String storeId, @Nullable final StoreBean storeBean,
                                 @NonNull final ProductBean productBean, @NonNull final VariantBean variantBean,
                                 final int quantity, @Nullable final Object eventSource,
                                 @NonNull final AddBagCallback callback) {
        return Single.fromCallable(() -> {
            synchronized (addBagLock) {
                // The store row is saved only when it is not stored yet; a null storeBean skips
                // this.
                if (storeBean != null && getDataRepository().getStore(storeId) == null) {
                    getDataRepository().saveStore(storeBean, true);
                }
                // The row is looked up by store and variantBean.getLabel(); no row means the
                // variant is new to this bag.
                BagV2Bean bean = getDataRepository().queryBagItem(storeId, variantBean.getLabel());
                boolean isNew = bean == null;
                // The stock check uses the sum with what is already in the bag: with 2 in the bag,
                // 3 added and 4 available, 5 exceeds 4 and nothing is saved.
                int newQuantity = (isNew ? 0 : bean.getQuantity()) + quantity;
                Integer available = variantBean.getQuantity();
                // The limit applies only when isAvailable() is false and an available quantity is
                // known; a null available quantity allows any amount.
                if (!variantBean.isAvailable() && available != null && newQuantity > available) {
                    // A null bean in the result is the signal for onNotAdded. No row, product or
                    // event is written.
                    return new Object[]{false, null};
                }
                // The product and its variant are stored before the bag row and before the events
                // that make screens reload.
                saveProduct(productBean, variantBean);
                long now = System.currentTimeMillis();
                // New rows post NewBagAddedEvent and existing ones post BagChangedEvent, both
                // carrying the total quantity rather than the amount added.
                if (isNew) {
                    bean = new BagV2Bean(null, storeId, productBean.getBrand(), variantBean.getCode(), variantBean.getLabel(),
                            productBean.getProductCode(), productBean.getName(), variantBean.getSize(), newQuantity, 0, now, now);
                    getDataRepository().saveOrUpdateBagItem(bean);
                    EventBusHelper.post(new NewBagAddedEvent(eventSource, storeId, bean.getVariantExternalId(), newQuantity));
                } else {
                    bean.setQuantity(newQuantity);
                    bean.setUpdatedAt(now);
                    getDataRepository().updateBag(bean);
                    EventBusHelper.post(new BagChangedEvent(eventSource, storeId, bean.getVariantExternalId(), newQuantity));
                }
                postQuantities(storeId);
                // The array carries the new flag and the row out of the lock to the main-thread
                // subscriber.
                return new Object[]{isNew, bean};
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result[1] == null) {
                callback.onNotAdded();
            } else {
                callback.onResult((Boolean) result[0], (BagV2Bean) result[1]);
            }
        }, t -> {
            // Any failure, including in the database or while posting events, ends in onError.
            ALog.fatal(t);
            callback.onError();
        });
    }

    /** Kotlin-style default: bit 4 of mask adds one. */
    @NonNull
    public static Disposable addBagBean$default(BagModel model, String storeId, StoreBean storeBean, ProductBean productBean,
                                                VariantBean variantBean, int quantity, Object eventSource,
                                                AddBagCallback callback, int mask, Object unused) {
        return model.addBagBean(storeId, storeBean, productBean, variantBean, (mask & 16) != 0 ? 1 : quantity,
                eventSource, callback);
    }

    @WorkerThread
    private void saveProduct(@NonNull ProductBean productBean, @NonNull VariantBean variantBean) {
        // Works on a copy, so the removal loop never changes the list productBean.variants
        // referred to before; a null list starts empty.
        List<VariantBean> variants = productBean.variants == null ? new ArrayList<>() : new ArrayList<>(productBean.variants);
        // Walks backwards so that removing by index does not skip the next element. Every variant
        // with the same code goes, then the given one is appended last.
        for (int i = variants.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(variants.get(i).getCode(), variantBean.getCode())) {
                variants.remove(i);
            }
        }
        variants.add(variantBean);
        // productBean itself is changed, so the caller's object keeps the new variant list.
        productBean.setVariants(variants);
        getDataRepository().saveProducts(Collections.singletonList(productBean));
    }

    @NonNull
    public Disposable updateBagQuantity(@NonNull final String storeId, @NonNull final String variantExternalId,
                                        final int quantity, @Nullable final Object eventSource,
                                        @NonNull final UpdateBagCallback callback) {
        return Single.fromCallable(() -> {
            // A missing row throws, and the error path turns that into onFailed.
            BagV2Bean bean = getDataRepository().queryBagItem(storeId, variantExternalId);
            if (bean == null) {
                throw new IllegalStateException("no bag item " + variantExternalId);
            }
            // The given quantity replaces the stored one rather than being added to it.
            bean.setQuantity(quantity);
            bean.setUpdatedAt(System.currentTimeMillis());
            getDataRepository().updateBag(bean);
            EventBusHelper.post(new BagChangedEvent(eventSource, storeId, variantExternalId, quantity));
            postQuantities(storeId);
            return bean;
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onUpdated, t -> {
                    ALog.fatal(t);
                    callback.onFailed();
                });
    }

    @WorkerThread
    public void deleteBagBean(@NonNull String storeId, @NonNull String variantExternalId, @Nullable Object eventSource) {
        BagV2Bean bean = getDataRepository().queryBagItem(storeId, variantExternalId);
        // Nothing happens, not even an event, when the row is already gone.
        if (bean == null) {
            return;
        }
        bagDao().delete(bean);
        EventBusHelper.post(new BagDeletedEvent(eventSource, storeId, variantExternalId));
        postQuantities(storeId);
    }

    @WorkerThread
    public void deleteBagBeans(@NonNull String storeId, @NonNull List<Long> bagIds) {
        // Deletes by primary key in one transaction. It posts only the badge counts and no
        // per-item event, so bag screens are not told to reload by this call.
        bagDao().deleteByKeyInTx(bagIds);
        postQuantities(storeId);
    }

    @WorkerThread
    public void deleteBagBeanByStoreId(@NonNull String storeId) {
        getDataRepository().deleteBagsByStore(storeId);
        postQuantities(storeId);
    }

    /** After an order: the store's bag and its discount code are gone. */
    @WorkerThread
    public void clearStoreBagData(@NonNull String storeId) {
        // The code is cleared before the rows are deleted, so getStoreDiscountCode already returns
        // empty while the delete runs.
        discountCodes.remove(storeId);
        deleteBagBeanByStoreId(storeId);
    }

    @NonNull
    public String getStoreDiscountCode(@NonNull String storeId) {
        String code = discountCodes.get(storeId);
        // A store without a code gives an empty string, never null.
        return code == null ? "" : code;
    }

    public void setStoreDiscountCode(@NonNull String storeId, @Nullable String discountCode) {
        // Null or empty removes the store's code.
        if (TextUtils.isEmpty(discountCode)) {
            discountCodes.remove(storeId);
        } else {
            discountCodes.put(storeId, discountCode);
        }
    }

    @NonNull
    public Map<String, String> getAllDiscountCodeMap() {
        // Returns a copy, so callers can iterate over it or change it without touching the stored
        // codes.
        return new LinkedHashMap<>(discountCodes);
    }

    /**
     * Checks the store's stock again (items sold out leave the bag, larger quantities are lowered),
     * then tells the bag screens to reload.
     */
    public void refreshBag(@NonNull final String storeId) {
        // Nothing keeps this subscription. Success and failure both end in onBagRefreshed, so
        // screens reload even when the stock request failed.
        CheckoutService.INSTANCE.refreshBag(storeId, null)
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .subscribe(result -> onBagRefreshed(storeId), t -> {
                    ALog.fatal(t);
                    onBagRefreshed(storeId);
                });
    }

    private void onBagRefreshed(String storeId) {
        // A null source and an empty variant id make a generic change. BagPresenter's own-source
        // filter lets it through, so every open bag of that store reloads.
        EventBusHelper.post(new BagChangedEvent(null, storeId, "", 0));
        postQuantities(storeId);
    }

    /**
     * The check before a store's checkout: a closed or password-protected store stops here, then
     * the stock of the bag is checked; a failed stock request leaves the check to the checkout.
     */
    @NonNull
    public Disposable checkoutWithFirst(@NonNull final String storeId, @NonNull final BagLoadCallback callback) {
        callback.onLoading();
        return Single.fromCallable(() -> {
            StoreBean store = getDataRepository().findByStoreId(storeId);
            // An unknown store has a null status and goes on to the stock check.
            String status = store == null ? null : store.getStatus();
            if (StoreConstants.FeatureSettings.DISABLED.equals(status)) {
                // -1 and -2 are codes read by the subscriber below: -1 for a closed store, -2 for
                // a password store.
                return -1;
            }
            if (StoreConstants.FeatureSettings.PASSWORD_ENABLED_FLAG.equals(status)) {
                return -2;
            }
            // Counting rows before and after the refresh gives the number removed: 5 rows before
            // and 3 after give 2, reported as onProgress(2). A lowered quantity keeps its row and
            // counts as 0.
            int before = getBagVariantItems(storeId).size();
            CheckoutService.RefreshBagResult refreshed;
            try {
                // blockingGet waits on the worker thread this callable runs on. A RuntimeException
                // here means the stock request failed; it gives 0, so the flow continues to
                // onReady.
                refreshed = CheckoutService.INSTANCE.refreshBag(storeId, null).blockingGet();
            } catch (RuntimeException e) {
                ALog.fatal(e);
                return 0;
            }
            // Bag screens are told to reload only when the refresh reports a stock change.
            if (refreshed.getInventoryChanged()) {
                onBagRefreshed(storeId);
            }
            return before - getBagVariantItems(storeId).size();
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result == -1) {
                callback.onDisabled();
            } else if (result == -2) {
                callback.onCancel();
            } else if (result > 0) {
                callback.onProgress(result);
            } else {
                callback.onReady();
            }
        }, t -> {
            ALog.fatal(t);
            callback.onReady();
        });
    }

    /** Posts the badge counts: this store's bag and the bag of all stores. */
    @WorkerThread
    private void postQuantities(@NonNull String storeId) {
        // Runs two queries, one for this store's sum and one for every store's: 3 here and 2 in
        // another store post 3 and then 5.
        EventBusHelper.post(new BagQuantityChangedEvent(storeId, getAllBagQuantity(storeId)));
        EventBusHelper.post(new DorleRioQuantityChangedEvent(getAllBagQuantity(null)));
    }
}
