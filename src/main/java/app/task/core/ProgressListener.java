/*
 * Receives progress as a current count out of a maximum.
 */
package app.task.core;

import androidx.annotation.UiThread;

public interface ProgressListener {
    @UiThread
    void onProgress(int current, int max);
}
