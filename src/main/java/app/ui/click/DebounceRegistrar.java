package app.ui.click;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.image.util.ActivityLifecycleAdapter;

import d.b.h0;
import d.b.i0;

public class DebounceRegistrar {

    public static void registerDefault(@h0 Application application) {

        register(application, DebounceHelper.DEFAULT_INTERVAL);
    }

    /**
     * Registers activity lifecycle callbacks so every Activity gets debounced
     * button handlers once its view hierarchy is created.
     */
    public static void register(@h0 Application application, long intervalMillis) {

        // Only activities created after this call are covered. Each one is handled once, at
        // onCreate, with installation deferred to its first layout.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityCreated(@h0 Activity activity, @i0 Bundle savedInstanceState) {

                DebounceHelper.applyToActivity(intervalMillis, activity);
            }
        });
    }
}
