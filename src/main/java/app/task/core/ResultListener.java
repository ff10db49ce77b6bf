package app.task.core;

import d.b.w0;

/**
 * Used both for success results and for error messages, which arrive as strings.
 */
public interface ResultListener<T> {
    @w0
    void onResult(T result);
}
