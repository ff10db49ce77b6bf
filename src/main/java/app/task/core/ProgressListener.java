package app.task.core;

import d.b.w0;

/**
 * Receives progress on the main thread when delivered through MainThreadDispatcher.
 */
public interface ProgressListener {
    @w0
    void onProgress(int current, int max);
}
