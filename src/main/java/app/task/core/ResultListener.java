/*
 * Receives one value: a task result or an error message.
 */
package app.task.core;

import androidx.annotation.UiThread;

public interface ResultListener<T> {
    @UiThread
    void onResult(T result);
}
