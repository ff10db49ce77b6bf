/*
 * Drives the switch through HomeActivity itself. launchForStore with true starts an intent, and
 * the test hands it back to the running activity through onNewIntent. It then checks and confirms
 * the dialog that shows. Afterwards it inspects the activity's store, the fragment at index 0 of
 * fragmentMap and the pinned shortcuts.
 */
package com.branebex.shopping.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.nav.tabs.mapper.StoreParamsEntity;

/**
 * HomeActivity's switch-store confirmation: a store opened with show_switch over another store asks
 * first; confirming rebuilds the tabs for the new store and pins a shortcut to the store left.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchStoreDialogTest {
    @Test
    public void openingAnotherStoreAsksAndConfirmingSwitches() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        HomeFragment birchHome = (HomeFragment) home.fragmentMap.get(0);
        // Maple's URL is Birch's own URL with the store id swapped, so it points at the same stub
        // host.
        StoreParamsEntity maple = new StoreParamsEntity("store-maple", "Maple Outfitters",
                home.store.getStoreUrl().replace("store-birch", "store-maple"), "authorized", "shopify");
        HomeActivity.launchForStore(home, maple, true);
        Intent next = AppStart.nextStarted(home);
        // The started intent is not built into a new activity. Delivering it to the same instance
        // is what raises the confirmation.
        home.onNewIntent(next);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString().contains("Maple Outfitters"));
        // While the dialog is open, the activity keeps the store it started with.
        assertEquals("store-birch", home.store.getStoreId());

        dialog.findViewById(R.id.dialog_positive_tv).performClick();
        AppStart.settle();
        AppStart.settle();
        assertEquals("store-maple", home.store.getStoreId());
        HomeFragment mapleHome = (HomeFragment) home.fragmentMap.get(0);
        // Confirming must put a new HomeFragment at index 0, not rebind the old one.
        assertNotSame(birchHome, mapleHome);
        assertTrue(mapleHome.isVisible());
        assertEquals("store-maple", mapleHome.storeInfo.getStoreId());
        List<ShortcutInfo> pinned = home.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // The shortcut is matched by id, which is the id of the store left behind.
        assertTrue("a shortcut to the store left behind", pinned.stream().anyMatch(s -> s.getId().equals("store-birch")));
    }
}
