/*
 * Runs a Runnable, now or after a delay, on one of three RxJava schedulers: the TaskPools default
 * dispatcher, the Android main thread, or the TaskPools parallel dispatcher. Each task is wrapped
 * so that any Throwable is logged through ALog.fatal instead of reaching the scheduler. The
 * returned Disposable cancels the task if it has not started yet.
 */
package app.image.util;

import app.log.ALog;
import app.task.pool.TaskPools;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TaskRunner {
    public static Disposable postSafe(@NonNull final Runnable runnable) {
        return postSafeDelayed(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static Disposable postSafeDelayed(@NonNull final Runnable runnable, long time, @NonNull TimeUnit timeUnit) {
        return TaskPools.getDefaultDispatcher().scheduleDirect(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                ALog.fatal(t);
            }
        }, time, timeUnit);
    }

    /**
     * Even with zero delay, the main-thread scheduler posts to a Handler, so the task never runs
     * inline, unlike MainThreadUtils.runOnMainThread.
     */
    public static Disposable postMain(@NonNull final Runnable runnable) {
        return postMainDelayed(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static Disposable postMainDelayed(@NonNull final Runnable runnable, long time, @NonNull TimeUnit timeUnit) {
        // Runs on the main (UI) thread through AndroidSchedulers.mainThread(), not on a TaskPools dispatcher.
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                ALog.fatal(t);
            }
        }, time, timeUnit);
    }

    public static Disposable postIo(@NonNull final Runnable runnable) {
        return postIoDelayed(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    /**
     * The Io variants use the parallel dispatcher, while postSafe uses the default one.
     */
    public static Disposable postIoDelayed(@NonNull final Runnable runnable, long time, @NonNull TimeUnit timeUnit) {
        return TaskPools.getParallelDispatcher().scheduleDirect(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                ALog.fatal(t);
            }
        }, time, timeUnit);
    }
}
