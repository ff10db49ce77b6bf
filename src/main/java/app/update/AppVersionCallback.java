/*
 * Receives the update check's outcome; null means no newer version was found.
 */
package app.update;

import org.jetbrains.annotations.Nullable;

public interface AppVersionCallback {
    void onResult(@Nullable AppVersionEntity appVersionEntity);
}
