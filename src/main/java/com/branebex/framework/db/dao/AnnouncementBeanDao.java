/*
 * Maps AnnouncementBean objects to rows of the ANNOUNCEMENT_BEAN table for greenDAO, keyed by the
 * storeId string. createTable and dropTable run the schema statements. The base class calls
 * bindValues on insert or update, and readKey or readEntity for each cursor row. Column order is
 * shared by the Properties ordinals, the CREATE TABLE text, bind indexes 1 to 3 and cursor offsets
 * 0 to 2. updateTime is a primitive long in a NOT NULL column, so unlike the two text columns it
 * is never null on either side.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.announcement.AnnouncementBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ANNOUNCEMENT_BEAN".
*/
@Instrumented
public class AnnouncementBeanDao extends AbstractDao<AnnouncementBean, String> {

    public static final String TABLENAME = "ANNOUNCEMENT_BEAN";

    /**
     * Properties of entity AnnouncementBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property StoreId = new Property(0, String.class, "storeId", true, "STORE_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * long.class matches the primitive field, and createTable declares this column NOT NULL.
         */
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public AnnouncementBeanDao(DaoConfig config) {
        super(config);
    }

    public AnnouncementBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STORE_ID is TEXT PRIMARY KEY NOT NULL, so each storeId can appear in at most one row.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ANNOUNCEMENT_BEAN\" (" +
                "\"STORE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: storeId
                "\"TITLE\" TEXT ," + // 1: title
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 2: updateTime
        // Casting to Object lets the instanceof test compile against the final SQLiteDatabase
        // class. A real SQLiteDatabase is routed through SQLiteInstrumentation.execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists false the clause is left out, and SQLite fails when the table is missing.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ANNOUNCEMENT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AnnouncementBean entity) {
        // Clearing first resets every parameter to NULL, so a null title is stored as NULL and not
        // as the previous row's value.
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            // A null storeId leaves index 1 as NULL, which the NOT NULL primary key rejects.
            stmt.bindString(1, storeId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // updateTime is always bound because a primitive long cannot be null, which matches the
        // NOT NULL column.
        stmt.bindLong(3, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AnnouncementBean entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement, and the two
        // must keep identical indexes.
        stmt.clearBindings();
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(1, storeId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's starting offset, so with offset 2 the storeId comes from
        // column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AnnouncementBean readEntity(Cursor cursor, int offset) {
        // updateTime at offset + 2 is read with no isNull check, because its column is NOT NULL.
        AnnouncementBean entity = new AnnouncementBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // storeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnnouncementBean entity, int offset) {
        entity.setStoreId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // This refills an existing bean using the same three offsets as the constructor path.
        entity.setUpdateTime(cursor.getLong(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(AnnouncementBean entity, long rowId) {
        // storeId is the key itself, so the insert's rowId is not used.
        return entity.getStoreId();
    }
    
    @Override
    public String getKey(AnnouncementBean entity) {
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnnouncementBean entity) {
        // This is true only for a non-null storeId.
        return entity.getStoreId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
