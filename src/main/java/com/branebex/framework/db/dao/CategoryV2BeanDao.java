/*
 * Maps CategoryV2Bean objects to the four-column CATEGORY_V2_BEAN table through greenDAO's
 * AbstractDao. Each row has a nullable Long id stored in the auto-incremented _id column.
 * createTable and dropTable build and run the schema statements, the two bindValues overloads copy
 * entity fields into statements, and readKey and the two readEntity overloads turn cursor rows
 * back into entities. The Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets all describe one layout.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.category.CategoryV2Bean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_V2_BEAN".
*/
@Instrumented
public class CategoryV2BeanDao extends AbstractDao<CategoryV2Bean, Long> {

    public static final String TABLENAME = "CATEGORY_V2_BEAN";

    /**
     * Properties of entity CategoryV2Bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's 0-based position in the table, and only Id is marked as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
    }

    public CategoryV2BeanDao(DaoConfig config) {
        super(config);
    }

    public CategoryV2BeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"CATEGORY_V2_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_ID\" TEXT ," + // 1: categoryId
                "\"TITLE\" TEXT ," + // 2: title
                "\"STORE_ID\" TEXT );"); // 3: storeId
        // If db is an Android SQLiteDatabase, the statement runs through New Relic's
        // SQLiteInstrumentation.execSQL; otherwise Database.execSQL runs it. The cast through
        // Object lets the instanceof check compile across the unrelated types.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // ifExists adds IF EXISTS, so dropping an absent table is not an SQL error.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"CATEGORY_V2_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CategoryV2Bean entity) {
        // Cleared first so values bound for an earlier entity cannot carry over. Null fields stay
        // unbound and are stored as NULL, and a null id lets SQLite assign the next _id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the property ordinal plus one: id at ordinal 0 binds to parameter
            // 1, and storeId at ordinal 3 binds to parameter 4.
            stmt.bindLong(1, id);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryV2Bean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryV2Bean readEntity(Cursor cursor, int offset) {
        // All four columns are nullable, so each one is checked with isNull first. With offset 2,
        // id comes from column 2 and storeId from column 5.
        CategoryV2Bean entity = new CategoryV2Bean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // storeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryV2Bean entity, int offset) {
        // Refills an existing entity in place from the same columns, as greenDAO does when
        // refreshing an entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CategoryV2Bean entity, long rowId) {
        // Stores the SQLite row id from the insert as the entity's id, because _id is that row id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryV2Bean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryV2Bean entity) {
        // Throws on a null entity, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
