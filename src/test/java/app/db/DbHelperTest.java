/*
 * Exercises the database helper against Robolectric's application context. The tests cover the
 * schema version and table count on a fresh open, bag items keyed by store and variant, favourites
 * tied to a saved store, orders paged by creation time together with their lines, and an upgrade
 * from the previous schema version. setUp builds a new helper for each test, and the first test
 * expects every table to start empty.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.core.data.db.bean.bag.BagV2Bean;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.db.bean.StoreBean;
import app.db.bean.order.Order;
import app.db.bean.order.OrderLine;
import app.db.session.DaoMaster;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private Context context;
    private DbHelper db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = new DbHelper(context);
    }

    /**
     * Builds an unsaved bag bean with only the two key fields and a quantity set.
     */
    private static BagV2Bean bagItem(String storeId, String variantExternalId, int quantity) {
        BagV2Bean item = new BagV2Bean();
        item.setStoreKey(storeId);
        item.setVariantExternalId(variantExternalId);
        item.setQuantity(quantity);
        return item;
    }

    @Test
    public void databaseOpensWithEveryTableOfTheSession() {
        // The raw SQLite version must equal DaoMaster.SCHEMA_VERSION, so opening the database
        // created it at, or upgraded it to, the current schema.
        assertEquals(DaoMaster.SCHEMA_VERSION,
                ((SQLiteDatabase) db.getDaoSession().getDatabase().getRawDatabase()).getVersion());
        // 52 is the number of DAOs in the session; adding or removing an entity changes this
        // count.
        assertEquals(52, db.getDaoSession().getAllDaos().size());
        for (AbstractDao<?, ?> dao : db.getDaoSession().getAllDaos()) {
            // The table name is the failure message, so a non-empty table is named in the report.
            assertEquals(dao.getTablename(), 0, dao.count());
        }
    }

    @Test
    public void bagItemsAreKeptPerStore() {
        db.saveOrUpdateBagItem(bagItem("store-a", "v1", 2));
        db.saveOrUpdateBagItem(bagItem("store-b", "v1", 5));

        // Rows are found by store and variant together: variant v1 holds two separate rows,
        // quantities 2 and 5, and a store with no row gives null.
        BagV2Bean item = db.queryBagItem("store-a", "v1");
        assertEquals(2, item.getQuantity());
        assertEquals(5, db.queryBagItem("store-b", "v1").getQuantity());
        assertNull(db.queryBagItem("store-c", "v1"));

        // Saving the fetched bean again updates its row in place: store-a still has one row, now
        // with quantity 3.
        item.setQuantity(3);
        db.saveOrUpdateBagItem(item);
        assertEquals(1, db.getBagsByStore("store-a").size());
        assertEquals(3, db.queryBagItem("store-a", "v1").getQuantity());

        // Only the listed variants of the given store are removed; store-a's v1 row is left alone.
        db.removeOutOfStock("store-b", Arrays.asList("v1"));
        assertTrue(db.getBagsByStore("store-b").isEmpty());
        assertEquals(1, db.getBagsByStore("store-a").size());
    }

    @Test
    public void favouriteIsAddedOnceAndRemoved() {
        StoreBean store = new StoreBean();
        store.setId("store-a");
        store.setTitle("Store A");
        store.setStoreType("native");
        store.setPlatform("shopify");
        // The store is saved first; the favourite read back later takes its store name, "Store A",
        // from this row.
        db.saveStore(store, true);
        ProductFavouriteBean favourite = new ProductFavouriteBean();
        favourite.setStoreId("store-a");
        favourite.setProductExternalId("p1");
        favourite.setCreateTime(1000L);

        assertTrue(db.insertFavourite(favourite));
        ProductFavouriteBean second = new ProductFavouriteBean();
        second.setStoreId("store-a");
        second.setProductExternalId("p1");
        // The same store and product id is rejected with false, even though this bean has no
        // create time.
        assertFalse(db.insertFavourite(second));

        ProductFavouriteBean found = db.getFavouriteByExternalId("store-a", "p1");
        assertTrue(found.isValid());
        assertEquals("Store A", found.getStoreName());
        assertEquals(Arrays.asList("store-a"), db.getFavouriteStoreIds());

        assertTrue(db.deleteFavouriteByExternalId("store-a", "p1"));
        assertNull(db.getFavouriteByExternalId("store-a", "p1"));
        // Deleting a favourite that is already gone returns false.
        assertFalse(db.deleteFavouriteByExternalId("store-a", "p1"));
    }

    @Test
    public void ordersArePagedNewestFirstWithTheirLines() {
        // Inserted out of time order (1000, 3000, 2000), so the paging below must sort by creation
        // time rather than by insertion order.
        for (long time : new long[] {1000L, 3000L, 2000L}) {
            Order order = new Order();
            order.setStatus("order-" + time);
            order.setCreatedAt(time);
            OrderLine line = new OrderLine();
            line.setOrderId("order-" + time);
            line.setTitle("item of " + time);
            order.setItems(Arrays.asList(line));
            db.insertOrder(order);
        }

        // A cursor of 0 reads the first page, newest first, two rows: 3000 then 2000, each with
        // its lines loaded.
        List<Order> first = db.queryOrders(0, 2);
        assertEquals(3000L, first.get(0).getCreatedAt());
        assertEquals(2000L, first.get(1).getCreatedAt());
        assertEquals("item of 3000", first.get(0).getProducts().get(0).getTitle());
        // Passing the last row's createdAt (2000) as the cursor returns only older rows, here just
        // 1000, so the page is short.
        List<Order> next = db.queryOrders(first.get(1).getCreatedAt(), 2);
        assertEquals(1, next.size());
        assertEquals(1000L, next.get(0).getCreatedAt());
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheRows() {
        // The helper's connection is closed and the file deleted so that an older schema can be
        // built by hand under the same name.
        db.getDaoSession().getDatabase().close();
        context.deleteDatabase(DbHelper.DB_NAME);
        SQLiteDatabase old = context.openOrCreateDatabase(DbHelper.DB_NAME, Context.MODE_PRIVATE, null);
        // This favourite table has a column the current schema does not use (OLD_COLUMN) and lacks
        // columns the current entity reads.
        old.execSQL("CREATE TABLE \"PRODUCT_FAVOURITE_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " \"STORE_ID\" TEXT, \"PRODUCT_EXTERNAL_ID\" TEXT, \"TITLE\" TEXT, \"OLD_COLUMN\" TEXT)");
        old.execSQL("INSERT INTO \"PRODUCT_FAVOURITE_BEAN\" (\"STORE_ID\", \"PRODUCT_EXTERNAL_ID\", \"TITLE\", \"OLD_COLUMN\")"
                + " VALUES ('store-a', 'p1', 'Shoe', 'x')");
        // Setting the version one below the current one makes the next helper run its upgrade when
        // it opens the file.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DbHelper upgraded = new DbHelper(context);

        ProductFavouriteBean kept = upgraded.getFavouriteByExternalId("store-a", "p1");
        assertEquals("Shoe", kept.getTitle());
        // Columns missing from the old table come back at their defaults after the upgrade: not
        // available and a create time of 0.
        assertFalse(kept.isAvailable());
        assertEquals(0L, kept.getCreateTimeMillis());
        upgraded.saveOrUpdateBagItem(bagItem("store-a", "v1", 1));
        assertEquals(1, upgraded.getBagsByStore("store-a").size());
        // Querying sqlite_master checks that the upgrade dropped every MIGRATE_TEMP_ table it
        // made.
        Cursor leftovers = upgraded.getDaoSession().getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE name LIKE 'MIGRATE_TEMP_%'", null);
        assertEquals(0, leftovers.getCount());
        leftovers.close();
    }
}
