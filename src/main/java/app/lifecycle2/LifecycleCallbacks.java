/*
 * Receives the start, stop and destroy events relayed by LifecycleDispatcher.
 */
package app.lifecycle2;

public interface LifecycleCallbacks {
    void onStop();

    void onStart();

    void onDestroy();
}
