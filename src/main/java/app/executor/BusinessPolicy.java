/*
 * Lazily builds one process-wide BusinessExecutor with a ten-slot priority queue and AbortPolicy,
 * and reports whether it has spare threads. getExecutor creates the pool once under a class lock.
 * isEnabled and the size getters read static fields that are fixed once from the processor count.
 */
package app.executor;

import app.log.ALog;
import app.queue.BoundedPriorityQueue;
import app.queue.PriorityComparator;
import app.task.pool.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 队列最多排队10个任务，排满后拒绝（AbortPolicy）
 */
public class BusinessPolicy implements TaskExecutor {
    public static final String POLICY_NAME = "BusinessPolicy";

    public static final int baseCoreSize = 4;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int maxPoolSize = CPU_COUNT * 2 + 1;
    /**
     * Core size is half the processors, capped at 4 and never below 2. With 8 processors it is
     * max(min(4,4),2)=4 and the max is 17; with 2 processors it is max(min(4,1),2)=2 and the max
     * is 5.
     */
    public static final int corePoolSize = Math.max(Math.min(baseCoreSize, (CPU_COUNT / 2)), 2);
    //核心池非核心线程等待时间
    public static final int KEEP_ALIVE_SECONDS = 30;

    public static volatile BusinessExecutor instance;

    @Override
    public ThreadPoolExecutor getExecutor() {
        if (instance == null) {
            synchronized (BusinessPolicy.class) {
                if (instance == null) {
                    ALog.debug(POLICY_NAME, "core count [" + corePoolSize + "] max count[" + maxPoolSize + "] ");
                    // Once ten tasks wait, the queue's offer returns false and ThreadPoolExecutor
                    // adds threads up to maxPoolSize. After that, AbortPolicy throws
                    // RejectedExecutionException.
                    instance = new BusinessExecutor(
                            corePoolSize,
                            maxPoolSize,
                            KEEP_ALIVE_SECONDS,
                            TimeUnit.SECONDS,
                            new BoundedPriorityQueue<>(10, PriorityComparator.getInstance()),
                            TaskTracer.businessFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return instance;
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
