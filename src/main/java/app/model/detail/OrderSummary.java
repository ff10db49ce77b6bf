/*
 * Mutable holder of one store entry: thirteen strings, a list of chat URLs and two ints, with full
 * and empty constructors and plain accessors. hasRequiredFields is the one method with logic, and
 * it reads only id and title.
 */
package app.model.detail;

import android.text.TextUtils;

import java.util.List;

/**
 * Row of STORE_ITEM_BEAN: a store of the store list (id, title, url, type, platform, logo, status, description, contact, chat urls, rank, index, category id).
 */
public class OrderSummary {

    public String id;
    public String title;
    public String onlineStoreUrl;
    public String storeType;
    public String platform;
    public String logoUrl;
    public String storeStatus;
    /**
     * Separate from storeStatus; setting one leaves the other unchanged.
     */
    public String status;
    public String description;
    public String email;
    public String phoneNumber;
    public String phoneCountryCode;
    /**
     * The constructor and setter keep the list passed in, not a copy, so later changes made
     * through that reference, or through the list getChatUrls returns, show up here; null is
     * stored as is.
     */
    public List<String> chatUrls;
    /**
     * Both ints are 0 after the empty constructor and accept any value, negative included.
     */
    public int alexaRank;
    public int index;
    public String categoryId;

    /**
     * Arguments are stored unchanged and in field order; storeStatus comes before status, and both
     * are strings, so swapping them still compiles.
     */
    public OrderSummary(String id, String title, String onlineStoreUrl, String storeType, String platform, String logoUrl, String storeStatus, String status, String description, String email, String phoneNumber, String phoneCountryCode, List<String> chatUrls, int alexaRank, int index, String categoryId) {
        this.id = id;
        this.title = title;
        this.onlineStoreUrl = onlineStoreUrl;
        this.storeType = storeType;
        this.platform = platform;
        this.logoUrl = logoUrl;
        this.storeStatus = storeStatus;
        this.status = status;
        this.description = description;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.phoneCountryCode = phoneCountryCode;
        this.chatUrls = chatUrls;
        this.alexaRank = alexaRank;
        this.index = index;
        this.categoryId = categoryId;
    }

    /**
     * Leaves the strings and the list null and both ints 0, so hasRequiredFields returns false
     * until id and title are set.
     */
    public OrderSummary() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnlineStoreUrl() {
        return onlineStoreUrl;
    }

    public void setOnlineStoreUrl(String onlineStoreUrl) {
        this.onlineStoreUrl = onlineStoreUrl;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public List<String> getChatUrls() {
        return chatUrls;
    }

    public void setChatUrls(List<String> chatUrls) {
        this.chatUrls = chatUrls;
    }

    public int getAlexaRank() {
        return alexaRank;
    }

    public void setAlexaRank(int alexaRank) {
        this.alexaRank = alexaRank;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /** A store can be listed once it has its id and title. */
    public boolean hasRequiredFields() {
        // TextUtils.isEmpty is true for null or a zero-length string, so id "42" with title ""
        // gives false, id "42" with title " " gives true since whitespace is not trimmed, and a
        // null id gives false whatever the title.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(title);
    }
}
