/*
 * Maps ProductBean objects to the twelve-column PRODUCT_BEAN table through greenDAO, keyed by a
 * text ID and ending in a required integer SORT_NUM. Three list-valued fields are each stored as
 * one TEXT column through a StringListConverter, used on write in bindValues and on read in
 * readEntity. Getters and setters are paired with columns by position rather than by matching
 * names, so getProductCode fills ID and getStock fills SORT_NUM. The bind order, Property
 * ordinals, CREATE column order and read order must stay aligned. Entities attached by this DAO
 * receive the session given to the two-argument constructor.
 */
package com.branebex.framework.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.catalog.product.ProductBean;
import app.db.session.AppDaoSession;
import app.core.data.db.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PRODUCT_BEAN".
*/
@Instrumented
public class ProductBeanDao extends AbstractDao<ProductBean, String> {

    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the column's index in CREATE TABLE and its cursor offset, and bind position
         * n+1; only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ExternalId = new Property(1, String.class, "externalId", false, "EXTERNAL_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Handle = new Property(3, String.class, "handle", false, "HANDLE");
        /**
         * ProductTypes, ProductTags and ImageUrls are typed String because their columns hold the
         * converted text of list fields.
         */
        public final static Property ProductTypes = new Property(4, String.class, "productTypes", false, "PRODUCT_TYPES");
        public final static Property ProductTags = new Property(5, String.class, "productTags", false, "PRODUCT_TAGS");
        public final static Property ImageUrls = new Property(6, String.class, "imageUrls", false, "IMAGE_URLS");
        public final static Property ProductUrl = new Property(7, String.class, "productUrl", false, "PRODUCT_URL");
        public final static Property DescriptionHtml = new Property(8, String.class, "descriptionHtml", false, "DESCRIPTION_HTML");
        public final static Property DefaultVariantsId = new Property(9, String.class, "defaultVariantsId", false, "DEFAULT_VARIANTS_ID");
        public final static Property StoreId = new Property(10, String.class, "storeId", false, "STORE_ID");
        /**
         * SortNum is the only primitive column, hence its NOT NULL constraint and the unchecked
         * getInt on read.
         */
        public final static Property SortNum = new Property(11, int.class, "sortNum", false, "SORT_NUM");
    }

    /**
     * One converter per list column; each turns a List<String> into the TEXT stored in its column
     * and back.
     */
    public final StringListConverter productTypesConverter = new StringListConverter();
    public final StringListConverter productTagsConverter = new StringListConverter();
    public final StringListConverter imageUrlsConverter = new StringListConverter();

    /**
     * Set only by the two-argument constructor; it stays null when the DAO is built from a config
     * alone, and attachEntity then passes null to the entity.
     */
    public AppDaoSession daoSession;


    public ProductBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProductBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String createTableSql = "CREATE TABLE " + constraint + "\"PRODUCT_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EXTERNAL_ID\" TEXT," + // 1: externalId
                "\"TITLE\" TEXT," + // 2: title
                "\"HANDLE\" TEXT," + // 3: handle
                "\"PRODUCT_TYPES\" TEXT," + // 4: productTypes
                "\"PRODUCT_TAGS\" TEXT," + // 5: productTags
                "\"IMAGE_URLS\" TEXT," + // 6: imageUrls
                "\"PRODUCT_URL\" TEXT," + // 7: productUrl
                "\"DESCRIPTION_HTML\" TEXT," + // 8: descriptionHtml
                "\"DEFAULT_VARIANTS_ID\" TEXT," + // 9: defaultVariantsId
                "\"STORE_ID\" TEXT," + // 10: storeId
                "\"SORT_NUM\" INTEGER NOT NULL );"; // 11: sortNum
        SQLiteDatabase ssdb;
        // The Object cast lets instanceof compile against the Database interface; an Android
        // SQLiteDatabase executes the DDL through SQLiteInstrumentation.execSQL, other wrappers
        // through execSQL.
        if(!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(createTableSql);
        }else {
            ssdb = (SQLiteDatabase) (Object) db;
            SQLiteInstrumentation.execSQL(ssdb, createTableSql);
        }
        
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is skipped rather than
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"";
        SQLiteDatabase ssdb;
        if(!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else {
            ssdb = (SQLiteDatabase) (Object) db;
            SQLiteInstrumentation.execSQL(ssdb, sql);
        }
    }

    @Override
    public final void attachEntity(ProductBean entity) {
        // The base class registers the entity first; only then is the entity given this DAO's
        // session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ProductBean entity) {
        // Cleared first so every null field below stays NULL instead of keeping the previous
        // entity's value on a reused statement.
        stmt.clearBindings();
 
        // The product code is the row key and goes to position 1, the ID column; a null code
        // leaves it NULL, which the NOT NULL primary key rejects.
        String id = entity.getProductCode();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Fields are bound by position, not by name: name goes to EXTERNAL_ID, brand to TITLE and
        // description to HANDLE.
        String externalId = entity.getName();
        if (externalId != null) {
            stmt.bindString(2, externalId);
        }
 
        String title = entity.getBrand();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String handle = entity.getDescription();
        if (handle != null) {
            stmt.bindString(4, handle);
        }
 
        // A null list leaves the column NULL; a non-null list, even an empty one, is stored as its
        // converted text.
        List<String> productTypes = entity.getTags();
        if (productTypes != null) {
            // tags use the productTypes converter and position 5 (PRODUCT_TYPES); colors and
            // categories follow in positions 6 and 7.
            stmt.bindString(5, productTypesConverter.convertToDatabaseValue(productTypes));
        }
 
        List<String> productTags = entity.getColors();
        if (productTags != null) {
            stmt.bindString(6, productTagsConverter.convertToDatabaseValue(productTags));
        }
 
        List<String> imageUrls = entity.getCategories();
        if (imageUrls != null) {
            stmt.bindString(7, imageUrlsConverter.convertToDatabaseValue(imageUrls));
        }
 
        // sku, image URL, thumbnail URL and slug fill positions 8 to 11: PRODUCT_URL,
        // DESCRIPTION_HTML, DEFAULT_VARIANTS_ID and STORE_ID.
        String productUrl = entity.getSku();
        if (productUrl != null) {
            stmt.bindString(8, productUrl);
        }
 
        String descriptionHtml = entity.getImageUrl();
        if (descriptionHtml != null) {
            stmt.bindString(9, descriptionHtml);
        }
 
        String defaultVariantsId = entity.getThumbnailUrl();
        if (defaultVariantsId != null) {
            stmt.bindString(10, defaultVariantsId);
        }
 
        String storeId = entity.getSlug();
        if (storeId != null) {
            stmt.bindString(11, storeId);
        }
        // stock is always bound, as an int widened to long, into SORT_NUM, the only NOT NULL
        // column besides ID.
        stmt.bindLong(12, entity.getStock());
    }

    /**
     * Same mapping as the DatabaseStatement overload for the Android statement type; a change to
     * any position must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductBean entity) {
        stmt.clearBindings();
 
        String id = entity.getProductCode();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String externalId = entity.getName();
        if (externalId != null) {
            stmt.bindString(2, externalId);
        }
 
        String title = entity.getBrand();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String handle = entity.getDescription();
        if (handle != null) {
            stmt.bindString(4, handle);
        }
 
        List<String> productTypes = entity.getTags();
        if (productTypes != null) {
            stmt.bindString(5, productTypesConverter.convertToDatabaseValue(productTypes));
        }
 
        List<String> productTags = entity.getColors();
        if (productTags != null) {
            stmt.bindString(6, productTagsConverter.convertToDatabaseValue(productTags));
        }
 
        List<String> imageUrls = entity.getCategories();
        if (imageUrls != null) {
            stmt.bindString(7, imageUrlsConverter.convertToDatabaseValue(imageUrls));
        }
 
        String productUrl = entity.getSku();
        if (productUrl != null) {
            stmt.bindString(8, productUrl);
        }
 
        String descriptionHtml = entity.getImageUrl();
        if (descriptionHtml != null) {
            stmt.bindString(9, descriptionHtml);
        }
 
        String defaultVariantsId = entity.getThumbnailUrl();
        if (defaultVariantsId != null) {
            stmt.bindString(10, defaultVariantsId);
        }
 
        String storeId = entity.getSlug();
        if (storeId != null) {
            stmt.bindString(11, storeId);
        }
        stmt.bindLong(12, entity.getStock());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID text at offset, or null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order 0 to 11 from offset; with offset 2, the
        // key comes from column 2 and the sort number from column 13.
        ProductBean entity = new ProductBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // externalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // handle
            cursor.isNull(offset + 4) ? null : productTypesConverter.convertToEntityProperty(cursor.getString(offset + 4)), // productTypes
            cursor.isNull(offset + 5) ? null : productTagsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // productTags
            cursor.isNull(offset + 6) ? null : imageUrlsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // imageUrls
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // descriptionHtml
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // defaultVariantsId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // storeId
            cursor.getInt(offset + 11) // sortNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductBean entity, int offset) {
        // In-place read with the same position pairing as bindValues: column 0 sets the product
        // code, 1 the name, 2 the brand and 3 the description.
        entity.setProductCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Columns 4, 5 and 6 go back to tags, colors and categories, each through the converter
        // that bindValues used for that column.
        entity.setTags(cursor.isNull(offset + 4) ? null : productTypesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setColors(cursor.isNull(offset + 5) ? null : productTagsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setCategories(cursor.isNull(offset + 6) ? null : imageUrlsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        // Columns 7 to 10 return to sku, image URL, thumbnail URL and slug, mirroring bind
        // positions 8 to 11.
        entity.setSku(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThumbnailUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSlug(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Column 11, SORT_NUM, sets the stock.
        entity.setStock(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ProductBean entity, long rowId) {
        // The product code is the string key, so the SQLite rowId from the insert is not used.
        return entity.getProductCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ProductBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getProductCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductBean entity) {
        // A product counts as keyed once its product code is set; unlike getKey, a null entity is
        // not accepted here.
        return entity.getProductCode() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Reports ProductBean objects as updateable, in line with the setters used by the in-place
        // readEntity.
        return true;
    }
    
}
