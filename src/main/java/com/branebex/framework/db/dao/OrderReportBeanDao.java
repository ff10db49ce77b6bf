/*
 * Maps Shipment entities to the eleven-column ORDER_REPORT_BEAN table for greenDAO. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads push entity
 * fields into statement parameters, and readKey and the readEntity methods pull cursor columns
 * back into entities. Each column has one fixed position shared by the Property ordinal, the
 * CREATE TABLE order, the cursor index offset+n and the bind index n+1. Reordering or inserting a
 * column therefore means editing all of these together. weight is the only primitive field besides
 * the key-less columns; it is stored as INTEGER NOT NULL.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.Shipment;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_REPORT_BEAN".
*/
@Instrumented
public class OrderReportBeanDao extends AbstractDao<Shipment, Long> {

    /**
     * Has to match the quoted table name written into the create and drop SQL.
     */
    public static final String TABLENAME = "ORDER_REPORT_BEAN";

    /**
     * Properties of entity Shipment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key: shipmentId lives in the "_id" column, at ordinal 0.
         */
        public final static Property ShipmentId = new Property(0, Long.class, "shipmentId", true, "_id");
        public final static Property RecipientName = new Property(1, String.class, "recipientName", false, "RECIPIENT_NAME");
        public final static Property RecipientPhone = new Property(2, String.class, "recipientPhone", false, "RECIPIENT_PHONE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Street = new Property(4, String.class, "street", false, "STREET");
        public final static Property CarrierName = new Property(5, String.class, "carrierName", false, "CARRIER_NAME");
        public final static Property CountryCode = new Property(6, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property State = new Property(7, String.class, "state", false, "STATE");
        /**
         * A primitive long, so its column is NOT NULL and it is bound and read without null
         * handling.
         */
        public final static Property Weight = new Property(8, long.class, "weight", false, "WEIGHT");
        public final static Property Notes = new Property(9, String.class, "notes", false, "NOTES");
        public final static Property TrackingUrl = new Property(10, String.class, "trackingUrl", false, "TRACKING_URL");
    }

    public OrderReportBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderReportBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when requested, so creation can be repeated safely when
        // ifNotExists is true and fails on an existing table otherwise.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so inserts without a bound id receive
        // increasing ids chosen by SQLite.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ORDER_REPORT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: shipmentId
                "\"RECIPIENT_NAME\" TEXT ," + // 1: recipientName
                "\"RECIPIENT_PHONE\" TEXT ," + // 2: recipientPhone
                "\"CITY\" TEXT ," + // 3: city
                "\"STREET\" TEXT ," + // 4: street
                "\"CARRIER_NAME\" TEXT ," + // 5: carrierName
                "\"COUNTRY_CODE\" TEXT ," + // 6: countryCode
                "\"STATE\" TEXT ," + // 7: state
                "\"WEIGHT\" INTEGER NOT NULL ," + // 8: weight
                "\"NOTES\" TEXT ," + // 9: notes
                "\"TRACKING_URL\" TEXT );"); // 10: trackingUrl
        // Routes through SQLiteInstrumentation.execSQL when db is an android SQLiteDatabase; any
        // other Database runs execSQL itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // fails.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ORDER_REPORT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Shipment entity) {
        // Resets every parameter to NULL, which is how null String fields end up as NULL, since
        // they are skipped rather than bound.
        stmt.clearBindings();
 
        Long shipmentId = entity.getShipmentId();
        if (shipmentId != null) {
            // An unbound id on insert lets SQLite assign one, which updateKeyAfterInsert then
            // copies back.
            stmt.bindLong(1, shipmentId);
        }
 
        String recipientName = entity.getRecipientName();
        if (recipientName != null) {
            stmt.bindString(2, recipientName);
        }
 
        String recipientPhone = entity.getRecipientPhone();
        if (recipientPhone != null) {
            stmt.bindString(3, recipientPhone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(5, street);
        }
 
        String carrierName = entity.getCarrierName();
        if (carrierName != null) {
            stmt.bindString(6, carrierName);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(7, countryCode);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(8, state);
        }
        // weight is always bound because it is primitive; parameter 9 matches ordinal 8.
        stmt.bindLong(9, entity.getWeight());
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(10, notes);
        }
 
        String trackingUrl = entity.getTrackingUrl();
        if (trackingUrl != null) {
            stmt.bindString(11, trackingUrl);
        }
    }

    /**
     * Same parameter layout as the DatabaseStatement overload, for native SQLiteStatement objects;
     * the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Shipment entity) {
        stmt.clearBindings();
 
        Long shipmentId = entity.getShipmentId();
        if (shipmentId != null) {
            stmt.bindLong(1, shipmentId);
        }
 
        String recipientName = entity.getRecipientName();
        if (recipientName != null) {
            stmt.bindString(2, recipientName);
        }
 
        String recipientPhone = entity.getRecipientPhone();
        if (recipientPhone != null) {
            stmt.bindString(3, recipientPhone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(5, street);
        }
 
        String carrierName = entity.getCarrierName();
        if (carrierName != null) {
            stmt.bindString(6, carrierName);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(7, countryCode);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(8, state);
        }
        stmt.bindLong(9, entity.getWeight());
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(10, notes);
        }
 
        String trackingUrl = entity.getTrackingUrl();
        if (trackingUrl != null) {
            stmt.bindString(11, trackingUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Shipment readEntity(Cursor cursor, int offset) {
        // Arguments are read in ordinal order from offset, so with offset 0 weight is column 8 and
        // trackingUrl column 10; a non-zero offset shifts them all.
        Shipment entity = new Shipment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // shipmentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recipientName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recipientPhone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // street
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // carrierName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // countryCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // state
            cursor.getLong(offset + 8), // weight
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // notes
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // trackingUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Shipment entity, int offset) {
        // Refills an existing Shipment instead of creating one, using the same positions as the
        // constructor path.
        entity.setShipmentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipientName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecipientPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStreet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCarrierName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountryCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check because WEIGHT is declared NOT NULL.
        entity.setWeight(cursor.getLong(offset + 8));
        entity.setNotes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTrackingUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Shipment entity, long rowId) {
        // Writes the insert's row id into shipmentId and returns it as the entity's key.
        entity.setShipmentId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Shipment entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getShipmentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Shipment entity) {
        // entity must be non-null; a Shipment with no shipmentId is treated as not yet stored.
        return entity.getShipmentId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // true permits update and refresh of Shipment rows.
        return true;
    }
    
}
