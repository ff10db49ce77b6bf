package app.executor;

import app.log.ALog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factories of the task pools, one name prefix per pool, and the trace line that
 * BaseRunnable writes when a task starts.
 */
public final class TaskTracer {
    public static final String TAG = "TaskTracer";

    public static ThreadFactory businessFactory() {
        return factory("business");
    }

    public static ThreadFactory eventFactory() {
        return factory("event");
    }

    public static ThreadFactory serialFactory() {
        return factory("serial");
    }

    public static ThreadFactory factory(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> new Thread(runnable, prefix + "-" + count.incrementAndGet());
    }

    public static void beginTrace(String name) {
        ALog.verbose(TAG, "begin [" + name + "] on " + Thread.currentThread().getName());
    }
}
