/*
 * Persists VariantPriceBean objects in a five-column text table keyed by the variant id, on top of
 * the greenDAO base class. Schema statements go through SQLiteInstrumentation when the handle is a
 * raw SQLiteDatabase. Writes bind the fields by ordinal plus one, reads build or refresh entities
 * at a cursor offset, and the key is the entity's own variantId, so nothing is written back after
 * an insert. Amount is kept as TEXT, so values round-trip as the same strings, and SQL comparisons
 * on AMOUNT are textual.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.catalog.product.VariantPriceBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VARIANT_PRICE_BEAN".
*/
@Instrumented
public class VariantPriceBeanDao extends AbstractDao<VariantPriceBean, String> {

    public static final String TABLENAME = "VARIANT_PRICE_BEAN";

    /**
     * Properties of entity VariantPriceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key and NOT NULL, so there is at most one price row per variant id, and an
         * entity with a null variantId cannot be inserted.
         */
        public final static Property VariantId = new Property(0, String.class, "variantId", true, "VARIANT_ID");
        /**
         * Stored as a string, so sorting on this column compares text: "10.00" comes before
         * "9.50".
         */
        public final static Property Amount = new Property(1, String.class, "amount", false, "AMOUNT");
        public final static Property Currency = new Property(2, String.class, "currency", false, "CURRENCY");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
    }

    public VariantPriceBeanDao(DaoConfig config) {
        super(config);
    }

    public VariantPriceBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions readEntity reads by offset; adding a column
        // means updating Properties, both bindValues overloads and both readEntity methods
        // together.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"VARIANT_PRICE_BEAN\" (" +
                "\"VARIANT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: variantId
                "\"AMOUNT\" TEXT ," + // 1: amount
                "\"CURRENCY\" TEXT ," + // 2: currency
                "\"STORE_ID\" TEXT ," + // 3: storeId
                "\"PRODUCT_ID\" TEXT );"); // 4: productId
        // The Object cast lets the check compile; a raw SQLiteDatabase runs the statement through
        // the instrumentation call, and any other handle runs it directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"VARIANT_PRICE_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VariantPriceBean entity) {
        // Cleared first so that a null field on this entity binds as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        String variantId = entity.getVariantId();
        if (variantId != null) {
            // The index is always the ordinal plus one: variantId 1, amount 2, currency 3, storeId
            // 4, productId 5.
            stmt.bindString(1, variantId);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(2, amount);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(3, currency);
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
    public final void bindValues(SQLiteStatement stmt, VariantPriceBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; the two must bind
        // identically.
        stmt.clearBindings();
 
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(1, variantId);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(2, amount);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(3, currency);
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
        // Reads the variant id from the first of this entity's columns; with offset 4 that is
        // column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VariantPriceBean readEntity(Cursor cursor, int offset) {
        // A row ("v1", "9.50", NULL, "s1", "p1") at offset 0 gives currency null and the other
        // fields as stored.
        VariantPriceBean entity = new VariantPriceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // variantId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // amount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currency
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // productId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VariantPriceBean entity, int offset) {
        // Refreshes all five fields of an existing instance, nulling those whose columns are NULL.
        entity.setVariantId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAmount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrency(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final String updateKeyAfterInsert(VariantPriceBean entity, long rowId) {
        // The string key is not the rowid, so rowId is ignored and the existing variantId is
        // returned.
        return entity.getVariantId();
    }
    
    @Override
    public String getKey(VariantPriceBean entity) {
        if(entity != null) {
            return entity.getVariantId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VariantPriceBean entity) {
        // Calls a getter on entity, so it needs a non-null argument, unlike getKey.
        return entity.getVariantId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
