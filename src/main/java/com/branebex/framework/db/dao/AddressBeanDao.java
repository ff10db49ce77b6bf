/*
 * Maps StoreDetail entities to the ADDRESS_BEAN table for greenDAO: seventeen columns, keyed by
 * storeId in the autoincrement _id column. createTable and dropTable build and run the DDL.
 * bindValues writes an entity's fields into a statement, readEntity builds or refills a
 * StoreDetail from a cursor row, and updateKeyAfterInsert, getKey and hasKey handle the key. Every
 * field is a nullable String except storeId, a nullable Long, and updatedAt, a primitive long kept
 * in a NOT NULL column. For each property, the ordinal, its position in CREATE TABLE, its bind
 * index minus one and its cursor offset must stay equal.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.store.detail.StoreDetail;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDRESS_BEAN".
*/
@Instrumented
public class AddressBeanDao extends AbstractDao<StoreDetail, Long> {

    /**
     * This name is also written literally in createTable and dropTable, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "ADDRESS_BEAN";

    /**
     * Properties of entity StoreDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * storeId is the primary key (true flag) and maps to _id rather than to a STORE_ID column.
         * Ordinal 0 puts it first in every row.
         */
        public final static Property StoreId = new Property(0, Long.class, "storeId", true, "_id");
        public final static Property StoreName = new Property(1, String.class, "storeName", false, "STORE_NAME");
        public final static Property StoreUrl = new Property(2, String.class, "storeUrl", false, "STORE_URL");
        public final static Property ContactEmail = new Property(3, String.class, "contactEmail", false, "CONTACT_EMAIL");
        public final static Property ContactPhone = new Property(4, String.class, "contactPhone", false, "CONTACT_PHONE");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
        public final static Property Country = new Property(6, String.class, "country", false, "COUNTRY");
        public final static Property Region = new Property(7, String.class, "region", false, "REGION");
        public final static Property LogoUrl = new Property(8, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property Category = new Property(9, String.class, "category", false, "CATEGORY");
        public final static Property Rating = new Property(10, String.class, "rating", false, "RATING");
        public final static Property OpeningHours = new Property(11, String.class, "openingHours", false, "OPENING_HOURS");
        public final static Property Website = new Property(12, String.class, "website", false, "WEBSITE");
        public final static Property Address = new Property(13, String.class, "address", false, "ADDRESS");
        public final static Property Description = new Property(14, String.class, "description", false, "DESCRIPTION");
        /**
         * updatedAt is the only primitive property, so it has no null state: bindValues always
         * binds it and readEntity reads it without an isNull check.
         */
        public final static Property UpdatedAt = new Property(15, long.class, "updatedAt", false, "UPDATED_AT");
        /**
         * note is last with ordinal 16, so it binds at parameter 17 and is read from column offset
         * + 16.
         */
        public final static Property Note = new Property(16, String.class, "note", false, "NOTE");
    }

    public AddressBeanDao(DaoConfig config) {
        super(config);
    }

    public AddressBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without ifNotExists, the CREATE fails on a database that already has ADDRESS_BEAN.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an
        // insert with no storeId gets a fresh row id that SQLite never reuses. UPDATED_AT is the
        // only NOT NULL column.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ADDRESS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: storeId
                "\"STORE_NAME\" TEXT ," + // 1: storeName
                "\"STORE_URL\" TEXT ," + // 2: storeUrl
                "\"CONTACT_EMAIL\" TEXT ," + // 3: contactEmail
                "\"CONTACT_PHONE\" TEXT ," + // 4: contactPhone
                "\"CITY\" TEXT ," + // 5: city
                "\"COUNTRY\" TEXT ," + // 6: country
                "\"REGION\" TEXT ," + // 7: region
                "\"LOGO_URL\" TEXT ," + // 8: logoUrl
                "\"CATEGORY\" TEXT ," + // 9: category
                "\"RATING\" TEXT ," + // 10: rating
                "\"OPENING_HOURS\" TEXT ," + // 11: openingHours
                "\"WEBSITE\" TEXT ," + // 12: website
                "\"ADDRESS\" TEXT ," + // 13: address
                "\"DESCRIPTION\" TEXT ," + // 14: description
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 15: updatedAt
                "\"NOTE\" TEXT );"); // 16: note
        // When db is an SQLiteDatabase, the SQL runs through SQLiteInstrumentation.execSQL;
        // otherwise it runs through the Database's own execSQL. dropTable makes the same choice.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists false, dropping a missing table fails; with true, the call does nothing in
        // that case.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ADDRESS_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StoreDetail entity) {
        // Clearing the reused statement's earlier bindings lets each null field below end up as
        // SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long storeId = entity.getStoreId();
        // A null storeId leaves _id unbound, so on insert SQLite assigns the id that
        // updateKeyAfterInsert then stores back.
        if (storeId != null) {
            stmt.bindLong(1, storeId);
        }
 
        // SQLite parameters start at 1, so each index is the ordinal plus one: storeName, ordinal
        // 1, binds at 2.
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(2, storeName);
        }
 
        String storeUrl = entity.getStoreUrl();
        if (storeUrl != null) {
            stmt.bindString(3, storeUrl);
        }
 
        String contactEmail = entity.getContactEmail();
        if (contactEmail != null) {
            stmt.bindString(4, contactEmail);
        }
 
        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(5, contactPhone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(7, country);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(8, region);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(9, logoUrl);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(10, category);
        }
 
        String rating = entity.getRating();
        if (rating != null) {
            stmt.bindString(11, rating);
        }
 
        String openingHours = entity.getOpeningHours();
        if (openingHours != null) {
            stmt.bindString(12, openingHours);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(13, website);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
        // Bound without a null check because updatedAt is a primitive long, which keeps the NOT
        // NULL column filled on every write.
        stmt.bindLong(16, entity.getUpdatedAt());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(17, note);
        }
    }

    /**
     * Repeats the DatabaseStatement version field for field, for a raw SQLiteStatement. An edit to
     * one must be made to the other, or rows written through the two paths will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StoreDetail entity) {
        stmt.clearBindings();
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(1, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(2, storeName);
        }
 
        String storeUrl = entity.getStoreUrl();
        if (storeUrl != null) {
            stmt.bindString(3, storeUrl);
        }
 
        String contactEmail = entity.getContactEmail();
        if (contactEmail != null) {
            stmt.bindString(4, contactEmail);
        }
 
        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(5, contactPhone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(7, country);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(8, region);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(9, logoUrl);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(10, category);
        }
 
        String rating = entity.getRating();
        if (rating != null) {
            stmt.bindString(11, rating);
        }
 
        String openingHours = entity.getOpeningHours();
        if (openingHours != null) {
            stmt.bindString(12, openingHours);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(13, website);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
        stmt.bindLong(16, entity.getUpdatedAt());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(17, note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoreDetail readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row. With offset 0, storeName
        // comes from column 1 and note from column 16; with offset 5, note comes from column 21.
        // The constructor arguments are passed in that same ordinal order.
        StoreDetail entity = new StoreDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // storeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contactEmail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contactPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // country
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // region
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logoUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // category
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rating
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // openingHours
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // website
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // description
            cursor.getLong(offset + 15), // updatedAt
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // note
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoreDetail entity, int offset) {
        // Refills an existing entity instead of creating one, setting each field from the same
        // column positions as the other readEntity, with NULL becoming null.
        entity.setStoreId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContactEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContactPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRating(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOpeningHours(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWebsite(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read without an isNull check, relying on UPDATED_AT being declared NOT NULL.
        entity.setUpdatedAt(cursor.getLong(offset + 15));
        entity.setNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    public final Long updateKeyAfterInsert(StoreDetail entity, long rowId) {
        // Stores the row id produced by the insert as the entity's storeId, so getKey and hasKey
        // report the key afterwards; the same value is returned to AbstractDao.
        entity.setStoreId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoreDetail entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreDetail entity) {
        // The entity itself must not be null. A null storeId means no key, which is the state of a
        // StoreDetail before updateKeyAfterInsert gives it one.
        return entity.getStoreId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and refreshed
        // in place.
        return true;
    }
    
}
