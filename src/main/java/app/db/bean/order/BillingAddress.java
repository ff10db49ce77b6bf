/*
 * Holds a billing address as public String fields plus a to-one link to a PhoneBean kept in
 * province, and carries a DAO session so the entity can update, delete and refresh itself. attach
 * must run first, because it stores the session and pulls the BillingAddressBeanDao from it;
 * update, delete and refresh throw DaoException while that DAO is null. provinceCode is the link
 * key: setProvince writes it from the bean, and getProvince loads the bean by it through the
 * session's PhoneBean DAO, with provinceCodeKey recording which key the cached bean belongs to.
 */
package app.db.bean.order;

import app.db.session.AppDaoSession;

import com.branebex.framework.db.dao.BillingAddressBeanDao;

import org.greenrobot.greendao.DaoException;

@Deprecated
public class BillingAddress {

    /**
     * 账单地址
     */

    public String firstName;
    public String provinceCode;
    public String city;
    public String address1;
    public String address2;
    public String zip;
    public String lastName;
    public String company;
    public String phone;
    public String countryCode;
    public String provinceName;
    public String countryName;
    public String fullName;
    public String district;
    public String addressType;
    public String note;

    /**
     * Cached related bean; read it through getProvince so that it is loaded again when
     * provinceCode changes.
     */
    public PhoneBean province;

    /**
     * The key the cached province was loaded or set with. It is transient, so Java serialization
     * skips it and a deserialized copy starts with a null key.
     */
    public transient String provinceCodeKey;

    /**
     * Used for active entity operations.
     */
    public transient BillingAddressBeanDao billingAddressDao;

    /**
     * Session that getProvince uses to reach the PhoneBean DAO; it stays null until attach runs
     * with a non-null session.
     */
    public transient AppDaoSession daoSession;


    /**
     * Sets only the sixteen plain String fields. province and provinceCodeKey stay null, so the
     * first getProvince call loads the bean for the given provinceCode.
     */
    public BillingAddress(
            String firstName,
            String provinceCode,
            String city,
            String address1,
            String address2,
            String zip,
            String lastName,
            String company,
            String phone,
            String countryCode,
            String provinceName,
            String countryName,
            String fullName,
            String district,
            String addressType,
            String note) {
        this.firstName = firstName;
        this.provinceCode = provinceCode;
        this.city = city;
        this.address1 = address1;
        this.address2 = address2;
        this.zip = zip;
        this.lastName = lastName;
        this.company = company;
        this.phone = phone;
        this.countryCode = countryCode;
        this.provinceName = provinceName;
        this.countryName = countryName;
        this.fullName = fullName;
        this.district = district;
        this.addressType = addressType;
        this.note = note;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Changes the key without touching province or provinceCodeKey. If the new value is not the
     * same String instance as the cached key, the next getProvince call loads again.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Updates the bean and both keys together under the object lock. A bean stores its code as
     * provinceCode and as the cache key, so getProvince returns it without a lookup. Null clears
     * both keys, so the next getProvince goes back to the DAO.
     */
    public void setProvince(PhoneBean province) {
        synchronized (this) {
            this.province = province;
            provinceCode = province == null ? null : province.getCode();
            provinceCodeKey = provinceCode;
        }
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (billingAddressDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        billingAddressDao.update(this);
    }

    /**
     * Binds this entity to a DAO session.
     */
    public void attach(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: both the session and the DAO become null.
        billingAddressDao = daoSession != null ? daoSession.getBillingAddressBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (billingAddressDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        billingAddressDao.delete(this);
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCity() {
        return city;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getAddress2() {
        return address2;
    }

    public String getZip() {
        return zip;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public PhoneBean getProvince() {
        String __key = this.provinceCode;
        // Reloads when no key is cached or the cached key is not the same String instance as
        // provinceCode. Otherwise it returns the stored bean without needing a session.
        if (provinceCodeKey == null || provinceCodeKey != __key) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhoneBean provinceNew = daoSession.getPhoneBeanDao().load(__key);
            // Only storing the bean and its key is synchronized; the DAO lookup above runs without
            // the lock.
            synchronized (this) {
                province = provinceNew;
                provinceCodeKey = __key;
            }
        }
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getNote() {
        return note;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (billingAddressDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        billingAddressDao.refresh(this);
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * Leaves every field null, including the session, so attach is needed before update, delete,
     * refresh or a getProvince lookup.
     */
    public BillingAddress() {
    }
}
