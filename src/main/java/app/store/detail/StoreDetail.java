/*
 * Holds store details as public fields with getters and setters, while a second set of accessors
 * exposes the same fields under address names. Both views share storage, so writing through one
 * changes what the other reads: setZip, for example, overwrites website. city, country, region and
 * updatedAt have no address accessor and pass through the address view unchanged.
 */
package app.store.detail;

/**
 * 商店信息
 */
public class StoreDetail {

    /**
     * store ID
     */
    public Long storeId;

    public String storeName;
    /**
     * 店铺 URL
     */
    public String storeUrl;

    /**
     * 联系邮箱
     */
    public String contactEmail;

    /**
     * 联系电话
     */
    public String contactPhone;

    public String logoUrl;
    public String rating;

    public String city; // 城市

    public String country; // 国家

    public String region; // 地区

    public String category;
    public String openingHours;

    public String website;

    public String address;

    public String description;

    /**
     * Stays 0 when built with the no-argument constructor, since it is a primitive long.
     */
    public long updatedAt;

    public String note;

    /**
     * Parameter order differs from field order: city, country and region come right after
     * contactPhone and before logoUrl, so positional callers must follow this signature, not the
     * declarations.
     */
    public StoreDetail(Long storeId, String storeName, String storeUrl, String contactEmail, String contactPhone, String city, String country, String region, String logoUrl, String category, String rating, String openingHours, String website, String address, String description, long updatedAt, String note) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeUrl = storeUrl;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.city = city;
        this.country = country;
        this.region = region;
        this.logoUrl = logoUrl;
        this.category = category;
        this.rating = rating;
        this.openingHours = openingHours;
        this.website = website;
        this.address = address;
        this.description = description;
        this.updatedAt = updatedAt;
        this.note = note;
    }

    public StoreDetail() {
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getContactPhone() {
        return contactPhone;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getRegion() {
        return region;
    }

    public String getCategory() {
        return category;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public String getNote() {
        return note;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getRating() {
        return rating;
    }

    public String getWebsite() {
        return website;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getAddress() {
        return address;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    // As the address bean (ADDRESS_BEAN) the row is read and written under the address names:
    // id, names, company, address lines, email, phone, country and province codes, zip and label.

    public Long getId() {
        // Returns the boxed storeId, which stays null after the no-argument constructor because
        // the field is a Long.
        return storeId;
    }

    public void setId(Long value) {
        this.storeId = value;
    }

    /**
     * First name is stored in storeName, so it is the value getStoreName returns.
     */
    public String getFirstName() {
        return storeName;
    }

    public void setFirstName(String value) {
        this.storeName = value;
    }

    /**
     * Last name lives in storeUrl, so setting it replaces the store's URL.
     */
    public String getLastName() {
        return storeUrl;
    }

    public void setLastName(String value) {
        this.storeUrl = value;
    }

    /**
     * Company is kept in category, so setCompany and setCategory overwrite each other.
     */
    public String getCompany() {
        return category;
    }

    public void setCompany(String value) {
        this.category = value;
    }

    /**
     * First address line is the address field, shared with getAddress and setAddress.
     */
    public String getAddress1() {
        return address;
    }

    public void setAddress1(String value) {
        this.address = value;
    }

    /**
     * Second address line is stored in description, so it replaces the store description.
     */
    public String getAddress2() {
        return description;
    }

    public void setAddress2(String value) {
        this.description = value;
    }

    /**
     * Same field as getContactEmail, under the address name.
     */
    public String getEmail() {
        return contactEmail;
    }

    public void setEmail(String value) {
        this.contactEmail = value;
    }

    /**
     * Phone maps to contactPhone, the same value getContactPhone returns.
     */
    public String getPhone() {
        return contactPhone;
    }

    public void setPhone(String value) {
        this.contactPhone = value;
    }

    /**
     * Country code is stored in logoUrl, not in the country field, which the address view leaves
     * alone.
     */
    public String getCountryCode() {
        return logoUrl;
    }

    public void setCountryCode(String value) {
        this.logoUrl = value;
    }

    /**
     * Province is kept in rating and its code in openingHours, so address data written here
     * replaces those store values.
     */
    public String getProvince() {
        return rating;
    }

    public void setProvince(String value) {
        this.rating = value;
    }

    public String getProvinceCode() {
        return openingHours;
    }

    public void setProvinceCode(String value) {
        this.openingHours = value;
    }

    /**
     * Zip is kept in website, so setZip and setWebsite overwrite each other.
     */
    public String getZip() {
        return website;
    }

    public void setZip(String value) {
        this.website = value;
    }

    /**
     * Label is kept in note, so getLabel and getNote return the same value.
     */
    public String getLabel() {
        return note;
    }

    public void setLabel(String value) {
        this.note = value;
    }
}
