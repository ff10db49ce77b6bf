package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.ActivityStack;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.product.ProductDetailActivity;

import d.b.h0;
import d.b.i0;

/**
 * Tracks live BagActivity and ProductDetailActivity instances in separate stacks; other activities
 * are ignored.
 */
public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    public static final int MAX_BAG_ACTIVITIES = 5;
    public static final int MAX_PRODUCT_ACTIVITIES = 5;

    /**
     * Each stack is created with a capacity of 5.
     */
    public final ActivityStack<Activity> bagActivities = new ActivityStack<>(MAX_BAG_ACTIVITIES);
    public final ActivityStack<Activity> productActivities = new ActivityStack<>(MAX_PRODUCT_ACTIVITIES);

    @Override
    public void onActivityCreated(@h0 Activity activity, @i0 Bundle savedInstanceState) {
        // BagActivity is checked first, so an activity that is both types goes only into the bag
        // stack.
        if (activity instanceof BagActivity) {
            bagActivities.add(activity);
        } else if (activity instanceof ProductDetailActivity) {
            productActivities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(@h0 Activity activity) {
        if (activity instanceof BagActivity) {
            // Removal on destroy keeps the stacks from holding destroyed activities; it must use
            // the same branch order as onActivityCreated.
            bagActivities.remove(activity);
        } else if (activity instanceof ProductDetailActivity) {
            productActivities.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(@h0 Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivityResumed(@h0 Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivityPaused(@h0 Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivityStopped(@h0 Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivitySaveInstanceState(@h0 Activity activity, @h0 Bundle outState) {
        // NO-OP
    }
}
