/*
 * Maps ContactInfo objects to rows of the five-column VARIANT_COMPARE_AT_PRICE_BEAN table through
 * greenDAO, keyed by the TEXT column VARIANT_ID. It creates and drops the table, binds an entity's
 * fields to statement parameters in column order, and builds or refreshes objects from a cursor
 * starting at a given offset, which lets VariantBeanDao read this table's block out of its joined
 * query. ContactInfo accessors map to columns by position: getName to VARIANT_ID, getEmail to
 * AMOUNT, getPhone to CURRENCY, getAddress to STORE_ID and getCompany to PRODUCT_ID.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.catalog.product.ContactInfo;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VARIANT_COMPARE_AT_PRICE_BEAN".
*/
@Instrumented
public class VariantCompareAtPriceBeanDao extends AbstractDao<ContactInfo, String> {

    /**
     * Must match the literal table name in the CREATE and DROP statements and in the join built by
     * VariantBeanDao.
     */
    public static final String TABLENAME = "VARIANT_COMPARE_AT_PRICE_BEAN";

    /**
     * Ordinals 0 to 4 are the column positions in CREATE TABLE; a field binds at ordinal plus one
     * and is read at offset plus ordinal. Only VariantId is the primary key.
     */
    public static class Properties {
        public final static Property VariantId = new Property(0, String.class, "variantId", true, "VARIANT_ID");
        public final static Property Amount = new Property(1, String.class, "amount", false, "AMOUNT");
        public final static Property Currency = new Property(2, String.class, "currency", false, "CURRENCY");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
    }


    public VariantCompareAtPriceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; this DAO keeps no field for it and does not
     * override attachEntity.
     */
    public VariantCompareAtPriceBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database schema. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the statement a no-op when the table is already there, so setup can
        // run more than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"VARIANT_COMPARE_AT_PRICE_BEAN\" (" +
                "\"VARIANT_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"AMOUNT\" TEXT," +
                "\"CURRENCY\" TEXT," +
                "\"STORE_ID\" TEXT," +
                "\"PRODUCT_ID\" TEXT);");
        // SQLiteDatabase is a final class that does not implement Database, so the instanceof test
        // and cast compile only after widening to Object; a SQLiteDatabase is routed through
        // SQLiteInstrumentation.execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql); }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = SqlBuilder.appendAndBuild(SqlBuilder.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VARIANT_COMPARE_AT_PRICE_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql); }
    }
        
    @Override
    public final void bindValues(DatabaseStatement stmt, ContactInfo entity) {
        // The statement is reused, so clearing first makes every field skipped below for being
        // null bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        String variantId = entity.getName();
        if (variantId != null) {
            stmt.bindString(1, variantId);
        }
 
        String amount = entity.getEmail();
        if (amount != null) {
            stmt.bindString(2, amount);
        }
 
        String currency = entity.getPhone();
        if (currency != null) {
            stmt.bindString(3, currency);
        }
 
        String storeId = entity.getAddress();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
 
        String productId = entity.getCompany();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android statement; the two
     * overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ContactInfo entity) {
        stmt.clearBindings();
        String variantId = entity.getName();
        if (variantId != null) {
            stmt.bindString(1, variantId);
        }
 
        String amount = entity.getEmail();
        if (amount != null) {
            stmt.bindString(2, amount);
        }
 
        String currency = entity.getPhone();
        if (currency != null) {
            stmt.bindString(3, currency);
        }
 
        String storeId = entity.getAddress();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
 
        String productId = entity.getCompany();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // VARIANT_ID is the first column of this block; in VariantBeanDao's LEFT JOIN a variant
        // with no matching row reads NULL here, so the key is null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactInfo readEntity(Cursor cursor, int offset) {
        // In VariantBeanDao's deep select this block starts after the 8 VARIANT_BEAN columns and
        // the price DAO's columns, so offset is that sum, not zero.
        ContactInfo entity = new ContactInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // variantId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // amount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currency
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // productId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactInfo entity, int offset) {
        // Refreshes an existing object in place, in the same column order as the constructor form.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ContactInfo entity, long rowId) {
        // The key is the VARIANT_ID text set before insert, so the SQLite rowId is ignored.
        return entity.getName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ContactInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getName();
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
    public boolean hasKey(ContactInfo entity) {
        // A null name means no key has been set; entity itself must not be null.
        return entity.getName() != null;
    }
    

}
