/*
 * Builds and opens the app's local SQLite schema through greenDAO and hands out sessions for
 * working with its tables. Three parallel lists name the same DAO classes in the same order: one
 * creates each table, one drops each table, and the constructor registers each DAO. A new entity
 * has to be added to all three. The open helpers tie the version stored in the database file to
 * SCHEMA_VERSION. A fresh file gets every table created, while the development helper answers an
 * upgrade by dropping and recreating all tables. A DaoMaster wraps one open database and its
 * registered DAO configurations, and each session it creates works on that same database.
 */
package app.db.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branebex.framework.db.dao.AdditionalFieldsBeanDao;
import com.branebex.framework.db.dao.AddressBeanDao;
import com.branebex.framework.db.dao.AllInOneConfigBeanDao;
import com.branebex.framework.db.dao.AnnouncementBeanDao;
import com.branebex.framework.db.dao.AppBeanDao;
import com.branebex.framework.db.dao.BagBeanDao;
import com.branebex.framework.db.dao.BagV2BeanDao;
import com.branebex.framework.db.dao.BillingAddressBeanDao;
import com.branebex.framework.db.dao.CategoryCacheV2BeanDao;
import com.branebex.framework.db.dao.CategoryImageBeanDao;
import com.branebex.framework.db.dao.CategoryJoinProductBeanDao;
import com.branebex.framework.db.dao.CategoryV2BeanDao;
import com.branebex.framework.db.dao.CookieBeanDao;
import com.branebex.framework.db.dao.CustomerBeanDao;
import com.branebex.framework.db.dao.DiscountBeanDao;
import com.branebex.framework.db.dao.ItemsBeanDao;
import com.branebex.framework.db.dao.MetricsBeanDao;
import com.branebex.framework.db.dao.NotificationBeanDao;
import com.branebex.framework.db.dao.OrderAnalysisFailBeanDao;
import com.branebex.framework.db.dao.OrderBeanDao;
import com.branebex.framework.db.dao.OrderProductBeanDao;
import com.branebex.framework.db.dao.OrderReportBeanDao;
import com.branebex.framework.db.dao.OrderTotalBeanDao;
import com.branebex.framework.db.dao.OrderUrlBeanDao;
import com.branebex.framework.db.dao.OrdersBeanDao;
import com.branebex.framework.db.dao.OrganizationBeanDao;
import com.branebex.framework.db.dao.PaginationBeanDao;
import com.branebex.framework.db.dao.PhoneBeanDao;
import com.branebex.framework.db.dao.ProductBeanDao;
import com.branebex.framework.db.dao.ProductFavouriteBeanDao;
import com.branebex.framework.db.dao.ProductImageBeanDao;
import com.branebex.framework.db.dao.RecommendProductRelationBeanDao;
import com.branebex.framework.db.dao.SearchKeywordBeanDao;
import com.branebex.framework.db.dao.ShippingAddressBeanDao;
import com.branebex.framework.db.dao.ShippingMethodBeanDao;
import com.branebex.framework.db.dao.SocialAccountBeanDao;
import com.branebex.framework.db.dao.StoreBeanDao;
import com.branebex.framework.db.dao.StoreCategoryBeanDao;
import com.branebex.framework.db.dao.StoreConfigBeanDao;
import com.branebex.framework.db.dao.StoreFollowBeanDao;
import com.branebex.framework.db.dao.StoreItemBeanDao;
import com.branebex.framework.db.dao.SuspectedOrderBeanDao;
import com.branebex.framework.db.dao.SuspectedOrderUrlBeanDao;
import com.branebex.framework.db.dao.TrackingsBeanDao;
import com.branebex.framework.db.dao.UnitPriceBeanDao;
import com.branebex.framework.db.dao.UnitWeightBeanDao;
import com.branebex.framework.db.dao.VariantBeanDao;
import com.branebex.framework.db.dao.VariantCompareAtPriceBeanDao;
import com.branebex.framework.db.dao.VariantImageBeanDao;
import com.branebex.framework.db.dao.VariantOptionBeanDao;
import com.branebex.framework.db.dao.VariantPriceBeanDao;
import com.branebex.framework.db.dao.VariantWeightBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 16): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to the base DaoMaster. When an existing file carries a
     * lower stored version, the helper's upgrade path runs. With DevOpenHelper, raising this from
     * 16 to 17 means every table is emptied on the next open.
     */
    public static final int SCHEMA_VERSION = 16;

    /**
     * Creates one table per DAO by delegating to each DAO's static createTable. With ifNotExists
     * true, each statement is skipped for a table that is already there, so the call can be
     * repeated on a partly built database. With false, SQLite rejects the statement for any
     * existing table and the exception stops the remaining creates.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NotificationBeanDao.createTable(db, ifNotExists);
        StoreBeanDao.createTable(db, ifNotExists);
        StoreConfigBeanDao.createTable(db, ifNotExists);
        AddressBeanDao.createTable(db, ifNotExists);
        AnnouncementBeanDao.createTable(db, ifNotExists);
        BagBeanDao.createTable(db, ifNotExists);
        BagV2BeanDao.createTable(db, ifNotExists);
        CookieBeanDao.createTable(db, ifNotExists);
        CategoryCacheV2BeanDao.createTable(db, ifNotExists);
        CategoryImageBeanDao.createTable(db, ifNotExists);
        CategoryJoinProductBeanDao.createTable(db, ifNotExists);
        CategoryV2BeanDao.createTable(db, ifNotExists);
        ProductFavouriteBeanDao.createTable(db, ifNotExists);
        StoreFollowBeanDao.createTable(db, ifNotExists);
        AdditionalFieldsBeanDao.createTable(db, ifNotExists);
        AppBeanDao.createTable(db, ifNotExists);
        BillingAddressBeanDao.createTable(db, ifNotExists);
        CustomerBeanDao.createTable(db, ifNotExists);
        DiscountBeanDao.createTable(db, ifNotExists);
        ItemsBeanDao.createTable(db, ifNotExists);
        MetricsBeanDao.createTable(db, ifNotExists);
        OrderAnalysisFailBeanDao.createTable(db, ifNotExists);
        OrderBeanDao.createTable(db, ifNotExists);
        OrderProductBeanDao.createTable(db, ifNotExists);
        OrderReportBeanDao.createTable(db, ifNotExists);
        OrderTotalBeanDao.createTable(db, ifNotExists);
        OrderUrlBeanDao.createTable(db, ifNotExists);
        OrdersBeanDao.createTable(db, ifNotExists);
        OrganizationBeanDao.createTable(db, ifNotExists);
        PaginationBeanDao.createTable(db, ifNotExists);
        PhoneBeanDao.createTable(db, ifNotExists);
        ShippingAddressBeanDao.createTable(db, ifNotExists);
        ShippingMethodBeanDao.createTable(db, ifNotExists);
        SuspectedOrderBeanDao.createTable(db, ifNotExists);
        SuspectedOrderUrlBeanDao.createTable(db, ifNotExists);
        TrackingsBeanDao.createTable(db, ifNotExists);
        UnitPriceBeanDao.createTable(db, ifNotExists);
        UnitWeightBeanDao.createTable(db, ifNotExists);
        ProductBeanDao.createTable(db, ifNotExists);
        ProductImageBeanDao.createTable(db, ifNotExists);
        RecommendProductRelationBeanDao.createTable(db, ifNotExists);
        VariantBeanDao.createTable(db, ifNotExists);
        VariantCompareAtPriceBeanDao.createTable(db, ifNotExists);
        VariantImageBeanDao.createTable(db, ifNotExists);
        VariantOptionBeanDao.createTable(db, ifNotExists);
        VariantPriceBeanDao.createTable(db, ifNotExists);
        VariantWeightBeanDao.createTable(db, ifNotExists);
        SearchKeywordBeanDao.createTable(db, ifNotExists);
        AllInOneConfigBeanDao.createTable(db, ifNotExists);
        SocialAccountBeanDao.createTable(db, ifNotExists);
        StoreCategoryBeanDao.createTable(db, ifNotExists);
        StoreItemBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Mirrors createAllTables through each DAO's dropTable, in the same order. With ifExists true,
     * a missing table is skipped, so the call works against an older file that lacked some of
     * these tables. With false, the first missing table raises an error. Rows in the dropped
     * tables are not copied anywhere first.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        NotificationBeanDao.dropTable(db, ifExists);
        StoreBeanDao.dropTable(db, ifExists);
        StoreConfigBeanDao.dropTable(db, ifExists);
        AddressBeanDao.dropTable(db, ifExists);
        AnnouncementBeanDao.dropTable(db, ifExists);
        BagBeanDao.dropTable(db, ifExists);
        BagV2BeanDao.dropTable(db, ifExists);
        CookieBeanDao.dropTable(db, ifExists);
        CategoryCacheV2BeanDao.dropTable(db, ifExists);
        CategoryImageBeanDao.dropTable(db, ifExists);
        CategoryJoinProductBeanDao.dropTable(db, ifExists);
        CategoryV2BeanDao.dropTable(db, ifExists);
        ProductFavouriteBeanDao.dropTable(db, ifExists);
        StoreFollowBeanDao.dropTable(db, ifExists);
        AdditionalFieldsBeanDao.dropTable(db, ifExists);
        AppBeanDao.dropTable(db, ifExists);
        BillingAddressBeanDao.dropTable(db, ifExists);
        CustomerBeanDao.dropTable(db, ifExists);
        DiscountBeanDao.dropTable(db, ifExists);
        ItemsBeanDao.dropTable(db, ifExists);
        MetricsBeanDao.dropTable(db, ifExists);
        OrderAnalysisFailBeanDao.dropTable(db, ifExists);
        OrderBeanDao.dropTable(db, ifExists);
        OrderProductBeanDao.dropTable(db, ifExists);
        OrderReportBeanDao.dropTable(db, ifExists);
        OrderTotalBeanDao.dropTable(db, ifExists);
        OrderUrlBeanDao.dropTable(db, ifExists);
        OrdersBeanDao.dropTable(db, ifExists);
        OrganizationBeanDao.dropTable(db, ifExists);
        PaginationBeanDao.dropTable(db, ifExists);
        PhoneBeanDao.dropTable(db, ifExists);
        ShippingAddressBeanDao.dropTable(db, ifExists);
        ShippingMethodBeanDao.dropTable(db, ifExists);
        SuspectedOrderBeanDao.dropTable(db, ifExists);
        SuspectedOrderUrlBeanDao.dropTable(db, ifExists);
        TrackingsBeanDao.dropTable(db, ifExists);
        UnitPriceBeanDao.dropTable(db, ifExists);
        UnitWeightBeanDao.dropTable(db, ifExists);
        ProductBeanDao.dropTable(db, ifExists);
        ProductImageBeanDao.dropTable(db, ifExists);
        RecommendProductRelationBeanDao.dropTable(db, ifExists);
        VariantBeanDao.dropTable(db, ifExists);
        VariantCompareAtPriceBeanDao.dropTable(db, ifExists);
        VariantImageBeanDao.dropTable(db, ifExists);
        VariantOptionBeanDao.dropTable(db, ifExists);
        VariantPriceBeanDao.dropTable(db, ifExists);
        VariantWeightBeanDao.dropTable(db, ifExists);
        SearchKeywordBeanDao.dropTable(db, ifExists);
        AllInOneConfigBeanDao.dropTable(db, ifExists);
        SocialAccountBeanDao.dropTable(db, ifExists);
        StoreCategoryBeanDao.dropTable(db, ifExists);
        StoreItemBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens or creates the named database file at SCHEMA_VERSION and builds every table when the
     * file is first created. It is declared abstract, so callers instantiate a subclass such as
     * DevOpenHelper, which adds the upgrade behavior.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            // The platform compares this version with the one stored in the file to choose between
            // creating, upgrading, or simply opening the database.
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument form, but also hands a cursor factory to the platform for
         * building query cursors.
         */
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * The platform calls this only when the file has no version yet, inside its open
         * transaction. Passing false is fine here because no table of this schema exists at that
         * point. If one did, the create would throw and the transaction would roll back rather
         * than keep the old table.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Example: a file stored at version 15 opened with SCHEMA_VERSION 16 logs "Upgrading
         * schema from version 15 to 16 by dropping all tables". It then drops everything and
         * recreates empty tables in the current layout, with no per-version migration steps.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that tables introduced after the stored version, which the old
            // file never had, do not abort the drop.
            dropAllTables(db, true);
            // Must come after the drop: onCreate uses plain CREATE TABLE, which would fail on any
            // table still present. Reusing it means the rebuilt tables match exactly what a fresh
            // install gets.
            onCreate(db);
        }
    }

    /**
     * Adapts a platform SQLiteDatabase to greenDAO's Database interface, so the rest of the class
     * works through that single type.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Records the database and SCHEMA_VERSION in the base class, then registers each DAO class.
     * Registration builds a per-DAO configuration and stores it in daoConfigMap, the map that both
     * newSession overloads pass to the session they create.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NotificationBeanDao.class);
        registerDaoClass(StoreBeanDao.class);
        registerDaoClass(StoreConfigBeanDao.class);
        registerDaoClass(AddressBeanDao.class);
        registerDaoClass(AnnouncementBeanDao.class);
        registerDaoClass(BagBeanDao.class);
        registerDaoClass(BagV2BeanDao.class);
        registerDaoClass(CookieBeanDao.class);
        registerDaoClass(CategoryCacheV2BeanDao.class);
        registerDaoClass(CategoryImageBeanDao.class);
        registerDaoClass(CategoryJoinProductBeanDao.class);
        registerDaoClass(CategoryV2BeanDao.class);
        registerDaoClass(ProductFavouriteBeanDao.class);
        registerDaoClass(StoreFollowBeanDao.class);
        registerDaoClass(AdditionalFieldsBeanDao.class);
        registerDaoClass(AppBeanDao.class);
        registerDaoClass(BillingAddressBeanDao.class);
        registerDaoClass(CustomerBeanDao.class);
        registerDaoClass(DiscountBeanDao.class);
        registerDaoClass(ItemsBeanDao.class);
        registerDaoClass(MetricsBeanDao.class);
        registerDaoClass(OrderAnalysisFailBeanDao.class);
        registerDaoClass(OrderBeanDao.class);
        registerDaoClass(OrderProductBeanDao.class);
        registerDaoClass(OrderReportBeanDao.class);
        registerDaoClass(OrderTotalBeanDao.class);
        registerDaoClass(OrderUrlBeanDao.class);
        registerDaoClass(OrdersBeanDao.class);
        registerDaoClass(OrganizationBeanDao.class);
        registerDaoClass(PaginationBeanDao.class);
        registerDaoClass(PhoneBeanDao.class);
        registerDaoClass(ShippingAddressBeanDao.class);
        registerDaoClass(ShippingMethodBeanDao.class);
        registerDaoClass(SuspectedOrderBeanDao.class);
        registerDaoClass(SuspectedOrderUrlBeanDao.class);
        registerDaoClass(TrackingsBeanDao.class);
        registerDaoClass(UnitPriceBeanDao.class);
        registerDaoClass(UnitWeightBeanDao.class);
        registerDaoClass(ProductBeanDao.class);
        registerDaoClass(ProductImageBeanDao.class);
        registerDaoClass(RecommendProductRelationBeanDao.class);
        registerDaoClass(VariantBeanDao.class);
        registerDaoClass(VariantCompareAtPriceBeanDao.class);
        registerDaoClass(VariantImageBeanDao.class);
        registerDaoClass(VariantOptionBeanDao.class);
        registerDaoClass(VariantPriceBeanDao.class);
        registerDaoClass(VariantWeightBeanDao.class);
        registerDaoClass(SearchKeywordBeanDao.class);
        registerDaoClass(AllInOneConfigBeanDao.class);
        registerDaoClass(SocialAccountBeanDao.class);
        registerDaoClass(StoreCategoryBeanDao.class);
        registerDaoClass(StoreItemBeanDao.class);
    }

    @Override
    public AppDaoSession newSession() {
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

    public static AppDaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file before any DAO is registered. It runs onCreate on a fresh
        // file, or the drop-and-recreate upgrade when the stored version is older, so existing
        // rows can be lost right here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // Each call builds its own helper and DaoMaster. The returned session uses the default
        // Session identity scope from newSession().
        return new DaoMaster(db).newSession();
    }
}
