/*
 * Maps OrganizationBean objects to the two-column ORGANIZATION_BEAN table, keyed by the text
 * ORDER_ID and holding a nullable ID. The bindValues overloads write the two columns as parameters
 * 1 and 2. The readKey and readEntity overloads read them back from a cursor offset, which lets a
 * joined query read this table's block out of a wider row. The key column shares its name with the
 * ORDER_ID column it can be joined against.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.db.bean.order.OrganizationBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORGANIZATION_BEAN".
*/
@Instrumented
public class OrganizationBeanDao extends AbstractDao<OrganizationBean, String> {

    public static final String TABLENAME = "ORGANIZATION_BEAN";

    public OrganizationBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; this DAO keeps no field for it.
     */
    public OrganizationBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity app.db.bean.order.OrganizationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key, read at the offset and bound as parameter 1. Id at ordinal 1 binds
         * as parameter 2.
         */
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
    }


    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key is NOT NULL; ID may be null.
        String sql = "CREATE TABLE " + constraint + "\"ORGANIZATION_BEAN\" (" +
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"ID\" TEXT);"; // 1: id
        // Raw SQLiteDatabase instances are routed through the New Relic instrumentation
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the drop fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION_BEAN\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrganizationBean entity) {
        // Clearing first makes a null field bind as SQL NULL instead of keeping the previous
        // entity's value on this reused statement.
        stmt.clearBindings();
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrganizationBean entity) {
        stmt.clearBindings();
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrganizationBean readEntity(Cursor cursor, int offset) {
        // Both columns are checked with isNull so that SQL NULL becomes a Java null. The offset is
        // where this table's columns begin in the row.
        OrganizationBean entity = new OrganizationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrganizationBean entity, int offset) {
        // Overwrites both fields of an existing bean, key included, with the same offsets as the
        // constructing overload.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(OrganizationBean entity, long rowId) {
        // The key is the supplied ORDER_ID, so the insert's row id is not used.
        return entity.getOrderId();
    }
    
    @Override
    public String getKey(OrganizationBean entity) {
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrganizationBean entity) {
        // A null orderId means the entity has no key yet.
        return entity.getOrderId() != null;
    }

}
