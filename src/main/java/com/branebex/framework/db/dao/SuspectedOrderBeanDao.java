/*
 * Maps SuspectedOrderBean objects to the SUSPECTED_ORDER_BEAN table for greenDAO's AbstractDao,
 * using SQLite's auto-incrementing _id as the Long key. createTable and dropTable run the schema
 * SQL through SQLiteInstrumentation when the handle is an SQLiteDatabase, and through
 * Database.execSQL otherwise. bindValues writes the four fields to slots 1 to 4, and readEntity
 * reads them from cursor columns offset to offset + 3. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.SuspectedOrderBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUSPECTED_ORDER_BEAN".
*/
@Instrumented
public class SuspectedOrderBeanDao extends AbstractDao<SuspectedOrderBean, Long> {

    public static final String TABLENAME = "SUSPECTED_ORDER_BEAN";

    /**
     * Properties of entity SuspectedOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID, so raw SQL must use that name or
         * Properties.Id.columnName.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CheckoutToken = new Property(1, String.class, "checkoutToken", false, "CHECKOUT_TOKEN");
        public final static Property StoreId = new Property(2, String.class, "storeId", false, "STORE_ID");
        /**
         * createTimeMillis is a primitive long, so its column is NOT NULL and the value is bound
         * and read with no null check.
         */
        public final static Property CreateTimeMillis = new Property(3, long.class, "createTimeMillis", false, "CREATE_TIME_MILLIS");
    }


    public SuspectedOrderBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SuspectedOrderBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, and AUTOINCREMENT stops SQLite from
        // reusing the id of a deleted row, so new ids only grow.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"SUSPECTED_ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHECKOUT_TOKEN\" TEXT," + // 1: checkoutToken
                "\"STORE_ID\" TEXT," + // 2: storeId
                "\"CREATE_TIME_MILLIS\" INTEGER NOT NULL );"); // 3: createTimeMillis
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"SUSPECTED_ORDER_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SuspectedOrderBean entity) {
        // Clears the previous entity's bindings, so a null field here reaches the database as NULL
        // rather than as a stale value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so the key column receives NULL and SQLite assigns the
        // next row id; an id that is set is stored as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String checkoutToken = entity.getCheckoutToken();
        if (checkoutToken != null) {
            stmt.bindString(2, checkoutToken);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
        // Always bound, because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(4, entity.getCreateTimeMillis());
    }

    /**
     * Same four-slot layout as the DatabaseStatement overload; both overloads must change
     * together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SuspectedOrderBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String checkoutToken = entity.getCheckoutToken();
        if (checkoutToken != null) {
            stmt.bindString(2, checkoutToken);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
        stmt.bindLong(4, entity.getCreateTimeMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SuspectedOrderBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean through the four-argument constructor in ordinal order; only
        // createTimeMillis skips the NULL check, since its column is NOT NULL.
        SuspectedOrderBean entity = new SuspectedOrderBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // checkoutToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeId
            cursor.getLong(offset + 3) // createTimeMillis
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SuspectedOrderBean entity, int offset) {
        // Refreshes an existing bean in place, overwriting every field, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckoutToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTimeMillis(cursor.getLong(offset + 3));
     }
    
    /**
     * _id is the row id, so the row id SQLite returns is the key and is written back into the
     * entity. For example, inserting a bean with a null id when the largest id ever used was 41
     * sets its id to 42.
     */
    @Override
    public final Long updateKeyAfterInsert(SuspectedOrderBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SuspectedOrderBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must not be null. A null id marks a bean that has not been inserted yet.
     */
    @Override
    public boolean hasKey(SuspectedOrderBean entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
