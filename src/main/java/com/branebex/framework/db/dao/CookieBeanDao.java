package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.core.data.db.bean.bag.CookieBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COOKIE_BEAN".
 */
@Instrumented
public class CookieBeanDao extends AbstractDao<CookieBean, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable, which repeat it as a
     * literal.
     */
    public static final String TABLENAME = "COOKIE_BEAN";

    /**
     * Properties of entity CookieBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0..2 fix column positions. They match the CREATE TABLE order, the bind indexes
         * (ordinal + 1) and the cursor reads (offset + ordinal), so reordering one without the
         * others shifts values into the wrong columns.
         */
        public final static Property StoreId = new Property(0, String.class, "storeId", true, "STORE_ID");
        public final static Property CookieStr = new Property(1, String.class, "cookieStr", false, "COOKIE_STR");
        public final static Property CreateTimeMillis = new Property(2, long.class, "createTimeMillis", false, "CREATE_TIME_MILLIS");
    }


    public CookieBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CookieBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table and is safe to
        // repeat on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        Database database = db;
        String str = "CREATE TABLE " + constraint + "\"COOKIE_BEAN\" (" + //
                "\"STORE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: storeId
                "\"COOKIE_STR\" TEXT," + // 1: cookieStr
                "\"CREATE_TIME_MILLIS\" INTEGER NOT NULL );"; // 2: createTimeMillis
        // A plain SQLiteDatabase goes through SQLiteInstrumentation so the statement is recorded;
        // any other Database runs the SQL directly.
        if (((Object) database instanceof SQLiteDatabase))
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, str);
        else
          database.execSQL(str);

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COOKIE_BEAN\"";
        Database database = db;
        if (((Object) database instanceof SQLiteDatabase))
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else
          database.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CookieBean entity) {
        // Statements are reused, so bindings are cleared first. A null field skipped below then
        // binds NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
 
        String cookieStr = entity.getCookieStr();
        if (cookieStr != null) {
            stmt.bindString(2, cookieStr);
        }
        // A primitive long is always bound, which keeps the NOT NULL column satisfied.
        stmt.bindLong(3, entity.getCreateTimeMillis());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CookieBean entity) {
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
 
        String cookieStr = entity.getCookieStr();
        if (cookieStr != null) {
            stmt.bindString(2, cookieStr);
        }
        stmt.bindLong(3, entity.getCreateTimeMillis());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the entity's first column in the row; it is nonzero when other columns come
        // before it in the query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CookieBean readEntity(Cursor cursor, int offset) {
        CookieBean entity = new CookieBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // storeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cookieStr
            cursor.getLong(offset + 2) // createTimeMillis
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CookieBean entity, int offset) {
        entity.setStoreId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCookieStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTimeMillis(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CookieBean entity, long rowId) {
        // The key is the store id held by the entity, not the SQLite rowid, so rowId is ignored.
        return entity.getStoreId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CookieBean entity) {
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(CookieBean entity) {
       // A null store id binds NULL into a NOT NULL primary key, so such an entity has no key and
       // cannot be inserted.
       return entity.getStoreId() != null;
    }


}
