/*
 * Maps BillingAddress objects to rows of the BILLING_ADDRESS_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the first-name string. The static createTable and dropTable methods issue
 * the schema statements, and route them through SQLiteInstrumentation when the handle is a raw
 * SQLiteDatabase. On writes, greenDAO calls bindValues to copy the sixteen text fields into
 * statement slots 1 to 16. On reads, readKey and the two readEntity methods pull the same fields
 * from cursor columns offset+0 to offset+15. The CREATE column order, the Property ordinals, the
 * bind indices and the cursor offsets all follow one sequence, so a change to one must be repeated
 * in all.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.db.bean.order.BillingAddress;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BILLING_ADDRESS_BEAN".
*/
@Instrumented
public class BillingAddressBeanDao extends AbstractDao<BillingAddress, String> {

    /**
     * Table name greenDAO uses for its generated queries; the same name is also written as a
     * literal in createTable and dropTable, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "BILLING_ADDRESS_BEAN";

    /**
     * Properties of entity BillingAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks FIRST_NAME as the primary key, so the first name is the row
         * identity: a second address with the same first name conflicts with the stored one
         * instead of adding a row. Ordinal 0 pairs with bind index 1 and cursor column offset+0.
         */
        public final static Property FirstName = new Property(0, String.class, "firstName", true, "FIRST_NAME");
        public final static Property ProvinceCode = new Property(1, String.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property Address1 = new Property(3, String.class, "address1", false, "ADDRESS1");
        public final static Property Address2 = new Property(4, String.class, "address2", false, "ADDRESS2");
        public final static Property Zip = new Property(5, String.class, "zip", false, "ZIP");
        public final static Property LastName = new Property(6, String.class, "lastName", false, "LAST_NAME");
        public final static Property Company = new Property(7, String.class, "company", false, "COMPANY");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property CountryCode = new Property(9, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property ProvinceName = new Property(10, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CountryName = new Property(11, String.class, "countryName", false, "COUNTRY_NAME");
        public final static Property FullName = new Property(12, String.class, "fullName", false, "FULL_NAME");
        public final static Property District = new Property(13, String.class, "district", false, "DISTRICT");
        public final static Property AddressType = new Property(14, String.class, "addressType", false, "ADDRESS_TYPE");
        /**
         * Last ordinal, 15, pairs with bind index 16 and cursor column offset+15; a new property
         * would take ordinal 16 and need matching entries in createTable, both bindValues methods
         * and both readEntity methods.
         */
        public final static Property Note = new Property(15, String.class, "note", false, "NOTE");
    }

    /**
     * Builds the DAO without a session; the config supplies the table's statements and column
     * metadata.
     */
    public BillingAddressBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the session to AbstractDao.
     */
    public BillingAddressBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the clause keeps the call harmless when the table already exists;
        // false leaves an empty piece, so an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FIRST_NAME is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose first name is
        // null; every other column is nullable TEXT.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"BILLING_ADDRESS_BEAN\" (" +
                "\"FIRST_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: firstName
                "\"PROVINCE_CODE\" TEXT ," + // 1: provinceCode
                "\"CITY\" TEXT ," + // 2: city
                "\"ADDRESS1\" TEXT ," + // 3: address1
                "\"ADDRESS2\" TEXT ," + // 4: address2
                "\"ZIP\" TEXT ," + // 5: zip
                "\"LAST_NAME\" TEXT ," + // 6: lastName
                "\"COMPANY\" TEXT ," + // 7: company
                "\"PHONE\" TEXT ," + // 8: phone
                "\"COUNTRY_CODE\" TEXT ," + // 9: countryCode
                "\"PROVINCE_NAME\" TEXT ," + // 10: provinceName
                "\"COUNTRY_NAME\" TEXT ," + // 11: countryName
                "\"FULL_NAME\" TEXT ," + // 12: fullName
                "\"DISTRICT\" TEXT ," + // 13: district
                "\"ADDRESS_TYPE\" TEXT ," + // 14: addressType
                "\"NOTE\" TEXT );"); // 15: note
        // The Object cast lets the greenDAO Database interface be tested against Android's
        // SQLiteDatabase class. A SQLiteDatabase goes through SQLiteInstrumentation.execSQL; any
        // other Database runs the statement through its own execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error; with false
        // the drop fails when the table is absent.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"BILLING_ADDRESS_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BillingAddress entity) {
        // Statements are reused across entities, so clearing first makes every field skipped below
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Index 1 is FIRST_NAME, the key; when it is null nothing is bound, and the NOT NULL
        // primary key rejects the insert.
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(1, firstName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(2, provinceCode);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            // Indices are one above the Property ordinals: address1 has ordinal 3 and binds at 4.
            stmt.bindString(4, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(5, address2);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(6, zip);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(7, lastName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(10, countryCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(11, provinceName);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(12, countryName);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(13, fullName);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(14, district);
        }
 
        String addressType = entity.getAddressType();
        if (addressType != null) {
            stmt.bindString(15, addressType);
        }
 
        String note = entity.getNote();
        if (note != null) {
            // note, ordinal 15, fills the last slot, 16; the slot count must equal the table's
            // sixteen columns.
            stmt.bindString(16, note);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on a raw SQLiteStatement; both must
     * list the fields at the same indices, or the two paths write different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BillingAddress entity) {
        stmt.clearBindings();
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(1, firstName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(2, provinceCode);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(4, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(5, address2);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(6, zip);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(7, lastName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(10, countryCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(11, provinceName);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(12, countryName);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(13, fullName);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(14, district);
        }
 
        String addressType = entity.getAddressType();
        if (addressType != null) {
            stmt.bindString(15, addressType);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(16, note);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. The offset lets the entity's columns
        // start partway through a wider cursor; for example, with offset 5 in a joined query the
        // first name is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BillingAddress readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so they must match the constructor's parameter
        // order; each NULL column becomes a null field rather than an empty string.
        BillingAddress entity = new BillingAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // firstName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // provinceCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // countryCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // provinceName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // countryName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fullName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // district
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // addressType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // note
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BillingAddress entity, int offset) {
        // Fills an existing object in place instead of creating one, overwriting every field
        // including the first name, so a NULL column clears the matching field.
        entity.setFirstName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProvinceCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZip(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCountryCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvinceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCountryName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFullName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDistrict(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddressType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNote(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    public final String updateKeyAfterInsert(BillingAddress entity, long rowId) {
        // The key is the first name the caller supplied, so the SQLite rowId is ignored and the
        // entity is left unchanged.
        return entity.getFirstName();
    }
    
    @Override
    public String getKey(BillingAddress entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFirstName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillingAddress entity) {
        // An entity with a null first name counts as having no key; unlike getKey, this
        // dereferences the entity without a null check, so the entity must be non-null.
        return entity.getFirstName() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Tells greenDAO the entity objects are mutable, so it may write values into them, such as
        // the key after insert or the fields refreshed by the in-place readEntity.
        return true;
    }
    
}
