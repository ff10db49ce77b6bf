/*
 * Maps StoreState objects to the NOTIFICATION_BEAN table through greenDAO's AbstractDao, keyed by
 * the text storeId. bindValues stores the booleans enabled, verified and pending as INTEGER 1 or
 * 0, and readEntity decodes them, treating any non-zero value as true. createTable and dropTable
 * manage the schema. updateKeyAfterInsert returns the existing storeId, because the key is not a
 * row id.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.StoreState;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION_BEAN".
*/
@Instrumented
public class NotificationBeanDao extends AbstractDao<StoreState, String> {

    public static final String TABLENAME = "NOTIFICATION_BEAN";

    /**
     * Properties of entity StoreState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * StoreId at ordinal 0 is the primary key. The three flags are typed boolean but live in
         * INTEGER columns.
         */
        public final static Property StoreId = new Property(0, String.class, "storeId", true, "STORE_ID");
        public final static Property Enabled = new Property(1, boolean.class, "enabled", false, "ENABLED");
        public final static Property Verified = new Property(2, boolean.class, "verified", false, "VERIFIED");
        public final static Property Pending = new Property(3, boolean.class, "pending", false, "PENDING");
    }

    public NotificationBeanDao(DaoConfig config) {
        super(config);
    }

    public NotificationBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"NOTIFICATION_BEAN\" (" +
                "\"STORE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: storeId
                "\"ENABLED\" INTEGER NOT NULL ," + // 1: enabled
                "\"VERIFIED\" INTEGER NOT NULL ," + // 2: verified
                "\"PENDING\" INTEGER NOT NULL );"); // 3: pending
        // An Android SQLiteDatabase runs the statement through New Relic's
        // SQLiteInstrumentation.execSQL, and any other Database runs it directly. The cast through
        // Object lets the instanceof check compile.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // ifExists adds IF EXISTS so that dropping an absent table is not an error.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"NOTIFICATION_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StoreState entity) {
        // Cleared first so nothing carries over from a reused statement. A null storeId leaves
        // parameter 1 as NULL, which the NOT NULL primary key rejects, so storeId must be set
        // before an insert.
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
        // Each flag is always bound, true as 1 and false as 0, matching the NOT NULL INTEGER
        // columns.
        stmt.bindLong(2, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(3, entity.isVerified() ? 1L: 0L);
        stmt.bindLong(4, entity.isPending() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StoreState entity) {
        // Same mapping for Android's SQLiteStatement, and it must stay identical to the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
        stmt.bindLong(2, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(3, entity.isVerified() ? 1L: 0L);
        stmt.bindLong(4, entity.isPending() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The text key is read from offset+0, and NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public StoreState readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 turns a stored 1 into true and 0 into false, and any other non-zero
        // value also reads as true. With offset 0, the flags come from columns 1 to 3.
        StoreState entity = new StoreState( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // storeId
            cursor.getShort(offset + 1) != 0, // enabled
            cursor.getShort(offset + 2) != 0, // verified
            cursor.getShort(offset + 3) != 0 // pending
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoreState entity, int offset) {
        // Refills an existing StoreState in place with the same decoding, as greenDAO does on
        // refresh.
        entity.setStoreId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEnabled(cursor.getShort(offset + 1) != 0);
        entity.setVerified(cursor.getShort(offset + 2) != 0);
        entity.setPending(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(StoreState entity, long rowId) {
        // rowId is ignored because STORE_ID is a text key, not the row id, so the entity's storeId
        // is returned as it is.
        return entity.getStoreId();
    }
    
    @Override
    public String getKey(StoreState entity) {
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreState entity) {
        // Dereferences entity, so a null StoreState throws here, while getKey returns null.
        return entity.getStoreId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
