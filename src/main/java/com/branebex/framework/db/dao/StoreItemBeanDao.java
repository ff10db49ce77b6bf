/*
 * Maps OrderSummary objects to rows of the STORE_ITEM_BEAN SQLite table for greenDAO's
 * AbstractDao, which owns the statements and cursors and calls back into this class. createTable
 * and dropTable issue the schema SQL. They send it through SQLiteInstrumentation when the handle
 * is an Android SQLiteDatabase. The two bindValues overloads write an entity's sixteen fields into
 * statement slots 1 to 16, and the readEntity overloads read the same fields back from cursor
 * columns offset to offset + 15, so the Property ordinals, the CREATE TABLE text, binding and
 * reading must all stay in the same order. Rows are keyed by the entity's own string id, never by
 * SQLite's row id.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.model.detail.OrderSummary;
import app.core.data.db.converter.StringListConverter;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_ITEM_BEAN".
*/
@Instrumented
public class StoreItemBeanDao extends AbstractDao<OrderSummary, String> {

    /**
     * Rows are OrderSummary entities keyed by the string in column ID. Each column holds the
     * OrderSummary field of the same name; for example, TITLE holds getTitle and CATEGORY_ID holds
     * getCategoryId.
     */
    public static final String TABLENAME = "STORE_ITEM_BEAN";

    /**
     * Properties of entity OrderSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal: the 0-based cursor column relative to the
         * offset, and one less than its 1-based binding slot. The fourth argument marks the
         * primary key, and the last is the column name used in SQL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property OnlineStoreUrl = new Property(2, String.class, "onlineStoreUrl", false, "ONLINE_STORE_URL");
        public final static Property StoreType = new Property(3, String.class, "storeType", false, "STORE_TYPE");
        public final static Property Platform = new Property(4, String.class, "platform", false, "PLATFORM");
        public final static Property LogoUrl = new Property(5, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property StoreStatus = new Property(6, String.class, "storeStatus", false, "STORE_STATUS");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property PhoneNumber = new Property(10, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property PhoneCountryCode = new Property(11, String.class, "phoneCountryCode", false, "PHONE_COUNTRY_CODE");
        public final static Property ChatUrls = new Property(12, String.class, "chatUrls", false, "CHAT_URLS");
        /**
         * AlexaRank and Index are primitive int, which is why their columns are INTEGER NOT NULL
         * and why they are bound and read with no null check.
         */
        public final static Property AlexaRank = new Property(13, int.class, "alexaRank", false, "ALEXA_RANK");
        public final static Property Index = new Property(14, int.class, "index", false, "INDEX");
        public final static Property CategoryId = new Property(15, String.class, "categoryId", false, "CATEGORY_ID");
    }

    /**
     * Turns the List<String> from getChatUrls into one TEXT value for CHAT_URLS and back. It never
     * sees null: a null list is stored as NULL, and a NULL column is read back as null without
     * conversion.
     */
    public final StringListConverter chatUrlsConverter = new StringListConverter();

    /**
     * Builds the DAO from a DaoConfig alone; the second constructor also hands the AppDaoSession
     * to AbstractDao.
     */
    public StoreItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StoreItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement is a plain CREATE TABLE, which SQLite rejects when
        // the table already exists; passing true makes a repeated call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Property ordinals 0 to 15. Every name is quoted, which
        // lets SQLite accept the keyword INDEX as a column name.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"STORE_ITEM_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ONLINE_STORE_URL\" TEXT," + // 2: onlineStoreUrl
                "\"STORE_TYPE\" TEXT," + // 3: storeType
                "\"PLATFORM\" TEXT," + // 4: platform
                "\"LOGO_URL\" TEXT," + // 5: logoUrl
                "\"STORE_STATUS\" TEXT," + // 6: storeStatus
                "\"STATUS\" TEXT," + // 7: status
                "\"DESCRIPTION\" TEXT," + // 8: description
                "\"EMAIL\" TEXT," + // 9: email
                "\"PHONE_NUMBER\" TEXT," + // 10: phoneNumber
                "\"PHONE_COUNTRY_CODE\" TEXT," + // 11: phoneCountryCode
                "\"CHAT_URLS\" TEXT," + // 12: chatUrls
                "\"ALEXA_RANK\" INTEGER NOT NULL ," + // 13: alexaRank
                "\"INDEX\" INTEGER NOT NULL ," + // 14: index
                "\"CATEGORY_ID\" TEXT);");
        // When the handle is an Android SQLiteDatabase, the SQL is run through the instrumentation
        // library's execSQL so the monitoring agent can record it; any other Database runs it
        // directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists false, dropping an absent table raises an SQLite error; true turns that
        // case into a no-op.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"STORE_ITEM_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderSummary entity) {
        // The statement is reused across entities, so old bindings are cleared first. Without
        // this, a field that is null now would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id leaves slot 1 unbound
        // and the insert fails the constraint.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String onlineStoreUrl = entity.getOnlineStoreUrl();
        if (onlineStoreUrl != null) {
            stmt.bindString(3, onlineStoreUrl);
        }
 
        String storeType = entity.getStoreType();
        if (storeType != null) {
            stmt.bindString(4, storeType);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(5, platform);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(6, logoUrl);
        }
 
        String storeStatus = entity.getStoreStatus();
        if (storeStatus != null) {
            stmt.bindString(7, storeStatus);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(11, phoneNumber);
        }
 
        String phoneCountryCode = entity.getPhoneCountryCode();
        if (phoneCountryCode != null) {
            stmt.bindString(12, phoneCountryCode);
        }
 
        // Only a non-null list goes through the converter; its single string result is bound to
        // slot 13, the CHAT_URLS column with ordinal 12.
        List<String> chatUrls = entity.getChatUrls();
        if (chatUrls != null) {
            stmt.bindString(13, chatUrlsConverter.convertToDatabaseValue(chatUrls));
        }
        // Both ints are always bound, as longs, so a value of 0 is stored as 0 and never as NULL,
        // which keeps the NOT NULL columns satisfied.
        stmt.bindLong(14, entity.getAlexaRank());
        stmt.bindLong(15, entity.getIndex());
 
        // Worked slot: CATEGORY_ID has ordinal 15, so it binds to slot 16 here and is read from
        // offset + 15 in readEntity.
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(16, categoryId);
        }
    }

    /**
     * Same slot layout and null rules as the DatabaseStatement overload above. AbstractDao may use
     * either overload, so a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderSummary entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String onlineStoreUrl = entity.getOnlineStoreUrl();
        if (onlineStoreUrl != null) {
            stmt.bindString(3, onlineStoreUrl);
        }
 
        String storeType = entity.getStoreType();
        if (storeType != null) {
            stmt.bindString(4, storeType);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(5, platform);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(6, logoUrl);
        }
 
        String storeStatus = entity.getStoreStatus();
        if (storeStatus != null) {
            stmt.bindString(7, storeStatus);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(11, phoneNumber);
        }
 
        String phoneCountryCode = entity.getPhoneCountryCode();
        if (phoneCountryCode != null) {
            stmt.bindString(12, phoneCountryCode);
        }
 
        List<String> chatUrls = entity.getChatUrls();
        if (chatUrls != null) {
            stmt.bindString(13, chatUrlsConverter.convertToDatabaseValue(chatUrls));
        }
        stmt.bindLong(14, entity.getAlexaRank());
        stmt.bindLong(15, entity.getIndex());
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(16, categoryId);
        }
    }

    /**
     * Reads only the ID column, the first of the entity's column block; with offset 3, for
     * example, it reads cursor column 3.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrderSummary readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the sixteen-argument constructor, whose parameter order
        // follows the Property ordinals. Each nullable column maps SQL NULL to Java null, while
        // ALEXA_RANK and INDEX go straight through getInt.
        OrderSummary entity = new OrderSummary(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // onlineStoreUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // platform
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logoUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storeStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phoneNumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phoneCountryCode
            cursor.isNull(offset + 12) ? null : chatUrlsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // chatUrls
            cursor.getInt(offset + 13), // alexaRank
            cursor.getInt(offset + 14), // index
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // categoryId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderSummary entity, int offset) {
        // Overwrites every field of an existing entity from the same columns in the same order, so
        // a cached instance can be refreshed in place; fields whose column is NULL are set to null
        // rather than left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOnlineStoreUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatform(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogoUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoreStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhoneCountryCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChatUrls(cursor.isNull(offset + 12) ? null : chatUrlsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setAlexaRank(cursor.getInt(offset + 13));
        entity.setIndex(cursor.getInt(offset + 14));
        entity.setCategoryId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * The key is the id the entity already holds. The SQLite row id is ignored and the
     * entity is not changed.
     */
    @Override
    public final String updateKeyAfterInsert(OrderSummary entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public String getKey(OrderSummary entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so entity must not be null. A null id
     * means the entity has no key yet.
     */
    @Override
    public boolean hasKey(OrderSummary entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be changed in place, as the
     * setter-based readEntity overload does.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
