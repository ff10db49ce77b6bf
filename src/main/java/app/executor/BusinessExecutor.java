/*
 * A ThreadPoolExecutor subclass that adds no behavior of its own. BusinessPolicy builds its single
 * shared pool as this type, with a bounded priority queue and an abort handler.
 */
package app.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BusinessExecutor extends ThreadPoolExecutor {

    public static final String executorName = "BusinessExecutor";

    public BusinessExecutor(int corePoolSize,
                            int maximumPoolSize,
                            long keepAliveTime,
                            TimeUnit unit,
                            BlockingQueue<Runnable> workQueue,
                            ThreadFactory threadFactory,
                            RejectedExecutionHandler handler) {
        // Every argument goes straight to ThreadPoolExecutor, so scheduling, thread growth and
        // rejection follow that class unchanged.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
