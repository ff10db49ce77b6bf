/*
 * Wraps one greenDAO session and groups the app's local reads and writes by area: stores and
 * follow records, the store-list cache, per-store settings, search keywords, announcements,
 * addresses, bag items, products with their variant rows, the home feed cache, recommendations,
 * favourites, orders and order reports. Callers reach it through getInstance, which builds the
 * single shared instance lazily; the constructor opens the writable database once, and every
 * method then goes through the same daoSession. The product areas work as a chain:
 * saveCategoryProducts and insertOrUpdateRecommendProducts store products through saveProducts and
 * then write rows pointing at them, and the two clearInvalid methods later drop products and
 * relations that no longer point at anything. Every read that returns favourites passes them
 * through withStores, so each carries its kept store's title, type and platform.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.branebex.framework.db.dao.AllInOneConfigBeanDao;
import com.branebex.framework.db.dao.AnnouncementBeanDao;
import com.branebex.framework.db.dao.BagV2BeanDao;
import com.branebex.framework.db.dao.VariantOptionBeanDao;
import com.branebex.framework.db.dao.CategoryImageBeanDao;
import com.branebex.framework.db.dao.CategoryJoinProductBeanDao;
import com.branebex.framework.db.dao.CategoryV2BeanDao;
import com.branebex.framework.db.dao.OrderBeanDao;
import com.branebex.framework.db.dao.OrderProductBeanDao;
import com.branebex.framework.db.dao.ProductFavouriteBeanDao;
import com.branebex.framework.db.dao.RecommendProductRelationBeanDao;
import com.branebex.framework.db.dao.SearchKeywordBeanDao;
import com.branebex.framework.db.dao.StoreBeanDao;
import com.branebex.framework.db.dao.StoreFollowBeanDao;
import com.branebex.framework.db.dao.StoreItemBeanDao;
import com.branebex.framework.db.dao.SuspectedOrderBeanDao;
import com.branebex.framework.db.dao.VariantBeanDao;

import app.base.BaseApplication;
import app.catalog.product.ProductBean;
import app.catalog.product.ProductStat;
import app.catalog.product.VariantBean;
import app.core.data.db.bean.announcement.AnnouncementBean;
import app.core.data.db.bean.bag.BagBean;
import app.core.data.db.bean.bag.BagV2Bean;
import app.core.data.db.bean.bag.CookieBean;
import app.core.data.db.bean.category.CategoryImageBean;
import app.core.data.db.bean.category.CategoryJoinProductBean;
import app.core.data.db.bean.category.CategoryV2Bean;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.db.bean.StoreBean;
import app.db.bean.StoreRef;
import app.db.bean.StoreState;
import app.db.bean.order.Order;
import app.db.bean.order.OrderLine;
import app.db.bean.order.Shipment;
import app.db.bean.order.SuspectedOrderBean;
import app.db.bean.record.Record;
import app.db.session.AppDaoSession;
import app.db.session.DaoMaster;
import app.db.session.DatabaseHelper;
import app.model.detail.CacheRecord;
import app.model.detail.LineItem;
import app.model.detail.OrderSummary;
import app.model.sync.SyncRecord;
import app.store.detail.StoreDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * The app's local database: one greenDAO session over the file DB_NAME, opened through
 * DatabaseHelper so that a schema bump keeps the data (DaoMigrator). Every call runs its query
 * on the calling thread.
 */
public class DbHelper {

    /**
     * File name handed to DatabaseHelper; a different name opens a different file, not the one
     * that holds the existing data.
     */
    public static final String DB_NAME = "shopping.db";

    /** Category id of the cached first page of the home feed. */
    public static final String HOME_CATEGORY_ID = "home_category_id";

    /**
     * volatile so a thread reading it outside the lock in getInstance sees a fully built DbHelper,
     * which double-checked locking relies on.
     */
    private static volatile DbHelper instance;

    /**
     * Created once in the constructor and shared by every method below, so all DAOs come from this
     * one session.
     */
    private final AppDaoSession daoSession;

    /**
     * A DbHelper built directly gets its own DaoMaster and session, separate from the one
     * getInstance shares.
     */
    public DbHelper(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The first null check serves every call after the first without locking; the second, inside
     * the lock, stops two threads that both saw null from each building a helper. The context
     * comes from BaseApplication.getInstance, so the first call needs that to be available.
     */
    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Same shared helper as getInstance under another name.
     */
    public static DbHelper getDbHelper() {
        return getInstance();
    }

    /**
     * Lets callers reach DAOs this class has no method for; their writes go through the same
     * session.
     */
    public AppDaoSession getDaoSession() {
        return daoSession;
    }

    // ---------------- stores ----------------

    public List<StoreBean> getStores() {
        return daoSession.getStoreBeanDao().loadAll();
    }

    /**
     * A null id short-circuits to null, the same result as an id with no row.
     */
    public StoreBean getStore(String storeId) {
        return storeId == null ? null : daoSession.getStoreBeanDao().load(storeId);
    }

    public StoreBean findByStoreId(String storeId) {
        return getStore(storeId);
    }

    /**
     * Writes only when the bean is non-null and saveToDb is true; otherwise the call does nothing.
     * insertOrReplace overwrites any row with the same id as a whole.
     */
    public void saveStore(StoreBean storeBean, boolean saveToDb) {
        if (storeBean != null && saveToDb) {
            daoSession.getStoreBeanDao().insertOrReplace(storeBean);
        }
    }

    /**
     * Same write as saveStore with the flag set: the row with this id is replaced whole, so a
     * field left null in the bean becomes null in the row.
     */
    public void updateStore(StoreBean storeBean, boolean notify) {
        if (storeBean != null) {
            daoSession.getStoreBeanDao().insertOrReplace(storeBean);
        }
    }

    /**
     * Deletes only the store row; follow records, bag items, favourites and other rows keyed by
     * this store id stay.
     */
    public void deleteStore(String storeId) {
        if (storeId != null) {
            daoSession.getStoreBeanDao().deleteByKey(storeId);
        }
    }

    /**
     * A null or empty collection returns a fresh empty list without querying. The result order is
     * not set, so it need not follow storeIds.
     */
    public List<StoreBean> getStoresByIds(Collection<String> storeIds) {
        if (storeIds == null || storeIds.isEmpty()) {
            return new ArrayList<>();
        }
        return daoSession.getStoreBeanDao().queryBuilder().where(StoreBeanDao.Properties.Id.in(storeIds)).list();
    }

    /**
     * Matches the text anywhere in the title with SQL LIKE: "shoe" becomes "%shoe%". A null text
     * becomes "%%", which matches every store up to maxLines. The text is passed as is, so a % or
     * _ in it acts as a wildcard.
     */
    public List<StoreBean> searchStores(String searchText, int maxLines) {
        return daoSession.getStoreBeanDao().queryBuilder()
                .where(StoreBeanDao.Properties.Title.like("%" + (searchText == null ? "" : searchText) + "%"))
                .limit(maxLines).list();
    }

    // ---------------- followed stores (records labelled by store id) ----------------

    public void saveRecords(List<Record> records) {
        // Each record goes through insertRecord, so a store already followed keeps its row instead
        // of getting a second one. A null list does nothing; a null element fails in insertRecord
        // when its label is read.
        if (records != null) {
            for (Record record : records) {
                insertRecord(record);
            }
        }
    }

    /** One record per label: following again refreshes the time of the existing record. */
    public void insertRecord(Record record) {
        Record old = getRecord(record.getLabel());
        if (old != null) {
            // Reusing the old key makes insertOrReplace overwrite that row; without it the new
            // record would be written under its own key beside the old one.
            record.setRecordId(old.getRecordId());
        }
        daoSession.getStoreFollowBeanDao().insertOrReplace(record);
    }

    /**
     * limit(1) without an order: if several rows share the label, which one comes back is not
     * fixed.
     */
    public Record getRecord(String storeId) {
        List<Record> list = daoSession.getStoreFollowBeanDao().queryBuilder()
                .where(StoreFollowBeanDao.Properties.Label.eq(storeId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void deleteRecord(String storeId) {
        // Deletes in SQL without loading the rows, so entities the DAO already holds in memory are
        // not told.
        daoSession.getStoreFollowBeanDao().queryBuilder().where(StoreFollowBeanDao.Properties.Label.eq(storeId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Drops every cached entity of this DAO, so a later load cannot hand back a record the SQL
        // delete just removed.
        daoSession.getStoreFollowBeanDao().detachAll();
    }

    public void deleteRecords(List<String> storeIds) {
        // Returns early on null or empty, so no delete with an empty IN list is built.
        if (storeIds == null || storeIds.isEmpty()) {
            return;
        }
        daoSession.getStoreFollowBeanDao().queryBuilder().where(StoreFollowBeanDao.Properties.Label.in(storeIds))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getStoreFollowBeanDao().detachAll();
    }

    /**
     * Newest first. A negative lastUpdateTimestamp starts from the newest record; otherwise only
     * records older than it are returned (the next page).
     */
    public List<Record> getRecords(long lastUpdateTimestamp, int maxNumber) {
        org.greenrobot.greendao.query.QueryBuilder<Record> builder = daoSession.getStoreFollowBeanDao().queryBuilder();
        // Paging example: records stamped 50, 40, 30, 20 and maxNumber 2. A call with -1 gives 50
        // and 40; passing 40 next gives 30 and 20. Zero is a real cursor here, since the test is
        // >= 0. A record sharing the boundary timestamp with the last one shown is skipped by lt.
        if (lastUpdateTimestamp >= 0) {
            builder.where(StoreFollowBeanDao.Properties.Timestamp.lt(lastUpdateTimestamp));
        }
        return builder.orderDesc(StoreFollowBeanDao.Properties.Timestamp).limit(maxNumber).list();
    }

    // ---------------- store list: categories, their stores, the all-in-one config ----------------

    public List<LineItem> getLineItems() {
        return daoSession.getStoreCategoryBeanDao().loadAll();
    }

    public void clearLineItems() {
        // clearLineItems followed by insertLineItems is the full replace; insert alone keeps rows
        // whose keys are absent from the new list.
        daoSession.getStoreCategoryBeanDao().deleteAll();
    }

    public void insertLineItems(List<LineItem> items) {
        if (items != null) {
            daoSession.getStoreCategoryBeanDao().insertOrReplaceInTx(items);
        }
    }

    public List<OrderSummary> getOrderSummaries(String categoryId) {
        // Sorted by Index ascending so the list comes back in the position order it was saved
        // with.
        return daoSession.getStoreItemBeanDao().queryBuilder().where(StoreItemBeanDao.Properties.CategoryId.eq(categoryId))
                .orderAsc(StoreItemBeanDao.Properties.Index).list();
    }

    public void deleteOrderSummaries(String categoryId) {
        daoSession.getStoreItemBeanDao().queryBuilder().where(StoreItemBeanDao.Properties.CategoryId.eq(categoryId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Clears cached entities after the SQL delete, as in deleteRecord.
        daoSession.getStoreItemBeanDao().detachAll();
    }

    /**
     * Does not clear the category first; run deleteOrderSummaries before it to replace a
     * category's list, or rows left out of the new list remain.
     */
    public void insertOrderSummaries(List<OrderSummary> items) {
        if (items != null) {
            daoSession.getStoreItemBeanDao().insertOrReplaceInTx(items);
        }
    }

    public CacheRecord getCacheRecord() {
        // No order is needed: saveCacheRecord keeps at most one row.
        List<CacheRecord> list = daoSession.getAllInOneConfigBeanDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The all-in-one config is a single row: a new one replaces whatever was kept. */
    public void saveCacheRecord(CacheRecord record) {
        AllInOneConfigBeanDao dao = daoSession.getAllInOneConfigBeanDao();
        // Runs before the insert so at most one row remains. A null record leaves the table empty,
        // which getCacheRecord then reports as null.
        dao.deleteAll();
        if (record != null) {
            dao.insert(record);
        }
    }

    // ---------------- per-store settings: news choice and push state ----------------

    public StoreRef getStoreRef(String storeId) {
        return storeId == null ? null : daoSession.getStoreConfigBeanDao().load(storeId);
    }

    public void saveStoreRef(StoreRef storeRef) {
        // Replaces any settings row with the same key.
        daoSession.getStoreConfigBeanDao().insertOrReplace(storeRef);
    }

    public StoreState queryStoreState(String storeId) {
        return storeId == null ? null : daoSession.getNotificationBeanDao().load(storeId);
    }

    /**
     * Read-modify-write: an existing state keeps its other fields and only enabled and pending
     * change; a missing one is created and keyed by storeId. Example: a store with no row and
     * (true, false) gets a new row with enabled true, pending false.
     */
    public void saveStoreState(String storeId, boolean enabled, boolean pending) {
        StoreState state = queryStoreState(storeId);
        if (state == null) {
            state = new StoreState();
            state.setStoreId(storeId);
        }
        state.setEnabled(enabled);
        state.setPending(pending);
        daoSession.getNotificationBeanDao().insertOrReplace(state);
    }

    // ---------------- search keywords, per search type ----------------

    public List<SyncRecord> loadKeywords(int type, int max) {
        // Newest first, at most max rows of this type.
        return daoSession.getSearchKeywordBeanDao().queryBuilder().where(SearchKeywordBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchKeywordBeanDao.Properties.Timestamp).limit(max).list();
    }

    /** Saves the keyword as the newest of its type; a keyword already kept is moved to the top. */
    public void updateKeyword(int type, String label) {
        // Matches both type and label, so the same text under another type is a separate row.
        List<SyncRecord> old = daoSession.getSearchKeywordBeanDao().queryBuilder()
                .where(SearchKeywordBeanDao.Properties.Type.eq(type), SearchKeywordBeanDao.Properties.Label.eq(label)).list();
        // A new record starts with a null id so the insert assigns one, and its timestamp 0 is
        // overwritten on the next line; an existing record keeps its id so insertOrReplace
        // overwrites that row.
        SyncRecord record = old.isEmpty() ? new SyncRecord(null, label, type, 0L) : old.get(0);
        record.setTimestamp(System.currentTimeMillis());
        daoSession.getSearchKeywordBeanDao().insertOrReplace(record);
    }

    public void deleteKeywords(int type) {
        daoSession.getSearchKeywordBeanDao().queryBuilder().where(SearchKeywordBeanDao.Properties.Type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Clears cached entities after the SQL delete, as in deleteRecord.
        daoSession.getSearchKeywordBeanDao().detachAll();
    }

    /** Keeps the newest max keywords of the type and deletes the older ones. */
    public void deleteInvalidKeywords(int type, int max) {
        // greenDAO needs a limit with an offset, hence Integer.MAX_VALUE. Example: 12 keywords and
        // max 10: offset 10 skips the newest ten and the two oldest are deleted; with 10 or fewer
        // the list is empty and nothing goes.
        List<SyncRecord> old = daoSession.getSearchKeywordBeanDao().queryBuilder()
                .where(SearchKeywordBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchKeywordBeanDao.Properties.Timestamp).offset(max).limit(Integer.MAX_VALUE).list();
        daoSession.getSearchKeywordBeanDao().deleteInTx(old);
    }

    // ---------------- announcements ----------------

    public AnnouncementBean queryAnnouncement(String storeId) {
        // A null id returns null without a query.
        return storeId == null ? null : daoSession.getAnnouncementBeanDao().load(storeId);
    }

    public void saveAnnouncement(AnnouncementBean bean) {
        daoSession.getAnnouncementBeanDao().insertOrReplace(bean);
    }

    /**
     * A null id does nothing.
     */
    public void deleteAnnouncement(String storeId) {
        if (storeId != null) {
            daoSession.getAnnouncementBeanDao().deleteByKey(storeId);
        }
    }

    // ---------------- addresses ----------------

    /** Saves an address; a new one gets its id on insert. */
    public void saveAddress(StoreDetail address) {
        if (address != null) {
            // Stamps updatedAt, which queryAddresses sorts by, so a saved or re-saved address
            // moves to the front.
            address.setUpdatedAt(System.currentTimeMillis());
            daoSession.getAddressBeanDao().insertOrReplace(address);
        }
    }

    /** Deletes the address with this id. */
    public void deleteAddress(long id) {
        daoSession.getAddressBeanDao().deleteByKey(id);
    }

    /** All addresses, the last saved first. */
    public List<StoreDetail> queryAddresses() {
        // Sorted by updatedAt descending, the value saveAddress stamps.
        return daoSession.getAddressBeanDao().queryBuilder()
                .orderDesc(com.branebex.framework.db.dao.AddressBeanDao.Properties.UpdatedAt).list();
    }

    // ---------------- bag ----------------

    public BagV2Bean queryBagItem(String storeId, String variantExternalId) {
        // A bag row is identified by store plus variant external id; limit(1) takes one row if
        // several match.
        List<BagV2Bean> list = daoSession.getBagV2BeanDao().queryBuilder()
                .where(BagV2BeanDao.Properties.StoreKey.eq(storeId), BagV2BeanDao.Properties.VariantExternalId.eq(variantExternalId))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every bag row of one product in the store, one per variant.
     */
    public List<BagV2Bean> queryBagItems(String storeId, String productId) {
        return daoSession.getBagV2BeanDao().queryBuilder()
                .where(BagV2BeanDao.Properties.StoreKey.eq(storeId), BagV2BeanDao.Properties.ProductId.eq(productId)).list();
    }

    public void saveOrUpdateBagItem(BagV2Bean item) {
        // Replaces any row with the same key.
        daoSession.getBagV2BeanDao().insertOrReplace(item);
    }

    public void saveBagV2Items(List<BagV2Bean> items) {
        if (items != null) {
            daoSession.getBagV2BeanDao().insertOrReplaceInTx(items);
        }
    }

    /** The bag of one store, in the order the items were added. */
    public List<BagV2Bean> getBagsByStore(String storeId) {
        // Sorted by createdAt ascending; the two aliases below and deleteBagsByStore and
        // updateQuantities all read through this query.
        return daoSession.getBagV2BeanDao().queryBuilder().where(BagV2BeanDao.Properties.StoreKey.eq(storeId))
                .orderAsc(BagV2BeanDao.Properties.CreatedAt).list();
    }

    public List<BagV2Bean> getBagV2BeanListByStoreId(String storeId) {
        return getBagsByStore(storeId);
    }

    public List<BagV2Bean> getSyncBags(String storeId) {
        return getBagsByStore(storeId);
    }

    /** Items that the store's own cart still holds (a server quantity above 0). */
    public List<BagV2Bean> getShopifyBags(String storeId) {
        // gt(0) excludes rows with a server quantity of zero or below, and SQL also leaves out
        // rows where it is null.
        return daoSession.getBagV2BeanDao().queryBuilder()
                .where(BagV2BeanDao.Properties.StoreKey.eq(storeId), BagV2BeanDao.Properties.ServerQuantity.gt(0)).list();
    }

    public void updateBag(BagV2Bean item) {
        // update writes an existing row by its key, so the item must have been loaded or inserted
        // before.
        daoSession.getBagV2BeanDao().update(item);
    }

    public void updateBags(List<BagV2Bean> items) {
        if (items != null) {
            daoSession.getBagV2BeanDao().updateInTx(items);
        }
    }

    public void deleteBagsByStore(String storeId) {
        // Loads the store's rows and deletes them as entities in one transaction.
        daoSession.getBagV2BeanDao().deleteInTx(getBagsByStore(storeId));
    }

    public void removeOutOfStock(String storeId, List<String> variantExternalIds) {
        // Returns early on null or empty, so no delete with an empty IN list is built.
        if (variantExternalIds == null || variantExternalIds.isEmpty()) {
            return;
        }
        daoSession.getBagV2BeanDao().deleteInTx(daoSession.getBagV2BeanDao().queryBuilder()
                .where(BagV2BeanDao.Properties.StoreKey.eq(storeId), BagV2BeanDao.Properties.VariantExternalId.in(variantExternalIds))
                .list());
    }

    /** Sets each item's quantity to the count the store still has, keyed by variant external id. */
    public void updateQuantities(String storeId, Map<String, Integer> quantities) {
        // Example: the bag holds variants A with quantity 3 and B with 1, and quantities maps A to
        // 0. Only A is changed and written; B keeps 1. Variants missing from the map, or mapped to
        // null, stay as they are; quantities itself must not be null.
        List<BagV2Bean> changed = new ArrayList<>();
        for (BagV2Bean item : getBagsByStore(storeId)) {
            Integer quantity = quantities.get(item.getVariantExternalId());
            if (quantity != null) {
                item.setQuantity(quantity);
                // Each changed item gets its own time, read inside the loop.
                item.setUpdatedAt(System.currentTimeMillis());
                changed.add(item);
            }
        }
        // An empty changed list writes nothing.
        daoSession.getBagV2BeanDao().updateInTx(changed);
    }

    /** Rows of the old bag table, read once when an old install is upgraded. */
    public List<BagBean> getBagItems() {
        // Every row of the old bag table, in no set order.
        return daoSession.getBagBeanDao().loadAll();
    }

    /*
     * Data steps AppInitializer runs for installs upgraded from 21200 and from before 21500. The
     * tables of those versions that they converted are not in this schema (DaoMigrator carries the
     * columns over when the file is opened), so there is nothing left for them to convert.
     */
    public void prepareUpgradeFrom21200() {
    }

    public void finishUpgradeFrom21200() {
    }

    public void upgradeFromBefore21500() {
    }

    public void saveCookie(CookieBean bean) {
        // Replaces any cookie row with the same key.
        daoSession.getCookieBeanDao().insertOrReplace(bean);
    }

    // ---------------- products ----------------

    public ProductBean getProduct(String productId) {
        // A null id returns null without a query.
        return productId == null ? null : daoSession.getProductBeanDao().load(productId);
    }

    public VariantBean getVariant(String variantId) {
        return variantId == null ? null : daoSession.getVariantBeanDao().load(variantId);
    }

    /**
     * limit(1): if several variants share the external id, one is returned with no set order.
     */
    public VariantBean getVariantByExternalId(String variantExternalId) {
        List<VariantBean> list = daoSession.getVariantBeanDao().queryBuilder()
                .where(VariantBeanDao.Properties.ExternalId.eq(variantExternalId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Saves products with their variants, options and variant prices, images and ratings. */
    public void saveProducts(List<ProductBean> products) {
        // products must not be null, since it is both written and iterated. Each InTx call commits
        // on its own, so the whole save is not one transaction.
        daoSession.getProductBeanDao().insertOrReplaceInTx(products);
        for (ProductBean product : products) {
            if (product.options != null) {
                daoSession.getProductImageBeanDao().insertOrReplaceInTx(product.options);
            }
            if (product.variants == null) {
                continue;
            }
            daoSession.getVariantBeanDao().insertOrReplaceInTx(product.variants);
            // Each child object a variant has is written to its own table with insertOrReplace, so
            // a child with the key of a saved one overwrites it; a null child leaves any row saved
            // before untouched.
            for (VariantBean variant : product.variants) {
                if (variant.color != null) {
                    daoSession.getVariantPriceBeanDao().insertOrReplace(variant.color);
                }
                if (variant.seller != null) {
                    daoSession.getVariantCompareAtPriceBeanDao().insertOrReplace(variant.seller);
                }
                if (variant.rating != null) {
                    daoSession.getVariantWeightBeanDao().insertOrReplace(variant.rating);
                }
                if (variant.stock != null) {
                    daoSession.getVariantImageBeanDao().insertOrReplace(variant.stock);
                }
                if (variant.images != null) {
                    // The options of a variant are rows of their own: those saved before go, so a
                    // product saved again (each add to the bag) does not repeat them.
                    daoSession.getVariantOptionBeanDao().queryBuilder()
                            .where(VariantOptionBeanDao.Properties.Alt.eq(variant.getCode()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    daoSession.getVariantOptionBeanDao().insertOrReplaceInTx(variant.images);
                }
            }
        }
    }

    // ---------------- home feed cache (category HOME_CATEGORY_ID) ----------------

    public void deleteCategoryProducts(String storeId) {
        // Clears the store's three home-feed tables for HOME_CATEGORY_ID; product rows stay and
        // are removed later by clearInvalidProducts once no join points at them. Joins written by
        // saveCategoryProducts get new ids each time, so without this step a second save of the
        // same feed adds another set of rows and the products are listed twice.
        daoSession.getCategoryJoinProductBeanDao().deleteInTx(daoSession.getCategoryJoinProductBeanDao().queryBuilder()
                .where(CategoryJoinProductBeanDao.Properties.StoreId.eq(storeId),
                        CategoryJoinProductBeanDao.Properties.CategoryId.eq(HOME_CATEGORY_ID)).list());
        daoSession.getCategoryV2BeanDao().deleteInTx(daoSession.getCategoryV2BeanDao().queryBuilder()
                .where(CategoryV2BeanDao.Properties.StoreId.eq(storeId),
                        CategoryV2BeanDao.Properties.CategoryId.eq(HOME_CATEGORY_ID)).list());
        daoSession.getCategoryImageBeanDao().deleteInTx(daoSession.getCategoryImageBeanDao().queryBuilder()
                .where(CategoryImageBeanDao.Properties.StoreId.eq(storeId),
                        CategoryImageBeanDao.Properties.CategoryId.eq(HOME_CATEGORY_ID)).list());
    }

    public void saveCategory(CategoryV2Bean category) {
        daoSession.getCategoryV2BeanDao().insert(category);
        CategoryImageBean image = category.getImage();
        if (image != null) {
            // The image gets the category's store id before it is written, so the StoreId filter
            // in deleteCategoryProducts can find it.
            image.setStoreId(category.getStoreId());
            daoSession.getCategoryImageBeanDao().insertOrReplace(image);
        }
    }

    public CategoryV2Bean queryV2TitleByCid(String storeId) {
        // The store's home category row; limit(1) takes one if several were saved.
        List<CategoryV2Bean> list = daoSession.getCategoryV2BeanDao().queryBuilder()
                .where(CategoryV2BeanDao.Properties.StoreId.eq(storeId), CategoryV2BeanDao.Properties.CategoryId.eq(HOME_CATEGORY_ID))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void saveCategoryProducts(String storeId, List<ProductBean> products) {
        // Products are stored first so every join written below points at a kept row.
        saveProducts(products);
        List<CategoryJoinProductBean> joins = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            // The list index is the sort number: [P1, P2, P3] give join rows with sortNum 0, 1 and
            // 2, which queryCategoryProductsByCid sorts on.
            joins.add(new CategoryJoinProductBean(null, HOME_CATEGORY_ID, storeId, products.get(i).getProductCode(), i));
        }
        daoSession.getCategoryJoinProductBeanDao().insertInTx(joins);
    }

    /** The cached home products of the store, in their saved order. */
    public List<ProductBean> queryCategoryProductsByCid(String storeId) {
        List<ProductBean> products = new ArrayList<>();
        for (CategoryJoinProductBean join : daoSession.getCategoryJoinProductBeanDao().queryBuilder()
                .where(CategoryJoinProductBeanDao.Properties.StoreId.eq(storeId),
                        CategoryJoinProductBeanDao.Properties.CategoryId.eq(HOME_CATEGORY_ID))
                .orderAsc(CategoryJoinProductBeanDao.Properties.SortNum).list()) {
            // One load per join row; a join whose product was deleted is skipped, so the result
            // can be shorter than the list saved.
            ProductBean product = getProduct(join.getProductId());
            if (product != null) {
                products.add(product);
            }
        }
        return products;
    }

    /** Deletes the products that no cached category or recommendation refers to; returns how many. */
    public int clearInvalidProducts() {
        // queryRaw appends this text to a select from the product table aliased T, so it starts
        // with WHERE and names T. The IS NOT NULL filters matter: a NULL in a NOT IN list makes
        // the test unknown for every row, and nothing would be selected.
        String where = "WHERE T.\"ID\" NOT IN (SELECT \"PRODUCT_ID\" FROM \"CATEGORY_JOIN_PRODUCT_BEAN\" WHERE \"PRODUCT_ID\" IS NOT NULL)"
                + " AND T.\"ID\" NOT IN (SELECT \"RELATED_PRODUCT_ID\" FROM \"RECOMMEND_PRODUCT_RELATION_BEAN\" WHERE \"RELATED_PRODUCT_ID\" IS NOT NULL)";
        List<ProductBean> invalid = daoSession.getProductBeanDao().queryRaw(where);
        for (ProductBean product : invalid) {
            // Variants of each product go first, found by product code.
            daoSession.getVariantBeanDao().deleteInTx(daoSession.getVariantBeanDao().findByProductId(product.getProductCode()));
        }
        daoSession.getProductBeanDao().deleteInTx(invalid);
        // The count of product rows deleted; variants are not counted.
        return invalid.size();
    }

    // ---------------- recommendations ----------------

    /** Replaces the products recommended for productId in the store, in list order. */
    public void insertOrUpdateRecommendProducts(String storeId, String productId, List<ProductBean> products) {
        RecommendProductRelationBeanDao dao = daoSession.getRecommendProductRelationBeanDao();
        // Old relations of this store and product go first, since the new rows get fresh ids and
        // would otherwise sit beside them.
        dao.deleteInTx(dao.queryBuilder().where(RecommendProductRelationBeanDao.Properties.StoreId.eq(storeId),
                RecommendProductRelationBeanDao.Properties.ProductId.eq(productId)).list());
        saveProducts(products);
        long now = System.currentTimeMillis();
        List<ProductStat> relations = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            // Index i is the display order; all rows of one call share the same timestamp.
            relations.add(new ProductStat(null, productId, products.get(i).getProductCode(), i, storeId, now));
        }
        dao.insertInTx(relations);
    }

    /** Deletes the recommendations whose product is no longer kept. */
    public void clearInvalidRecommendProducts() {
        RecommendProductRelationBeanDao dao = daoSession.getRecommendProductRelationBeanDao();
        // Drops relations whose related product row is gone, whatever removed it.
        dao.deleteInTx(dao.queryRaw("WHERE T.\"RELATED_PRODUCT_ID\" NOT IN (SELECT \"ID\" FROM \"PRODUCT_BEAN\")"));
    }

    // ---------------- favourites ----------------

    /** Fills the store details that a favourite shows from the kept store. */
    private <T extends Collection<ProductFavouriteBean>> T withStores(T favourites) {
        // Mutates and returns the same collection, with one store load per favourite; a favourite
        // whose store is not kept keeps whatever store fields it had.
        for (ProductFavouriteBean favourite : favourites) {
            StoreBean store = getStore(favourite.getStoreId());
            if (store != null) {
                favourite.storeName = store.getTitle();
                favourite.storeType = store.getStoreType();
                favourite.storePlatform = store.getPlatform();
            }
        }
        return favourites;
    }

    private ProductFavouriteBean first(List<ProductFavouriteBean> list) {
        // Only the returned row is filled in; an empty list gives null.
        return list.isEmpty() ? null : withStores(list).get(0);
    }

    /** Store ids that have favourites, the store with the newest favourite first. */
    public LinkedList<String> getFavouriteStoreIds() {
        LinkedList<String> storeIds = new LinkedList<>();
        // Raw SQL because the order is by an aggregate: each store ranks by its newest favourite.
        // Example: store A with favourites at 10 and 50 and store B at 30 give A, then B.
        Cursor cursor = daoSession.getDatabase().rawQuery("SELECT \"STORE_ID\" FROM \"PRODUCT_FAVOURITE_BEAN\""
                + " GROUP BY \"STORE_ID\" ORDER BY MAX(\"CREATE_TIME_MILLIS\") DESC", null);
        try {
            while (cursor.moveToNext()) {
                storeIds.add(cursor.getString(0));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return storeIds;
    }

    public List<ProductFavouriteBean> getAllFavourites() {
        // Newest favourite first, across all stores.
        return withStores(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .orderDesc(ProductFavouriteBeanDao.Properties.CreateTimeMillis).list());
    }

    public List<ProductFavouriteBean> queryFavourites() {
        return getAllFavourites();
    }

    /** The favourites of one store, newest first. */
    public List<ProductFavouriteBean> getFavouritesByStore(String storeId) {
        return withStores(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .where(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId))
                .orderDesc(ProductFavouriteBeanDao.Properties.CreateTimeMillis).list());
    }

    /**
     * No order is set, so the result need not follow the order of ids.
     */
    public List<ProductFavouriteBean> getFavouritesByIds(List<Long> ids) {
        return withStores(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .where(ProductFavouriteBeanDao.Properties.Id.in(ids)).list());
    }

    public List<ProductFavouriteBean> getFavouritesByProductIds(String storeId, List<String> productIds) {
        return withStores(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .where(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId), ProductFavouriteBeanDao.Properties.ProductId.in(productIds))
                .list());
    }

    /** The favourites of the store among these product external ids (the home feed marks them). */
    public List<ProductFavouriteBean> queryProductCards(String storeId, List<String> productExternalIds) {
        return withStores(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .where(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId),
                        ProductFavouriteBeanDao.Properties.ProductExternalId.in(productExternalIds)).list());
    }

    /** Favourites matching any of the (store id, product external id) pairs. */
    public List<ProductFavouriteBean> getFavouritesByConditions(List<Pair<String, String>> conditions) {
        List<ProductFavouriteBean> result = new ArrayList<>();
        // One query per pair; a pair with no match is skipped, so the result can be shorter than
        // conditions and follows their order.
        for (Pair<String, String> condition : conditions) {
            ProductFavouriteBean favourite = getFavouriteByExternalId(condition.getFirst(), condition.getSecond());
            if (favourite != null) {
                result.add(favourite);
            }
        }
        return result;
    }

    public ProductFavouriteBean getFavouriteByDetailUrl(String storeId, String detailUrl) {
        // limit(1) takes one row if several share the store and URL.
        return first(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .where(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId), ProductFavouriteBeanDao.Properties.DetailUrl.eq(detailUrl))
                .limit(1).list());
    }

    public ProductFavouriteBean getFavouriteByExternalId(String storeId, String productExternalId) {
        return first(daoSession.getProductFavouriteBeanDao().queryBuilder()
                .where(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId),
                        ProductFavouriteBeanDao.Properties.ProductExternalId.eq(productExternalId))
                .limit(1).list());
    }

    /** Adds a product favourite unless the store already has one for the product; true when added. */
    public boolean insertFavourite(ProductFavouriteBean favourite) {
        // Duplicates are judged by store plus product external id; the detail URL is not compared
        // here.
        if (getFavouriteByExternalId(favourite.getStoreId(), favourite.getProductExternalId()) != null) {
            return false;
        }
        // insert returns the new row id; a value above 0 counts as added.
        return daoSession.getProductFavouriteBeanDao().insert(favourite) > 0;
    }

    /** Adds a favourite of a web page unless the store already has one for the page; true when added. */
    public boolean insertCustomFavourite(ProductFavouriteBean favourite) {
        // Duplicates are judged by store plus detail URL only.
        if (getFavouriteByDetailUrl(favourite.getStoreId(), favourite.getDetailUrl()) != null) {
            return false;
        }
        return daoSession.getProductFavouriteBeanDao().insert(favourite) > 0;
    }

    public void updateFavourites(List<ProductFavouriteBean> favourites) {
        if (favourites != null) {
            // updateInTx writes each item by its key, so every favourite must already have an id.
            daoSession.getProductFavouriteBeanDao().updateInTx(favourites);
        }
    }

    private boolean deleteFavourites(WhereCondition first, WhereCondition second) {
        // Deleting the loaded entities, not an SQL delete, lets the DAO drop them from memory too,
        // so no detachAll is needed; true when at least one row matched.
        List<ProductFavouriteBean> found = daoSession.getProductFavouriteBeanDao().queryBuilder().where(first, second).list();
        daoSession.getProductFavouriteBeanDao().deleteInTx(found);
        return !found.isEmpty();
    }

    public boolean deleteFavouriteByDetailUrl(String storeId, String detailUrl) {
        return deleteFavourites(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId),
                ProductFavouriteBeanDao.Properties.DetailUrl.eq(detailUrl));
    }

    public boolean deleteFavouriteByExternalId(String storeId, String productExternalId) {
        return deleteFavourites(ProductFavouriteBeanDao.Properties.StoreId.eq(storeId),
                ProductFavouriteBeanDao.Properties.ProductExternalId.eq(productExternalId));
    }

    public void deleteFavouritesByIds(List<Long> ids) {
        if (ids != null) {
            // Deletes by key in one transaction; ids with no row are ignored.
            daoSession.getProductFavouriteBeanDao().deleteByKeyInTx(ids);
        }
    }

    // ---------------- orders ----------------

    /** Saves the order and its product lines. */
    public void insertOrder(Order order) {
        // Order row first, then its lines. Saving again replaces lines by key but does not remove
        // a line left out of the new list.
        daoSession.getOrderBeanDao().insertOrReplace(order);
        if (order.getItems() != null) {
            daoSession.getOrderProductBeanDao().insertOrReplaceInTx(order.getItems());
        }
    }

    /** Reads the order's product lines: each line carries the order's generated id (status). */
    private Order withLines(Order order) {
        // An order without a status comes back with its items as they were.
        if (order != null && order.getStatus() != null) {
            order.setItems(daoSession.getOrderProductBeanDao().queryBuilder()
                    .where(OrderProductBeanDao.Properties.ProductCode.eq(order.getStatus())).list());
        }
        return order;
    }

    /** The website order of this store (customer name) and checkout token (address); an empty argument matches any. */
    public Order queryOrder(String orderId, String orderNumber) {
        org.greenrobot.greendao.query.QueryBuilder<Order> builder = daoSession.getOrderBeanDao().queryBuilder();
        if (!TextUtils.isEmpty(orderId)) {
            builder.where(OrderBeanDao.Properties.CustomerName.eq(orderId));
        }
        if (!TextUtils.isEmpty(orderNumber)) {
            builder.where(OrderBeanDao.Properties.Address.eq(orderNumber));
        }
        // With both arguments empty there is no filter, so this is the first order the table
        // yields, with no set order.
        List<Order> list = builder.limit(1).list();
        return list.isEmpty() ? null : withLines(list.get(0));
    }

    /** One page of orders, newest first: size orders created before time (time 0 or less: from the newest). */
    public List<Order> queryOrders(long time, int size) {
        org.greenrobot.greendao.query.QueryBuilder<Order> builder = daoSession.getOrderBeanDao().queryBuilder();
        // Unlike getRecords, the cursor test is time > 0, so 0 also starts from the newest.
        // Example: orders at 90, 70, 50 and size 2: time 0 gives 90 and 70, then time 70 gives 50.
        if (time > 0) {
            builder.where(OrderBeanDao.Properties.CreatedAt.lt(time));
        }
        List<Order> orders = builder.orderDesc(OrderBeanDao.Properties.CreatedAt).limit(size).list();
        // One line query per order on the page.
        for (Order order : orders) {
            withLines(order);
        }
        return orders;
    }

    /** Called once a checkout became an order: the suspected order of that store and checkout goes. */
    public void updateOrder(String storeId, String checkoutToken) {
        // Deletes in SQL, then clears cached entities as in deleteRecord.
        daoSession.getSuspectedOrderBeanDao().queryBuilder()
                .where(SuspectedOrderBeanDao.Properties.StoreId.eq(storeId), SuspectedOrderBeanDao.Properties.CheckoutToken.eq(checkoutToken))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getSuspectedOrderBeanDao().detachAll();
    }

    public void insertSuspectedOrder(SuspectedOrderBean bean) {
        // Replaces any suspected order with the same key.
        daoSession.getSuspectedOrderBeanDao().insertOrReplace(bean);
    }

    // ---------------- order reports: a queue of rows still to upload ----------------

    public void insertShipment(Shipment shipment) {
        // Plain insert: each report is queued as a new row.
        daoSession.getOrderReportBeanDao().insert(shipment);
    }

    public List<Shipment> getUnreportedOrders() {
        // Every row still in the table is unsent, since markReported deletes a row once it has
        // been reported.
        return daoSession.getOrderReportBeanDao().loadAll();
    }

    public void markReported(Shipment shipment) {
        // Deleting is how a report leaves the queue; the shipment must carry the key it was
        // inserted with.
        daoSession.getOrderReportBeanDao().delete(shipment);
    }
}
