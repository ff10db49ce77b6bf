/*
 * A product variant entity with descriptive fields, a to-many image list and four to-one relations
 * (seller, color, rating and stock), loaded through an AppDaoSession bound by __setDaoSession.
 * Each to-one getter looks up by variantCode and caches the result together with the key it used
 * in a transient id field. Each to-one setter writes a key taken from its argument into
 * variantCode and records that key as its id, so all four relations share variantCode as their
 * key.
 */
package app.catalog.product;

import com.branebex.framework.db.dao.VariantBeanDao;

import java.util.List;

import app.db.session.AppDaoSession;
import org.greenrobot.greendao.DaoException;

public class VariantBean {

    public String variantCode;
    public String label;
    public String barcode;
    /**
     * Boxed, so quantity may be null. getQuantity returns it as is, while getQuantityValue maps
     * null to 0.
     */
    public Integer quantity;
    public String size;
    public String material;
    public String weight;
    public boolean available;
    public List<VariantImage> images;
    public ContactInfo seller;
    public VariantPriceBean color;
    public ProductRating rating;
    public VariantImageBean stock;
    // Join keys the to-one relations were last resolved for
    public transient String sellerId;
    public transient String colorId;
    public transient String ratingId;
    public transient String stockId;
    public transient VariantBeanDao myDao;
    public transient AppDaoSession myDaoSession;

    /**
     * Sets no relation or id, so the first call to each to-one getter queries, and images stay
     * null until getImages loads them.
     */
    public VariantBean(final String variantCode, final String label, final String barcode, final Integer quantity, final String size, final String material, final String weight, final boolean available) {
        this.variantCode = variantCode;
        this.label = label;
        this.barcode = barcode;
        this.quantity = quantity;
        this.size = size;
        this.material = material;
        this.weight = weight;
        this.available = available;
    }

    public void setColor(final VariantPriceBean color) {
        synchronized (this) {
            this.color = color;
            // Overwrites variantCode with the color's variant code, or with null when color is
            // null. getSeller, getStock and getRating then look up by this new key on their next
            // call.
            variantCode = color == null ? null : color.getVariantCode();
            colorId = variantCode;
        }
    }

    public void setMaterial(final String material) {
        this.material = material;
    }

    public void setWeight(final String weight) {
        this.weight = weight;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
    }

    public void setRating(final ProductRating rating) {
        synchronized (this) {
            this.rating = rating;
            // Here variantCode becomes the rating's reviewer, and clearing the rating sets
            // variantCode to null. That same key also drives the other to-one getters.
            variantCode = rating == null ? null : rating.getReviewer();
            ratingId = variantCode;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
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
        myDao = daoSession != null ? daoSession.getVariantBeanDao() : null;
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

    public boolean isAvailable() {
        return available;
    }

    @Deprecated
    public Integer getQuantity() {
        return quantity;
    }

    /**
     * To-one relationship, reloaded when the join key has changed since the last load.
     */
    public ContactInfo getSeller() {
        final String __key = variantCode;
        // The comparison is by reference: the cache counts as current only while sellerId is the
        // same String object as variantCode, and a null id always forces a load. After setSeller
        // both fields hold the same reference, so the next getSeller returns the stored seller
        // without a query.
        if (sellerId == null || sellerId != __key) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. The locked block assigns the object and its key
            // together, and the setters take the same lock.
            final ContactInfo sellerNew = daoSession.getVariantCompareAtPriceBeanDao().load(__key);
            synchronized (this) {
                seller = sellerNew;
                sellerId = __key;
            }
        }
        return seller;
    }

    public String getLabel() {
        return label;
    }

    public int getQuantityValue() {
        // Null-safe counterpart to getQuantity: a null quantity reads as 0, the same as a stored
        // 0.
        return quantity == null ? 0 : quantity;
    }

    public String getCode() {
        return variantCode;
    }

    public List<VariantImage> getImages() {
        // Lazily loads the images keyed by variantCode, using the same check, query and re-check
        // pattern as ProductBean's list getters. A later change to variantCode does not reload the
        // list until resetImages is called.
        if (images == null) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final List<VariantImage> imagesNew = daoSession.getVariantOptionBeanDao()._queryVariantBean_Images(variantCode);
            synchronized (this) {
                if (images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }

    public VariantImageBean getStock() {
        final String __key = variantCode;
        // Same reload rule as getSeller, loading a VariantImageBean by variantCode through its own
        // DAO.
        if (stockId == null || stockId != __key) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final VariantImageBean stockNew = daoSession.getVariantImageBeanDao().load(__key);
            synchronized (this) {
                stock = stockNew;
                stockId = __key;
            }
        }
        return stock;
    }

    public String getSize() {
        return size;
    }

    public VariantPriceBean getColor() {
        final String __key = variantCode;
        // Same reload rule. Because setColor derives variantCode from the color, a following
        // getColor finds colorId identical and returns the stored color.
        if (colorId == null || colorId != __key) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final VariantPriceBean colorNew = daoSession.getVariantPriceBeanDao().load(__key);
            synchronized (this) {
                color = colorNew;
                colorId = __key;
            }
        }
        return color;
    }

    public String getMaterial() {
        return material;
    }

    public String getWeight() {
        return weight;
    }

    public String getBarcode() {
        return barcode;
    }

    public ProductRating getRating() {
        final String __key = variantCode;
        // After setRating, variantCode holds the reviewer, so ratingId matches and the stored
        // rating is returned without a load.
        if (ratingId == null || ratingId != __key) {
            final AppDaoSession daoSession = myDaoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final ProductRating ratingNew = daoSession.getVariantWeightBeanDao().load(__key);
            synchronized (this) {
                rating = ratingNew;
                ratingId = __key;
            }
        }
        return rating;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetImages() {
        // Takes the same lock as the store in getImages, and the next getImages call queries
        // again.
        images = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setAvailable(final boolean available) {
        this.available = available;
    }

    public void setQuantity(final Integer quantity) {
        this.quantity = quantity;
    }

    public void setSeller(final ContactInfo seller) {
        synchronized (this) {
            this.seller = seller;
            // variantCode takes the seller's name here, or null when seller is null, which changes
            // the lookup key for all four to-one getters.
            variantCode = seller == null ? null : seller.getName();
            sellerId = variantCode;
        }
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setCode(final String variantCode) {
        this.variantCode = variantCode;
    }

    /**
     * Same pattern: variantCode becomes the stock object's variant code, and stockId records it.
     */
    public void setStock(final VariantImageBean stock) {
        synchronized (this) {
            this.stock = stock;
            variantCode = stock == null ? null : stock.getVariantCode();
            stockId = variantCode;
        }
    }

    public void setSize(final String size) {
        this.size = size;
    }

    public void setImages(final List<VariantImage> images) {
        // Replaces the cached list directly without a query. Passing null makes the next getImages
        // query again.
        this.images = images;
    }

    public VariantBean() {
    }
}
