package com.branebex.shopping;

import app.base.BaseApplication;
import app.crash.CrashHandler;
import app.debugconfig.ConfigCenter;
import app.di.AppComponent2;
import app.event.index.AppEventBusIndex;
import app.image.util.ActivityStack;
import app.image.util.ThemeHelper;
import app.lifecycle3.ActivityStackTracker;
import app.lifecycle3.AppInitializer;
import app.lifecycle3.FirstResumeCallback;
import app.lifecycle3.HomeActivityInitializer;
import app.lifecycle3.RemoteConfigManager;
import app.permission.AcPermission;
import app.prefs.EventBusHelper;
import app.storage.SharedPreferencesHelper;

import app.log.ALog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBusException;

/**
 * The application: builds the injection graph, then starts the parts that the rest of the code
 * expects to be running before the first screen.
 */
public class AfterShipApplication extends BaseApplication implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent2.create().inject(this);
        SharedPreferencesHelper.init(this);
        CrashHandler.install(this);
        // The index must be in place before the first EventBus.getDefault(). The default bus exists
        // once per process (class loader): an Application created again in the same process, as
        // Robolectric does for each test, keeps the bus that is already there.
        try {
            EventBusHelper.installIndex(new AppEventBusIndex());
        } catch (EventBusException alreadyInstalled) {
            ALog.debug("AfterShipApplication", "EventBus already installed");
        }
        ActivityStack.registerLifecycle(this);
        registerActivityLifecycleCallbacks(HomeActivityInitializer.getInstance());
        registerActivityLifecycleCallbacks(new FirstResumeCallback());
        registerActivityLifecycleCallbacks(new ActivityStackTracker());
        AcPermission.init(this);
        ThemeHelper.getInstance().init(this);
        ConfigCenter.init();
        AppInitializer.initialize();
        RemoteConfigManager.fetchRemoteConfig();
    }
}
