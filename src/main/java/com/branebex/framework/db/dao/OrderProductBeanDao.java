/*
 * Maps OrderLine entities to the seven-column ORDER_PRODUCT_BEAN table for greenDAO. createTable
 * and dropTable issue the schema SQL. bindValues writes fields to statement parameters, and
 * readKey and readEntity read them back from a cursor. All of these use positional indices, so
 * column order in the CREATE TABLE string, the Property ordinals and the bind indices (ordinal
 * plus one) must be changed together. quantity is the one primitive field; it is stored as INTEGER
 * NOT NULL and is always bound and read directly.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.OrderLine;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_PRODUCT_BEAN".
*/
@Instrumented
public class OrderProductBeanDao extends AbstractDao<OrderLine, Long> {

    /**
     * Must agree with the quoted table name in the create and drop SQL.
     */
    public static final String TABLENAME = "ORDER_PRODUCT_BEAN";

    /**
     * Properties of entity OrderLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property: lineId is held in the "_id" column and read by readKey at ordinal 0.
         */
        public final static Property LineId = new Property(0, Long.class, "lineId", true, "_id");
        public final static Property ProductName = new Property(1, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductCode = new Property(2, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        /**
         * A primitive int, so the column cannot be NULL and readEntity reads it with getInt.
         */
        public final static Property Quantity = new Property(4, int.class, "quantity", false, "QUANTITY");
        public final static Property Size = new Property(5, String.class, "size", false, "SIZE");
        public final static Property ImageUrl = new Property(6, String.class, "imageUrl", false, "IMAGE_URL");
    }

    public OrderProductBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderProductBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is included only when ifNotExists is true, making repeated
        // creation a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ORDER_PRODUCT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lineId
                "\"PRODUCT_NAME\" TEXT ," + // 1: productName
                "\"PRODUCT_CODE\" TEXT ," + // 2: productCode
                "\"COLOR\" TEXT ," + // 3: color
                "\"QUANTITY\" INTEGER NOT NULL ," + // 4: quantity
                "\"SIZE\" TEXT ," + // 5: size
                "\"IMAGE_URL\" TEXT );"); // 6: imageUrl
        // SQL for an android SQLiteDatabase goes through SQLiteInstrumentation.execSQL; other
        // Database implementations execute it themselves.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // ifExists adds IF EXISTS, so dropping an absent table does not fail.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ORDER_PRODUCT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderLine entity) {
        // Resets all parameters to NULL first, so fields skipped because they are null do not
        // inherit values bound for a previous line.
        stmt.clearBindings();
 
        Long lineId = entity.getLineId();
        if (lineId != null) {
            // No binding for a null lineId, so SQLite's AUTOINCREMENT supplies the id on insert.
            stmt.bindLong(1, lineId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(3, productCode);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        // Always bound because quantity is a primitive; parameter 5 corresponds to ordinal 4.
        stmt.bindLong(5, entity.getQuantity());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for native SQLiteStatement objects; both must bind
     * the same indices.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderLine entity) {
        stmt.clearBindings();
 
        Long lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindLong(1, lineId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(3, productCode);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        stmt.bindLong(5, entity.getQuantity());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, and a NULL key becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderLine readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order from offset, so with offset 2 lineId comes from column 2
        // and imageUrl from column 8.
        OrderLine entity = new OrderLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lineId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.getInt(offset + 4), // quantity
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // size
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // imageUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderLine entity, int offset) {
        // Refills an existing OrderLine in place, using the same column positions as the
        // constructor path.
        entity.setLineId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check since QUANTITY is NOT NULL.
        entity.setQuantity(cursor.getInt(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(OrderLine entity, long rowId) {
        // Stores the row id produced by the insert in lineId so the entity now refers to its row.
        entity.setLineId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderLine entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getLineId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLine entity) {
        // Requires a non-null entity; a null lineId means the line has no row yet.
        return entity.getLineId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // true enables update and refresh for this table.
        return true;
    }
    
}
