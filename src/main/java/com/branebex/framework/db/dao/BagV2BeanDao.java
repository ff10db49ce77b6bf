/*
 * Maps BagV2Bean objects to the twelve-column BAG_V2_BEAN table for greenDAO, keyed by a Long id
 * in the SQLite "_id" column that SQLite can assign on insert. createTable and dropTable run the
 * schema statements. The base class calls bindValues on insert or update, updateKeyAfterInsert
 * after an insert to copy the new rowid into the bean, and readKey or readEntity for each cursor
 * row. The first eight columns are the key and seven nullable text fields, and the last four are
 * primitive int or long values in NOT NULL columns. Position is shared across Properties ordinals
 * 0 to 11, the CREATE TABLE text, bind indexes 1 to 12 and cursor offsets 0 to 11, so all four
 * must change together.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.bag.BagV2Bean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BAG_V2_BEAN".
*/
@Instrumented
public class BagV2BeanDao extends AbstractDao<BagV2Bean, Long> {

    public static final String TABLENAME = "BAG_V2_BEAN";

    /**
     * Properties of entity BagV2Bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id is a boxed Long so that a bean not yet inserted can hold a null id, which the
         * insert then fills in.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreKey = new Property(1, String.class, "storeKey", false, "STORE_KEY");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        /**
         * Ordinals 1 to 7 are nullable String fields stored as plain TEXT with no NOT NULL or
         * unique constraint, so duplicates and nulls are both accepted.
         */
        public final static Property VariantId = new Property(3, String.class, "variantId", false, "VARIANT_ID");
        public final static Property VariantExternalId = new Property(4, String.class, "variantExternalId", false, "VARIANT_EXTERNAL_ID");
        public final static Property ProductId = new Property(5, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductExternalId = new Property(6, String.class, "productExternalId", false, "PRODUCT_EXTERNAL_ID");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Ordinals 8 to 11 are primitives whose columns are NOT NULL, which lets readEntity read
         * them without isNull checks. quantity and serverQuantity are separate columns, each bound
         * and read on its own.
         */
        public final static Property Quantity = new Property(8, int.class, "quantity", false, "QUANTITY");
        public final static Property ServerQuantity = new Property(9, int.class, "serverQuantity", false, "SERVER_QUANTITY");
        public final static Property CreatedAt = new Property(10, long.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(11, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public BagV2BeanDao(DaoConfig config) {
        super(config);
    }

    public BagV2BeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, so it aliases SQLite's rowid. AUTOINCREMENT keeps
        // SQLite from handing out the id of a deleted row again.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"BAG_V2_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_KEY\" TEXT ," + // 1: storeKey
                "\"LABEL\" TEXT ," + // 2: label
                "\"VARIANT_ID\" TEXT ," + // 3: variantId
                "\"VARIANT_EXTERNAL_ID\" TEXT ," + // 4: variantExternalId
                "\"PRODUCT_ID\" TEXT ," + // 5: productId
                "\"PRODUCT_EXTERNAL_ID\" TEXT ," + // 6: productExternalId
                "\"IMAGE_URL\" TEXT ," + // 7: imageUrl
                "\"QUANTITY\" INTEGER NOT NULL ," + // 8: quantity
                "\"SERVER_QUANTITY\" INTEGER NOT NULL ," + // 9: serverQuantity
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 10: createdAt
                "\"UPDATED_AT\" INTEGER NOT NULL );"); // 11: updatedAt
        // The Object cast lets the instanceof test compile against the final SQLiteDatabase class.
        // A real SQLiteDatabase runs through SQLiteInstrumentation.execSQL, and any other Database
        // runs through db.execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists false the clause is omitted, and SQLite fails the drop when the table is
        // missing.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"BAG_V2_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BagV2Bean entity) {
        // clearBindings resets all twelve parameters to NULL, so each text field skipped below
        // because it is null is stored as NULL and not as the previous row's value. Bind index is
        // always the ordinal plus one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, and SQLite assigns the next rowid. A non-null id
        // targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeKey = entity.getStoreKey();
        if (storeKey != null) {
            stmt.bindString(2, storeKey);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(4, variantId);
        }
 
        String variantExternalId = entity.getVariantExternalId();
        if (variantExternalId != null) {
            stmt.bindString(5, variantExternalId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(6, productId);
        }
 
        String productExternalId = entity.getProductExternalId();
        if (productExternalId != null) {
            stmt.bindString(7, productExternalId);
        }
 
        String imageUrl = entity.getImageUrl();
        // imageUrl has ordinal 7, so it binds at index 8 and is read back at offset + 7.
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
        // The two int quantities are widened to long for bindLong. All four primitives are bound
        // on every call, which matches their NOT NULL columns.
        stmt.bindLong(9, entity.getQuantity());
        stmt.bindLong(10, entity.getServerQuantity());
        stmt.bindLong(11, entity.getCreatedAt());
        stmt.bindLong(12, entity.getUpdatedAt());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BagV2Bean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeKey = entity.getStoreKey();
        if (storeKey != null) {
            stmt.bindString(2, storeKey);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String variantId = entity.getVariantId();
        if (variantId != null) {
            stmt.bindString(4, variantId);
        }
 
        String variantExternalId = entity.getVariantExternalId();
        if (variantExternalId != null) {
            stmt.bindString(5, variantExternalId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(6, productId);
        }
 
        String productExternalId = entity.getProductExternalId();
        if (productExternalId != null) {
            stmt.bindString(7, productExternalId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
        stmt.bindLong(9, entity.getQuantity());
        stmt.bindLong(10, entity.getServerQuantity());
        stmt.bindLong(11, entity.getCreatedAt());
        stmt.bindLong(12, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id as a Long at the entity's starting offset, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BagV2Bean readEntity(Cursor cursor, int offset) {
        // The arguments follow column order from offset. With offset 0, storeKey is column 1,
        // imageUrl column 7, and updatedAt column 11. Only the first eight are checked with
        // isNull.
        BagV2Bean entity = new BagV2Bean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // variantId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // variantExternalId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productExternalId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.getInt(offset + 8), // quantity
            cursor.getInt(offset + 9), // serverQuantity
            cursor.getLong(offset + 10), // createdAt
            cursor.getLong(offset + 11) // updatedAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BagV2Bean entity, int offset) {
        // This refills an existing bean in place with the same twelve offsets as the constructor
        // path, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVariantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVariantExternalId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductExternalId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // These four are read directly with getInt or getLong, because their columns are NOT NULL.
        entity.setQuantity(cursor.getInt(offset + 8));
        entity.setServerQuantity(cursor.getInt(offset + 9));
        entity.setCreatedAt(cursor.getLong(offset + 10));
        entity.setUpdatedAt(cursor.getLong(offset + 11));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BagV2Bean entity, long rowId) {
        // Copies the rowid from the insert into the bean. For example, a bean inserted with a null
        // id and stored as rowid 5 leaves with getId() equal to 5, because _id aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BagV2Bean entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BagV2Bean entity) {
        // This is true only once an id is present. A bean whose id is still null has no key yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows and refill beans through the
        // three-argument readEntity.
        return true;
    }
    
}
