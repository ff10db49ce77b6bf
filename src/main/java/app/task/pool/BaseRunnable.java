/*
 * Base for named, prioritised tasks: a subclass supplies execute, and the final run wraps it with
 * tracing, exception logging and timing. The priority starts at 75 and passes through
 * PriorityLevels.clampPriority only when it is changed through setPriority.
 */
package app.task.pool;

import android.util.Log;

import app.devconfig.DebugConfig;
import app.log.ALog;
import app.executor.TaskTracer;
import app.queue.PriorityLevels;
import app.queue.Prioritized;

/**
 * 需要分发的Runnable基类
 */
public abstract class BaseRunnable implements Runnable, Prioritized {

    public static final String TAG = "BaseRunnable";
    /**
     * The initial value is not clamped; only values given to setPriority are.
     */
    public int priority = 75;

    public String name;

    public BaseRunnable(String tag) {
        this.name = tag;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = PriorityLevels.clampPriority(priority);
    }

    public abstract void execute();

    /**
     * Declared final so every subclass goes through the same trace, log and timing path around
     * execute.
     */
    @Override
    public final void run() {
        long dispatchTime = System.currentTimeMillis();
        try {
            TaskTracer.beginTrace(this.name);
            execute();
        } catch (Exception e) {
            ALog.fatal("_fatal_", "doInBackground: [" + this.name + "]" + Log.getStackTraceString(e));
            ALog.fatal(TAG, "BaseRunnable.run: " + e);
            // Only when the debug flag is on is the failure rethrown, as a new RuntimeException
            // carrying the task name; otherwise it is logged and swallowed.
            if (DebugConfig.enabledFlag) {
                throw new RuntimeException(name + " execute occur Exception");
            }
        } finally {
            // Runs on success and failure alike, logging elapsed wall-clock milliseconds, for
            // example 1200 at start and 1250 at end logs 50ms.
            ALog.debug(TAG, "execute the [" + this.name + "] use time -> [" + String.valueOf(System.currentTimeMillis() - dispatchTime) + "ms]");
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
