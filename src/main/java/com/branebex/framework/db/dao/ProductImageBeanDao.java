/*
 * Stores ProductOption objects in the PRODUCT_IMAGE_BEAN table through greenDAO's AbstractDao,
 * which calls bindValues for writes and readEntity and readKey for reads. The entity's getters map
 * to columns by position as written: optionId to _id, name to ORIGIN_URL, value to THUMBNAIL_URL,
 * kind to STORE_ID and code to PRODUCT_ID. readEntity and its setters use the same pairing.
 * queryByProductId adds a lookup on PRODUCT_ID that is built on the first call, kept in
 * productIdQuery and reused by later calls.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.catalog.product.ProductOption;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

@Instrumented
public class ProductImageBeanDao extends AbstractDao<ProductOption, Long> {

    public static final String TABLENAME = "PRODUCT_IMAGE_BEAN";

    /**
     * Properties of entity ProductOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginUrl = new Property(1, String.class, "originUrl", false, "ORIGIN_URL");
        public final static Property ThumbnailUrl = new Property(2, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
    }

    /**
     * Built lazily inside queryByProductId under the DAO's lock and reused after that; it stays
     * null until the first call.
     */
    public Query<ProductOption> productIdQuery;

    public ProductImageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProductImageBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every column except the AUTOINCREMENT key is nullable TEXT, matching the null checks in
        // bindValues.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRODUCT_IMAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGIN_URL\" TEXT," + // 1: originUrl
                "\"THUMBNAIL_URL\" TEXT," + // 2: thumbnailUrl
                "\"STORE_ID\" TEXT," + // 3: storeId
                "\"PRODUCT_ID\" TEXT);"; // 4: productId
        // Statements on a raw SQLiteDatabase go through New Relic's tracing
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_IMAGE_BEAN\"";
        // Statements on a raw SQLiteDatabase go through New Relic's tracing
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductOption entity) {
        // Clearing first keeps a value from the previously bound entity out of any parameter whose
        // field is null here.
        stmt.clearBindings();
 
        // A null optionId leaves _id NULL, so SQLite assigns a new rowid.
        Long id = entity.getOptionId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // getName fills parameter 2, the ORIGIN_URL column. Each later getter moves one position
        // further, ending with getCode at 5.
        String originUrl = entity.getName();
        if (originUrl != null) {
            stmt.bindString(2, originUrl);
        }
 
        String thumbnailUrl = entity.getValue();
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
 
        String storeId = entity.getKind();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
 
        String productId = entity.getCode();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductOption entity) {
        // Mirror of the DatabaseStatement overload; both must keep the same pairing of getters to
        // positions.
        stmt.clearBindings();
 
        Long id = entity.getOptionId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originUrl = entity.getName();
        if (originUrl != null) {
            stmt.bindString(2, originUrl);
        }
 
        String thumbnailUrl = entity.getValue();
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
 
        String storeId = entity.getKind();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
 
        String productId = entity.getCode();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductOption readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: the id first, then the four strings from
        // ORIGIN_URL through PRODUCT_ID.
        ProductOption entity = new ProductOption(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnailUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // productId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductOption entity, int offset) {
        // Refills an existing instance using the same column-to-setter pairing as the constructor.
        entity.setOptionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKind(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductOption entity, long rowId) {
        // Copies the inserted row's id into optionId, so hasKey turns true and the entity can then
        // be updated or deleted by key.
        entity.setOptionId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductOption entity) {
        if(entity != null) {
            return entity.getOptionId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProductOption entity) {
        // Throws NullPointerException for a null entity, whereas getKey returns null.
        return entity.getOptionId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Lists the rows whose product id equals the given one; the query is built once and reused. */
    public List<ProductOption> queryByProductId(String productId) {
        // The lock ensures that only one thread builds the shared query; later calls find it
        // already set and skip building it.
        synchronized (this) {
            if (productIdQuery == null) {
                QueryBuilder<ProductOption> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 for the product id; the real value is set on
                // each call.
                queryBuilder.where(Properties.ProductId.eq(null));
                productIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting its parameter
        // cannot race with other threads running the same lookup. For example, productId "p1" is
        // bound to parameter 0, and the result lists every row whose PRODUCT_ID equals "p1", or is
        // empty when none do.
        Query<ProductOption> query = productIdQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

}
