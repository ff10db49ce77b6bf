package home.announcement;

import com.branebex.framework.api.repo.Repo;

import d.b.y0;

import j.c.b0;

import l.y2.u.k0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.model.announcement.AnnouncementResponse;
import app.core.data.db.bean.announcement.AnnouncementBean;
import app.mvp.view.ManagerHolder;

/**
 * Shared singleton. All calls go through INSTANCE.
 */
public final class AnnouncementRepo extends ManagerHolder {
    public static final AnnouncementRepo INSTANCE = new AnnouncementRepo();

    @NotNull
    public final b0<Repo<AnnouncementResponse>> loadAnnouncement(@NotNull String storeId) {
        k0.p(storeId, "storeId");
        b0<Repo<AnnouncementResponse>> request = getApi().loadAnnouncement(storeId);
        k0.o(request, "api.loadAnnouncement(storeId)");
        return request;
    }

    @y0
    @Nullable
    public final AnnouncementBean queryAnnouncement(@Nullable String storeId) {
        // storeId is passed on unchanged, null included.
        return getDataRepository().queryAnnouncement(storeId);
    }

    @y0
    public final void saveAnnouncement(@Nullable AnnouncementBean announcementBean) {
        // A null bean is ignored, so a failed mapping can be passed straight in.
        if (announcementBean != null) {
            INSTANCE.getDataRepository().saveAnnouncement(announcementBean);
        }
    }

    @y0
    public final void deleteAnnouncement(@Nullable String storeId) {
        getDataRepository().deleteAnnouncement(storeId);
    }
}
