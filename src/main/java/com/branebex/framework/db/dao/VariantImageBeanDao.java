/*
 * Maps VariantImageBean objects to rows of the five-column VARIANT_IMAGE_BEAN table through
 * greenDAO, keyed by the TEXT column VARIANT_ID. It creates and drops the table, binds each entity
 * field to the statement parameter matching its column, and builds or refreshes objects from a
 * cursor starting at a given offset. VariantBeanDao's deep select joins this table last, so its
 * reader runs on the final block of each joined row.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.catalog.product.VariantImageBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VARIANT_IMAGE_BEAN".
*/
@Instrumented
public class VariantImageBeanDao extends AbstractDao<VariantImageBean, String> {

    /**
     * Must match the literal table name in the CREATE and DROP statements and in VariantBeanDao's
     * join.
     */
    public static final String TABLENAME = "VARIANT_IMAGE_BEAN";

    /**
     * Ordinals 0 to 4 are column positions in CREATE TABLE; a field binds at ordinal plus one and
     * is read at offset plus ordinal. VariantId is the only primary key.
     */
    public static class Properties {
        public final static Property VariantId = new Property(0, String.class, "variantId", true, "VARIANT_ID");
        public final static Property OriginUrl = new Property(1, String.class, "originUrl", false, "ORIGIN_URL");
        public final static Property ThumbnailUrl = new Property(2, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
    }


    public VariantImageBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; this DAO stores no field for it and does not
     * override attachEntity.
     */
    public VariantImageBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database schema. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets repeated schema setup skip an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"VARIANT_IMAGE_BEAN\" (" +
                "\"VARIANT_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ORIGIN_URL\" TEXT," +
                "\"THUMBNAIL_URL\" TEXT," +
                "\"STORE_ID\" TEXT," +
                "\"PRODUCT_ID\" TEXT);");
        // SQLiteDatabase is a final class that does not implement Database, so the instanceof test
        // and cast compile only through Object; a SQLiteDatabase is routed through
        // SQLiteInstrumentation.execSQL, any other Database uses its own execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql); }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = SqlBuilder.appendAndBuild(SqlBuilder.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VARIANT_IMAGE_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql); }
    }
        
    @Override
    public final void bindValues(DatabaseStatement stmt, VariantImageBean entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must read as NULL, not as the prior entity's value.
        stmt.clearBindings();
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(1, variantId);
        }
 
        String originUrl = entity.getOriginUrl();
        if (originUrl != null) {
            stmt.bindString(2, originUrl);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android statement; keep both
     * identical so the two paths write the same columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VariantImageBean entity) {
        stmt.clearBindings();
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(1, variantId);
        }
 
        String originUrl = entity.getOriginUrl();
        if (originUrl != null) {
            stmt.bindString(2, originUrl);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // VARIANT_ID is the first column of this block; after a LEFT JOIN miss in VariantBeanDao
        // it is NULL and the key comes back null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VariantImageBean readEntity(Cursor cursor, int offset) {
        // offset is zero for a plain select; in VariantBeanDao's deep row it is 8 plus the column
        // counts of the price, compare-at-price and weight blocks, the compare-at-price block
        // being 5 columns.
        VariantImageBean entity = new VariantImageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // variantId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnailUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // productId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VariantImageBean entity, int offset) {
        // Refreshes an existing object in place, in the same column order as the constructor form.
        entity.setVariantId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOriginUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbnailUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(VariantImageBean entity, long rowId) {
        // The key is the VARIANT_ID text set before insert, so the SQLite rowId is ignored.
        return entity.getVariantId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(VariantImageBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getVariantId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public boolean hasKey(VariantImageBean entity) {
        // A null variantId means no key has been set; entity itself must not be null.
        return entity.getVariantId() != null;
    }
    

}
