/*
 * Registers an application-wide activity lifecycle hook that hands each newly created Activity to
 * DebounceHelper.applyToActivity. That method skips DebounceExempt activities and otherwise wraps
 * click listeners across the decor view after the first layout pass.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.image.util.ActivityLifecycleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DebounceRegistrar {

    public static void registerDefault(@NonNull Application application) {

        register(application, DebounceHelper.DEFAULT_INTERVAL);
    }

    /**
     * Registers activity lifecycle callbacks so every Activity gets debounced
     * button handlers once its view hierarchy is created.
     */
    public static void register(@NonNull Application application, long intervalMillis) {

        // One callback object serves every Activity; calling register twice installs a second
        // hook, though wrapping skips listeners that are already throttled.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                DebounceHelper.applyToActivity(intervalMillis, activity);
            }
        });
    }
}
