package app.image.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import d.b.h0;
import d.b.i0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

    public static void removeActivity(Activity activity) {
        removeFromStack(activity);
    }

    /**
     * It is guarded by the class lock, because every method that touches it is static
     * synchronized.
     */
    public static final Stack<Activity> stack = new Stack<>();

    /**
     * Activities are pushed in creation order, so the top is the most recently created activity
     * still on the stack.
     */
    public static synchronized void addToStack(@i0 Activity activity) {
        if (activity != null) {
            stack.push(activity);
        }
    }

    public static synchronized void removeFromStack(@i0 Activity activity) {
        if (activity != null) {
            // remove(Object) matches with equals and drops only the first occurrence.
            stack.remove(activity);
        }
    }

    public static synchronized void finishActivity(@i0 Activity activity) {
        if (activity == null) return;
        if (!stack.empty()) {
            // Removing through the iterator avoids ConcurrentModificationException during the
            // scan. Matching is by identity.
            Iterator<Activity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                Activity a = iterator.next();
                if (activity == a) {
                    a.finish();
                    iterator.remove();
                }
            }
        }
    }

    public static synchronized void finishActivityByClass(@i0 Class<? extends Activity> clazz) {
        if (clazz == null) return;
        if (!stack.empty()) {
            Iterator<Activity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // This needs an exact class match, so instances of subclasses of clazz are left
                // running.
                if (clazz == activity.getClass()) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public static synchronized void finishActivityByName(@i0 String clazzName) {
        if (TextUtils.isEmpty(clazzName)) return;

        if (!stack.empty()) {
            Iterator<Activity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // The comparison uses the fully qualified name returned by getName.
                if (clazzName.equals(activity.getClass().getName())) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }


    public static synchronized void finishAll() {
        if (!stack.empty()) {
            // Each activity is asked to finish, then the stack is cleared at once. The later
            // destroy callbacks find nothing to remove.
            for (Activity activity : stack) {
                activity.finish();
            }
            stack.clear();
        }
    }

    @i0
    public static synchronized List<Activity> getActivities() {
        // An empty stack yields null, not an empty list. The list is a copy, so callers can
        // iterate it without the lock.
        if (stack.isEmpty()) {
            return null;
        }
        return new ArrayList<>(stack);
    }

    @i0
    public static synchronized Activity getTopActivity() {
        if (!stack.empty()) {
            //noinspection UnnecessaryLocalVariable
            Activity activity = stack.peek();
            return activity;
        }
        return null;
    }

    public static void registerLifecycle(@h0 Application app) {
        // This keeps the stack in step with the lifecycle: add on create, remove on destroy.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(@h0 Activity activity, @i0 Bundle savedInstanceState) {
                ActivityStack.addToStack(activity);
            }

            @Override
            public void onActivityDestroyed(@h0 Activity activity) {
                ActivityStack.removeActivity(activity);
            }
        });
    }
}
