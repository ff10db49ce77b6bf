/*
 * Lazily builds one shared ThreadPoolExecutor for event work, with an unbounded priority queue and
 * core threads that time out. getExecutor creates it once under a class lock. isEnabled compares
 * its active threads with the core size.
 */
package app.executor;

import app.log.ALog;
import app.queue.BoundedPriorityQueue;
import app.queue.PriorityComparator;
import app.task.pool.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EventPolicy implements TaskExecutor {
    public static final int baseCoreSize = 3;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int maxPoolSize = CPU_COUNT * 5 + 1;
    /**
     * With 8 processors the core size is min(3,4)=3 and the max is 41; with 1 processor the core
     * size is 0.
     */
    public static final int corePoolSize = Math.min(baseCoreSize, (CPU_COUNT / 2));
    //核心池非核心线程等待时间
    public static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * The field is volatile so a thread that sees a non-null pool outside the lock also sees it
     * fully built.
     */
    public static volatile ThreadPoolExecutor pool;

    @Override
    public ThreadPoolExecutor getExecutor() {
        if (pool == null) {
            synchronized (EventPolicy.class) {
                if (pool == null) {
                    ALog.debug("EventPolicy", "core count [" + corePoolSize + "] max count[" + maxPoolSize + "] ");
                    pool = new ThreadPoolExecutor(
                            corePoolSize,
                            maxPoolSize,
                            KEEP_ALIVE_SECONDS,
                            TimeUnit.SECONDS,
                            new BoundedPriorityQueue<>(PriorityComparator.getInstance()),
                            TaskTracer.eventFactory());
                    // Even core threads exit after KEEP_ALIVE_SECONDS of idling, so an idle pool
                    // holds no threads.
                    pool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return pool;
    }

    @Override
    public boolean isEnabled() {
        return getExecutor().getActiveCount() < getMaxPoolSize();
    }

    @Override
    public int getMaxPoolSize() {
        return corePoolSize;
    }

    @Override
    public int getCorePoolSize() {
        return corePoolSize;
    }
}
