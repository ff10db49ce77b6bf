/*
 * Holds the announcement title text, which may be null as the annotations on the field, getter and
 * setter mark.
 */
package app.api.model.announcement;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 通知标题数据模型
 */
public final class AnnouncementTitle {

    @SerializedName("title")
    @Nullable
    public String title;

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
