/*
 * Maps TrackingsBean objects to the two-column TRACKINGS_BEAN table for greenDAO, keyed by the
 * text ORDER_ID column with a nullable ID column beside it. createTable and dropTable build DDL
 * and run it directly, or through New Relic's SQLiteInstrumentation for an Android SQLiteDatabase.
 * AbstractDao fills write statements with bindValues and rebuilds objects with readKey and
 * readEntity, in the column order set by Properties.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.TrackingsBean;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRACKINGS_BEAN".
*/
@Instrumented
public class TrackingsBeanDao extends AbstractDao<TrackingsBean, String> {

    public static final String TABLENAME = "TRACKINGS_BEAN";

    /**
     * Properties of entity TrackingsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        /**
         * Id is an ordinary nullable text column, not the key; the primary key is OrderId, marked
         * by the true flag above.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
    }

    public TrackingsBeanDao(DaoConfig config) {
        super(config);
    }

    public TrackingsBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_ID is TEXT PRIMARY KEY NOT NULL, so each orderId appears in at most one row. A
        // plain second insert with the same orderId fails on the key constraint.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"TRACKINGS_BEAN\" (" +
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"ID\" TEXT );"); // 1: id
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"TRACKINGS_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TrackingsBean entity) {
        // Clearing the reused statement makes any skipped null field bind as NULL; a null orderId
        // then violates the NOT NULL key.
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
    public final void bindValues(SQLiteStatement stmt, TrackingsBean entity) {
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
    public TrackingsBean readEntity(Cursor cursor, int offset) {
        // Both columns are null-checked, so a NULL ID gives a TrackingsBean with a null id. With
        // offset 2, orderId comes from column 2 and id from column 3.
        TrackingsBean entity = new TrackingsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackingsBean entity, int offset) {
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(TrackingsBean entity, long rowId) {
        // The text ORDER_ID is the key, so the SQLite rowId passed in is ignored and the existing
        // orderId is returned as the key.
        return entity.getOrderId();
    }
    
    @Override
    public String getKey(TrackingsBean entity) {
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackingsBean entity) {
        // Needs a non-null entity, since it calls getOrderId without the null check that getKey
        // performs.
        return entity.getOrderId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
