/*
 * A catalog product entity holding descriptive fields, list attributes and a stock count, bound to
 * a persistence session through __setDaoSession. Once bound, update, delete and refresh forward to
 * the product DAO. getOptions and getVariants load their lists by productCode on first access and
 * cache them until resetOptions or resetVariants clears the field. Calling any of these before
 * binding, or after binding to null, throws DaoException.
 */
package app.catalog.product;

import com.branebex.framework.db.dao.ProductBeanDao;
import com.branebex.framework.db.dao.VariantBeanDao;

import java.util.List;

import app.db.session.AppDaoSession;
import org.greenrobot.greendao.DaoException;

public class ProductBean {

    public String thumbnailUrl;
    public String imageUrl;
    public String name;
    public String description;
    public String productCode;
    public List<String> categories;
    public List<ProductOption> options;
    public List<String> colors;
    public List<String> tags;
    public String sku;
    public int stock;
    public String slug;
    public String brand;
    public List<VariantBean> variants;
    /**
     * Transient, so both are excluded from Java serialization. __setDaoSession sets them together,
     * and they stay null on a freshly constructed bean.
     */
    public transient ProductBeanDao myDao;
    public transient AppDaoSession myDaoSession;

    /**
     * The to-many lists options and variants are not set here. They stay null and are fetched on
     * first access once a session is bound.
     */
    public ProductBean(final String productCode, final String name, final String brand, final String description, final List<String> tags, final List<String> colors, final List<String> categories, final String sku, final String imageUrl, final String thumbnailUrl, final String slug, final int stock) {
        this.productCode = productCode;
        this.name = name;
        this.brand = brand;
        this.description = description;
        this.tags = tags;
        this.colors = colors;
        this.categories = categories;
        this.sku = sku;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.slug = slug;
        this.stock = stock;
    }

    public void setColors(final List<String> colors) {
        this.colors = colors;
    }

    public void setTags(final List<String> tags) {
        this.tags = tags;
    }

    public void setSku(final String sku) {
        this.sku = sku;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSlug(final String slug) {
        this.slug = slug;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    public void setVariants(final List<VariantBean> variants) {
        this.variants = variants;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // A bean built by a constructor has no DAO until __setDaoSession is called with a non-null
        // session, so this check fails for it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Binds this entity to the given session and its DAO.
     */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.myDaoSession = daoSession;
        // Passing null detaches the bean, so later update, delete, refresh and relation loads
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getProductBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getProductCode() {
        return productCode;
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<ProductOption> getOptions() {
        // A null field means the list was never loaded or was reset. Any non-null result, even an
        // empty list, is cached and not queried again.
        if (options == null) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The re-check under
            // synchronized keeps whichever result was stored first, and both callers then return
            // that same cached list.
            final List<ProductOption> optionsNew = daoSession.getProductImageBeanDao().queryByProductId(productCode);
            synchronized (this) {
                if (options == null) {
                    options = optionsNew;
                }
            }
        }
        return options;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getSku() {
        return sku;
    }

    public int getStock() {
        return stock;
    }

    public String getSlug() {
        return slug;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<VariantBean> getVariants() {
        // Same lazy-load pattern as getOptions, but through the variant DAO keyed by productCode.
        // Calling setVariants with a non-null list skips the query entirely.
        if (variants == null) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final VariantBeanDao targetDao = daoSession.getVariantBeanDao();
            final List<VariantBean> variantsNew = targetDao.findByProductId(productCode);
            synchronized (this) {
                if (variants == null) {
                    variants = variantsNew;
                }
            }
        }
        return variants;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetVariants() {
        // Takes the same lock as the store in getVariants, and the next getVariants call queries
        // again.
        variants = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOptions() {
        options = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this bean's fields from the database through the DAO, replacing values changed
        // by setters since the last load.
        myDao.refresh(this);
    }

    public void setThumbnailUrl(final String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }

    public void setCategories(final List<String> categories) {
        this.categories = categories;
    }

    /**
     * Replaces the cached list directly. Passing null makes the next getOptions query again.
     */
    public void setOptions(final List<ProductOption> options) {
        this.options = options;
    }

    /**
     * Leaves all fields null and stock at 0, with the bean detached from any session.
     */
    public ProductBean() {
    }
}
