/*
 * Gives lazy access to a single Handler on the main looper, plus helpers that run or post work on
 * it. The handler is created on first use with double-checked locking. The removal helpers act
 * only once the handler exists. removeAllCallbacks clears everything posted through the shared
 * handler, not just one caller's work.
 */
package app.image.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {

    public static volatile Handler mainHandler;

    /**
     * The volatile field lets the double-checked locking publish a fully constructed Handler to
     * other threads.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (MainThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void removeAllCallbacks() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public static void removeCallback(Runnable runnable) {
        if (mainHandler != null && runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * On the main thread the runnable runs synchronously and finishes before this returns; from
     * any other thread it is queued and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void postMainDelayed(Runnable runnable, long time) {
        getMainHandler().postDelayed(runnable, time);
    }
}
