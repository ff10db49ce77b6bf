/*
 * Maps PaginationBean objects to a three-column SQLite table through greenDAO: a text primary key
 * plus required integers for page and limit. createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement, and readKey and readEntity read it back from a
 * cursor at a column offset. The CREATE column order, the Property ordinals and the 1-based bind
 * positions must stay aligned.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.db.bean.order.PaginationBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PAGINATION_BEAN".
*/
@Instrumented
public class PaginationBeanDao extends AbstractDao<PaginationBean, String> {

    public static final String TABLENAME = "PAGINATION_BEAN";

    /**
     * Properties of entity PaginationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the column's index in CREATE TABLE and its cursor offset, and bind position
         * n+1; only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Page = new Property(1, int.class, "page", false, "PAGE");
        public final static Property Limit = new Property(2, int.class, "limit", false, "LIMIT");
    }


    public PaginationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PaginationBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String createTableSql = "CREATE TABLE " + constraint + "\"PAGINATION_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PAGE\" INTEGER NOT NULL ," + // 1: page
                "\"LIMIT\" INTEGER NOT NULL );"; // 2: limit
        SQLiteDatabase ssdb;
        // The cast to Object lets instanceof compile against the Database interface; an Android
        // SQLiteDatabase runs the DDL through SQLiteInstrumentation.execSQL, any other Database
        // through its own execSQL.
        if(!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(createTableSql);
        }else {
            ssdb = (SQLiteDatabase) (Object) db;
            SQLiteInstrumentation.execSQL(ssdb, createTableSql);
        }
        
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGINATION_BEAN\"";
        SQLiteDatabase ssdb;
        if(!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else {
            ssdb = (SQLiteDatabase) (Object) db;
            SQLiteInstrumentation.execSQL(ssdb, sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PaginationBean entity) {
        // Clearing first means a skipped position, such as a null id, is bound as NULL rather than
        // keeping an earlier entity's value on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // page and limit are ints widened to long and always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getPage());
        stmt.bindLong(3, entity.getLimit());
    }

    /**
     * Same mapping as the DatabaseStatement overload; a change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PaginationBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPage());
        stmt.bindLong(3, entity.getLimit());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PaginationBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+2 in CREATE order; with offset 3, id comes from column 3
        // and limit from column 5.
        PaginationBean entity = new PaginationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // page
            cursor.getInt(offset + 2) // limit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PaginationBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPage(cursor.getInt(offset + 1));
        entity.setLimit(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(PaginationBean entity, long rowId) {
        // The key is the entity's own string id, so the insert's rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PaginationBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PaginationBean entity) {
        // Unlike getKey, this calls getId directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
