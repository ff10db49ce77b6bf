/*
 * A one-shot lifecycle callback. On the first activity resume it sees, it starts the deferred SDK
 * initialisation and then unregisters itself from the application. The static flag keeps that
 * initialisation to once per process, even if another instance is registered later.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.analytics2.NewRelicInitializer;
import app.base.BaseApplication;

public class FirstResumeCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the flag is shared by all instances and resets only when the process restarts.
     */
    public static boolean firstResume = true;

    private void initDeferredSdks() {
        NewRelicInitializer.start();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (firstResume) {
            firstResume = false;
            initDeferredSdks();
        }
        // Runs on every resume this callback receives, not only the first, so one registration
        // handles at most one resume.
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
