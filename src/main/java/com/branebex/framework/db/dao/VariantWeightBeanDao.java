/*
 * Persists ProductRating objects in the VARIANT_WEIGHT_BEAN table, keyed by the reviewer text,
 * with a REAL score column and TEXT for the rest. Schema statements go through
 * SQLiteInstrumentation when the handle is a raw SQLiteDatabase. Writes bind the fields by ordinal
 * plus one, reads build or refresh entities at a cursor offset, and the reviewer key is the
 * entity's own value, so inserts write nothing back. The score travels as a boxed Float, so a
 * missing score stays NULL rather than becoming 0.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.catalog.product.ProductRating;
import app.db.session.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VARIANT_WEIGHT_BEAN".
*/
@Instrumented
public class VariantWeightBeanDao extends AbstractDao<ProductRating, String> {

    public static final String TABLENAME = "VARIANT_WEIGHT_BEAN";

    /**
     * Properties of entity ProductRating.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key and NOT NULL: the table holds at most one row per reviewer, and a rating
         * with a null reviewer cannot be inserted.
         */
        public final static Property Reviewer = new Property(0, String.class, "reviewer", true, "REVIEWER");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * Float.class matches the REAL column and the boxed getter, which lets a score be absent.
         */
        public final static Property Score = new Property(2, Float.class, "score", false, "SCORE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
    }

    public VariantWeightBeanDao(DaoConfig config) {
        super(config);
    }

    public VariantWeightBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions that both readEntity methods read by offset:
        // reviewer 0, text 1, score 2, title 3, date 4.
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"VARIANT_WEIGHT_BEAN\" (" +
                "\"REVIEWER\" TEXT PRIMARY KEY NOT NULL ," + // 0: reviewer
                "\"TEXT\" TEXT ," + // 1: text
                "\"SCORE\" REAL ," + // 2: score
                "\"TITLE\" TEXT ," + // 3: title
                "\"DATE\" TEXT );"); // 4: date
        // The Object cast lets the check compile; a raw SQLiteDatabase runs the statement through
        // the instrumentation call.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"VARIANT_WEIGHT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ProductRating entity) {
        // Cleared first so that fields that are null now bind as NULL instead of keeping the
        // previous entity's values.
        stmt.clearBindings();
 
        String reviewer = entity.getReviewer();
        if (reviewer != null) {
            stmt.bindString(1, reviewer);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        // getScoreBoxed keeps null apart from 0; a float widens exactly to double, so 4.5f is
        // stored as 4.5.
        Float score = entity.getScoreBoxed();
        if (score != null) {
            stmt.bindDouble(3, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ProductRating entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; both must bind the
        // same indexes.
        stmt.clearBindings();
 
        String reviewer = entity.getReviewer();
        if (reviewer != null) {
            stmt.bindString(1, reviewer);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Float score = entity.getScoreBoxed();
        if (score != null) {
            stmt.bindDouble(3, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the reviewer from the first of this entity's columns; offset shifts that start.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProductRating readEntity(Cursor cursor, int offset) {
        // Score is read with getFloat; because only float values are written, narrowing back loses
        // nothing, and the Float-typed ternary keeps NULL as null.
        ProductRating entity = new ProductRating( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // reviewer
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductRating entity, int offset) {
        entity.setReviewer(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Refreshes an existing instance in place, writing null for each NULL column, including
        // score.
        entity.setScore(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final String updateKeyAfterInsert(ProductRating entity, long rowId) {
        // The reviewer is the key, not the rowid, so rowId is ignored.
        return entity.getReviewer();
    }
    
    @Override
    public String getKey(ProductRating entity) {
        if(entity != null) {
            return entity.getReviewer();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductRating entity) {
        // Calls a getter on entity, so it needs a non-null argument; only getKey tolerates null.
        return entity.getReviewer() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
