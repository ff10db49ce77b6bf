/*
 * Maps OrderUrlBean objects to rows of the ORDER_URL_BEAN table through greenDAO's AbstractDao,
 * using the orderUrl text as the primary key. The column order defined in Properties, the CREATE
 * TABLE statement, the bind indexes in bindValues and the cursor offsets in readEntity all
 * describe the same five columns. Any change to a column must be made in every one of these
 * places.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.OrderUrlBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_URL_BEAN".
*/
@Instrumented
public class OrderUrlBeanDao extends AbstractDao<OrderUrlBean, String> {

    public static final String TABLENAME = "ORDER_URL_BEAN";

    /**
     * Properties of entity OrderUrlBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column: bindValues binds it at index 1 and readKey reads it at
         * offset + 0. Each later property follows the same rule, with bind index equal to ordinal
         * + 1.
         */
        public final static Property OrderUrl = new Property(0, String.class, "orderUrl", true, "ORDER_URL");
        public final static Property StoreId = new Property(1, String.class, "storeId", false, "STORE_ID");
        public final static Property StoreName = new Property(2, String.class, "storeName", false, "STORE_NAME");
        public final static Property CheckoutToken = new Property(3, String.class, "checkoutToken", false, "CHECKOUT_TOKEN");
        public final static Property OrderSource = new Property(4, String.class, "orderSource", false, "ORDER_SOURCE");
    }

    public OrderUrlBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrderUrlBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space is needed so the clause joins cleanly onto the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ",constraint,"\"ORDER_URL_BEAN\" (" + //
                "\"ORDER_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderUrl
                "\"STORE_ID\" TEXT," + // 1: storeId
                "\"STORE_NAME\" TEXT," + // 2: storeName
                "\"CHECKOUT_TOKEN\" TEXT," + // 3: checkoutToken
                "\"ORDER_SOURCE\" TEXT);"); // 4: orderSource
        // The double cast through Object lets a greenDAO Database be tested against the Android
        // SQLiteDatabase type. A raw SQLiteDatabase runs its SQL through the New Relic
        // SQLiteInstrumentation.execSQL wrapper, and any other Database runs its own execSQL.
        if(!((Object) db instanceof SQLiteDatabase)){
             db.execSQL(sql);
        }else{
             SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to true, the result is DROP TABLE IF EXISTS "ORDER_URL_BEAN".
        String sql = SqlBuilder.concat(SqlBuilder.start("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ORDER_URL_BEAN\"");
        if(!((Object) db instanceof SQLiteDatabase)){
            db.execSQL(sql);
        }else{
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderUrlBean entity) {
        // Clearing first matters because a statement may be bound again for the next entity. A
        // field left unbound because it is null then stays NULL instead of keeping the previous
        // entity's value. For example, a bean with storeName null leaves index 3 NULL.
        stmt.clearBindings();
 
        String orderUrl = entity.getOrderUrl();
        if (orderUrl != null) {
            stmt.bindString(1, orderUrl);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
 
        String checkoutToken = entity.getCheckoutToken();
        if (checkoutToken != null) {
            stmt.bindString(4, checkoutToken);
        }
 
        String orderSource = entity.getOrderSource();
        if (orderSource != null) {
            stmt.bindString(5, orderSource);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload, so both must stay identical in index
     * order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderUrlBean entity) {
        stmt.clearBindings();
 
        String orderUrl = entity.getOrderUrl();
        if (orderUrl != null) {
            stmt.bindString(1, orderUrl);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
 
        String checkoutToken = entity.getCheckoutToken();
        if (checkoutToken != null) {
            stmt.bindString(4, checkoutToken);
        }
 
        String orderSource = entity.getOrderSource();
        if (orderSource != null) {
            stmt.bindString(5, orderSource);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this table's columns do not start at cursor column
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrderUrlBean readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its Properties ordinal, and a NULL column becomes a
        // null field.
        OrderUrlBean entity = new OrderUrlBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // checkoutToken
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // orderSource
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderUrlBean entity, int offset) {
        // Fills an existing instance in place, following the same column order as the constructing
        // overload.
        entity.setOrderUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheckoutToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final String updateKeyAfterInsert(OrderUrlBean entity, long rowId) {
        // The key is the orderUrl text, not the SQLite rowId, so rowId is ignored and the entity
        // is returned unchanged.
        return entity.getOrderUrl();
    }
    
    @Override
    public String getKey(OrderUrlBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getOrderUrl();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(OrderUrlBean entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null argument.
        return entity.getOrderUrl() != null;
    }
    
}
