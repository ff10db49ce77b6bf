/*
 * Holds four shared pools, each built on the first call to its getter under a lock on
 * TaskPools.class and then reused. Executor getters return the pool's ThreadPoolExecutor, and the
 * dispatcher getters wrap that executor in a new RxJava Scheduler through Schedulers.from on every
 * call. getAvailablePool chooses between the default and parallel pools by their isEnabled flags.
 */
package app.task.pool;

import app.executor.BusinessPolicy;
import app.executor.EventPolicy;
import app.executor.NetworkPolicy;
import app.executor.SerialPolicy;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

/**
 * Lazily created shared task pools and schedulers backed by them.
 */
public class TaskPools {
    /**
     * Pool backed by BusinessPolicy.
     */
    public static TaskExecutor defaultPool;
    /**
     * Pool backed by EventPolicy.
     */
    public static TaskExecutor ioPool;
    /**
     * Pool backed by NetworkPolicy.
     */
    public static TaskExecutor parallelPool;
    /**
     * Pool backed by SerialPolicy.
     */
    public static TaskExecutor timerPool;

    public static TaskExecutor getDefaultPool() {
        // The first null check skips the lock once the pool exists; the second, inside the lock,
        // stops two racing threads from both constructing a pool.
        if (defaultPool == null) {
            synchronized (TaskPools.class) {
                if (defaultPool == null) {
                    defaultPool = new BusinessPolicy();
                }
            }
        }
        return defaultPool;
    }

    public static TaskExecutor getParallelPool() {
        if (parallelPool == null) {
            synchronized (TaskPools.class) {
                if (parallelPool == null) {
                    parallelPool = new NetworkPolicy();
                }
            }
        }
        return parallelPool;
    }

    /**
     * Returns the default pool if it is enabled, otherwise the parallel pool.
     */
    public static TaskExecutor getAvailablePool() {
        // Example: default pool disabled and parallel disabled still yields the parallel pool,
        // since both later branches return it; only an enabled default pool is ever returned.
        if (getDefaultPool().isEnabled()) {
            return getDefaultPool();
        } else if (getParallelPool().isEnabled()) {
            return getParallelPool();
        } else {
            return getParallelPool();
        }
    }

    public static Executor getParallelExecutor() {
        return getParallelPool().getExecutor();
    }

    public static Executor getDefaultExecutor() {
        return getDefaultPool().getExecutor();
    }

    public static Scheduler getDefaultDispatcher() {
        // Each call creates a fresh Scheduler over the same shared executor, so tasks from
        // different Schedulers still share its threads.
        return io.reactivex.schedulers.Schedulers.from(getDefaultExecutor());
    }

    public static Scheduler getParallelDispatcher() {
        return io.reactivex.schedulers.Schedulers.from(getParallelExecutor());
    }

    public static TaskExecutor getIoPool() {
        if (ioPool == null) {
            synchronized (TaskPools.class) {
                if (ioPool == null) {
                    ioPool = new EventPolicy();
                }
            }
        }
        return ioPool;
    }

    public static Executor getIoExecutor() {
        return getIoPool().getExecutor();
    }

    public static Scheduler getIoDispatcher() {
        return io.reactivex.schedulers.Schedulers.from(getIoExecutor());
    }

    /**
     * Shorthand for getIoDispatcher, backed by the EventPolicy pool.
     */
    public static Scheduler io() {
        return getIoDispatcher();
    }

    public static TaskExecutor getTimerPool() {
        if (timerPool == null) {
            synchronized (TaskPools.class) {
                if (timerPool == null) {
                    timerPool = new SerialPolicy();
                }
            }
        }
        return timerPool;
    }

    public static Executor getTimerExecutor() {
        return getTimerPool().getExecutor();
    }

    public static Scheduler getTimerDispatcher() {
        return io.reactivex.schedulers.Schedulers.from(getTimerExecutor());
    }

    /**
     * Written only by enable and disable; none of the pool or dispatcher getters here read it.
     */
    public static volatile boolean enabled = false;

    public static void disable() {
        enabled = false;
    }

    public static void enable() {
        enabled = true;
    }

}
