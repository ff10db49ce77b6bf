/*
 * Parameterless UI-thread callback for start and cancel notices.
 */
package app.task.core;

import androidx.annotation.UiThread;

public interface VoidCallback {
    @UiThread
    void call();
}
