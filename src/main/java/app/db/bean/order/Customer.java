package app.db.bean.order;

import app.db.session.AppDaoSession;

import com.branebex.framework.db.dao.CustomerBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Customer entity whose regions list is loaded lazily through the bound session. delete, update
 * and refresh need attach() with a non-null session first.
 */
@Deprecated
public class Customer {
    public String firstName;
    public String accountCode;
    public String phone;
    public String email;

    // 标签数组
    public List<String> tags;

    /**
     * Null means not loaded yet. getRegions() fills it, and clearRegions() sets it back to null.
     */
    public List<PhoneBean> regions;

    /**
     * Used to resolve relations
     */
    public transient AppDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    public transient CustomerBeanDao customerDao;


    /**
     * Leaves regions null, so the first getRegions() queries the session.
     */
    public Customer(String firstName, String accountCode, String phone, String email, List<String> tags) {
        this.firstName = firstName;
        this.accountCode = accountCode;
        this.phone = phone;
        this.email = email;
        this.tags = tags;
    }

    /**
     * Binds this entity to a DAO session.
     */
    public void attach(AppDaoSession daoSession) {
        // A null session detaches, and the DAO operations then throw DaoException.
        this.daoSession = daoSession;
        customerDao = daoSession != null ? daoSession.getCustomerBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (customerDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        customerDao.delete(this);
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<PhoneBean> getRegions() {
        // Once regions is set it is returned without touching the session, even after detaching.
        if (regions == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Keyed by accountCode. Changing accountCode does not clear the cached list;
            // clearRegions() does that.
            List<PhoneBean> regionsNew = daoSession.getPhoneBeanDao().findByExternalId(accountCode);
            synchronized (this) {
                // Checked again under the lock. If another thread stored a list first, that list
                // is kept and this result is dropped.
                if (regions == null) {
                    regions = regionsNew;
                }
            }
        }
        return regions;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (customerDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        customerDao.refresh(this);
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void clearRegions() {
        regions = null;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (customerDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        customerDao.update(this);
    }

    public Customer() {
    }
}
