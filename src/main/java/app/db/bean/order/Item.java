/*
 * Holds a catalogue item with plain fields plus three to-one links, category, warehouse and price,
 * which are loaded lazily through a DAO session. All three links share one key, groupCode. Each
 * getter loads its bean by groupCode and remembers the key it used in its own cache field, and
 * each setter stores its bean and writes a value taken from that bean into groupCode. attach must
 * run before update, delete or refresh, which throw DaoException while the item DAO is null, and
 * before any getter needs to load.
 */
package app.db.bean.order;

import app.db.session.AppDaoSession;

import com.branebex.framework.db.dao.ItemsBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@Deprecated
public class Item {

    public Long itemId;
    public String title;
    public String sku;

    public String brand;
    public List<String> sizes;
    public String description;
    public int quantity;
    public int stock;

    public Category category;

    public UnitWeightBean warehouse;

    public Price price;

    public List<String> labels;
    public List<String> colors;

    // category、warehouse、price 三个关联共用的键
    public String groupCode;



    /**
     * Each of these three caches holds the groupCode value its bean was loaded or set with. They
     * are transient, so Java serialization skips them.
     */
    public transient String categoryKeyCache;

    public transient String warehouseKeyCache;

    public transient String priceKeyCache;

    /**
     * Used for active entity operations.
     */
    public transient ItemsBeanDao itemDao;

    public transient AppDaoSession daoSession;


    /**
     * Sets the plain fields and groupCode but no related bean, so all three key caches start null
     * and the first call to each getter goes to the DAO. The argument order differs from field
     * order: groupCode comes third, and labels, colors and sizes come last.
     */
    public Item(Long itemId, String title, String groupCode,
                String sku, String brand, String description,
                int quantity, int stock,List<String> labels,
                List<String> colors,List<String> sizes) {
        this.itemId = itemId;
        this.title = title;
        this.groupCode = groupCode;

        this.sku = sku;
        this.brand = brand;
        this.description = description;
        this.quantity = quantity;
        this.stock = stock;

        this.labels = labels;
        this.colors = colors;
        this.sizes = sizes;

    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the category's code into the shared groupCode and into categoryKeyCache only.
     * warehouseKeyCache and priceKeyCache keep their old values, so getWarehouse and getPrice
     * reload by the new key unless they cached that same String. Null sets groupCode to null.
     */
    public void setCategory(Category category) {
        synchronized (this) {
            this.category = category;
            groupCode = category == null ? null : category.getCode();
            categoryKeyCache = groupCode;
        }
    }

    /**
     * Follows the same pattern as setCategory, using the warehouse's code. After setWarehouse(w),
     * getCategory compares its cache against w.getCode() and, on a mismatch, looks up a category
     * by it.
     */
    public void setWarehouse(UnitWeightBean warehouse) {
        synchronized (this) {
            this.warehouse = warehouse;
            groupCode = warehouse == null ? null : warehouse.getCode();
            warehouseKeyCache = groupCode;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (itemDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        itemDao.update(this);
    }

    /**
     * Binds this entity to a DAO session.
     */
    public void attach(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        itemDao = daoSession != null ? daoSession.getItemsBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (itemDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        itemDao.delete(this);
    }

    public List<String> getColors() {
        return colors;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Price getPrice() {
        String __key = this.groupCode;
        // Reloads when nothing is cached or the cached key is not the same String instance as
        // groupCode. A matching key returns the stored price without touching the session.
        if (priceKeyCache == null || priceKeyCache != __key) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The price is looked up through the session's getDiscountBeanDao by the shared
            // groupCode.
            Price priceNew = daoSession.getDiscountBeanDao().load(__key);
            synchronized (this) {
                price = priceNew;
                priceKeyCache = __key;
            }
        }
        return price;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getSku() {
        return sku;
    }

    public Long getItemId() {
        return itemId;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }


    public int getStock() {
        return stock;
    }

    public String getBrand() {
        return brand;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public String getDescription() {
        return description;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Category getCategory() {
        String __key = this.groupCode;
        if (categoryKeyCache == null || categoryKeyCache != __key) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The category comes from the session's getUnitPriceBeanDao, using the same groupCode
            // key as price and warehouse.
            Category categoryNew = daoSession.getUnitPriceBeanDao().load(__key);
            synchronized (this) {
                category = categoryNew;
                categoryKeyCache = __key;
            }
        }
        return category;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public UnitWeightBean getWarehouse() {
        String __key = this.groupCode;
        if (warehouseKeyCache == null || warehouseKeyCache != __key) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // As in the other two getters, only storing the bean and its key is synchronized; the
            // load itself runs without the lock.
            UnitWeightBean warehouseNew = daoSession.getUnitWeightBeanDao().load(__key);
            synchronized (this) {
                warehouse = warehouseNew;
                warehouseKeyCache = __key;
            }
        }
        return warehouse;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (itemDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        itemDao.refresh(this);
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setPrice(Price price) {
        synchronized (this) {
            this.price = price;
            // Unlike the other two setters, this writes the price's currency code as the key.
            // setPrice(new Price("EUR", "x", 1.0)) leaves groupCode as "EUR", and getCategory and
            // getWarehouse then compare their caches against it.
            groupCode = price == null ? null : price.getCurrencyCode();
            priceKeyCache = groupCode;
        }
    }

    /**
     * Changes the key without clearing any cached bean. Each getter reloads on its next call when
     * its cache is not the same String as the new value.
     */
    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }


    /**
     * Leaves every field null or zero, including the session, so attach is needed before any DAO
     * call or lazy load.
     */
    public Item() {
    }
}
