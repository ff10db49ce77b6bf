/*
 * Stores Record objects in STORE_FOLLOW_BEAN through greenDAO, keyed by an auto-incremented
 * integer _id rather than a text column. Table DDL runs directly, or through New Relic's
 * SQLiteInstrumentation for an Android SQLiteDatabase. On insert, bindValues leaves a null id
 * unbound so SQLite assigns one, and updateKeyAfterInsert then writes that row id back into the
 * entity. Reads go through readKey and readEntity, using the column order fixed in Properties.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.record.Record;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_FOLLOW_BEAN".
*/
@Instrumented
public class StoreFollowBeanDao extends AbstractDao<Record, Long> {

    public static final String TABLENAME = "STORE_FOLLOW_BEAN";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * RecordId is a boxed Long so it can be null before the first insert. It maps to the _id
         * column, which as an INTEGER PRIMARY KEY is SQLite's rowid alias.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
    }

    public StoreFollowBeanDao(DaoConfig config) {
        super(config);
    }

    public StoreFollowBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so each new row gets an
        // id above any used before in this table.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"STORE_FOLLOW_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"LABEL\" TEXT ," + // 1: label
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 2: timestamp
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"STORE_FOLLOW_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Record entity) {
        // After clearing, a null recordId leaves parameter 1 as NULL, which makes SQLite pick the
        // next id; a non-null value is written as given.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        // timestamp is a primitive long and is always bound, matching the NOT NULL TIMESTAMP
        // column.
        stmt.bindLong(3, entity.getTimestamp());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Record entity) {
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        stmt.bindLong(3, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read as a Long, and is null when the cursor column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        Record entity = new Record( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.getLong(offset + 2) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Record entity, long rowId) {
        // For example, inserting a Record with a null id into a table whose highest id so far is 7
        // yields rowId 8. That value is stored on the entity and returned so greenDAO can use it
        // as the key.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Record entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Record entity) {
        // Reports false while recordId is null, as it is before an insert assigns one. The entity
        // itself must be non-null.
        return entity.getRecordId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
