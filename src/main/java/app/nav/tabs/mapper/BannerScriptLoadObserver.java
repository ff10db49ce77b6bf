package app.nav.tabs.mapper;

import app.log.ALog;

import app.script.DefaultObserver;

import com.google.common.base.Optional;

import app.script.BannerScriptData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * On read local banner script file observer.
 *
 */
public final class BannerScriptLoadObserver extends DefaultObserver<Optional<BannerScriptData>> {

    /**
     * Store the banner script data read from disk into memory.
     * @param optional The optional banner script data read from disk.
     */
    @Override
    public void onSuccess(@NotNull Optional<BannerScriptData> optional) {
        Intrinsics.checkNotNullParameter(optional, "optional");
        // Replaces the in-memory data with the value read from disk.
        BannerScriptManager.setBannerScriptData(BannerScriptManager.INSTANCE, optional.orNull());
    }

    @Override
    public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Errors are only logged as fatal. Nothing is retried, and memory is left as it was.
        ALog.fatal(t);
    }
}
