/*
 * Fans a fragment's start, stop and destroy events out to registered callbacks, and remembers the
 * state so that late listeners catch up. LifecycleFragment drives the three event methods, while
 * callers register through the LifecycleListener type.
 */
package app.lifecycle2;

import androidx.annotation.NonNull;

import app.log.ALog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher implements LifecycleListener {
    public static final String TAG = "FragmentLifecycle";
    /**
     * A copy-on-write list, so callbacks may add or remove listeners while a loop below is
     * iterating.
     */
    public List<LifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();
    public boolean started;
    public boolean destroyed;

    @Override
    public void removeListener(@NonNull LifecycleCallbacks listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(@NonNull LifecycleCallbacks listener) {
        // Duplicates are found by equals and ignored, so one listener gets each event only once.
        for (LifecycleCallbacks iterator : listeners) {
            if (iterator.equals(listener)) {
                return;
            }
        }
        // A late listener is told about the destroy at once and not kept. A listener added while
        // started gets onStart at once.
        if (destroyed) {
            listener.onDestroy();
        } else {
            listeners.add(listener);
            if (started) {
                listener.onStart();
            }
        }
    }

    public void onDestroy() {
        ALog.debug(TAG, "onDestroy");
        // The flag is set before the loop, so a listener added during a callback gets onDestroy at
        // once and is not stored.
        destroyed = true;
        for (LifecycleCallbacks listener : listeners) {
            listener.onDestroy();
        }
        //销毁后清空观察者
        listeners.clear();
    }

    public void onStart() {
        ALog.debug(TAG, "onStart");
        started = true;
        for (LifecycleCallbacks listener : listeners) {
            listener.onStart();
        }
    }

    public void onStop() {
        ALog.debug(TAG, "onStop");
        started = false;
        for (LifecycleCallbacks listener : listeners) {
            listener.onStop();
        }
    }

}
