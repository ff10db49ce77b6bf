/*
 * Maps Order entities to the twelve-column ORDER_BEAN table for greenDAO. The static createTable
 * and dropTable methods manage the schema. The two bindValues overloads write an entity's fields
 * into a statement, and readKey and the two readEntity methods rebuild entities from a cursor row.
 * Columns are addressed only by position: Property ordinal n is cursor column offset+n and
 * statement parameter n+1, and the CREATE TABLE text lists columns in that same order. Nullable
 * String fields map to TEXT. The primitive createdAt and paid fields map to INTEGER NOT NULL
 * columns that are always bound and read without a null check.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.Order;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_BEAN".
*/
@Instrumented
public class OrderBeanDao extends AbstractDao<Order, Long> {

    /**
     * Must equal the quoted name used in the CREATE TABLE and DROP TABLE strings below.
     */
    public static final String TABLENAME = "ORDER_BEAN";

    /**
     * Properties of entity Order.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property; the Java field orderId is stored in the "_id" column, and the
         * ordinal 0 is what readKey reads.
         */
        public final static Property OrderId = new Property(0, Long.class, "orderId", true, "_id");
        public final static Property CustomerName = new Property(1, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CustomerCode = new Property(2, String.class, "customerCode", false, "CUSTOMER_CODE");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Note = new Property(5, String.class, "note", false, "NOTE");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        /**
         * A primitive long, so it is never null and its column is declared NOT NULL.
         */
        public final static Property CreatedAt = new Property(7, long.class, "createdAt", false, "CREATED_AT");
        public final static Property Reference = new Property(8, String.class, "reference", false, "REFERENCE");
        public final static Property Channel = new Property(9, String.class, "channel", false, "CHANNEL");
        public final static Property Source = new Property(10, String.class, "source", false, "SOURCE");
        /**
         * A primitive boolean stored as INTEGER 1 or 0.
         */
        public final static Property Paid = new Property(11, boolean.class, "paid", false, "PAID");
    }

    public OrderBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between CREATE TABLE and CREATE TABLE IF NOT EXISTS; without the clause,
        // creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates ids when none is bound
        // and does not hand out ids of deleted rows again.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: orderId
                "\"CUSTOMER_NAME\" TEXT ," + // 1: customerName
                "\"CUSTOMER_CODE\" TEXT ," + // 2: customerCode
                "\"PHONE\" TEXT ," + // 3: phone
                "\"ADDRESS\" TEXT ," + // 4: address
                "\"NOTE\" TEXT ," + // 5: note
                "\"STATUS\" TEXT ," + // 6: status
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 7: createdAt
                "\"REFERENCE\" TEXT ," + // 8: reference
                "\"CHANNEL\" TEXT ," + // 9: channel
                "\"SOURCE\" TEXT ," + // 10: source
                "\"PAID\" INTEGER NOT NULL );"); // 11: paid
        // The cast through Object lets the instanceof test compile against the Database interface;
        // a real SQLiteDatabase goes through SQLiteInstrumentation.execSQL, everything else
        // through db.execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists true the statement is DROP TABLE IF EXISTS, which succeeds even when the
        // table is missing.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ORDER_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Order entity) {
        // Clears bindings left from the previous row; without this, a null field skipped below
        // would keep the last entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            // Left unbound when orderId is null, so an insert lets SQLite choose the id.
            stmt.bindLong(1, orderId);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(2, customerName);
        }
 
        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(3, customerCode);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(6, note);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        // Bound unconditionally because createdAt is a primitive; parameter 8 is ordinal 7.
        stmt.bindLong(8, entity.getCreatedAt());
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(9, reference);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(10, channel);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }
        // Converts the flag to 1 or 0, so paid true binds 1L and false binds 0L; readEntity
        // reverses this with a non-zero test.
        stmt.bindLong(12, entity.isPaid() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Order entity) {
        // Same binding logic as the DatabaseStatement overload, for a native SQLiteStatement; a
        // column added to one must be added to the other with the same index.
        stmt.clearBindings();
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(2, customerName);
        }
 
        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(3, customerCode);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(6, note);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        stmt.bindLong(8, entity.getCreatedAt());
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(9, reference);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(10, channel);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }
        stmt.bindLong(12, entity.isPaid() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, returning null when "_id" is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Order readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Property ordinals, starting at offset so the same row
        // can hold other tables' columns before these; with offset 0, PAID is column 11.
        Order entity = new Order( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // note
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.getLong(offset + 7), // createdAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reference
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // channel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // source
            cursor.getShort(offset + 11) != 0 // paid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Order entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same positions as
        // the constructor path.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNote(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read without an isNull check because the column is NOT NULL.
        entity.setCreatedAt(cursor.getLong(offset + 7));
        entity.setReference(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChannel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPaid(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(Order entity, long rowId) {
        // Copies the row id from the insert into orderId and returns it boxed as the new key.
        entity.setOrderId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Order entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Order entity) {
        // entity must be non-null; an Order without an orderId counts as not yet stored.
        return entity.getOrderId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // true allows update and refresh of Order rows.
        return true;
    }
    
}
