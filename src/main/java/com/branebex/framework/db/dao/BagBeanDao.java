/*
 * Maps BagBean objects to rows of the BAG_BEAN table for greenDAO, using a Long id stored in the
 * SQLite "_id" column as the key. createTable and dropTable run the schema statements. The base
 * class calls bindValues on insert or update, updateKeyAfterInsert right after an insert, and
 * readKey or readEntity for each cursor row. Unlike a string key, the id may be left null for
 * SQLite to assign, and the new value is then written back into the bean. Column order is shared
 * by the Properties ordinals, the CREATE TABLE text, bind indexes 1 to 6 and cursor offsets 0 to
 * 5.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.bag.BagBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BAG_BEAN".
*/
@Instrumented
public class BagBeanDao extends AbstractDao<BagBean, Long> {

    public static final String TABLENAME = "BAG_BEAN";

    /**
     * Properties of entity BagBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id is a boxed Long so that an unsaved bag can carry a null id until an insert
         * assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, String.class, "storeId", false, "STORE_ID");
        public final static Property ExternalId = new Property(2, String.class, "externalId", false, "EXTERNAL_ID");
        public final static Property VariantCode = new Property(3, String.class, "variantCode", false, "VARIANT_CODE");
        /**
         * quantity and addedAt are primitives mapped to NOT NULL INTEGER columns, so they are
         * never null in the bean or the row.
         */
        public final static Property Quantity = new Property(4, int.class, "quantity", false, "QUANTITY");
        public final static Property AddedAt = new Property(5, long.class, "addedAt", false, "ADDED_AT");
    }

    public BagBeanDao(DaoConfig config) {
        super(config);
    }

    public BagBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, so it aliases SQLite's rowid. AUTOINCREMENT stops
        // SQLite from reusing the ids of deleted rows.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"BAG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_ID\" TEXT ," + // 1: storeId
                "\"EXTERNAL_ID\" TEXT ," + // 2: externalId
                "\"VARIANT_CODE\" TEXT ," + // 3: variantCode
                "\"QUANTITY\" INTEGER NOT NULL ," + // 4: quantity
                "\"ADDED_AT\" INTEGER NOT NULL );"); // 5: addedAt
        // The Object cast lets the instanceof test compile against the final SQLiteDatabase class.
        // A real SQLiteDatabase goes through SQLiteInstrumentation.execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // Without IF EXISTS, SQLite fails the drop if the table is missing.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"BAG_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BagBean entity) {
        // Resetting all six parameters to NULL first keeps skipped null fields from carrying the
        // previous row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, and SQLite then assigns the next rowid for an INTEGER
        // PRIMARY KEY column. A non-null id writes that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(3, externalId);
        }
 
        String variantCode = entity.getVariantCode();
        if (variantCode != null) {
            stmt.bindString(4, variantCode);
        }
        // The int quantity is widened to long for bindLong. Both primitives are always bound,
        // which matches their NOT NULL columns.
        stmt.bindLong(5, entity.getQuantity());
        stmt.bindLong(6, entity.getAddedAt());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BagBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(3, externalId);
        }
 
        String variantCode = entity.getVariantCode();
        if (variantCode != null) {
            stmt.bindString(4, variantCode);
        }
        stmt.bindLong(5, entity.getQuantity());
        stmt.bindLong(6, entity.getAddedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id as a Long at the entity's starting offset, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BagBean readEntity(Cursor cursor, int offset) {
        // quantity is read with getInt at offset + 4 and addedAt with getLong at offset + 5.
        // Neither is checked with isNull, because both columns are NOT NULL.
        BagBean entity = new BagBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // externalId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // variantCode
            cursor.getInt(offset + 4), // quantity
            cursor.getLong(offset + 5) // addedAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BagBean entity, int offset) {
        // This refills an existing bean with the same six offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExternalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVariantCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuantity(cursor.getInt(offset + 4));
        entity.setAddedAt(cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BagBean entity, long rowId) {
        // Writes the rowid from the insert back into the bean. For example, a bag inserted with a
        // null id that SQLite stores as rowid 17 comes back with getId() equal to 17, because _id
        // aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BagBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BagBean entity) {
        // This is true only once the bean has an id. A new bag with a null id has no key yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored bags and refill them through the
        // three-argument readEntity.
        return true;
    }
    
}
