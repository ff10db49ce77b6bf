/*
 * Activity lifecycle callbacks that keep bag screens and product-detail screens in two separate
 * ActivityStacks. Each stack is created with a capacity of 5. An activity of either type is added
 * when it is created and removed when it is destroyed; every other callback does nothing. The
 * stacks hold activity references, so their contents are only correct if these callbacks are
 * registered before such activities are created.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.ActivityStack;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.product.ProductDetailActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    public static final int MAX_BAG_ACTIVITIES = 5;
    public static final int MAX_PRODUCT_ACTIVITIES = 5;

    /**
     * Entries are held from onActivityCreated until onActivityDestroyed removes them.
     */
    public final ActivityStack<Activity> bagActivities = new ActivityStack<>(MAX_BAG_ACTIVITIES);
    public final ActivityStack<Activity> productActivities = new ActivityStack<>(MAX_PRODUCT_ACTIVITIES);

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The else-if means an activity is placed in at most one stack, and bag screens are
        // checked first.
        if (activity instanceof BagActivity) {
            bagActivities.add(activity);
        } else if (activity instanceof ProductDetailActivity) {
            productActivities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // This mirrors onActivityCreated, so each activity added there is removed from the same
        // stack.
        if (activity instanceof BagActivity) {
            bagActivities.remove(activity);
        } else if (activity instanceof ProductDetailActivity) {
            productActivities.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // NO-OP
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // NO-OP
    }
}
