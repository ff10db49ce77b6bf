package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.db.bean.order.Customer;
import app.core.data.db.converter.StringListConverter;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_BEAN".
 */
@Instrumented
public class CustomerBeanDao extends AbstractDao<Customer, String> {

    public static final String TABLENAME = "CUSTOMER_BEAN";

    /**
     * Properties of entity Customer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0..4 match the CREATE TABLE column order, bind indexes (ordinal + 1) and cursor
         * offsets (offset + ordinal).
         */
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        public final static Property External_id = new Property(1, String.class, "external_id", false, "EXTERNAL_ID");
        public final static Property First_name = new Property(2, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(3, String.class, "last_name", false, "LAST_NAME");
        /**
         * The list is stored as a single TEXT value, written and read through ListConverter.
         */
        public final static Property Emails = new Property(4, String.class, "emails", false, "EMAILS");
    }

    /**
     * One converter per DAO instance serves every bind and read in this class.
     */
    public final StringListConverter converter = new StringListConverter();
    /**
     * This stays null when the one-argument constructor is used, and attachEntity then hands null
     * to the entity.
     */
    public AppDaoSession daoSession;


    public CustomerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        Database database = db;
        String str = "CREATE TABLE " + constraint + "\"CUSTOMER_BEAN\" (" + //
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"EXTERNAL_ID\" TEXT," + // 1: external_id
                "\"FIRST_NAME\" TEXT," + // 2: first_name
                "\"LAST_NAME\" TEXT," + // 3: last_name
                "\"EMAILS\" TEXT);"; // 4: emails
        if (((Object) database instanceof SQLiteDatabase))
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, str);
        else
          database.execSQL(str);

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_BEAN\"";
        Database database = db;
        if (((Object) database instanceof SQLiteDatabase))
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else
          database.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Customer entity) {
        // Clearing is required because skipped null fields below must end up as NULL, not as the
        // previous entity's values.
        stmt.clearBindings();
 
        String orderId = entity.getFirstName();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }
 
        String external_id = entity.getAccountCode();
        if (external_id != null) {
            stmt.bindString(2, external_id);
        }
 
        String first_name = entity.getPhone();
        if (first_name != null) {
            stmt.bindString(3, first_name);
        }
 
        String last_name = entity.getEmail();
        if (last_name != null) {
            stmt.bindString(4, last_name);
        }
 
        // A null list binds NULL and never reaches the converter. An empty list is converted like
        // any other list.
        List<String> emails = entity.getTags();
        if (emails != null) {
            stmt.bindString(5, converter.convertToDatabaseValue(emails));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Customer entity) {
        stmt.clearBindings();
 
        String orderId = entity.getFirstName();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }
 
        String external_id = entity.getAccountCode();
        if (external_id != null) {
            stmt.bindString(2, external_id);
        }
 
        String first_name = entity.getPhone();
        if (first_name != null) {
            stmt.bindString(3, first_name);
        }
 
        String last_name = entity.getEmail();
        if (last_name != null) {
            stmt.bindString(4, last_name);
        }
 
        List<String> emails = entity.getTags();
        if (emails != null) {
            stmt.bindString(5, converter.convertToDatabaseValue(emails));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Customer readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0..4 and must stay in line with the Customer constructor's
        // parameter order.
        Customer entity = new Customer( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // external_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // first_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // last_name
            cursor.isNull(offset + 4) ? null : converter.convertToEntityProperty(cursor.getString(offset + 4)) // emails
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Customer entity, int offset) {
        entity.setFirstName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTags(cursor.isNull(offset + 4) ? null : converter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(Customer entity, long rowId) {
        // The key is the same value bound to column 1 (ORDER_ID), and rowId is ignored. getKey,
        // hasKey and bindValues must use the same getter, or cache lookups and updates go to a
        // different row.
        return entity.getFirstName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Customer entity) {
        if(entity != null) {
            return entity.getFirstName();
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
    public boolean hasKey(Customer entity) {
       // Without this value, slot 1 binds NULL into the NOT NULL primary key, so the entity has no
       // key.
       return entity.getFirstName() != null;
    }

    @Override
    public final void attachEntity(Customer entity) {
        // The base attach runs first, then the entity receives the session it needs to reach other
        // DAOs.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

}
