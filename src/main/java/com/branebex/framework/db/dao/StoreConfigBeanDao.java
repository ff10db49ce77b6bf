/*
 * Persists StoreRef objects in the STORE_CONFIG_BEAN table through greenDAO, keyed by the STORE_ID
 * text column, with a boolean selection flag stored as an INTEGER. createTable and dropTable run
 * their DDL directly, or through New Relic's SQLiteInstrumentation when given an Android
 * SQLiteDatabase. AbstractDao fills write statements with the two bindValues overloads. It
 * rebuilds objects from a cursor row with readKey and the readEntity pair, in the column order
 * fixed by the ordinals in Properties.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.StoreRef;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_CONFIG_BEAN".
*/
@Instrumented
public class StoreConfigBeanDao extends AbstractDao<StoreRef, String> {

    public static final String TABLENAME = "STORE_CONFIG_BEAN";

    /**
     * Properties of entity StoreRef.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property StoreId = new Property(0, String.class, "storeId", true, "STORE_ID");
        public final static Property StoreName = new Property(1, String.class, "storeName", false, "STORE_NAME");
        /**
         * Selected is a primitive boolean, kept as 1 or 0 in a NOT NULL INTEGER column.
         */
        public final static Property Selected = new Property(2, boolean.class, "selected", false, "SELECTED");
    }

    public StoreConfigBeanDao(DaoConfig config) {
        super(config);
    }

    public StoreConfigBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"STORE_CONFIG_BEAN\" (" +
                "\"STORE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: storeId
                "\"STORE_NAME\" TEXT ," + // 1: storeName
                "\"SELECTED\" INTEGER NOT NULL );"); // 2: selected
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists false, dropping a table that does not exist throws; with true it does
        // nothing.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"STORE_CONFIG_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StoreRef entity) {
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(2, storeName);
        }
        stmt.bindLong(3, entity.isSelected() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StoreRef entity) {
        // Bindings are cleared because the statement is reused, so a null storeId or storeName
        // that is skipped stays NULL. A null storeId is then rejected by the NOT NULL primary key.
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(2, storeName);
        }
        // The flag becomes 1L for true and 0L for false, the only values this DAO writes.
        stmt.bindLong(3, entity.isSelected() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public StoreRef readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false. No null
        // check is needed because SELECTED is NOT NULL. Columns are read from offset onwards:
        // storeId at offset and selected at offset + 2.
        StoreRef entity = new StoreRef( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // storeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeName
            cursor.getShort(offset + 2) != 0 // selected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoreRef entity, int offset) {
        // Refills an existing StoreRef in place, using the same column mapping as the constructor
        // path above.
        entity.setStoreId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStoreName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelected(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(StoreRef entity, long rowId) {
        // STORE_ID is a text key rather than the rowid, so rowId is not used.
        return entity.getStoreId();
    }
    
    @Override
    public String getKey(StoreRef entity) {
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreRef entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // object.
        return entity.getStoreId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
