package app.image.util;

import app.log.ALog;
import app.task.pool.TaskPools;

import d.b.h0;

import j.c.u0.c_2;

import java.util.concurrent.TimeUnit;

/**
 * Every post wraps the runnable so that anything it throws is logged through ALog.fatal.
 */
public class TaskRunner {
    public static c_2 postSafe(@h0 final Runnable runnable) {
        return postSafeDelayed(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static c_2 postSafeDelayed(@h0 final Runnable runnable, long time, @h0 TimeUnit timeUnit) {
        return TaskPools.getDefaultDispatcher().f(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                ALog.fatal(t);
            }
        }, time, timeUnit);
    }

    public static c_2 postCompute(@h0 final Runnable runnable) {
        return postComputeDelayed(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static c_2 postComputeDelayed(@h0 final Runnable runnable, long time, @h0 TimeUnit timeUnit) {
        // Compute work goes to the scheduler from j.c.s0.d.a.c(), not to a TaskPools dispatcher.
        return j.c.s0.d.a.c().f(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                ALog.fatal(t);
            }
        }, time, timeUnit);
    }

    public static c_2 postIo(@h0 final Runnable runnable) {
        return postIoDelayed(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static c_2 postIoDelayed(@h0 final Runnable runnable, long time, @h0 TimeUnit timeUnit) {
        // IO work uses the parallel dispatcher, while postSafe uses the default one.
        return TaskPools.getParallelDispatcher().f(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                ALog.fatal(t);
            }
        }, time, timeUnit);
    }
}
