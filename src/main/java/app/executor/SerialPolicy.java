package app.executor;

import app.queue.BoundedPriorityQueue;
import app.queue.PriorityComparator;
import app.task.pool.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程执行，任务按优先级串行处理
 */
public class SerialPolicy implements TaskExecutor {

    public static volatile ThreadPoolExecutor pool;

    @Override
    public ThreadPoolExecutor getExecutor() {
        if (pool == null) {
            synchronized (SerialPolicy.class) {
                if (pool == null) {
                    // One thread takes tasks in comparator order, highest priority value first. The
                    // zero keep-alive has no effect because the only thread is a core thread that
                    // does not time out.
                    pool = new ThreadPoolExecutor(
                            1,
                            1,
                            0,
                            TimeUnit.MILLISECONDS,
                            new BoundedPriorityQueue<>(PriorityComparator.getInstance()),
                            TaskTracer.serialFactory());
                }
            }
        }
        return pool;
    }

    @Override
    public boolean isEnabled() {
        // Always reports capacity, since the unbounded queue accepts every task.
        return true;
    }

    @Override
    public int getCorePoolSize() {
        return 0;
    }

    @Override
    public int getMaxPoolSize() {
        return 0;
    }

}
