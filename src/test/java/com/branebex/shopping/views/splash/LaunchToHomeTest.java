/*
 * Launches the app three ways and checks that HomeActivity picks its tab layout from the store it
 * is given. With no store passed, the backend's default all-in-one store gets five tabs led by
 * SquareFragment. A native store gets five tabs led by HomeFragment, and a web store gets three
 * tabs led by H5HomeFragment. Each test also checks that the first tab's fragment has been added.
 */
package com.branebex.shopping.views.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.square.SquareFragment;
import app.main.shop.views.h5.home.H5HomeFragment;

/**
 * The start: the manifest's launcher activity, in the Application the manifest names, reaches
 * HomeActivity with the tab layout of the store it is given (all-in-one, native, H5 web store).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchToHomeTest {

    @Test
    public void allInOneStoreFromTheBackendGetsTheSquareLayout() throws Exception {
        // Passing nulls leaves the choice of store to the backend.
        HomeActivity home = AppStart.launch(null, null, null, null);
        assertTrue(home.store.isAllInOneStore());
        assertEquals(5, home.fragmentMap.size());
        assertTrue(home.fragmentMap.get(0) instanceof SquareFragment);
        assertTrue(home.fragmentMap.get(0).isAdded());
    }

    @Test
    public void nativeStoreGetsTheHomeLayout() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        assertEquals("store-maple", home.store.getStoreId());
        assertEquals(5, home.fragmentMap.size());
        assertTrue(home.fragmentMap.get(0) instanceof HomeFragment);
        assertTrue(home.fragmentMap.get(0).isAdded());
    }

    @Test
    public void webStoreGetsTheThreeTabLayout() throws Exception {
        // The "others" launch gives the web layout with three tabs.
        HomeActivity home = AppStart.launch("store-tidewater", "Tidewater Home", "others", "wix");
        assertEquals("store-tidewater", home.store.getStoreId());
        assertEquals(3, home.fragmentMap.size());
        assertTrue(home.fragmentMap.get(0) instanceof H5HomeFragment);
        assertTrue(home.fragmentMap.get(0).isAdded());
    }
}
