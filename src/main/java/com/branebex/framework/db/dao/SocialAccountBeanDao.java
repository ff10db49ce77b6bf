/*
 * Persists OrderRecord objects in the SOCIAL_ACCOUNT_BEAN table through greenDAO's AbstractDao,
 * using an integer _id that SQLite generates and five nullable text columns. createTable and
 * dropTable run the DDL. The base class calls bindValues to fill insert and update statements,
 * readKey and readEntity to rebuild records from cursor rows, and updateKeyAfterInsert to store
 * the generated id on the inserted record. The Properties ordinals, the CREATE TABLE column order,
 * the 1-based bind positions and the cursor offsets all follow the same sequence and must change
 * together.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.model.detail.OrderRecord;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SOCIAL_ACCOUNT_BEAN".
*/
@Instrumented
public class SocialAccountBeanDao extends AbstractDao<OrderRecord, Long> {

    public static final String TABLENAME = "SOCIAL_ACCOUNT_BEAN";

    /**
     * Properties of entity OrderRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a boxed Long so that an unsaved record can have no id yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Reference = new Property(1, String.class, "reference", false, "REFERENCE");
        public final static Property CustomerName = new Property(2, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Note = new Property(5, String.class, "note", false, "NOTE");
    }

    public SocialAccountBeanDao(DaoConfig config) {
        super(config);
    }

    public SocialAccountBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id accepts NULL, so any of the five text fields may be absent in a
        // stored row.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"SOCIAL_ACCOUNT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REFERENCE\" TEXT ," + // 1: reference
                "\"CUSTOMER_NAME\" TEXT ," + // 2: customerName
                "\"ADDRESS\" TEXT ," + // 3: address
                "\"STATUS\" TEXT ," + // 4: status
                "\"NOTE\" TEXT );"); // 5: note
        // Raw SQLiteDatabase handles are routed through SQLiteInstrumentation.execSQL, and any
        // other Database implementation runs the SQL itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"SOCIAL_ACCOUNT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderRecord entity) {
        // Each field below is bound only when it is non-null, so this reset is what turns skipped
        // fields into NULL on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL and SQLite assigns the next _id on insert; a set id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(2, reference);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        // Positions run ordinal plus one: status is ordinal 4 and goes to position 5, and note
        // goes to 6.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(6, note);
        }
    }

    /**
     * Must bind exactly the same columns and positions as the DatabaseStatement overload, because
     * the base class uses whichever one matches its statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(2, reference);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(6, note);
        }
    }

    /**
     * Reads the _id at offset + 0, returning null if that column is NULL in the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each of the six columns is tested with isNull, so any SQL NULL becomes a null field; with
     * offset 0, reference comes from column 1 and note from column 5.
     */
    @Override
    public OrderRecord readEntity(Cursor cursor, int offset) {
        OrderRecord entity = new OrderRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reference
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // note
        );
        return entity;
    }
     
    /**
     * Overwrites all six fields in place, the id included, using the same indexes as the
     * constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, OrderRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReference(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNote(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * _id is an INTEGER PRIMARY KEY and so equals the rowid: after an insert that returns rowId
     * 12, the record's id is 12 and 12 is returned as its key.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * greenDAO's save uses this to decide between insert, for a null id, and update for any other
     * id; a null entity is not accepted here.
     */
    @Override
    public boolean hasKey(OrderRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
