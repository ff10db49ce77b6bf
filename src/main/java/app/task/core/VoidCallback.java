package app.task.core;

import d.b.w0;

/**
 * Used for start and cancel notifications; carries no data.
 */
public interface VoidCallback {
    @w0
    void call();
}
