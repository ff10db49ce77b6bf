/*
 * Submits a block to an RxJava Scheduler with Kotlin-style catch and finally handling and returns
 * the Disposable for the submission. On the worker thread, the block renames the thread to
 * runnableName, runs runnableBlock, and on any Throwable calls catchBlock, logs the throwable and
 * rethrows it when debug config is enabled. finallyBlock runs in every case. The $default variant
 * swaps in the singleton default catch or finally blocks according to bits in mask.
 */
package app.task.pool;

import app.devconfig.DebugConfig;
import app.log.ALog;

import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Schedules blocks on a scheduler with catch and finally handling.
 */
public final class TaskSchedulingKt {

    @org.jetbrains.annotations.NotNull
    public static final io.reactivex.disposables.Disposable scheduleDirectTryCatch(@org.jetbrains.annotations.NotNull Scheduler scheduler,
                                                          @org.jetbrains.annotations.NotNull String runnableName, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function0<Unit> runnableBlock,
                                                          @org.jetbrains.annotations.NotNull Function1<? super Throwable, Unit> catchBlock,
                                                          @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function0<Unit> finallyBlock) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(runnableName, "runnableName");
        Intrinsics.checkNotNullParameter(runnableBlock, "runnableBlock");
        Intrinsics.checkNotNullParameter(catchBlock, "catchBlock");
        Intrinsics.checkNotNullParameter(finallyBlock, "finallyBlock");
        final io.reactivex.disposables.Disposable task = scheduler.scheduleDirect(new Runnable() {
            @Override
            public final void run() {
                Thread thread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
                // The name is not restored afterwards, so a pooled thread keeps this name until
                // the next task renames it.
                thread.setName(runnableName);
                try {
                    runnableBlock.invoke();
                } catch (Throwable throwable) {
                    // catchBlock runs before logging; if catchBlock itself throws, the logging and
                    // rethrow are skipped but finallyBlock still runs.
                    catchBlock.invoke(throwable);
                    ALog.logThrowable(throwable);
                    if (DebugConfig.isEnabled()) {
                        throw throwable;
                    }
                } finally {
                    // Runs after a rethrow too, so the finally block executes whether the debug
                    // rethrow happens or not.
                    finallyBlock.invoke();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(task, "scheduleDirect {\n       \u2026.invoke()\n        }\n    }");
        return task;
    }

    /**
     * Uses the default catch block when bit 4 of mask is set and the default finally block when bit 8 is set.
     */
    public static io.reactivex.disposables.Disposable scheduleDirectTryCatch$default(Scheduler scheduler, String runnableName, kotlin.jvm.functions.Function0 runnableBlock,
                                                            Function1 catchBlock, kotlin.jvm.functions.Function0 finallyBlock, int mask, Object marker) {
        // Example: mask 12 uses both defaults, mask 4 only the default catch, mask 8 only the
        // default finally, mask 0 the passed blocks; marker is not used.
        return scheduleDirectTryCatch(scheduler, runnableName, runnableBlock,
                (mask & 4) != 0 ? DefaultCatchBlock.INSTANCE : catchBlock,
                (mask & 8) != 0 ? DefaultFinallyBlock.INSTANCE : finallyBlock);
    }
}
