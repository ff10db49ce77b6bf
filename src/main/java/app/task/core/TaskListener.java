/*
 * Combined UI-thread callbacks for a task's start, progress, success, error and stop.
 */
package app.task.core;

import androidx.annotation.UiThread;

public interface TaskListener<T> {
    @UiThread
    void onStop();

    @UiThread
    void onStart();

    @UiThread
    void onSuccess(T result);

    @UiThread
    void onProgress(int current, int max);

    @UiThread
    void onError(String err, Throwable e);
}
