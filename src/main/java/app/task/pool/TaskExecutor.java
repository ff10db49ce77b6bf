/*
 * Exposes a pool's ThreadPoolExecutor, its core and maximum sizes, and whether it is enabled.
 */
package app.task.pool;

import java.util.concurrent.ThreadPoolExecutor;

public interface TaskExecutor {
    ThreadPoolExecutor getExecutor();
    int getCorePoolSize();
    int getMaxPoolSize();
    boolean isEnabled();
}
