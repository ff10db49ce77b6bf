/*
 * Holds one store's data as public mutable fields with matching setters and getters, so callers
 * may read or write it either way. updateFrom merges another bean into this one field by field,
 * skips empty values, and touches the status fields only on request. Identity rests on id alone:
 * equals and hashCode both ignore every other field. getMediaItems creates the list on first read,
 * so it never returns null.
 */
package app.db.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.util.CollectionUtils;
import app.image.util.NullSafe;
import app.model.detail.OrderRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoreBean {
    /**
     * Sole input to equals and hashCode; changing it while the bean sits in a hash-based set or
     * map leaves it filed under the old hash.
     */
    public String id;

    public int index;

    public String title;

    public String email;

    public String onlineStoreUrl;

    public String picUrl;

    /**
     * 是否为待定状态
     */
    public boolean pending;

    public String platform;

    public List<String> chatUrls;

    public String storeType;

    public String description;

    /**
     * -1 marks an unknown rank: the no-argument constructor keeps it, and updateFrom skips a
     * source rank of -1.
     */
    public int alexaRank = -1;

    public String phoneNumber;

    public String phoneCountryCode;

    public String shortDynamicLinksUrl;

    public String storeStatus;

    public long lastOpenTime;
    /**
     * Not copied by updateFrom, so a merge keeps this bean's local flag and last open time.
     */
    public boolean isLocal;

    public String status;

    /**
     * Neither constructor sets this, so it starts null until setMediaItems, updateFrom or
     * getMediaItems assigns a list.
     */
    public List<OrderRecord> mediaItems;

    /**
     * Takes every field but mediaItems; chatUrls is stored as the given reference, so later
     * changes to the caller's list show up here.
     */
    public StoreBean(String id, int index, String title, String email,
               String onlineStoreUrl, String picUrl, boolean pending, String platform,
               List<String> chatUrls, String storeType, String description,
               int alexaRank, String phoneNumber, String phoneCountryCode,
               String shortDynamicLinksUrl, String storeStatus, String status,
               long lastOpenTime, boolean isLocal) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.email = email;
        this.onlineStoreUrl = onlineStoreUrl;
        this.picUrl = picUrl;
        this.pending = pending;
        this.platform = platform;
        this.chatUrls = chatUrls;
        this.storeType = storeType;
        this.description = description;
        this.phoneNumber = phoneNumber;
        this.phoneCountryCode = phoneCountryCode;
        this.shortDynamicLinksUrl = shortDynamicLinksUrl;
        this.alexaRank = alexaRank;
        this.storeStatus = storeStatus;
        this.status = status;
        this.lastOpenTime = lastOpenTime;
        this.isLocal = isLocal;
    }

    public StoreBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 验证数据是否填充完整
     */
    public boolean isComplete() {
        // Checks only id, title, onlineStoreUrl, storeType and platform through
        // NullSafe.allNotEmpty; email, picUrl, phone, description and the rest do not affect the
        // result.
        return NullSafe.allNotEmpty(id, title,
                onlineStoreUrl, storeType, platform);
    }

    public void setAlexaRank(int alexaRank) {
        this.alexaRank = alexaRank;
    }

    public void setChatUrls(List<String> chatUrls) {
        this.chatUrls = chatUrls;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public void setOnlineStoreUrl(String onlineStoreUrl) {
        this.onlineStoreUrl = onlineStoreUrl;
    }


    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShortDynamicLinksUrl(String shortDynamicLinksUrl) {
        this.shortDynamicLinksUrl = shortDynamicLinksUrl;
    }

    public void setMediaItems(List<OrderRecord> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each string is copied only when TextUtils.isEmpty reports it non-empty, so a null or "" in
     * mixed keeps the current value; for example, a current title "Shop" and a mixed title ""
     * leave "Shop" in place. id, index, pending, lastOpenTime, isLocal and shortDynamicLinksUrl
     * are never read from mixed.
     */
    public void updateFrom(@NonNull StoreBean mixed, boolean withStatus) {
        String title = mixed.getTitle();
        if (!TextUtils.isEmpty(title)) setTitle(title);
        String email = mixed.getEmail();
        if (!TextUtils.isEmpty(email)) setEmail(email);
        String onlineStoreUrl = mixed.getOnlineStoreUrl();
        if (!TextUtils.isEmpty(onlineStoreUrl)) setOnlineStoreUrl(onlineStoreUrl);
        String picUrl = mixed.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) setPicUrl(picUrl);
        String storeType = mixed.getStoreType();
        if (!TextUtils.isEmpty(storeType)) setStoreType(storeType);
        String platform = mixed.getPlatform();
        if (!TextUtils.isEmpty(platform)) setPlatform(platform);
        String description = mixed.getDescription();
        if (!TextUtils.isEmpty(description)) setDescription(description);
        String phoneNumber = mixed.getPhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber)) setPhoneNumber(phoneNumber);
        String phoneCountryCode = mixed.getPhoneCountryCode();
        if (!TextUtils.isEmpty(phoneCountryCode)) setPhoneCountryCode(phoneCountryCode);
        List<String> chatUrls = mixed.getChatUrls();
        // A non-empty list is taken as the same reference mixed holds, so both beans then share
        // one list.
        if (!CollectionUtils.isCollectionEmpty(chatUrls)) setChatUrls(chatUrls);
        // Copied only when set, so a -1 in mixed keeps the current rank.
        if (mixed.getAlexaRank() != -1) setAlexaRank(mixed.getAlexaRank());
        // storeStatus and status are copied only when withStatus is true. Passing false keeps the
        // current values.
        if (withStatus) {
            String storeStatus = mixed.getStoreStatus();
            if (!TextUtils.isEmpty(storeStatus)) setStoreStatus(storeStatus);
            String status = mixed.getStatus();
            if (!TextUtils.isEmpty(status)) setStatus(status);
        }
        // Copied with no emptiness check: going through getMediaItems turns a null in mixed into a
        // new empty list, which then replaces this bean's items and is shared by both beans.
        setMediaItems(mixed.getMediaItems());
    }

    public int getAlexaRank() {
        return alexaRank;
    }

    public List<String> getChatUrls() {
        return chatUrls;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only the id is compared, with TextUtils.equals; a bean whose id is null or empty equals
        // no object, and an instance of any StoreBean subclass with the same id counts as equal.
        return obj instanceof StoreBean
                && !TextUtils.isEmpty(this.id)
                && TextUtils.equals(this.id, ((StoreBean) obj).id);
    }

    public int getIndex() {
        return index;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals; beans with equal ids always share a
        // hash.
        return Objects.hash(id);
    }

    public String getOnlineStoreUrl() {
        return onlineStoreUrl;
    }

    public boolean isPending() {
        return pending;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShortDynamicLinksUrl() {
        return shortDynamicLinksUrl;
    }

    @NonNull
    public List<OrderRecord> getMediaItems() {
        // Creates and stores an empty list on first read; the field itself is returned, so adding
        // items through the result changes this bean.
        if (mediaItems == null) mediaItems = new ArrayList<>();
        return mediaItems;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Lists every field except mediaItems; pending appears under the label pendding, which is
        // the text a log search has to match.
        return "StoreBean{" +
                "id='" + id + '\'' +
                ", index=" + index +
                ", title='" + title + '\'' +
                ", email='" + email + '\'' +
                ", onlineStoreUrl='" + onlineStoreUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", pendding=" + pending +
                ", platform='" + platform + '\'' +
                ", chatUrls=" + chatUrls +
                ", storeType='" + storeType + '\'' +
                ", description='" + description + '\'' +
                ", alexaRank=" + alexaRank +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", phoneCountryCode='" + phoneCountryCode + '\'' +
                ", shortDynamicLinksUrl='" + shortDynamicLinksUrl + '\'' +
                ", storeStatus='" + storeStatus + '\'' +
                ", status='" + status + '\'' +
                ", lastOpenTime=" + lastOpenTime +
                ", isLocal=" + isLocal +
                '}';
    }

    /**
     * Reads the same pending field as isPending, so the two always agree.
     */
    public boolean isPendingStatus() {
        return pending;
    }

}
