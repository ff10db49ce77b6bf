/*
 * Registers and removes LifecycleCallbacks. LifecycleDispatcher relays a fragment's events, while
 * LifecycleAdapter only calls onStart on add.
 */
package app.lifecycle2;

import androidx.annotation.NonNull;

public interface LifecycleListener {
    void removeListener(@NonNull LifecycleCallbacks listener);

    /**
     * 添加一个观察者
     * 会先把观察者收集起来，等生命周期变化时回调
     *
     * @see LifecycleCallbacks
     */
    void addListener(@NonNull LifecycleCallbacks listener);
}
