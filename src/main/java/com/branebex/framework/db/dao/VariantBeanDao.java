/*
 * Maps VariantBean objects to rows of the VARIANT_BEAN table through greenDAO: it creates and
 * drops the table, binds an entity's eight fields to statement parameters for inserts and updates,
 * and reads cursor rows back into new or existing objects. The deep-load methods build one SELECT
 * that joins four related tables on variant ID, then slice each result row by column counts, so
 * this DAO reads the first block and each related DAO reads its own block. The session passed to
 * the two-argument constructor supplies those related DAOs and is handed to each attached entity.
 * The product-ID query and the deep SQL text are built once and then reused.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.catalog.product.VariantBean;
import app.db.session.AppDaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "VARIANT_BEAN".
*/
@Instrumented
public class VariantBeanDao extends AbstractDao<VariantBean, String> {

    /**
     * Must match the literal table name in the CREATE and DROP statements and in the FROM clause
     * built by getSelectDeepSql.
     */
    public static final String TABLENAME = "VARIANT_BEAN";

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name. The
     * ordinal is the column's position in CREATE TABLE, so bindValues uses ordinal plus one as the
     * parameter index and readEntity reads offset plus ordinal. Only Id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ExternalId = new Property(1, String.class, "externalId", false, "EXTERNAL_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property AvailableQuantity = new Property(3, Integer.class, "availableQuantity", false, "AVAILABLE_QUANTITY");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ProductId = new Property(5, String.class, "productId", false, "PRODUCT_ID");
        public final static Property StoreId = new Property(6, String.class, "storeId", false, "STORE_ID");
        /**
         * A primitive boolean has no null state, so the column is INTEGER NOT NULL holding 1 or 0.
         */
        public final static Property AllowBackorder = new Property(7, boolean.class, "allowBackorder", false, "ALLOW_BACKORDER");
    }

    /**
     * Set only by the two-argument constructor and null otherwise; attachEntity, getSelectDeepSql
     * and loadCurrentDeep all read it.
     */
    public AppDaoSession daoSession;

    /**
     * Text of the joined SELECT, filled on the first getSelectDeepSql call and returned unchanged
     * after that.
     */
    public String selectDeepSql;

    /**
     * Template query built once by findByProductId; each call takes a per-thread copy and sets the
     * parameter on that copy.
     */
    public Query<VariantBean> productIdQuery;

    public VariantBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VariantBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database schema. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix turns the statement into a no-op when the table already exists,
        // so schema setup can run more than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"VARIANT_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"EXTERNAL_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"AVAILABLE_QUANTITY\" INTEGER," +
                "\"IMAGE_URL\" TEXT," +
                "\"PRODUCT_ID\" TEXT," +
                "\"STORE_ID\" TEXT," +
                "\"ALLOW_BACKORDER\" INTEGER NOT NULL );");
        // SQLiteDatabase is a final class that does not implement Database, so a direct instanceof
        // test or cast would not compile; widening to Object first allows both. A SQLiteDatabase
        // goes through SQLiteInstrumentation.execSQL, any other Database runs its own execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql); }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = SqlBuilder.appendAndBuild(SqlBuilder.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VARIANT_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql); }
    }
        
    /**
     * Parameters follow the Properties ordinals: getCode fills ID at 1, getLabel EXTERNAL_ID at 2,
     * getBarcode TITLE at 3, getQuantity AVAILABLE_QUANTITY at 4, getSize IMAGE_URL at 5,
     * getMaterial PRODUCT_ID at 6, getWeight STORE_ID at 7 and isAvailable ALLOW_BACKORDER at 8.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VariantBean entity) {
        // The statement is reused across entities, so clearing first makes each parameter skipped
        // below for a null field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        String id = entity.getCode();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String externalId = entity.getLabel();
        if (externalId != null) {
            stmt.bindString(2, externalId);
        }
 
        String title = entity.getBarcode();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer availableQuantity = entity.getQuantity();
        if (availableQuantity != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(4, availableQuantity);
        }
 
        String imageUrl = entity.getSize();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String productId = entity.getMaterial();
        if (productId != null) {
            stmt.bindString(6, productId);
        }
 
        String storeId = entity.getWeight();
        if (storeId != null) {
            stmt.bindString(7, storeId);
        }
        // Always bound, as 1 for true and 0 for false, because the column is NOT NULL.
        stmt.bindLong(8, entity.isAvailable() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android statement; both overloads
     * must change together or the two statement paths would write different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VariantBean entity) {
        stmt.clearBindings();
        String id = entity.getCode();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String externalId = entity.getLabel();
        if (externalId != null) {
            stmt.bindString(2, externalId);
        }
 
        String title = entity.getBarcode();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer availableQuantity = entity.getQuantity();
        if (availableQuantity != null) {
            stmt.bindLong(4, availableQuantity);
        }
 
        String imageUrl = entity.getSize();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String productId = entity.getMaterial();
        if (productId != null) {
            stmt.bindString(6, productId);
        }
 
        String storeId = entity.getWeight();
        if (storeId != null) {
            stmt.bindString(7, storeId);
        }
        stmt.bindLong(8, entity.isAvailable() ? 1L: 0L);
    }

    @Override
    public final void attachEntity(VariantBean entity) {
        super.attachEntity(entity);
        // Passes the stored daoSession, which is null when this DAO was built with the
        // one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // ID is the first column of this entity's block, so offset alone locates the key,
        // including inside a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VariantBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's eight columns start in the row, zero for a plain select and
        // also zero in the deep join, where this block comes first. Column 7 is read as a short
        // and any nonzero value becomes true.
        VariantBean entity = new VariantBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // barcode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // quantity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // material
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weight
            cursor.getShort(offset + 7) != 0 // available
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VariantBean entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // form.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuantity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSize(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaterial(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvailable(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(VariantBean entity, long rowId) {
        // The key is the ID text set before the insert, so the SQLite rowId is ignored.
        return entity.getCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(VariantBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public boolean hasKey(VariantBean entity) {
        // A null code means the entity has no key yet; entity itself must not be null here.
        return entity.getCode() != null;
    }
    
    
    /** Returns the variants whose product id equals the given one. */
    public List<VariantBean> findByProductId(String productId) {
        // Synchronizing on this DAO makes concurrent first callers build the shared template only
        // once. The eq(null) only reserves parameter 0, which setParameter replaces on every call.
        synchronized (this) {
            if (productIdQuery == null) {
                QueryBuilder<VariantBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ProductId.eq(null));
                productIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting the
        // parameter here cannot change a value another thread has just set.
        Query<VariantBean> query = productIdQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

    /**
     * Column blocks are appended in the order T, T0, T1, T2, T3, and loadCurrentDeep reads them
     * back in that order by counting columns, so adding, removing or reordering a join needs the
     * same change there.
     */
    public String getSelectDeepSql() {
        if (selectDeepSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getVariantPriceBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getVariantCompareAtPriceBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getVariantWeightBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getVariantImageBeanDao().getAllColumns());
            // LEFT JOINs keep a variant that has no matching related row; that block's columns
            // then come back NULL. Each join matches the related table's VARIANT_ID to this
            // table's ID.
            builder.append(" FROM VARIANT_BEAN T");
            builder.append(" LEFT JOIN VARIANT_PRICE_BEAN T0 ON T.\"ID\"=T0.\"VARIANT_ID\"");
            builder.append(" LEFT JOIN VARIANT_COMPARE_AT_PRICE_BEAN T1 ON T.\"ID\"=T1.\"VARIANT_ID\"");
            builder.append(" LEFT JOIN VARIANT_WEIGHT_BEAN T2 ON T.\"ID\"=T2.\"VARIANT_ID\"");
            builder.append(" LEFT JOIN VARIANT_IMAGE_BEAN T3 ON T.\"ID\"=T3.\"VARIANT_ID\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeepSql = builder.toString();
        }
        return selectDeepSql;
    }
    
    public VariantBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is passed on to loadCurrent for the identity scope; related entities are read
        // afterwards at offsets past this block.
        VariantBean entity = loadCurrent(cursor, 0, lock);
        // This table has 8 columns, so the price block starts at index 8 and the compare-at-price
        // block at 8 plus the price DAO's column count; each step adds the count of the block just
        // read.
        int offset = getAllColumns().length;

        // The four related results go to setColor, setSeller, setRating and setStock, in join
        // order T0 to T3.
        entity.setColor(loadCurrentOther(daoSession.getVariantPriceBeanDao(), cursor, offset));
        offset += daoSession.getVariantPriceBeanDao().getAllColumns().length;

        entity.setSeller(loadCurrentOther(daoSession.getVariantCompareAtPriceBeanDao(), cursor, offset));
        offset += daoSession.getVariantCompareAtPriceBeanDao().getAllColumns().length;

        entity.setRating(loadCurrentOther(daoSession.getVariantWeightBeanDao(), cursor, offset));
        offset += daoSession.getVariantWeightBeanDao().getAllColumns().length;

        // No offset update follows because the image block is the last one in the row.
        entity.setStock(loadCurrentOther(daoSession.getVariantImageBeanDao(), cursor, offset));

        return entity;    
    }

    public VariantBean loadDeep(Long key) {
        // assertSinglePk throws unless the table has exactly one primary key column, which the
        // WHERE clause below relies on.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeepSql());
        builder.append("WHERE ");
        // Appends T."ID"=? for the single key column, bound from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text, so 42 becomes "42", and compared against the
        // TEXT ID column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = !((Object) db instanceof SQLiteDatabase) ? db.rawQuery(sql, keyArray) : SQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) db, sql, keyArray);
        
        try {
            // No row returns null and more than one row throws with the row count. Loading uses
            // lock true because no identity-scope lock is held here, and the finally closes the
            // cursor on every path, including the throw.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    
    /** Reads all available rows from the given cursor and returns a list of new VariantBean objects. */
    public List<VariantBean> loadAllDeepFromCursor(Cursor cursor) {
        // count presizes the list and the identity-scope reservation; an empty cursor returns an
        // empty list without touching the scope.
        int count = cursor.getCount();
        List<VariantBean> list = new ArrayList<VariantBean>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop, so each row loads with lock false;
                // the finally unlocks even if a row fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether loading succeeds or throws, so callers must not use it afterwards.
     */
    public List<VariantBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<VariantBean> queryDeep(String where, String... selectionArg) {
        // where is appended exactly as given after the trailing space, so it must carry the WHERE
        // keyword itself, for example WHERE T."PRODUCT_ID"=? with one argument; aliases T and T0
        // to T3 are in scope, and the cursor is closed before returning.
        String sql = getSelectDeepSql() + where;
        Cursor cursor = !((Object) db instanceof SQLiteDatabase) ? db.rawQuery(sql, selectionArg) : SQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) db, sql, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
    
}
