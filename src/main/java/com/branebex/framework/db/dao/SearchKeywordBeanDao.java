/*
 * Stores SyncRecord objects in the SEARCH_KEYWORD_BEAN table, whose integer _id is generated by
 * SQLite, through greenDAO's AbstractDao. createTable and dropTable run the DDL. The base class
 * calls bindValues to fill insert and update statements, readKey and readEntity to rebuild objects
 * from cursor rows, and updateKeyAfterInsert to copy the generated id back into the inserted
 * object. The Properties ordinals, the CREATE TABLE column order, the bind positions (ordinal plus
 * one) and the cursor offsets must stay aligned.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.model.sync.SyncRecord;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_KEYWORD_BEAN".
*/
@Instrumented
public class SearchKeywordBeanDao extends AbstractDao<SyncRecord, Long> {

    public static final String TABLENAME = "SEARCH_KEYWORD_BEAN";

    /**
     * Properties of entity SyncRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a boxed Long so that a record not yet inserted can carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
    }

    public SearchKeywordBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchKeywordBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite choose a new _id whenever that column arrives NULL; TYPE and
        // TIMESTAMP are NOT NULL because they come from primitive fields that always hold a value.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"SEARCH_KEYWORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL\" TEXT ," + // 1: label
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 3: timestamp
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"SEARCH_KEYWORD_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SyncRecord entity) {
        stmt.clearBindings();
 
        // Leaving position 1 unbound for a null id is what makes SQLite generate the key on
        // insert; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        // The primitive type and timestamp are bound on every call with no null check; the int
        // type is widened to long for bindLong.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTimestamp());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SyncRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SyncRecord readEntity(Cursor cursor, int offset) {
        // type and timestamp are read without an isNull test because their columns are NOT NULL,
        // while the nullable id and label map a SQL NULL to Java null.
        SyncRecord entity = new SyncRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SyncRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
     }
    
    /**
     * _id is an INTEGER PRIMARY KEY, so it equals the rowid SQLite returns: a returned rowId of 7
     * is stored in the entity as id 7 and is also handed back as its key.
     */
    @Override
    public final Long updateKeyAfterInsert(SyncRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SyncRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns false for a record not yet inserted, and greenDAO's save uses that to choose insert
     * over update; unlike getKey, this does not accept a null entity.
     */
    @Override
    public boolean hasKey(SyncRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
