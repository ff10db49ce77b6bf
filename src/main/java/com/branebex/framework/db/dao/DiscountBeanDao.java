package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.db.bean.order.Price;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISCOUNT_BEAN".
 */
@Instrumented
public class DiscountBeanDao extends AbstractDao<Price, String> {

    public static final String TABLENAME = "DISCOUNT_BEAN";

    /**
     * Properties of entity Price.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0..2 match the CREATE TABLE order, bind indexes (ordinal + 1) and cursor
         * offsets (offset + ordinal). Ordinal 0 is the TEXT primary key.
         */
        public final static Property External_id = new Property(0, String.class, "external_id", true, "EXTERNAL_ID");
        public final static Property Currency = new Property(1, String.class, "currency", false, "CURRENCY");
        /**
         * A primitive double maps to REAL NOT NULL, so every row has an amount.
         */
        public final static Property Amount = new Property(2, double.class, "amount", false, "AMOUNT");
    }


    public DiscountBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DiscountBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        Database database = db;
        String str = "CREATE TABLE " + constraint + "\"DISCOUNT_BEAN\" (" + //
                "\"EXTERNAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: external_id
                "\"CURRENCY\" TEXT," + // 1: currency
                "\"AMOUNT\" REAL NOT NULL );"; // 2: amount
        // A plain SQLiteDatabase is routed through SQLiteInstrumentation; any other Database
        // executes the SQL itself.
        if (((Object) database instanceof SQLiteDatabase))
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, str);
        else
          database.execSQL(str);

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOUNT_BEAN\"";
        Database database = db;
        if (((Object) database instanceof SQLiteDatabase))
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else
          database.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Price entity) {
        // Reused statements keep old values unless cleared, so a skipped null field would
        // otherwise inherit the previous binding.
        stmt.clearBindings();
 
        String external_id = entity.getCurrencyCode();
        if (external_id != null) {
            stmt.bindString(1, external_id);
        }
 
        String currency = entity.getLabel();
        if (currency != null) {
            stmt.bindString(2, currency);
        }
        // Always bound, including 0.0, because the field is primitive.
        stmt.bindDouble(3, entity.getAmount());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Price entity) {
        stmt.clearBindings();
 
        String external_id = entity.getCurrencyCode();
        if (external_id != null) {
            stmt.bindString(1, external_id);
        }
 
        String currency = entity.getLabel();
        if (currency != null) {
            stmt.bindString(2, currency);
        }
        stmt.bindDouble(3, entity.getAmount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the column at offset, the same value that slot 1 binds; a NULL column yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Price readEntity(Cursor cursor, int offset) {
        Price entity = new Price( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // external_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // currency
            cursor.getDouble(offset + 2) // amount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Price entity, int offset) {
        entity.setCurrencyCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.getDouble(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(Price entity, long rowId) {
        // The key is the value bound to slot 1 and rowId is ignored. This must stay the same
        // getter as getKey, hasKey and bindValues.
        return entity.getCurrencyCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Price entity) {
        if(entity != null) {
            return entity.getCurrencyCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(Price entity) {
       // Null here means slot 1 binds NULL into the NOT NULL primary key, so the entity has no
       // key.
       return entity.getCurrencyCode() != null;
    }


}
