package app.task.pool;

import app.devconfig.DebugConfig;
import app.log.ALog;

import j.c.j0;

import l.g2;
import l.y2.t.l_2;
import l.y2.u.k0;

/**
 * Schedules blocks on a scheduler with catch and finally handling.
 */
public final class TaskSchedulingKt {

    /**
     * Runs runnableBlock on the scheduler under the thread name runnableName. catchBlock receives
     * any Throwable, and finallyBlock always runs last, even after a rethrow.
     */
    @q.d.a.d_2
    public static final j.c.u0.c_2 scheduleDirectTryCatch(@q.d.a.d_2 j0 $this$scheduleDirectTryCatch,
                                                          @q.d.a.d_2 String runnableName, @q.d.a.d_2 l.y2.t.a<g2> runnableBlock,
                                                          @q.d.a.d_2 l_2<? super Throwable, g2> catchBlock,
                                                          @q.d.a.d_2 l.y2.t.a<g2> finallyBlock) {
        k0.p($this$scheduleDirectTryCatch, "$this$scheduleDirectTryCatch");
        k0.p(runnableName, "runnableName");
        k0.p(runnableBlock, "runnableBlock");
        k0.p(catchBlock, "catchBlock");
        k0.p(finallyBlock, "finallyBlock");
        final j.c.u0.c_2 task = $this$scheduleDirectTryCatch.e(new Runnable() {
            @Override
            public final void run() {
                Thread thread = Thread.currentThread();
                k0.o(thread, "Thread.currentThread()");
                // The name is not restored afterwards. A pooled thread keeps it until the next
                // task renames the thread.
                thread.setName(runnableName);
                try {
                    runnableBlock.invoke();
                } catch (Throwable throwable) {
                    // catchBlock runs before logging. If catchBlock itself throws, the logging and
                    // the rethrow are skipped, but finallyBlock still runs.
                    catchBlock.V(throwable);
                    ALog.logThrowable(throwable);
                    if (DebugConfig.isEnabled()) {
                        // Rethrown only when DebugConfig.isEnabled(). Otherwise the throwable ends
                        // here after logging.
                        throw throwable;
                    }
                } finally {
                    finallyBlock.invoke();
                }
            }
        });
        k0.o(task, "scheduleDirect {\n       \u2026.invoke()\n        }\n    }");
        return task;
    }

    /**
     * Uses the default catch block when bit 4 of mask is set and the default finally block when bit 8 is set.
     */
    public static j.c.u0.c_2 scheduleDirectTryCatch$default(j0 scheduler, String runnableName, l.y2.t.a runnableBlock,
                                                            l_2 catchBlock, l.y2.t.a finallyBlock, int mask, Object marker) {
        // For example, mask 12 replaces both blocks with the defaults, and mask 0 keeps both
        // passed blocks. Other bits have no effect here.
        return scheduleDirectTryCatch(scheduler, runnableName, runnableBlock,
                (mask & 4) != 0 ? DefaultCatchBlock.INSTANCE : catchBlock,
                (mask & 8) != 0 ? DefaultFinallyBlock.INSTANCE : finallyBlock);
    }
}
