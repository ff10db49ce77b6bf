/*
 * Persists StoreBean objects in the nineteen-column STORE_BEAN table through greenDAO's
 * AbstractDao, keyed by the text ID the caller supplies. createTable and dropTable run the DDL.
 * The base class calls bindValues to turn an entity into statement bindings, and readKey or
 * readEntity to rebuild one from a cursor row. Booleans are stored as INTEGER 1 or 0, and the
 * chatUrls list passes through the chatUrlsConverter field in both directions as its only
 * non-scalar field. For all nineteen columns, Properties ordinal N, bind position N+1, cursor
 * index offset+N and the CREATE TABLE order must stay aligned.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.converter.StringListConverter;
import app.db.bean.StoreBean;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_BEAN".
*/
@Instrumented
public class StoreBeanDao extends AbstractDao<StoreBean, String> {

    public static final String TABLENAME = "STORE_BEAN";

    /**
     * Properties of entity StoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the text primary key, and its value always comes from the entity, never
         * from SQLite.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * INDEX is an SQL keyword; the DDL double-quotes it so that it can serve as a column name.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property OnlineStoreUrl = new Property(4, String.class, "onlineStoreUrl", false, "ONLINE_STORE_URL");
        public final static Property PicUrl = new Property(5, String.class, "picUrl", false, "PIC_URL");
        /**
         * Booleans are kept in INTEGER NOT NULL columns: they are written as 1 or 0 and read back
         * as true for any nonzero value.
         */
        public final static Property Pending = new Property(6, boolean.class, "pending", false, "PENDING");
        public final static Property Platform = new Property(7, String.class, "platform", false, "PLATFORM");
        /**
         * The Java field is a List<String> while the column is TEXT, and chatUrlsConverter maps
         * between the two.
         */
        public final static Property ChatUrls = new Property(8, String.class, "chatUrls", false, "CHAT_URLS");
        public final static Property StoreType = new Property(9, String.class, "storeType", false, "STORE_TYPE");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public final static Property AlexaRank = new Property(11, int.class, "alexaRank", false, "ALEXA_RANK");
        public final static Property PhoneNumber = new Property(12, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property PhoneCountryCode = new Property(13, String.class, "phoneCountryCode", false, "PHONE_COUNTRY_CODE");
        public final static Property ShortDynamicLinksUrl = new Property(14, String.class, "shortDynamicLinksUrl", false, "SHORT_DYNAMIC_LINKS_URL");
        public final static Property StoreStatus = new Property(15, String.class, "storeStatus", false, "STORE_STATUS");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
        /**
         * A primitive long in an INTEGER NOT NULL column, bound and read as a 64-bit value with no
         * conversion.
         */
        public final static Property LastOpenTime = new Property(17, long.class, "lastOpenTime", false, "LAST_OPEN_TIME");
        public final static Property IsLocal = new Property(18, boolean.class, "isLocal", false, "IS_LOCAL");
    }

    /**
     * One converter instance per DAO is shared by both bindValues overloads and both readEntity
     * methods, so reading and writing use the same string form.
     */
    public final StringListConverter chatUrlsConverter = new StringListConverter();

    public StoreBeanDao(DaoConfig config) {
        super(config);
    }

    public StoreBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields (index, pending, alexaRank, lastOpenTime, isLocal) map to NOT NULL
        // INTEGER columns, and every other column besides the key accepts NULL.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"STORE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"TITLE\" TEXT ," + // 2: title
                "\"EMAIL\" TEXT ," + // 3: email
                "\"ONLINE_STORE_URL\" TEXT ," + // 4: onlineStoreUrl
                "\"PIC_URL\" TEXT ," + // 5: picUrl
                "\"PENDING\" INTEGER NOT NULL ," + // 6: pending
                "\"PLATFORM\" TEXT ," + // 7: platform
                "\"CHAT_URLS\" TEXT ," + // 8: chatUrls
                "\"STORE_TYPE\" TEXT ," + // 9: storeType
                "\"DESCRIPTION\" TEXT ," + // 10: description
                "\"ALEXA_RANK\" INTEGER NOT NULL ," + // 11: alexaRank
                "\"PHONE_NUMBER\" TEXT ," + // 12: phoneNumber
                "\"PHONE_COUNTRY_CODE\" TEXT ," + // 13: phoneCountryCode
                "\"SHORT_DYNAMIC_LINKS_URL\" TEXT ," + // 14: shortDynamicLinksUrl
                "\"STORE_STATUS\" TEXT ," + // 15: storeStatus
                "\"STATUS\" TEXT ," + // 16: status
                "\"LAST_OPEN_TIME\" INTEGER NOT NULL ," + // 17: lastOpenTime
                "\"IS_LOCAL\" INTEGER NOT NULL );"); // 18: isLocal
        // Raw SQLiteDatabase handles go through SQLiteInstrumentation.execSQL, and other Database
        // implementations run the SQL through their own execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"STORE_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    /**
     * Fills positions 1 to 19 in Properties order: the primitive fields are always bound, and the
     * object fields only when they are non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, StoreBean entity) {
        // Because null object fields are skipped, this reset is what makes them NULL instead of
        // leftovers from the previous entity bound to a reused statement.
        stmt.clearBindings();
 
        // ID is NOT NULL, so a null id leaves position 1 empty and SQLite rejects the insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The int index is widened to long, and no null check is needed for a primitive.
        stmt.bindLong(2, entity.getIndex());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String onlineStoreUrl = entity.getOnlineStoreUrl();
        if (onlineStoreUrl != null) {
            stmt.bindString(5, onlineStoreUrl);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }
        // pending binds 1 when true and 0 when false.
        stmt.bindLong(7, entity.isPending() ? 1L: 0L);
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(8, platform);
        }
 
        // A null list leaves CHAT_URLS NULL without calling the converter, while a non-null list,
        // empty or not, goes through convertToDatabaseValue.
        List<String> chatUrls = entity.getChatUrls();
        if (chatUrls != null) {
            stmt.bindString(9, chatUrlsConverter.convertToDatabaseValue(chatUrls));
        }
 
        String storeType = entity.getStoreType();
        if (storeType != null) {
            stmt.bindString(10, storeType);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        // The primitive alexaRank is bound at position 12 on every call.
        stmt.bindLong(12, entity.getAlexaRank());
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(13, phoneNumber);
        }
 
        String phoneCountryCode = entity.getPhoneCountryCode();
        if (phoneCountryCode != null) {
            stmt.bindString(14, phoneCountryCode);
        }
 
        String shortDynamicLinksUrl = entity.getShortDynamicLinksUrl();
        if (shortDynamicLinksUrl != null) {
            stmt.bindString(15, shortDynamicLinksUrl);
        }
 
        String storeStatus = entity.getStoreStatus();
        if (storeStatus != null) {
            stmt.bindString(16, storeStatus);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
        // lastOpenTime is bound as given, and isLocal follows the same 1/0 rule as pending at
        // position 19.
        stmt.bindLong(18, entity.getLastOpenTime());
        stmt.bindLong(19, entity.isLocal() ? 1L: 0L);
    }

    /**
     * Binds the same nineteen columns for a plain SQLiteStatement, so any column change must be
     * made in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StoreBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String onlineStoreUrl = entity.getOnlineStoreUrl();
        if (onlineStoreUrl != null) {
            stmt.bindString(5, onlineStoreUrl);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }
        stmt.bindLong(7, entity.isPending() ? 1L: 0L);
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(8, platform);
        }
 
        List<String> chatUrls = entity.getChatUrls();
        if (chatUrls != null) {
            stmt.bindString(9, chatUrlsConverter.convertToDatabaseValue(chatUrls));
        }
 
        String storeType = entity.getStoreType();
        if (storeType != null) {
            stmt.bindString(10, storeType);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getAlexaRank());
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(13, phoneNumber);
        }
 
        String phoneCountryCode = entity.getPhoneCountryCode();
        if (phoneCountryCode != null) {
            stmt.bindString(14, phoneCountryCode);
        }
 
        String shortDynamicLinksUrl = entity.getShortDynamicLinksUrl();
        if (shortDynamicLinksUrl != null) {
            stmt.bindString(15, shortDynamicLinksUrl);
        }
 
        String storeStatus = entity.getStoreStatus();
        if (storeStatus != null) {
            stmt.bindString(16, storeStatus);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
        stmt.bindLong(18, entity.getLastOpenTime());
        stmt.bindLong(19, entity.isLocal() ? 1L: 0L);
    }

    /**
     * Reads only the ID column at offset + 0, so the base class can resolve the key without
     * building a StoreBean.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public StoreBean readEntity(Cursor cursor, int offset) {
        // Arguments follow Properties order, so with offset 0 title comes from column 2 and
        // isLocal from column 18. Primitive columns are read without an isNull test because the
        // table declares them NOT NULL, and a NULL CHAT_URLS gives a null list without reaching
        // the converter.
        StoreBean entity = new StoreBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // onlineStoreUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picUrl
            cursor.getShort(offset + 6) != 0, // pending
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // platform
            cursor.isNull(offset + 8) ? null : chatUrlsConverter.convertToEntityProperty(cursor.getString(offset + 8)), // chatUrls
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // storeType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
            cursor.getInt(offset + 11), // alexaRank
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // phoneNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // phoneCountryCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shortDynamicLinksUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // storeStatus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // status
            cursor.getLong(offset + 17), // lastOpenTime
            cursor.getShort(offset + 18) != 0 // isLocal
        );
        return entity;
    }
     
    /**
     * Refreshes every field of an existing object in place, with the same indexes and conversions
     * as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, StoreBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOnlineStoreUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getShort(...) != 0 turns the stored value back into a boolean, so a stored 1 gives true
        // and 0 gives false.
        entity.setPending(cursor.getShort(offset + 6) != 0);
        entity.setPlatform(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The converter runs only when CHAT_URLS holds a value, so a NULL column sets the list to
        // null.
        entity.setChatUrls(cursor.isNull(offset + 8) ? null : chatUrlsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setStoreType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAlexaRank(cursor.getInt(offset + 11));
        entity.setPhoneNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPhoneCountryCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShortDynamicLinksUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStoreStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLastOpenTime(cursor.getLong(offset + 17));
        // The setter is setLocal, and the stored 1/0 maps back the same way as pending.
        entity.setLocal(cursor.getShort(offset + 18) != 0);
     }
    
    /**
     * The caller sets the text id before insert, so the rowId is ignored and the existing id is
     * returned.
     */
    @Override
    public final String updateKeyAfterInsert(StoreBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public String getKey(StoreBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means no key, and greenDAO's save then chooses insert, which fails on the NOT NULL
     * ID column; the entity itself must not be null.
     */
    @Override
    public boolean hasKey(StoreBean entity) {
        return entity.getId() != null;
    }

    /**
     * true lets the base class update this entity in place.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
