/*
 * Keeps a process-wide stack of live activities. registerLifecycle hooks the application callbacks
 * so that each created activity is pushed and each destroyed one is removed. Callers can then
 * finish activities by instance, by class or by class name, finish them all, or read the top one.
 * Every static method except removeActivity and registerLifecycle is synchronized on the class.
 * Finishing removes the entry at once, so the later onActivityDestroyed finds nothing left to
 * remove.
 */
package app.image.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

    /**
     * Unsynchronized alias that delegates to removeFromStack, which takes the lock itself; the
     * destroy callback calls this one.
     */
    public static void removeActivity(Activity activity) {
        removeFromStack(activity);
    }

    /**
     * Push order is creation order, so the top is the most recently created activity that is still
     * tracked.
     */
    public static final Stack<Activity> stack = new Stack<>();

    public static synchronized void addToStack(@Nullable Activity activity) {
        if (activity != null) {
            stack.push(activity);
        }
    }

    public static synchronized void removeFromStack(@Nullable Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first entry equal to the activity; an activity that is
            // not present is ignored.
            stack.remove(activity);
        }
    }

    public static synchronized void finishActivity(@Nullable Activity activity) {
        if (activity == null) return;
        if (!stack.empty()) {
            // Entries are removed through the iterator rather than through stack.remove, which
            // would throw ConcurrentModificationException on the next iteration step.
            Iterator<Activity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                Activity a = iterator.next();
                // Compares by identity, so only that exact instance is finished.
                if (activity == a) {
                    a.finish();
                    iterator.remove();
                }
            }
        }
    }

    public static synchronized void finishActivityByClass(@Nullable Class<? extends Activity> clazz) {
        if (clazz == null) return;
        if (!stack.empty()) {
            Iterator<Activity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Requires an exact runtime class match, so subclasses of clazz are left running.
                if (clazz == activity.getClass()) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public static synchronized void finishActivityByName(@Nullable String clazzName) {
        if (TextUtils.isEmpty(clazzName)) return;

        if (!stack.empty()) {
            Iterator<Activity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Matches the fully qualified name from getName, so a simple class name never
                // matches.
                if (clazzName.equals(activity.getClass().getName())) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }


    public static synchronized void finishAll() {
        if (!stack.empty()) {
            // finish() only requests destruction; the stack is cleared right after, so the destroy
            // callbacks that follow have nothing to remove.
            for (Activity activity : stack) {
                activity.finish();
            }
            stack.clear();
        }
    }

    @Nullable
    public static synchronized List<Activity> getActivities() {
        // Returns null rather than an empty list when nothing is tracked; otherwise it returns a
        // copy that later stack changes do not affect.
        if (stack.isEmpty()) {
            return null;
        }
        return new ArrayList<>(stack);
    }

    @Nullable
    public static synchronized Activity getTopActivity() {
        if (!stack.empty()) {
            //noinspection UnnecessaryLocalVariable
            Activity activity = stack.peek();
            return activity;
        }
        return null;
    }

    /**
     * Must be registered only once: each call adds another callback, and a second registration
     * would push every activity twice.
     */
    public static void registerLifecycle(@NonNull Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityStack.addToStack(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityStack.removeActivity(activity);
            }
        });
    }
}
