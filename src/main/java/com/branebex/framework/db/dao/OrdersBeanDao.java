/*
 * Maps AccountEntity objects to rows of the ORDERS_BEAN table, keyed by the text ORDER_ID, and
 * loads them together with eight related beans through one joined query. Writes go through the two
 * bindValues overloads, which fill statement parameters 1 to 20 in column order. Reads go through
 * readKey and the readEntity overloads, which take the same 20 columns starting at a cursor
 * offset. The deep methods build a cached LEFT JOIN select, then walk each joined row by moving
 * the offset past each table's column count, in the same order the select lists the tables. The
 * deep path and attachEntity depend on daoSession, which only the two-argument constructor sets.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.db.bean.order.AccountEntity;
import app.db.session.AppDaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "ORDERS_BEAN".
*/
@Instrumented
public class OrdersBeanDao extends AbstractDao<AccountEntity, String> {

    /**
     * Must match the quoted table name in createTable and dropTable and the FROM clause in
     * getSelectDeep.
     */
    public static final String TABLENAME = "ORDERS_BEAN";

    /**
     * Leaves daoSession null, so the deep query methods cannot be used on an instance built this
     * way, and attached entities get a null session.
     */
    public OrdersBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is also kept in a field so that getSelectDeep and loadCurrentDeep can reach the
     * other DAOs for the joined tables.
     */
    public OrdersBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Properties of entity app.db.bean.order.AccountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, the Java type, the field name, the primary-key flag and
         * the column name. Ordinal n is the column's position in createTable and its cursor index
         * relative to offset, while bindValues uses n + 1, so Note at ordinal 8 binds as parameter
         * 9. Only OrderId is flagged as the key.
         */
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        public final static Property OrderName = new Property(1, String.class, "orderName", false, "ORDER_NAME");
        public final static Property External_id = new Property(2, String.class, "external_id", false, "EXTERNAL_ID");
        public final static Property Order_number = new Property(3, String.class, "order_number", false, "ORDER_NUMBER");
        public final static Property Has_returns = new Property(4, boolean.class, "has_returns", false, "HAS_RETURNS");
        public final static Property Taxes_included = new Property(5, boolean.class, "taxes_included", false, "TAXES_INCLUDED");
        public final static Property StoreId = new Property(6, String.class, "storeId", false, "STORE_ID");
        public final static Property Checkout_token = new Property(7, String.class, "checkout_token", false, "CHECKOUT_TOKEN");
        public final static Property Note = new Property(8, String.class, "note", false, "NOTE");
        public final static Property Customer_locale = new Property(9, String.class, "customer_locale", false, "CUSTOMER_LOCALE");
        public final static Property Order_status = new Property(10, String.class, "order_status", false, "ORDER_STATUS");
        public final static Property Financial_status = new Property(11, String.class, "financial_status", false, "FINANCIAL_STATUS");
        public final static Property Fulfillment_status = new Property(12, String.class, "fulfillment_status", false, "FULFILLMENT_STATUS");
        public final static Property Tracking_status = new Property(13, String.class, "tracking_status", false, "TRACKING_STATUS");
        public final static Property OrderStatusUrl = new Property(14, String.class, "orderStatusUrl", false, "ORDER_STATUS_URL");
        public final static Property OrderUrl = new Property(15, String.class, "orderUrl", false, "ORDER_URL");
        public final static Property CurrentTimeMillis = new Property(16, long.class, "currentTimeMillis", false, "CURRENT_TIME_MILLIS");
        public final static Property ItemQuantity = new Property(17, int.class, "itemQuantity", false, "ITEM_QUANTITY");
        public final static Property SyncingFail = new Property(18, boolean.class, "syncingFail", false, "SYNCING_FAIL");
        public final static Property OrderSource = new Property(19, String.class, "orderSource", false, "ORDER_SOURCE");
    }

    /**
     * Set only by the two-argument constructor; read by attachEntity and by every deep method.
     */
    public AppDaoSession daoSession;

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields (the three booleans, the long timestamp and the int quantity) become
        // INTEGER NOT NULL columns because they can never be null. Every String field except the
        // key is a nullable TEXT column.
        String sql = "CREATE TABLE " + constraint + "\"ORDERS_BEAN\" (" +
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"ORDER_NAME\" TEXT," + // 1: orderName
                "\"EXTERNAL_ID\" TEXT," + // 2: external_id
                "\"ORDER_NUMBER\" TEXT," + // 3: order_number
                "\"HAS_RETURNS\" INTEGER NOT NULL ," + // 4: has_returns
                "\"TAXES_INCLUDED\" INTEGER NOT NULL ," + // 5: taxes_included
                "\"STORE_ID\" TEXT," + // 6: storeId
                "\"CHECKOUT_TOKEN\" TEXT," + // 7: checkout_token
                "\"NOTE\" TEXT," + // 8: note
                "\"CUSTOMER_LOCALE\" TEXT," + // 9: customer_locale
                "\"ORDER_STATUS\" TEXT," + // 10: order_status
                "\"FINANCIAL_STATUS\" TEXT," + // 11: financial_status
                "\"FULFILLMENT_STATUS\" TEXT," + // 12: fulfillment_status
                "\"TRACKING_STATUS\" TEXT," + // 13: tracking_status
                "\"ORDER_STATUS_URL\" TEXT," + // 14: orderStatusUrl
                "\"ORDER_URL\" TEXT," + // 15: orderUrl
                "\"CURRENT_TIME_MILLIS\" INTEGER NOT NULL ," + // 16: currentTimeMillis
                "\"ITEM_QUANTITY\" INTEGER NOT NULL ," + // 17: itemQuantity
                "\"SYNCING_FAIL\" INTEGER NOT NULL ," + // 18: syncingFail
                "\"ORDER_SOURCE\" TEXT);"; // 19: orderSource
        // Raw SQLiteDatabase instances are routed through the New Relic instrumentation
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            // The cast goes through Object because Database and SQLiteDatabase are unrelated
            // types, so a direct cast would not compile.
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDERS_BEAN\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    public final void attachEntity(AccountEntity entity) {
        super.attachEntity(entity);
        // The entity receives this DAO's session, which is null when the one-argument constructor
        // was used.
        entity.setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AccountEntity entity) {
        // The statement is reused across entities, and null strings are skipped rather than bound.
        // Without clearing first, a null field would keep the previous entity's value instead of
        // becoming SQL NULL.
        stmt.clearBindings();
 
        // Parameter indexes are one-based, so each field binds at its Property ordinal plus one.
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }
 
        String orderName = entity.getOrderName();
        if (orderName != null) {
            stmt.bindString(2, orderName);
        }
 
        String external_id = entity.getExternalId();
        if (external_id != null) {
            stmt.bindString(3, external_id);
        }
 
        String order_number = entity.getOrderNumber();
        if (order_number != null) {
            stmt.bindString(4, order_number);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.isHasReturns() ? 1L: 0L);
        stmt.bindLong(6, entity.isTaxesIncluded() ? 1L: 0L);
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(7, storeId);
        }
 
        String checkout_token = entity.getCheckoutToken();
        if (checkout_token != null) {
            stmt.bindString(8, checkout_token);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
 
        String customer_locale = entity.getCustomerLocale();
        if (customer_locale != null) {
            stmt.bindString(10, customer_locale);
        }
 
        String order_status = entity.getOrderStatus();
        if (order_status != null) {
            stmt.bindString(11, order_status);
        }
 
        String financial_status = entity.getFinancialStatus();
        if (financial_status != null) {
            stmt.bindString(12, financial_status);
        }
 
        String fulfillment_status = entity.getFulfillmentStatus();
        if (fulfillment_status != null) {
            stmt.bindString(13, fulfillment_status);
        }
 
        String tracking_status = entity.getTrackingStatus();
        if (tracking_status != null) {
            stmt.bindString(14, tracking_status);
        }
 
        String orderStatusUrl = entity.getOrderStatusUrl();
        if (orderStatusUrl != null) {
            stmt.bindString(15, orderStatusUrl);
        }
 
        String orderUrl = entity.getOrderUrl();
        if (orderUrl != null) {
            stmt.bindString(16, orderUrl);
        }
        // The timestamp and quantity are bound unconditionally because primitives always have a
        // value and their columns are NOT NULL.
        stmt.bindLong(17, entity.getCurrentTimeMillis());
        stmt.bindLong(18, entity.getItemQuantity());
        stmt.bindLong(19, entity.isSyncingFail() ? 1L: 0L);
 
        String orderSource = entity.getOrderSource();
        if (orderSource != null) {
            stmt.bindString(20, orderSource);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AccountEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, applied to a platform
        // SQLiteStatement. The two overloads must stay in step with each other and with
        // createTable.
        stmt.clearBindings();
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }
 
        String orderName = entity.getOrderName();
        if (orderName != null) {
            stmt.bindString(2, orderName);
        }
 
        String external_id = entity.getExternalId();
        if (external_id != null) {
            stmt.bindString(3, external_id);
        }
 
        String order_number = entity.getOrderNumber();
        if (order_number != null) {
            stmt.bindString(4, order_number);
        }
        stmt.bindLong(5, entity.isHasReturns() ? 1L: 0L);
        stmt.bindLong(6, entity.isTaxesIncluded() ? 1L: 0L);
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(7, storeId);
        }
 
        String checkout_token = entity.getCheckoutToken();
        if (checkout_token != null) {
            stmt.bindString(8, checkout_token);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
 
        String customer_locale = entity.getCustomerLocale();
        if (customer_locale != null) {
            stmt.bindString(10, customer_locale);
        }
 
        String order_status = entity.getOrderStatus();
        if (order_status != null) {
            stmt.bindString(11, order_status);
        }
 
        String financial_status = entity.getFinancialStatus();
        if (financial_status != null) {
            stmt.bindString(12, financial_status);
        }
 
        String fulfillment_status = entity.getFulfillmentStatus();
        if (fulfillment_status != null) {
            stmt.bindString(13, fulfillment_status);
        }
 
        String tracking_status = entity.getTrackingStatus();
        if (tracking_status != null) {
            stmt.bindString(14, tracking_status);
        }
 
        String orderStatusUrl = entity.getOrderStatusUrl();
        if (orderStatusUrl != null) {
            stmt.bindString(15, orderStatusUrl);
        }
 
        String orderUrl = entity.getOrderUrl();
        if (orderUrl != null) {
            stmt.bindString(16, orderUrl);
        }
        stmt.bindLong(17, entity.getCurrentTimeMillis());
        stmt.bindLong(18, entity.getItemQuantity());
        stmt.bindLong(19, entity.isSyncingFail() ? 1L: 0L);
 
        String orderSource = entity.getOrderSource();
        if (orderSource != null) {
            stmt.bindString(20, orderSource);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so a caller can identify the row without
        // building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AccountEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, each at offset plus its ordinal. TEXT columns are checked
        // with isNull so that SQL NULL becomes a Java null, while the NOT NULL integer columns are
        // read directly. A nonzero offset lets the same code read this table's block out of a
        // wider joined row.
        AccountEntity entity = new AccountEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // external_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // order_number
            cursor.getShort(offset + 4) != 0, // has_returns
            cursor.getShort(offset + 5) != 0, // taxes_included
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // checkout_token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // note
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // customer_locale
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // order_status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // financial_status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fulfillment_status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tracking_status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // orderStatusUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orderUrl
            cursor.getLong(offset + 16), // currentTimeMillis
            cursor.getInt(offset + 17), // itemQuantity
            cursor.getShort(offset + 18) != 0, // syncingFail
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // orderSource
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, including the key, using the same
        // offsets and null rules as the constructing overload.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExternalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasReturns(cursor.getShort(offset + 4) != 0);
        entity.setTaxesIncluded(cursor.getShort(offset + 5) != 0);
        entity.setStoreId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckoutToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNote(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomerLocale(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrderStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFinancialStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFulfillmentStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTrackingStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrderStatusUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrderUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCurrentTimeMillis(cursor.getLong(offset + 16));
        entity.setItemQuantity(cursor.getInt(offset + 17));
        entity.setSyncingFail(cursor.getShort(offset + 18) != 0);
        entity.setOrderSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    public final String updateKeyAfterInsert(AccountEntity entity, long rowId) {
        // The key is the caller-supplied ORDER_ID, not the SQLite row id, so rowId is ignored and
        // the entity's own id is returned unchanged.
        return entity.getOrderId();
    }
    
    @Override
    public String getKey(AccountEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountEntity entity) {
        // An entity whose orderId is null counts as having no key.
        return entity.getOrderId() != null;
    }

    /**
     * Lazily built cache of the joined select; it stays null until the first getSelectDeep call.
     */
    public String selectDeep;

    public String getSelectDeep() {
        // The SQL is built once per DAO instance and then reused. Building it needs daoSession to
        // be set.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column lists are written in the order T, then T0 to T7, and loadCurrentDeep reads
            // them back by offset in exactly that order. Any table added, removed or reordered
            // here must change there too. With 20 order columns, the T0 columns start at cursor
            // index 20.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getAppBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getOrganizationBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getShippingMethodBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getOrderTotalBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getMetricsBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getCustomerBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getShippingAddressBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getBillingAddressBeanDao().getAllColumns());
            builder.append(" FROM ORDERS_BEAN T");
            // LEFT JOIN keeps every order row even when a related table has no row with the same
            // ORDER_ID; in that case the related columns come back NULL.
            builder.append(" LEFT JOIN APP_BEAN T0 ON T.\"ORDER_ID\"=T0.\"ORDER_ID\"");
            builder.append(" LEFT JOIN ORGANIZATION_BEAN T1 ON T.\"ORDER_ID\"=T1.\"ORDER_ID\"");
            builder.append(" LEFT JOIN SHIPPING_METHOD_BEAN T2 ON T.\"ORDER_ID\"=T2.\"ORDER_ID\"");
            builder.append(" LEFT JOIN ORDER_TOTAL_BEAN T3 ON T.\"ORDER_ID\"=T3.\"ORDER_ID\"");
            builder.append(" LEFT JOIN METRICS_BEAN T4 ON T.\"ORDER_ID\"=T4.\"ORDER_ID\"");
            builder.append(" LEFT JOIN CUSTOMER_BEAN T5 ON T.\"ORDER_ID\"=T5.\"ORDER_ID\"");
            builder.append(" LEFT JOIN SHIPPING_ADDRESS_BEAN T6 ON T.\"ORDER_ID\"=T6.\"ORDER_ID\"");
            builder.append(" LEFT JOIN BILLING_ADDRESS_BEAN T7 ON T.\"ORDER_ID\"=T7.\"ORDER_ID\"");
            // The trailing space lets callers append a clause such as WHERE directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public AccountEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is passed through, so the identity scope is locked here only when the caller has
        // not already locked it.
        AccountEntity entity = loadCurrent(cursor, 0, lock);
        // The related columns start right after this table's 20 columns.
        int offset = getAllColumns().length;

        entity.setApp(loadCurrentOther(daoSession.getAppBeanDao(), cursor, offset));
        // Advancing by each DAO's column count keeps offset on the first column of the next
        // aliased table. For example, if the app table had 5 columns, the organization columns
        // would begin at 25, and after its 2 columns the shipping method block would start at 27.
        offset += daoSession.getAppBeanDao().getAllColumns().length;

        entity.setOrganization(loadCurrentOther(daoSession.getOrganizationBeanDao(), cursor, offset));
        offset += daoSession.getOrganizationBeanDao().getAllColumns().length;

        entity.setShippingMethod(loadCurrentOther(daoSession.getShippingMethodBeanDao(), cursor, offset));
        offset += daoSession.getShippingMethodBeanDao().getAllColumns().length;

        entity.setOrderTotal(loadCurrentOther(daoSession.getOrderTotalBeanDao(), cursor, offset));
        offset += daoSession.getOrderTotalBeanDao().getAllColumns().length;

        entity.setMetrics(loadCurrentOther(daoSession.getMetricsBeanDao(), cursor, offset));
        offset += daoSession.getMetricsBeanDao().getAllColumns().length;

        entity.setCustomer(loadCurrentOther(daoSession.getCustomerBeanDao(), cursor, offset));
        offset += daoSession.getCustomerBeanDao().getAllColumns().length;

        entity.setShippingAddress(loadCurrentOther(daoSession.getShippingAddressBeanDao(), cursor, offset));
        offset += daoSession.getShippingAddressBeanDao().getAllColumns().length;

        // This is the last block, so offset is not advanced further.
        entity.setBillingAddress(loadCurrentOther(daoSession.getBillingAddressBeanDao(), cursor, offset));

        return entity;    
    }

    public AccountEntity loadDeep(Long key) {
        // The WHERE clause below compares a single key value, so the table must have exactly one
        // primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Produces a T."ORDER_ID"=? condition on the orders alias, filled from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is sent in its decimal string form, so key 42 is matched as the text '42'.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor;
        if (!((Object) db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(sql, keyArray);
        } else {
            cursor = SQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) db, sql, keyArray);
        }
        
        // Zero rows gives null. More than one row throws and reports the count, for example "count
        // was 2". The finally block closes the cursor on every path, including the throw.
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passing true locks the identity scope for this single row.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new AccountEntity objects. */
    public List<AccountEntity> loadAllDeepFromCursor(Cursor cursor) {
        // Presizing the list with count avoids regrowth. An empty cursor skips the loop and
        // returns an empty list without locking.
        int count = cursor.getCount();
        List<AccountEntity> list = new ArrayList<AccountEntity>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and given room for count entries,
                // which is why each row is then loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally means an exception while reading a row does not leave the
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    public List<AccountEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether loading succeeds or throws, so callers must not use it
            // afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AccountEntity> queryDeep(String where, String... selectionArg) {
        // where is appended right after the select's trailing space, so it must start with its own
        // keyword and refer to columns through the aliases. For example, WHERE T."STORE_ID"=?
        // takes one selectionArg.
        String sql = getSelectDeep() + where;
        // Uses the same routing as createTable: platform databases go through
        // SQLiteInstrumentation, and other Database implementations are queried directly.
        Cursor cursor = !((Object) db instanceof SQLiteDatabase) ? db.rawQuery(sql, selectionArg)
                : SQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) db, sql, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
