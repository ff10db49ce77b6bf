package app.ui.click;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.log.ALog;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for installing debounced click listeners either for a single view or
 * an entire view hierarchy. Optionally defers processing until after layout.
 */
public class DebounceHelper {

    public static final long DEFAULT_INTERVAL = 500;

    /**
     * Wraps the view's current click listener so repeated clicks are throttled.
     */
    public static void attachDebounce(long intervalMillis, View view) {

        installDebounceOnClick(intervalMillis, view);
    }

    /**
     * Installs a {@link ThrottledClickListener} on an existing View's click listener.
     * Uses reflection to read the current listener, wraps it, and sets the wrapper.
     *
     * @param view target view
     */
    public static void installDebounceOnClick(long intervalMillis, @NonNull View view) {

        try {
            // This reads the View's internal listener holder by reflection. Any failure, such as a
            // missing method or field or denied access, lands in the catch and leaves the listener
            // unchanged.
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            if (!getListenerInfo.isAccessible()) {
                getListenerInfo.setAccessible(true);
            }
            Object listenerInfo = getListenerInfo.invoke(view);
            Class<?> listenerInfoClz = Class.forName("android.view.View$ListenerInfo");
            Field listener = listenerInfoClz.getDeclaredField("mOnClickListener");
            if (!listener.isAccessible()) {
                listener.setAccessible(true);
            }
            View.OnClickListener originalOnClickListener = (View.OnClickListener) listener.get(listenerInfo);
            // Views without a click listener are skipped. A listener set after this call is never
            // wrapped.
            if (originalOnClickListener != null) {
                // An existing wrapper is left alone, so repeated calls never nest wrappers. That
                // wrapper also keeps its original interval even when a different one is passed.
                if (!(originalOnClickListener instanceof ThrottledClickListener)) {
                    listener.set(listenerInfo, new ThrottledClickListener(originalOnClickListener, intervalMillis));
                }
            }
        } catch (Exception e) {
            ALog.fatal(e);
        }
    }

    /**
     * Recursively collects all child views within a hierarchy.
     *
     * @param root root view to start from
     * @return list of all descendant views, not including the root
     */
    @NonNull
    public static List<View> collectChildViews(@NonNull View root) {

        // Depth-first, parent before its children; the root itself is never included.
        List<View> views = new ArrayList<>();

        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
                View child = parent.getChildAt(i);
                views.add(child);
                views.addAll(collectChildViews(child));
            }
        }
        return views;
    }

    /**
     * Applies debounce behavior to every child of an Activity's decor view
     * after the layout pass completes.
     *
     * @param activity target activity
     */
    public static void applyToActivity(long intervalMillis, @NonNull Activity activity) {

        if (activity instanceof DebounceExempt) {
            // Ignore exempted ones.
            return;
        }

        // The decor view holds the whole window hierarchy. Installation waits for the first
        // layout, because at onCreate the content may not be inflated yet.
        applyAfterLayout(intervalMillis, activity.getWindow().getDecorView());
    }

    public static void applyToActivityDefault(@NonNull Activity activity) {

        applyToActivity(DEFAULT_INTERVAL, activity);
    }

    /**
     * Attaches a one-shot {@link ViewTreeObserver.OnGlobalLayoutListener} to defer
     * debounce installation until layout is complete.
     *
     * @param rootView root view to start from
     */
    public static void applyAfterLayout(long intervalMillis, @NonNull View rootView) {

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The observer is fetched again rather than reused, because the one current at
                // registration may no longer be alive and removing from it would fail.
                ViewTreeObserver obs = rootView.getViewTreeObserver();

                // Removing the listener first makes this run once; later layouts do not rescan the
                // tree.
                obs.removeOnGlobalLayoutListener(this);

                // Only views present at the first layout are covered; views added later stay
                // unthrottled.
                List<View> views = collectChildViews(rootView);

                if (!views.isEmpty()) {

                    for (View view : views) {

                        attachDebounce(intervalMillis, view);
                    }
                }
            }
        });
    }

    public static void applyAfterLayoutDefault(@NonNull View rootView) {

        applyAfterLayout(DEFAULT_INTERVAL, rootView);
    }

    /**
     * Waits for layout and attaches debounce to a single view.
     *
     * @param view target view
     */
    public static void applyOnceAfterLayout(long intervalMillis, @NonNull View view) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = view.getViewTreeObserver();

                obs.removeOnGlobalLayoutListener(this);

                attachDebounce(intervalMillis, view);
            }
        });
    }

    public static void applyOnceDefault(@NonNull View view) {

        applyOnceAfterLayout(DEFAULT_INTERVAL, view);
    }

    /**
     * Applies debounce to each of the provided views after layout.
     *
     * @param views view variargs
     */
    public static void applyToViews(long intervalMillis, @NonNull View... views) {

        if (views.length > 0) {

            for (View view : views) {

                // Each view gets its own one-shot layout listener.
                applyOnceAfterLayout(intervalMillis, view);
            }
        }
    }

    public static void applyToViewsDefault(@NonNull View... views) {

        applyToViews(DEFAULT_INTERVAL, views);
    }

    /**
     * Resolves view ids from the given activity and installs debounce after layout.
     *
     * @param activity source activity
     * @param viewIds  view ids to apply to
     */
    public static void applyToViewIds(@NonNull Activity activity, long intervalMillis, @NonNull int... viewIds) {

        if (viewIds.length > 0) {

            for (int viewId : viewIds) {

                // Ids are resolved immediately; ids not found are skipped without error.
                View view = activity.findViewById(viewId);

                if (view != null) {

                    applyOnceAfterLayout(intervalMillis, view);
                }
            }
        }
    }

    public static void applyToViewIdsDefault(@NonNull Activity activity, @NonNull int... viewIds) {

        applyToViewIds(activity, DEFAULT_INTERVAL, viewIds);
    }
}
