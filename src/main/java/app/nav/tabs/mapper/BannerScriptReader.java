/*
 * Emits the saved banner script data when a Single subscribes, wrapped in Optional so that a
 * missing file can still be emitted, since a Single may not emit null. BannerScriptLoadObserver
 * unwraps it with orNull.
 */
package app.nav.tabs.mapper;

import app.script.BannerScriptData;

import com.google.common.base.Optional;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * RxJava subscribe lazy with Optional(null-able).
 *
 */
public final class BannerScriptReader<T> implements SingleOnSubscribe<Optional<BannerScriptData>> {

    /**
     * Read the banner script file and emit it as an optional.
     */
    @Override
    public final void subscribe(@NotNull SingleEmitter<Optional<BannerScriptData>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Runs on whatever scheduler subscribeOn picks. A missing or unreadable file yields null
        // and becomes an absent Optional.
        BannerScriptData oldData = BannerScriptManager
                .readBannerScriptData(BannerScriptManager.INSTANCE, BannerScriptManager.getScriptFile(BannerScriptManager.INSTANCE));
        emitter.onSuccess(Optional.fromNullable(oldData));
    }

    public static final BannerScriptReader INSTANCE;

    static {
        BannerScriptReader reader = new BannerScriptReader();
        INSTANCE = reader;
    }
}
