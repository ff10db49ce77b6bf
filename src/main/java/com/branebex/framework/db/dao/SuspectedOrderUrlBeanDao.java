/*
 * Maps SuspectedOrderUrlBean objects to the SUSPECTED_ORDER_URL_BEAN table for greenDAO's
 * AbstractDao, keyed by the processUrl string rather than by a row id. createTable and dropTable
 * run their SQL through SQLiteInstrumentation when given an SQLiteDatabase, and through
 * Database.execSQL otherwise. All four fields are nullable objects: bindValues binds only the
 * non-null ones to slots 1 to 4 after clearing old bindings, and readEntity turns NULL columns
 * back into null.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.SuspectedOrderUrlBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUSPECTED_ORDER_URL_BEAN".
*/
@Instrumented
public class SuspectedOrderUrlBeanDao extends AbstractDao<SuspectedOrderUrlBean, String> {

    /**
     * Table name used by createTable, dropTable and the SQL that AbstractDao generates for this
     * entity.
     */
    public static final String TABLENAME = "SUSPECTED_ORDER_URL_BEAN";

    /**
     * Properties of entity SuspectedOrderUrlBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * PROCESS_URL is the primary key, so two beans with the same URL refer to the same row.
         */
        public final static Property ProcessUrl = new Property(0, String.class, "processUrl", true, "PROCESS_URL");
        /**
         * createTimeMillis is a boxed Long here, so its INTEGER column allows NULL, and both
         * binding and reading check for it.
         */
        public final static Property CreateTimeMillis = new Property(1, Long.class, "createTimeMillis", false, "CREATE_TIME_MILLIS");
        public final static Property StoreId = new Property(2, String.class, "storeId", false, "STORE_ID");
        public final static Property CheckoutToken = new Property(3, String.class, "checkoutToken", false, "CHECKOUT_TOKEN");
    }


    public SuspectedOrderUrlBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SuspectedOrderUrlBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means an insert with a null processUrl fails, and inserting a
        // URL that already exists breaks uniqueness.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"SUSPECTED_ORDER_URL_BEAN\" (" +
                "\"PROCESS_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: processUrl
                "\"CREATE_TIME_MILLIS\" INTEGER," + // 1: createTimeMillis
                "\"STORE_ID\" TEXT," + // 2: storeId
                "\"CHECKOUT_TOKEN\" TEXT);"); // 3: checkoutToken
        // Android SQLiteDatabase handles go through the instrumentation library so the statement
        // is recorded; other handles run it directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op instead of an SQLite error.
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"SUSPECTED_ORDER_URL_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SuspectedOrderUrlBean entity) {
        // Cleared first because the statement is reused; otherwise a null field would keep the
        // previous bean's value.
        stmt.clearBindings();
 
        // A null URL leaves slot 1 unbound, so the insert breaks the key's NOT NULL constraint.
        String processUrl = entity.getProcessUrl();
        if (processUrl != null) {
            stmt.bindString(1, processUrl);
        }
 
        // A null time leaves slot 2 unbound and is stored as NULL; readEntity turns that back into
        // null rather than 0.
        Long createTimeMillis = entity.getCreateTimeMillis();
        if (createTimeMillis != null) {
            stmt.bindLong(2, createTimeMillis);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        String checkoutToken = entity.getCheckoutToken();
        if (checkoutToken != null) {
            stmt.bindString(4, checkoutToken);
        }
    }

    /**
     * Same slot layout and null rules as the DatabaseStatement overload; keep both in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SuspectedOrderUrlBean entity) {
        stmt.clearBindings();
 
        String processUrl = entity.getProcessUrl();
        if (processUrl != null) {
            stmt.bindString(1, processUrl);
        }
 
        Long createTimeMillis = entity.getCreateTimeMillis();
        if (createTimeMillis != null) {
            stmt.bindLong(2, createTimeMillis);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        String checkoutToken = entity.getCheckoutToken();
        if (checkoutToken != null) {
            stmt.bindString(4, checkoutToken);
        }
    }

    /**
     * Reads only the PROCESS_URL column, the first of the entity's column block starting at
     * offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SuspectedOrderUrlBean readEntity(Cursor cursor, int offset) {
        // Every column, including CREATE_TIME_MILLIS, is checked for NULL, so a row with only a
        // URL yields a bean whose other three fields are null.
        SuspectedOrderUrlBean entity = new SuspectedOrderUrlBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // processUrl
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTimeMillis
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // checkoutToken
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SuspectedOrderUrlBean entity, int offset) {
        // Overwrites all four fields of an existing bean in place, with NULL columns setting
        // fields to null.
        entity.setProcessUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTimeMillis(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheckoutToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The key is the URL the bean already holds, so the SQLite row id is ignored and the bean is
     * left unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(SuspectedOrderUrlBean entity, long rowId) {
        return entity.getProcessUrl();
    }
    
    @Override
    public String getKey(SuspectedOrderUrlBean entity) {
        // A null bean yields a null key without an exception.
        if(entity != null) {
            return entity.getProcessUrl();
        } else {
            return null;
        }
    }

    /**
     * bean must not be null. Without a processUrl the bean has no key and cannot be stored, since
     * the column is NOT NULL.
     */
    @Override
    public boolean hasKey(SuspectedOrderUrlBean entity) {
        return entity.getProcessUrl() != null;
    }

    /**
     * Returning true lets AbstractDao treat beans as mutable, matching the setter-based readEntity
     * overload.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
