/*
 * Lifecycle-aware delay helpers for BaseActivity. runDelay waits on a timer and then runs a block
 * on the main thread, and it registers the subscription with the activity's disposables. isActive
 * reports whether the activity is at least started.
 */
package app.util;

import androidx.lifecycle.Lifecycle;

import app.base.BaseActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DelayExtKt {

    public static final boolean isActive(@NotNull BaseActivity activity)
    {
        Lifecycle lifecycle = activity.getLifecycle();
        // STARTED and RESUMED count as active; CREATED, INITIALIZED and DESTROYED do not.
        return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static final void runDelay(@NotNull BaseActivity activity, long delay, @NotNull Function0<Unit> block)
    {
        activity.addDisposable(Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DelayConsumer(block)));
    }

    // 未指定 delay 时默认 500 毫秒
    public static void runDelay$default(BaseActivity activity, long delay, Function0 block, int mask, Object unused)
    {
        // Bit 0 of mask marks the delay as not given, so with mask 1 the wait is 500 ms whatever
        // delay holds.
        long delayMillis = (mask & 1) != 0 ? 500L : delay;
        runDelay(activity, delayMillis, block);
    }
}
