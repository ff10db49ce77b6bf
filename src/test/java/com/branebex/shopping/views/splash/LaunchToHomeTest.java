package com.branebex.shopping.views.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.branebex.shopping.AfterShipApplication;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.home.HomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.square.SquareFragment;
import app.storage.SharedPreferencesHelper;
import app.store.model.StoreManager;
import app.main.shop.views.h5.home.H5HomeFragment;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * The start: the manifest's launcher activity, in the Application the manifest names, reaches
 * HomeActivity with the tab layout of the store it is given (all-in-one, native, H5 web store).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchToHomeTest {
    private static ShoppingStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    /** A first start: no store chosen before (the saved and cached choice outlive a test). */
    @Before
    public void forgetTheChosenStore() {
        SharedPreferencesHelper.sharedPreferences = null;
        SharedPreferencesHelper.init(RuntimeEnvironment.getApplication());
        StoreManager.getInstance().currentStore = null;
    }

    /** Starts the launcher with the given extras and follows the activity it starts. */
    private static HomeActivity launch(String storeId, String name, String type, String platform) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AfterShipApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        if (storeId != null) {
            // The extras a pinned store shortcut (ShortcutHelper) starts the launcher with.
            main.putExtra("store_id", storeId).putExtra("store_name", name).putExtra("store_type", type)
                    .putExtra("store_platform", platform).putExtra("store_url", server.baseUrl() + "/site/" + storeId + "/");
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // The splash timer and the store lookup run off the main thread: idle the looper until
        // the splash starts the next activity.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the splash starts no activity", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void allInOneStoreFromTheBackendGetsTheSquareLayout() throws Exception {
        HomeActivity home = launch(null, null, null, null);
        assertTrue(home.store.isAllInOneStore());
        assertEquals(5, home.fragmentMap.size());
        assertTrue(home.fragmentMap.get(0) instanceof SquareFragment);
        assertTrue(home.fragmentMap.get(0).isAdded());
    }

    @Test
    public void nativeStoreGetsTheHomeLayout() throws Exception {
        HomeActivity home = launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        assertEquals("store-maple", home.store.getStoreId());
        assertEquals(5, home.fragmentMap.size());
        assertTrue(home.fragmentMap.get(0) instanceof HomeFragment);
        assertTrue(home.fragmentMap.get(0).isAdded());
    }

    @Test
    public void webStoreGetsTheThreeTabLayout() throws Exception {
        HomeActivity home = launch("store-tidewater", "Tidewater Home", "others", "wix");
        assertEquals("store-tidewater", home.store.getStoreId());
        assertEquals(3, home.fragmentMap.size());
        assertTrue(home.fragmentMap.get(0) instanceof H5HomeFragment);
        assertTrue(home.fragmentMap.get(0).isAdded());
    }
}
