/*
 * Stores VariantImage objects in a six-column table whose primary key is an autoincrementing
 * integer _id, on top of the greenDAO base class. Schema statements go through
 * SQLiteInstrumentation when given a raw SQLiteDatabase. Writes bind the six fields in ordinal
 * order, inserts hand the new rowid back into the entity, and reads build or refresh entities from
 * cursor columns starting at an offset. _queryVariantBean_Images filters stored rows by the ALT
 * column. Ordinals, table column order, bind indexes minus one and cursor offsets all agree:
 * imageId 0, url 1, thumbnailUrl 2, mime 3, alt 4, caption 5.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.catalog.product.VariantImage;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VARIANT_OPTION_BEAN".
*/
@Instrumented
public class VariantOptionBeanDao extends AbstractDao<VariantImage, Long> {

    public static final String TABLENAME = "VARIANT_OPTION_BEAN";

    /**
     * Properties of entity VariantImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, and its Long type gives the DAO its Long key type.
         */
        public final static Property ImageId = new Property(0, Long.class, "imageId", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property ThumbnailUrl = new Property(2, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property Mime = new Property(3, String.class, "mime", false, "MIME");
        public final static Property Alt = new Property(4, String.class, "alt", false, "ALT");
        public final static Property Caption = new Property(5, String.class, "caption", false, "CAPTION");
    }

    public VariantOptionBeanDao(DaoConfig config) {
        super(config);
    }

    public VariantOptionBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, and AUTOINCREMENT stops SQLite from
        // reusing the ids of deleted rows.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"VARIANT_OPTION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: imageId
                "\"URL\" TEXT ," + // 1: url
                "\"THUMBNAIL_URL\" TEXT ," + // 2: thumbnailUrl
                "\"MIME\" TEXT ," + // 3: mime
                "\"ALT\" TEXT ," + // 4: alt
                "\"CAPTION\" TEXT );"); // 5: caption
        // The Object cast lets the check compile against the Database interface; a raw
        // SQLiteDatabase is routed through the instrumentation call.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"VARIANT_OPTION_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VariantImage entity) {
        // Cleared first because statements are reused; a null field must end up as NULL, not as
        // the last entity's value.
        stmt.clearBindings();
 
        Long imageId = entity.getImageId();
        // A null imageId leaves parameter 1 unbound, so on insert SQLite assigns the next id; a
        // set imageId inserts the row with exactly that id.
        if (imageId != null) {
            stmt.bindLong(1, imageId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
 
        String mime = entity.getMime();
        if (mime != null) {
            stmt.bindString(4, mime);
        }
 
        String alt = entity.getAlt();
        if (alt != null) {
            stmt.bindString(5, alt);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(6, caption);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VariantImage entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android statement; a
        // change to one must be made in the other.
        stmt.clearBindings();
 
        Long imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindLong(1, imageId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
 
        String mime = entity.getMime();
        if (mime != null) {
            stmt.bindString(4, mime);
        }
 
        String alt = entity.getAlt();
        if (alt != null) {
            stmt.bindString(5, alt);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(6, caption);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The ternary is typed Long, so a NULL _id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VariantImage readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 2, imageId comes from column 2 and
        // caption from column 7.
        VariantImage entity = new VariantImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // imageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnailUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // caption
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VariantImage entity, int offset) {
        // Refreshes an existing instance in place, field by field, writing null wherever a column
        // is NULL.
        entity.setImageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbnailUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCaption(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VariantImage entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity; inserting with a null imageId
        // when the largest id ever used is 6 gives rowId 7, which becomes both imageId and the
        // returned key.
        entity.setImageId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VariantImage entity) {
        if(entity != null) {
            return entity.getImageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VariantImage entity) {
        // Calls a getter on entity, so it needs a non-null argument; an image not yet inserted
        // with a null imageId reports no key until updateKeyAfterInsert sets one.
        return entity.getImageId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Returns the images of one variant: alt holds the variant code. */
    public List<VariantImage> _queryVariantBean_Images(String variantCode) {
        // Matching is exact equality on ALT; list() runs the query at once and returns every
        // matching row, with no ordering set by the query.
        return queryBuilder().where(Properties.Alt.eq(variantCode)).list();
    }
}
