/*
 * Maps CacheRecord objects to rows of the ALL_IN_ONE_CONFIG_BEAN table for greenDAO, keyed by the
 * url string. createTable and dropTable run the schema statements. The greenDAO base class calls
 * bindValues to fill insert or update parameters, and readKey or readEntity to turn cursor rows
 * back into records. The five columns keep one order across the Properties ordinals, the CREATE
 * TABLE text, the 1-based bind indexes and the cursor offsets, so adding or moving a column means
 * changing all four together.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.model.detail.CacheRecord;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALL_IN_ONE_CONFIG_BEAN".
*/
@Instrumented
public class AllInOneConfigBeanDao extends AbstractDao<CacheRecord, String> {

    public static final String TABLENAME = "ALL_IN_ONE_CONFIG_BEAN";

    /**
     * Properties of entity CacheRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks url as the primary key. Each ordinal equals the cursor
         * offset used in readEntity, so Summary, ordinal 4, is read at offset + 4.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Thumbnail = new Property(2, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property Summary = new Property(4, String.class, "summary", false, "SUMMARY");
    }

    public AllInOneConfigBeanDao(DaoConfig config) {
        super(config);
    }

    public AllInOneConfigBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, and then SQLite fails the statement if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ALL_IN_ONE_CONFIG_BEAN\" (" +
                "\"URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"TITLE\" TEXT ," + // 1: title
                "\"THUMBNAIL\" TEXT ," + // 2: thumbnail
                "\"AUTHOR\" TEXT ," + // 3: author
                "\"SUMMARY\" TEXT );"); // 4: summary
        // The cast to Object lets this instanceof test and the cast below compile, because the
        // final SQLiteDatabase class is not a Database. A real SQLiteDatabase goes through
        // SQLiteInstrumentation.execSQL, and any other Database runs the statement itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // Without IF EXISTS, SQLite fails the drop when the table is absent.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ALL_IN_ONE_CONFIG_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheRecord entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL rather than as the value from the previous row. Each bind index
        // is the ordinal plus one, so title (ordinal 1) binds at index 2.
        stmt.clearBindings();
 
        String url = entity.getUrl();
        // A null url leaves index 1 as NULL, and the NOT NULL primary key then rejects the row.
        if (url != null) {
            stmt.bindString(1, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(3, thumbnail);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CacheRecord entity) {
        // This mirrors the DatabaseStatement overload for an Android SQLiteStatement, and both
        // must bind the same indexes.
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(3, thumbnail);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 3 the url
        // comes from column 3. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CacheRecord readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, and each text column is checked with
        // isNull before it is read.
        CacheRecord entity = new CacheRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // summary
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheRecord entity, int offset) {
        // This fills an existing record in place, using the same offsets as the constructor path.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbnail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final String updateKeyAfterInsert(CacheRecord entity, long rowId) {
        // The key is the url itself, so the rowId from the insert is not used.
        return entity.getUrl();
    }
    
    @Override
    public String getKey(CacheRecord entity) {
        if(entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheRecord entity) {
        // Only a non-null url counts as a key, and an empty string still counts.
        return entity.getUrl() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows and refill entities through the
        // three-argument readEntity.
        return true;
    }
    
}
