package app.task.core;

import d.b.w0;

/**
 * When set, replaces every single-purpose listener on the dispatcher for all events.
 */
public interface TaskListener<T> {
    @w0
    void onStop();

    @w0
    void onStart();

    @w0
    void onSuccess(T result);

    @w0
    void onProgress(int current, int max);

    @w0
    void onError(String err, Throwable e);
}
