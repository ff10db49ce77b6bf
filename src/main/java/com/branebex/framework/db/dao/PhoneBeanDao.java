/*
 * Maps PhoneBean objects to a SQLite table keyed by a text external id, with nullable country code
 * and number, using greenDAO. createTable and dropTable manage the schema; the two bindValues
 * overloads write the three fields into positions 1 to 3 of a statement, and readKey and
 * readEntity read them back from a cursor starting at an offset. findByExternalId adds a
 * parameterised query on the key column that is built on its first call and reused by every later
 * call.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.db.bean.order.PhoneBean;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PHONE_BEAN".
*/
@Instrumented
public class PhoneBeanDao extends AbstractDao<PhoneBean, String> {

    public static final String TABLENAME = "PHONE_BEAN";

    /**
     * Properties of entity PhoneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in CREATE TABLE and the cursor offsets; External_id is
         * the only property flagged as primary key.
         */
        public final static Property External_id = new Property(0, String.class, "external_id", true, "EXTERNAL_ID");
        public final static Property Country_code = new Property(1, String.class, "country_code", false, "COUNTRY_CODE");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
    }

    /**
     * Cache for findByExternalId: null until its first call, then the same built Query is reused.
     */
    public Query<PhoneBean> externalIdQuery;

    public PhoneBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PhoneBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String createTableSql = "CREATE TABLE " + constraint + "\"PHONE_BEAN\" (" + //
                "\"EXTERNAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: external_id
                "\"COUNTRY_CODE\" TEXT," + // 1: country_code
                "\"NUMBER\" TEXT);"; // 2: number
        SQLiteDatabase ssdb;
        // The Object cast lets instanceof compile against the Database interface; an Android
        // SQLiteDatabase runs the DDL via SQLiteInstrumentation.execSQL, any other wrapper via its
        // own execSQL.
        if(!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(createTableSql);
        }else {
            ssdb = (SQLiteDatabase) (Object) db;
            SQLiteInstrumentation.execSQL(ssdb, createTableSql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true it is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_BEAN\"";
        SQLiteDatabase ssdb;
        if(!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else {
            ssdb = (SQLiteDatabase) (Object) db;
            SQLiteInstrumentation.execSQL(ssdb, sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhoneBean entity) {
        // Bindings are cleared first so a null field leaves its position NULL instead of carrying
        // over a value from an earlier entity bound to the reused statement.
        stmt.clearBindings();
 
        String external_id = entity.getExternalId();
        if (external_id != null) {
            stmt.bindString(1, external_id);
        }
 
        // The country code and number columns allow NULL, so a null getter result stays unbound
        // and is stored as NULL.
        String country_code = entity.getCountryCode();
        if (country_code != null) {
            stmt.bindString(2, country_code);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the Android statement type; any change to the
     * mapping must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PhoneBean entity) {
        stmt.clearBindings();
 
        String external_id = entity.getExternalId();
        if (external_id != null) {
            stmt.bindString(1, external_id);
        }
 
        String country_code = entity.getCountryCode();
        if (country_code != null) {
            stmt.bindString(2, country_code);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the entity's first column at offset, or null when that cell is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhoneBean readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, so a NULL cell becomes a null field; with offset 0,
        // external id, country code and number come from columns 0, 1 and 2.
        PhoneBean entity = new PhoneBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // external_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // country_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // number
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhoneBean entity, int offset) {
        // Same column mapping as the read above, but writes into an existing object through its
        // setters.
        entity.setExternalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCountryCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(PhoneBean entity, long rowId) {
        // The string external id is the key, so the insert's rowId is unused.
        return entity.getExternalId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PhoneBean entity) {
        if(entity != null) {
            return entity.getExternalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhoneBean entity) {
        // Calls the getter directly, so unlike getKey a null entity is not accepted.
        return entity.getExternalId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the beans whose external id equals the given value; the query is built once and reused. */
    public List<PhoneBean> findByExternalId(String external_id) {
        // Locking on the DAO ensures concurrent first callers build the query only once; only the
        // lazy build is inside the lock.
        synchronized (this) {
            if (externalIdQuery == null) {
                QueryBuilder<PhoneBean> queryBuilder = queryBuilder();
                // eq(null) only places parameter 0 in the WHERE clause; the real value is set on
                // each call below.
                queryBuilder.where(Properties.External_id.eq(null));
                externalIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the shared query, so setting the
        // parameter here does not disturb another thread's lookup.
        Query<PhoneBean> query = externalIdQuery.forCurrentThread();
        query.setParameter(0, external_id);
        // Because EXTERNAL_ID is the primary key, the list holds at most one bean; an id with no
        // row gives an empty list.
        return query.list();
    }

}
