/*
 * Gson model of the reply that ApiClient.loadAnnouncement returns. announcement is null when its
 * key is absent, so callers must check it before reading the title.
 */
package app.api.model.announcement;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 通知接口返回数据模型
 */
public final class AnnouncementResponse {

    @SerializedName("announcement")
    @Nullable
    public AnnouncementTitle announcement;

    @Nullable
    public final AnnouncementTitle getAnnouncement() {
        return this.announcement;
    }

    public final void setAnnouncement(@Nullable AnnouncementTitle announcementTitle) {
        this.announcement = announcementTitle;
    }
}
