/*
 * Persists Category objects in the UNIT_PRICE_BEAN table through greenDAO as code and name pairs,
 * keyed by the text CODE column. The static createTable and dropTable produce DDL and run it
 * directly, or through New Relic's SQLiteInstrumentation for an Android SQLiteDatabase. Writes
 * pass through bindValues and reads through readKey and readEntity, all indexed by the Property
 * ordinals: ordinal n is bind index n+1 and cursor column offset+n.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.Category;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UNIT_PRICE_BEAN".
*/
@Instrumented
public class UnitPriceBeanDao extends AbstractDao<Category, String> {

    public static final String TABLENAME = "UNIT_PRICE_BEAN";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Code has ordinal 0 and the primary-key flag, so it is bound at index 1 and read at
         * offset + 0; Name follows at index 2 and offset + 1.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public UnitPriceBeanDao(DaoConfig config) {
        super(config);
    }

    public UnitPriceBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, giving a plain CREATE TABLE that throws
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"UNIT_PRICE_BEAN\" (" +
                "\"CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: code
                "\"NAME\" TEXT );"); // 1: name
        // Only an Android SQLiteDatabase goes through the instrumentation call; any other Database
        // implementation runs the statement itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"UNIT_PRICE_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Category entity) {
        // Clearing stops values from a previous entity surviving in the reused statement when code
        // or name is null and skipped. A null code then fails the NOT NULL key.
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // A NULL name in the row becomes a null name on the Category. Columns start at offset, so
        // offset 0 reads code from column 0 and name from column 1.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(Category entity, long rowId) {
        // CODE is the key rather than the rowid, so rowId goes unused and the existing code is
        // returned.
        return entity.getCode();
    }
    
    @Override
    public String getKey(Category entity) {
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Unlike getKey, this requires a non-null entity, and it is false exactly when code is
        // null.
        return entity.getCode() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
