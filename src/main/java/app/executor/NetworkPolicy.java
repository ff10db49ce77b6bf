/*
 * Lazily builds one shared ThreadPoolExecutor for network work, using an unbounded priority queue,
 * the thread factory from TaskTracer.eventFactory, and core threads that expire after 30 idle
 * seconds. getExecutor creates it once under a class lock. isEnabled compares its active threads
 * with the core size.
 */
package app.executor;

import app.log.ALog;
import app.queue.BoundedPriorityQueue;
import app.queue.PriorityComparator;
import app.task.pool.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkPolicy implements TaskExecutor {
    public static final int baseCoreSize = 5;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int maxPoolSize = CPU_COUNT * 2 + 1;
    /**
     * With 8 processors the core size is min(5,4)=4 and the max is 17; with 1 processor the core
     * size is 0.
     */
    public static final int corePoolSize = Math.min(baseCoreSize, (CPU_COUNT / 2));
    //核心池非核心线程等待时间
    public static final int KEEP_ALIVE_SECONDS = 30;

    public static volatile ThreadPoolExecutor pool;

    @Override
    public ThreadPoolExecutor getExecutor() {
        if (pool == null) {
            synchronized (NetworkPolicy.class) {
                if (pool == null) {
                    ALog.debug("NetWorkPolicy", "core count [" + corePoolSize + "] max count[" + maxPoolSize + "] ");
                    pool = new ThreadPoolExecutor(
                            corePoolSize,
                            maxPoolSize,
                            KEEP_ALIVE_SECONDS,
                            TimeUnit.SECONDS,
                            new BoundedPriorityQueue<>(PriorityComparator.getInstance()),
                            TaskTracer.eventFactory());
                    // Core threads also exit after 30 idle seconds, so an idle pool holds none.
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
