/*
 * Maps LineItem objects to rows of the STORE_CATEGORY_BEAN table for greenDAO, keyed by the text
 * SKU column. The static createTable and dropTable build DDL and run it directly, or through New
 * Relic's SQLiteInstrumentation when the handle is an Android SQLiteDatabase. On writes,
 * AbstractDao calls bindValues to fill insert or update statements. On reads it calls readKey and
 * readEntity with a column offset, and it uses getKey, hasKey and updateKeyAfterInsert to identify
 * rows. Properties, the DDL, the bind indexes and the cursor offsets must stay aligned: ordinal n
 * is bind index n+1 and cursor column offset+n.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.model.detail.LineItem;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_CATEGORY_BEAN".
*/
@Instrumented
public class StoreCategoryBeanDao extends AbstractDao<LineItem, String> {

    public static final String TABLENAME = "STORE_CATEGORY_BEAN";

    /**
     * Properties of entity LineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the DDL column order and the cursor offsets in readEntity, and
         * the true flag marks Sku as the primary key. Reordering or adding a property therefore
         * means changing createTable, both bindValues overloads and both readEntity methods
         * together.
         */
        public final static Property Sku = new Property(0, String.class, "sku", true, "SKU");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Quantity = new Property(3, int.class, "quantity", false, "QUANTITY");
    }

    public StoreCategoryBeanDao(DaoConfig config) {
        super(config);
    }

    public StoreCategoryBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS
        // "STORE_CATEGORY_BEAN" (...) and does nothing on an existing table; with false, creating
        // an existing table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"STORE_CATEGORY_BEAN\" (" +
                "\"SKU\" TEXT PRIMARY KEY NOT NULL ," + // 0: sku
                "\"NAME\" TEXT ," + // 1: name
                "\"COLOR\" TEXT ," + // 2: color
                "\"QUANTITY\" INTEGER NOT NULL );"); // 3: quantity
        // The cast through Object lets the greenDAO Database interface be tested against the
        // Android class; only a raw SQLiteDatabase is routed through the instrumentation call.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"STORE_CATEGORY_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LineItem entity) {
        // The statement is reused, so clearing matters: a null field skipped below then stays NULL
        // instead of keeping the previous entity's value. A null SKU therefore reaches the NOT
        // NULL primary key and the insert fails.
        stmt.clearBindings();
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(1, sku);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        // Quantity is a primitive int, so it is always bound, matching the NOT NULL QUANTITY
        // column.
        stmt.bindLong(4, entity.getQuantity());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LineItem entity) {
        stmt.clearBindings();
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(1, sku);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getQuantity());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LineItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 4 the SKU comes
        // from column 4 and the quantity from column 7. Quantity needs no null check because its
        // column is NOT NULL.
        LineItem entity = new LineItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sku
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.getInt(offset + 3) // quantity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineItem entity, int offset) {
        entity.setSku(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuantity(cursor.getInt(offset + 3));
     }
    
    @Override
    public final String updateKeyAfterInsert(LineItem entity, long rowId) {
        // The key is the SKU text, not SQLite's rowid, so rowId is ignored and the entity is left
        // unchanged.
        return entity.getSku();
    }
    
    @Override
    public String getKey(LineItem entity) {
        if(entity != null) {
            return entity.getSku();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItem entity) {
        return entity.getSku() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
