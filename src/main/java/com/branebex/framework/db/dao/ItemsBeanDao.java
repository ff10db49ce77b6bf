/*
 * Persists Item objects in the eleven-column ITEMS_BEAN table through greenDAO's AbstractDao, with
 * itemId as the auto-incremented _id key. Scalar fields map straight to TEXT or INTEGER columns.
 * The labels, colors and sizes lists each go through their own StringListConverter: each list
 * becomes one TEXT value when bound and is turned back into a list when read. createTable and
 * dropTable handle the schema, bindValues fills statements, readKey and readEntity rebuild objects
 * from cursor rows, and updateKeyAfterInsert writes the new row id into itemId. Properties
 * ordinals, column order, bind indexes and cursor offsets must all change together.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.common.text.util.SqlBuilder;
import app.core.data.db.converter.StringListConverter;
import app.db.bean.order.Item;
import app.db.session.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ITEMS_BEAN".
*/
@Instrumented
public class ItemsBeanDao extends AbstractDao<Item, Long> {

    public static final String TABLENAME = "ITEMS_BEAN";

    /**
     * Properties of entity Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ItemId is the primary key, mapped to _id. Labels, Colors and Sizes are typed String
         * because their columns hold converted text, while the entity holds List<String>.
         */
        public final static Property ItemId = new Property(0, Long.class, "itemId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property GroupCode = new Property(2, String.class, "groupCode", false, "GROUP_CODE");
        public final static Property Sku = new Property(3, String.class, "sku", false, "SKU");
        public final static Property Brand = new Property(4, String.class, "brand", false, "BRAND");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        /**
         * Quantity and Stock are primitive ints backed by NOT NULL columns, so neither is ever
         * bound or read as null.
         */
        public final static Property Quantity = new Property(6, int.class, "quantity", false, "QUANTITY");
        public final static Property Stock = new Property(7, int.class, "stock", false, "STOCK");
        public final static Property Labels = new Property(8, String.class, "labels", false, "LABELS");
        public final static Property Colors = new Property(9, String.class, "colors", false, "COLORS");
        public final static Property Sizes = new Property(10, String.class, "sizes", false, "SIZES");
    }

    /**
     * Each list column has one converter, and bindValues and both readEntity overloads use that
     * same instance, so text written for a column is read back by the same converter.
     */
    public final StringListConverter labelsConverter = new StringListConverter();
    public final StringListConverter colorsConverter = new StringListConverter();
    public final StringListConverter sizesConverter = new StringListConverter();

    public ItemsBeanDao(DaoConfig config) {
        super(config);
    }

    public ItemsBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = SqlBuilder.concat("CREATE TABLE ", constraint, "\"ITEMS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: itemId
                "\"TITLE\" TEXT ," + // 1: title
                "\"GROUP_CODE\" TEXT ," + // 2: groupCode
                "\"SKU\" TEXT ," + // 3: sku
                "\"BRAND\" TEXT ," + // 4: brand
                "\"DESCRIPTION\" TEXT ," + // 5: description
                "\"QUANTITY\" INTEGER NOT NULL ," + // 6: quantity
                "\"STOCK\" INTEGER NOT NULL ," + // 7: stock
                "\"LABELS\" TEXT ," + // 8: labels
                "\"COLORS\" TEXT ," + // 9: colors
                "\"SIZES\" TEXT );"); // 10: sizes
        // An Android SQLiteDatabase runs the statement through New Relic's
        // SQLiteInstrumentation.execSQL, and any other Database runs it directly. Casting through
        // Object lets the instanceof check compile between the unrelated types.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = SqlBuilder.newBuilder("DROP TABLE ");
        // With ifExists true, IF EXISTS is inserted before the table name, so an absent table does
        // not raise an error.
        String str = SqlBuilder.appendAndBuild(builder, ifExists ? "IF EXISTS " : "", "\"ITEMS_BEAN\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(str);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, str);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Item entity) {
        // Bindings are cleared first so a reused statement keeps nothing from the previous item.
        // Null fields stay unbound and become NULL, and a null itemId lets the AUTOINCREMENT _id
        // choose the next row id.
        stmt.clearBindings();
 
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(1, itemId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(3, groupCode);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(4, sku);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        // Both ints are always bound and widen to long for bindLong, so a quantity of 7 is stored
        // as 7.
        stmt.bindLong(7, entity.getQuantity());
        stmt.bindLong(8, entity.getStock());
 
        List<String> labels = entity.getLabels();
        if (labels != null) {
            // A non-null list is stored as the single string the converter produces. A null list
            // leaves parameter 9 unbound, so LABELS is NULL and reads back as a null list without
            // calling the converter.
            stmt.bindString(9, labelsConverter.convertToDatabaseValue(labels));
        }
 
        List<String> colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(10, colorsConverter.convertToDatabaseValue(colors));
        }
 
        List<String> sizes = entity.getSizes();
        if (sizes != null) {
            stmt.bindString(11, sizesConverter.convertToDatabaseValue(sizes));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Item entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement. The bind
        // indexes and converter use must match in both.
        stmt.clearBindings();
 
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(1, itemId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(3, groupCode);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(4, sku);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getQuantity());
        stmt.bindLong(8, entity.getStock());
 
        List<String> labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(9, labelsConverter.convertToDatabaseValue(labels));
        }
 
        List<String> colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(10, colorsConverter.convertToDatabaseValue(colors));
        }
 
        List<String> sizes = entity.getSizes();
        if (sizes != null) {
            stmt.bindString(11, sizesConverter.convertToDatabaseValue(sizes));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id, and a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Item readEntity(Cursor cursor, int offset) {
        // List columns are converted only when not NULL, so the converters never receive a null
        // string. With offset 0, labels come from column 8, colors from 9 and sizes from 10.
        // quantity and stock skip isNull because their columns are NOT NULL.
        Item entity = new Item( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // itemId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sku
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getInt(offset + 6), // quantity
            cursor.getInt(offset + 7), // stock
            cursor.isNull(offset + 8) ? null : labelsConverter.convertToEntityProperty(cursor.getString(offset + 8)), // labels
            cursor.isNull(offset + 9) ? null : colorsConverter.convertToEntityProperty(cursor.getString(offset + 9)), // colors
            cursor.isNull(offset + 10) ? null : sizesConverter.convertToEntityProperty(cursor.getString(offset + 10)) // sizes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Item entity, int offset) {
        // Overwrites every field of an existing Item in place, as greenDAO does on refresh, with
        // the same offsets and converters as the constructing overload.
        entity.setItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSku(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuantity(cursor.getInt(offset + 6));
        entity.setStock(cursor.getInt(offset + 7));
        entity.setLabels(cursor.isNull(offset + 8) ? null : labelsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setColors(cursor.isNull(offset + 9) ? null : colorsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setSizes(cursor.isNull(offset + 10) ? null : sizesConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Item entity, long rowId) {
        // The row id from the insert becomes itemId; for example, rowId 15 sets itemId to 15 and
        // returns 15.
        entity.setItemId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Item entity) {
        if(entity != null) {
            return entity.getItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item entity) {
        // Dereferences entity directly, so a null Item throws here, while getKey returns null.
        return entity.getItemId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
