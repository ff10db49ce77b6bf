/*
 * Stores ProductStat objects in the RECOMMEND_PRODUCT_RELATION_BEAN table for greenDAO's
 * AbstractDao. bindValues turns an entity into statement parameters, readEntity and readKey turn
 * cursor rows back into entities, and updateKeyAfterInsert writes the new row id back. Getters
 * pair with columns as written: statId to _id, label to PRODUCT_ID, unit to RELATED_PRODUCT_ID,
 * count to INDEX, note to STORE_ID and total to LAST_UPDATE_TIME_MILLIS. The column order in
 * createTable, the bind positions and the cursor offsets must stay aligned.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.catalog.product.ProductStat;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@Instrumented
public class RecommendProductRelationBeanDao extends AbstractDao<ProductStat, Long> {

    public static final String TABLENAME = "RECOMMEND_PRODUCT_RELATION_BEAN";

    /**
     * Properties of entity ProductStat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property RelatedProductId = new Property(2, String.class, "relatedProductId", false, "RELATED_PRODUCT_ID");
        /**
         * Primitive int, so the INDEX column is NOT NULL and is always bound.
         */
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
        public final static Property StoreId = new Property(4, String.class, "storeId", false, "STORE_ID");
        /**
         * Boxed Long, so this column may hold NULL, which reads back as null.
         */
        public final static Property LastUpdateTimeMillis = new Property(5, Long.class, "lastUpdateTimeMillis", false, "LAST_UPDATE_TIME_MILLIS");
    }


    public RecommendProductRelationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendProductRelationBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // INDEX is an SQL keyword, so the column name only parses because every identifier here is
        // double quoted.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RECOMMEND_PRODUCT_RELATION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"RELATED_PRODUCT_ID\" TEXT," + // 2: relatedProductId
                "\"INDEX\" INTEGER NOT NULL ," + // 3: index
                "\"STORE_ID\" TEXT," + // 4: storeId
                "\"LAST_UPDATE_TIME_MILLIS\" INTEGER);"; // 5: lastUpdateTimeMillis
        // Statements on a raw SQLiteDatabase go through New Relic's tracing
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the drop fail instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_PRODUCT_RELATION_BEAN\"";
        // Statements on a raw SQLiteDatabase go through New Relic's tracing
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductStat entity) {
        // Cleared first so that a null field on this entity leaves its parameter NULL rather than
        // holding a value from an earlier bind.
        stmt.clearBindings();
 
        // A null statId leaves _id NULL, so SQLite assigns the next rowid.
        Long id = entity.getStatId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getLabel();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String relatedProductId = entity.getUnit();
        if (relatedProductId != null) {
            stmt.bindString(3, relatedProductId);
        }
        // count is a primitive int and is always bound, matching the NOT NULL INDEX column.
        stmt.bindLong(4, entity.getCount());
 
        String storeId = entity.getNote();
        if (storeId != null) {
            stmt.bindString(5, storeId);
        }
 
        // Only a non-null total is bound; otherwise LAST_UPDATE_TIME_MILLIS stays NULL.
        Long lastUpdateTimeMillis = entity.getTotal();
        if (lastUpdateTimeMillis != null) {
            stmt.bindLong(6, lastUpdateTimeMillis);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductStat entity) {
        // Same pairing of getters and positions as the DatabaseStatement overload; the two must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getStatId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getLabel();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String relatedProductId = entity.getUnit();
        if (relatedProductId != null) {
            stmt.bindString(3, relatedProductId);
        }
        stmt.bindLong(4, entity.getCount());
 
        String storeId = entity.getNote();
        if (storeId != null) {
            stmt.bindString(5, storeId);
        }
 
        Long lastUpdateTimeMillis = entity.getTotal();
        if (lastUpdateTimeMillis != null) {
            stmt.bindLong(6, lastUpdateTimeMillis);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is the key; a NULL value gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductStat readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Position 3 is read without a null check because its
        // column is NOT NULL, and position 5 is checked because it is nullable.
        ProductStat entity = new ProductStat(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relatedProductId
            cursor.getInt(offset + 3), // index
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // storeId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // lastUpdateTimeMillis
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductStat entity, int offset) {
        // Overwrites all six fields of an existing instance, the id included, with the same
        // offsets as the constructing readEntity.
        entity.setStatId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnit(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setNote(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductStat entity, long rowId) {
        // Stores SQLite's id for the inserted row in statId, so hasKey then reports true.
        entity.setStatId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductStat entity) {
        if(entity != null) {
            return entity.getStatId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProductStat entity) {
        // Dereferences entity directly, so a null entity throws NullPointerException, unlike
        // getKey.
        return entity.getStatId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Declares the entity mutable, which matches the setters used by updateKeyAfterInsert and
        // the in-place readEntity.
        return true;
    }
    
}
