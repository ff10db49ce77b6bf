package com.branebex.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.home.navigation.HomeNavigationItemView;

import app.storage.SharedPreferencesHelper;
import app.store.model.StoreManager;
import stubserver.TestBackend;

/**
 * Starts the app as a user does, for tests that begin at the start: the manifest's launcher
 * activity, in the Application the manifest names, followed to the activity it starts.
 */
public final class AppStart {
    private static final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    private AppStart() {
    }

    /**
     * Launches with the extras a pinned store shortcut (ShortcutHelper) carries, or with none when
     * storeId is null, starting from no chosen store (the saved and cached choice outlive a test).
     */
    public static HomeActivity launch(String storeId, String name, String type, String platform) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AfterShipApplication);
        TestBackend.baseUrl();
        SharedPreferencesHelper.sharedPreferences = null;
        SharedPreferencesHelper.init(app);
        StoreManager.getInstance().currentStore = null;
        // The homes earlier launches started go, so their presenters stop answering app-wide events.
        List<ActivityController<HomeActivity>> earlier = new ArrayList<>(started);
        started.clear();
        for (ActivityController<HomeActivity> old : earlier) {
            try {
                old.pause().stop().destroy();
            } catch (RuntimeException hostGone) {
                // A home of a test in another configuration (qualifiers) lost its window and host
                // with that test: nothing is left to take down.
            }
        }
        // Activities an earlier test started (a relaunch, say) wait in the same queue: drop them.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drained
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        if (storeId != null) {
            main.putExtra("store_id", storeId).putExtra("store_name", name).putExtra("store_type", type)
                    .putExtra("store_platform", platform).putExtra("store_url", TestBackend.baseUrl() + "/site/" + storeId + "/");
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull("the splash starts no activity", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        started.add(controller);
        HomeActivity home = controller.get();
        settle();
        return home;
    }

    /**
     * Hands an intent that starts the home to the running home, as Android does for a singleTask
     * activity (the manifest's launch mode of the home, checked here).
     */
    public static HomeActivity deliverToHome(Intent next) throws Exception {
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        ActivityController<HomeActivity> home = started.get(started.size() - 1);
        home.newIntent(next);
        settle();
        return home.get();
    }

    /** An app on the device whose activity takes the given intent (a mail app, a browser, the Play Store). */
    public static void installApp(Activity activity, Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** The next activity the given one starts, idling the main looper for up to 10 s. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        return next;
    }

    /** Lets loads that run off the main thread answer: idles the main looper for about a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under root that the test accepts, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The home's bottom-bar tab of that index. */
    public static HomeNavigationItemView tab(HomeActivity home, int index) {
        return find(home.getWindow().getDecorView(), HomeNavigationItemView.class, tab -> tab.getItemIndex() == index);
    }
}
