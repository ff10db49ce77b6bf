/*
 * Plain holder for a store's announcement: the store id, its title text and an update time, with
 * public fields mirrored by getters and setters.
 */
package app.core.data.db.bean.announcement;

/**
 * Row of ANNOUNCEMENT_BEAN: the announcement title shown on the home page of a store.
 */
public class AnnouncementBean {

    public String storeId;
    public String title;
    /**
     * A primitive long, so it reads 0 rather than null on an object from the empty constructor.
     */
    public long updateTime;

    public AnnouncementBean(String storeId, String title, long updateTime) {
        this.storeId = storeId;
        this.title = title;
        this.updateTime = updateTime;
    }

    public AnnouncementBean() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
