/*
 * Maps CategoryJoinProductBean objects to rows of the CATEGORY_JOIN_PRODUCT_BEAN SQLite table
 * through greenDAO's AbstractDao. Each row is keyed by the auto-incremented _id column. The static
 * createTable and dropTable manage the schema, bindValues copies an entity into an insert or
 * update statement, and readKey and readEntity rebuild entities from a cursor row. Column order is
 * shared by Properties, the CREATE TABLE text, the bind indexes and the cursor offsets, so all
 * four must change together.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.category.CategoryJoinProductBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_JOIN_PRODUCT_BEAN".
*/
@Instrumented
public class CategoryJoinProductBeanDao extends AbstractDao<CategoryJoinProductBean, Long> {

    public static final String TABLENAME = "CATEGORY_JOIN_PRODUCT_BEAN";

    /**
     * Properties of entity CategoryJoinProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is a column's 0-based position, used as the cursor offset and, plus one, as
         * the bind index. Id is the only primary-key property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property StoreId = new Property(2, String.class, "storeId", false, "STORE_ID");
        public final static Property ProductId = new Property(3, String.class, "productId", false, "PRODUCT_ID");
        public final static Property SortNum = new Property(4, int.class, "sortNum", false, "SORT_NUM");
    }

    public CategoryJoinProductBeanDao(DaoConfig config) {
        super(config);
    }

    public CategoryJoinProductBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"CATEGORY_JOIN_PRODUCT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_ID\" TEXT ," + // 1: categoryId
                "\"STORE_ID\" TEXT ," + // 2: storeId
                "\"PRODUCT_ID\" TEXT ," + // 3: productId
                "\"SORT_NUM\" INTEGER NOT NULL );"); // 4: sortNum
        // An Android SQLiteDatabase runs the statement through New Relic's
        // SQLiteInstrumentation.execSQL, and any other Database runs it directly. Casting through
        // Object lets the compiler accept an instanceof check between the two unrelated types.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists true, IF EXISTS goes between DROP TABLE and the quoted name, so SQLite
        // does not fail when the table is absent.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"CATEGORY_JOIN_PRODUCT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CategoryJoinProductBean entity) {
        // Bindings are cleared first so values from a reused statement cannot linger. A null field
        // is left unbound, which SQLite stores as NULL, and a null id lets the AUTOINCREMENT _id
        // take the next row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
        // sortNum is a primitive int, so it is always bound, matching the NOT NULL SORT_NUM
        // column.
        stmt.bindLong(5, entity.getSortNum());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryJoinProductBean entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two must stay identical index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
        stmt.bindLong(5, entity.getSortNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryJoinProductBean readEntity(Cursor cursor, int offset) {
        // The offset lets this row sit inside a wider cursor: with offset 3, _id is read from
        // column 3 and SORT_NUM from column 7. sortNum skips the isNull check because its column
        // is NOT NULL.
        CategoryJoinProductBean entity = new CategoryJoinProductBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productId
            cursor.getInt(offset + 4) // sortNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryJoinProductBean entity, int offset) {
        // Overwrites every field of an existing entity, as greenDAO does on refresh, using the
        // same offsets as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortNum(cursor.getInt(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CategoryJoinProductBean entity, long rowId) {
        // If the insert returns rowId 42, the entity's id becomes 42 and 42 is returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryJoinProductBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryJoinProductBean entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
