/*
 * Application-level LifecycleListener: addListener calls onStart immediately and keeps no
 * reference, so no later callbacks arrive.
 */
package app.lifecycle2;

import androidx.annotation.NonNull;

public class LifecycleAdapter implements LifecycleListener {

    public LifecycleAdapter() {
    }

    @Override
    public void addListener(@NonNull LifecycleCallbacks listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleCallbacks listener) {

    }
}
