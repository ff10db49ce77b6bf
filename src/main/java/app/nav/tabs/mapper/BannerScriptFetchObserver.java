package app.nav.tabs.mapper;

import app.log.ALog;

import app.script.BannerScriptData;

import app.script.DefaultObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * On fetch banner script data observer.
 */
public final class BannerScriptFetchObserver extends DefaultObserver<BannerScriptData> {

    /**
     * When receive the data:
     *   Read old BannerScriptData from the file.
     *   Keep the data if its version is greater than the old BannerScriptData.
     */
    @Override
    public void onSuccess(@NotNull BannerScriptData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The fetched data is compared with the copy on disk, not with the one in memory.
        BannerScriptData oldBannerScriptData = BannerScriptManager
                .readBannerScriptData(BannerScriptManager.INSTANCE, BannerScriptManager.getScriptFile(BannerScriptManager.INSTANCE));
        // Accepted when no file could be read or the fetched version is strictly higher. An equal
        // version is dropped, so identical data is not rewritten.
        if (null == oldBannerScriptData || oldBannerScriptData.getVersion() < data.getVersion()) {
            // Memory is updated before the file, so a failed write still leaves the new data in
            // use for this process.
            BannerScriptManager.setBannerScriptData(BannerScriptManager.INSTANCE, data);
            BannerScriptManager
                    .writeBannerScriptData(BannerScriptManager.INSTANCE, data, BannerScriptManager.getScriptFile(BannerScriptManager.INSTANCE));
        }
    }

    /**
     * On exception with fetch data, log error.
     */
    @Override
    public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ALog.error("fetchBannerScriptDataIfNeed", t);
    }
}
