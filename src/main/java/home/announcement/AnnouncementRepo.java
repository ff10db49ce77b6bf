/*
 * Singleton that fronts announcement data for a store. loadAnnouncement returns the network
 * request from the app config without subscribing. The three database methods are marked
 * WorkerThread and pass straight to the data repository, except that saving a null bean does
 * nothing.
 */
package home.announcement;

import com.branebex.framework.api.repo.Repo;

import androidx.annotation.WorkerThread;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.model.announcement.AnnouncementResponse;
import app.core.data.db.bean.announcement.AnnouncementBean;
import app.mvp.view.ManagerHolder;

public final class AnnouncementRepo extends ManagerHolder {
    public static final AnnouncementRepo INSTANCE = new AnnouncementRepo();

    @NotNull
    public final Observable<Repo<AnnouncementResponse>> loadAnnouncement(@NotNull String storeId) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        // The request is returned as is; the caller subscribes and chooses the schedulers.
        Observable<Repo<AnnouncementResponse>> request = getAppConfig().loadAnnouncement(storeId);
        Intrinsics.checkNotNullExpressionValue(request, "api.loadAnnouncement(storeId)");
        return request;
    }

    @WorkerThread
    @Nullable
    public final AnnouncementBean queryAnnouncement(@Nullable String storeId) {
        return getDataRepository().queryAnnouncement(storeId);
    }

    @WorkerThread
    public final void saveAnnouncement(@Nullable AnnouncementBean announcementBean) {
        // A null bean is ignored and nothing is written.
        if (announcementBean != null) {
            INSTANCE.getDataRepository().saveAnnouncement(announcementBean);
        }
    }

    @WorkerThread
    public final void deleteAnnouncement(@Nullable String storeId) {
        // The storeId is passed on even when it is null.
        getDataRepository().deleteAnnouncement(storeId);
    }
}
