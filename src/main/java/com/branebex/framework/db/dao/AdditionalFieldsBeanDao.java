/*
 * Maps AdditionalFieldsBean entities to the ADDITIONAL_FIELDS_BEAN table for greenDAO: a Long id
 * goes in the autoincrement _id column and the orderId string in ORDER_ID. The static createTable
 * and dropTable build the DDL and run it. The AbstractDao overrides bind an entity into a
 * statement, rebuild an entity from a cursor row, and read or write back its key. The Property
 * ordinals, the column order in CREATE TABLE, the bind indexes and the cursor offsets must all
 * agree.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.bean.order.AdditionalFieldsBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDITIONAL_FIELDS_BEAN".
*/
@Instrumented
public class AdditionalFieldsBeanDao extends AbstractDao<AdditionalFieldsBean, Long> {

    public static final String TABLENAME = "ADDITIONAL_FIELDS_BEAN";

    /**
     * Properties of entity AdditionalFieldsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position after the cursor offset, and the bind index is the
         * ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
    }

    public AdditionalFieldsBeanDao(DaoConfig config) {
        super(config);
    }

    public AdditionalFieldsBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, the call runs against a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ADDITIONAL_FIELDS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT );"); // 1: orderId
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ADDITIONAL_FIELDS_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AdditionalFieldsBean entity) {
        // The statement is reused, so clearing it first matters. A null field is then left
        // unbound, which SQLite stores as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so on insert the AUTOINCREMENT column assigns
            // a new row id.
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
    }

    /**
     * Binds the same fields as the DatabaseStatement version, but for a raw SQLiteStatement; the
     * two must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AdditionalFieldsBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdditionalFieldsBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row. With offset 0, id comes from
        // column 0 and orderId from column 1, and a SQL NULL becomes a null field.
        AdditionalFieldsBean entity = new AdditionalFieldsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // orderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdditionalFieldsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AdditionalFieldsBean entity, long rowId) {
        // Writes the row id returned by the insert back into the entity, so later updates and
        // deletes by key find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdditionalFieldsBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdditionalFieldsBean entity) {
        // getKey returns null for a null entity, but this reads the id directly, so the entity
        // must not be null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
