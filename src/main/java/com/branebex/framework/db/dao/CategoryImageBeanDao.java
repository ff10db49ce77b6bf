/*
 * Maps CategoryImageBean objects to the CATEGORY_IMAGE_BEAN table through greenDAO, storing a
 * store id and URL under each category id. createTable and dropTable issue the schema statements,
 * going through SQLiteInstrumentation when the handle is a raw SQLiteDatabase. bindValues writes
 * the category id, store id and URL into slots 1 to 3. readKey and both readEntity methods read
 * them back from cursor columns offset+0 to offset+2 in the same order.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.category.CategoryImageBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_IMAGE_BEAN".
*/
@Instrumented
public class CategoryImageBeanDao extends AbstractDao<CategoryImageBean, String> {

    /**
     * Also written as a literal in createTable and dropTable, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "CATEGORY_IMAGE_BEAN";

    /**
     * Properties of entity CategoryImageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * CATEGORY_ID alone is the primary key and the store id is not part of it, so two stores
         * sharing a category id cannot each keep their own row.
         */
        public final static Property CategoryId = new Property(0, String.class, "categoryId", true, "CATEGORY_ID");
        public final static Property StoreId = new Property(1, String.class, "storeId", false, "STORE_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public CategoryImageBeanDao(DaoConfig config) {
        super(config);
    }

    public CategoryImageBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT PRIMARY KEY NOT NULL, so a bean without a category id cannot be
        // inserted.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"CATEGORY_IMAGE_BEAN\" (" +
                "\"CATEGORY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: categoryId
                "\"STORE_ID\" TEXT ," + // 1: storeId
                "\"URL\" TEXT );"); // 2: url
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"CATEGORY_IMAGE_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CategoryImageBean entity) {
        // Clearing first turns every null field skipped below into SQL NULL instead of leaving the
        // previous entity's value bound.
        stmt.clearBindings();
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryImageBean entity) {
        // Same bindings as the DatabaseStatement overload, for the raw SQLiteStatement path; the
        // indices must stay identical.
        stmt.clearBindings();
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the category id at the given offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CategoryImageBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order; a NULL column becomes a null field.
        CategoryImageBean entity = new CategoryImageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryImageBean entity, int offset) {
        // Overwrites all three fields of an existing object, so a NULL column clears the matching
        // field.
        entity.setCategoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(CategoryImageBean entity, long rowId) {
        // The string key comes from the entity, so the SQLite rowId is ignored.
        return entity.getCategoryId();
    }
    
    @Override
    public String getKey(CategoryImageBean entity) {
        if(entity != null) {
            return entity.getCategoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryImageBean entity) {
        // A null category id means no key; the entity must not be null here, since it is
        // dereferenced without a check.
        return entity.getCategoryId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
