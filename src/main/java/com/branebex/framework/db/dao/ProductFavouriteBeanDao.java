/*
 * Maps favourite product entries between ProductFavouriteBean objects and the
 * PRODUCT_FAVOURITE_BEAN SQLite table for greenDAO's AbstractDao. createTable and dropTable manage
 * the schema. The two bindValues overloads copy an entity's fields into statement parameters for
 * writes, and readKey and readEntity rebuild keys and entities from cursor rows. The Properties
 * ordinals, the column order in createTable, the bind positions and the cursor offsets all
 * describe the same fifteen columns, so adding or moving a column means changing all four
 * together. After an insert, updateKeyAfterInsert stores the new row id in the entity, which
 * getKey and hasKey then report.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@Instrumented
public class ProductFavouriteBeanDao extends AbstractDao<ProductFavouriteBean, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable repeats it in double quotes, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PRODUCT_FAVOURITE_BEAN";

    /**
     * Properties of entity ProductFavouriteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are zero-based and equal each column's cursor offset, while statement
         * parameters are one-based. For example, Id is ordinal 0 and parameter 1, and StoreId is
         * ordinal 1 and parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, String.class, "storeId", false, "STORE_ID");
        /**
         * Primitive long, so its column is declared NOT NULL and every write binds a value for it.
         */
        public final static Property CreateTimeMillis = new Property(2, long.class, "createTimeMillis", false, "CREATE_TIME_MILLIS");
        /**
         * Declared as boolean but stored in an INTEGER column as 1 or 0; see bindValues and
         * readEntity.
         */
        public final static Property Available = new Property(3, boolean.class, "available", false, "AVAILABLE");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
        public final static Property VariantId = new Property(5, String.class, "variantId", false, "VARIANT_ID");
        public final static Property ProductExternalId = new Property(6, String.class, "productExternalId", false, "PRODUCT_EXTERNAL_ID");
        public final static Property VariantExternalId = new Property(7, String.class, "variantExternalId", false, "VARIANT_EXTERNAL_ID");
        public final static Property DetailUrl = new Property(8, String.class, "detailUrl", false, "DETAIL_URL");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Amounts and currencies are kept as text, so this class does no numeric conversion or
         * rounding on them.
         */
        public final static Property Amount = new Property(11, String.class, "amount", false, "AMOUNT");
        public final static Property Currency = new Property(12, String.class, "currency", false, "CURRENCY");
        public final static Property OriginalAmount = new Property(13, String.class, "originalAmount", false, "ORIGINAL_AMOUNT");
        public final static Property OriginalCurrency = new Property(14, String.class, "originalCurrency", false, "ORIGINAL_CURRENCY");
    }


    /**
     * Session-less constructor; the two-argument form below also hands the AppDaoSession to
     * AbstractDao.
     */
    public ProductFavouriteBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProductFavouriteBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Columns are declared in Property ordinal order. TEXT columns accept NULL, while the two
        // primitive-backed columns are NOT NULL. With ifNotExists true the statement does nothing
        // on an existing table, so it leaves an older schema unchanged.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRODUCT_FAVOURITE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_ID\" TEXT," + // 1: storeId
                "\"CREATE_TIME_MILLIS\" INTEGER NOT NULL ," + // 2: createTimeMillis
                "\"AVAILABLE\" INTEGER NOT NULL ," + // 3: available
                "\"PRODUCT_ID\" TEXT," + // 4: productId
                "\"VARIANT_ID\" TEXT," + // 5: variantId
                "\"PRODUCT_EXTERNAL_ID\" TEXT," + // 6: productExternalId
                "\"VARIANT_EXTERNAL_ID\" TEXT," + // 7: variantExternalId
                "\"DETAIL_URL\" TEXT," + // 8: detailUrl
                "\"TITLE\" TEXT," + // 9: title
                "\"IMAGE_URL\" TEXT," + // 10: imageUrl
                "\"AMOUNT\" TEXT," + // 11: amount
                "\"CURRENCY\" TEXT," + // 12: currency
                "\"ORIGINAL_AMOUNT\" TEXT," + // 13: originalAmount
                "\"ORIGINAL_CURRENCY\" TEXT);"; // 14: originalCurrency
        // Statements on a raw SQLiteDatabase go through New Relic's tracing
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQLite error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_FAVOURITE_BEAN\"";
        // Statements on a raw SQLiteDatabase go through New Relic's tracing
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductFavouriteBean entity) {
        // Clearing first matters when a statement is reused: a field that is null on this entity
        // would otherwise keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves _id NULL, and SQLite then assigns a new rowid through the AUTOINCREMENT
        // key; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
        // Bound without a null check because the getter returns a primitive, matching the NOT NULL
        // column.
        stmt.bindLong(3, entity.getCreateTimeMillis());
        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.isAvailable() ? 1L: 0L);
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
 
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(6, variantId);
        }
 
        String productExternalId = entity.getProductExternalId();
        if (productExternalId != null) {
            stmt.bindString(7, productExternalId);
        }
 
        String variantExternalId = entity.getVariantExternalId();
        if (variantExternalId != null) {
            stmt.bindString(8, variantExternalId);
        }
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(9, detailUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(12, amount);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(13, currency);
        }
 
        String originalAmount = entity.getOriginalAmount();
        if (originalAmount != null) {
            stmt.bindString(14, originalAmount);
        }
 
        String originalCurrency = entity.getOriginalCurrency();
        if (originalCurrency != null) {
            // Position 15 is the last column, ORIGINAL_CURRENCY, one above its ordinal 14.
            stmt.bindString(15, originalCurrency);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductFavouriteBean entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // A change to either overload must be copied to the other, or the two write paths will
        // store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
        stmt.bindLong(3, entity.getCreateTimeMillis());
        stmt.bindLong(4, entity.isAvailable() ? 1L: 0L);
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
 
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(6, variantId);
        }
 
        String productExternalId = entity.getProductExternalId();
        if (productExternalId != null) {
            stmt.bindString(7, productExternalId);
        }
 
        String variantExternalId = entity.getVariantExternalId();
        if (variantExternalId != null) {
            stmt.bindString(8, variantExternalId);
        }
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(9, detailUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(12, amount);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(13, currency);
        }
 
        String originalAmount = entity.getOriginalAmount();
        if (originalAmount != null) {
            stmt.bindString(14, originalAmount);
        }
 
        String originalCurrency = entity.getOriginalCurrency();
        if (originalCurrency != null) {
            stmt.bindString(15, originalCurrency);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same reader works when
        // they follow other columns. The key is the first of them, and a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductFavouriteBean readEntity(Cursor cursor, int offset) {
        // Reads columns in constructor-argument order. Each nullable column is checked with isNull
        // first, so NULL becomes null rather than a default such as 0 or an empty value.
        ProductFavouriteBean entity = new ProductFavouriteBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.getLong(offset + 2), // createTimeMillis
            cursor.getShort(offset + 3) != 0, // available
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // variantId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productExternalId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // variantExternalId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // detailUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // amount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // currency
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // originalAmount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // originalCurrency
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductFavouriteBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, the id included, using the
        // same offsets as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTimeMillis(cursor.getLong(offset + 2));
        entity.setAvailable(cursor.getShort(offset + 3) != 0);
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVariantId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductExternalId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVariantExternalId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDetailUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAmount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurrency(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOriginalAmount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOriginalCurrency(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductFavouriteBean entity, long rowId) {
        // rowId is SQLite's id for the row just inserted. Storing it makes hasKey true and lets
        // later updates and deletes find that row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductFavouriteBean entity) {
        // Null-safe, unlike hasKey, which throws NullPointerException for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProductFavouriteBean entity) {
        // Only the id decides whether the entity has a key; no other field is considered.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Declares the entity mutable, which matches the setters that updateKeyAfterInsert and the
        // in-place readEntity call.
        return true;
    }
    
}
