package app.api.model.announcement;

import f.k.j.y.c_2;

import q.d.a.e_2;

/**
 * 通知接口返回数据模型
 */
public final class AnnouncementResponse {

    /**
     * announcement stays null until set, so reaching getTitle through it needs a null check first.
     */
    @c_2("announcement")
    @e_2
    public AnnouncementTitle announcement;

    @e_2
    public final AnnouncementTitle getAnnouncement() {
        return this.announcement;
    }

    public final void setAnnouncement(@e_2 AnnouncementTitle announcementTitle) {
        this.announcement = announcementTitle;
    }
}
