package app.api.model.announcement;

import f.k.j.y.c_2;

import q.d.a.e_2;

/**
 * 通知标题数据模型
 */
public final class AnnouncementTitle {

    /**
     * title stays null until set, and the getter returns it unchanged.
     */
    @c_2("title")
    @e_2
    public String title;

    @e_2
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@e_2 String str) {
        this.title = str;
    }
}
