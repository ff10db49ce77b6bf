/*
 * Makes the app's update check find a newer version. The PlayStoreApp shadow replaces
 * AppUpdateManagerFactory.create, so every manager the app asks for is the fake held in a static
 * field; the test fills that field and marks an update before launching. A remote-config default
 * turns the update popup on for the run. The finally block turns it off again, even when an
 * assertion fails. The test checks the dialog's texts, that its positive button opens the market
 * listing, and that Settings then shows a new-version tip leading to the same listing.
 */
package com.branebex.shopping.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.setting.SettingsActivity;
import com.branebex.shopping.views.setting.SettingsJobsTest;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;


/**
 * The update check of HomeActivity's start. The Play Store app that Play's app-update library asks
 * is not on the test device: the library's own FakeAppUpdateManager stands in for it, and only this
 * test makes it offer a newer version. The what's-new text comes from the S3 stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateDialogTest.PlayStoreApp.class, instrumentedPackages = "com.google.android.play.core.appupdate")
public class UpdateDialogTest {

    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStoreApp {
        /**
         * create returns whatever this holds, so the test must set it before the launch or the app
         * receives null.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
    }

    @Test
    public void aNewerVersionShowsItsWhatsNewAndSettingsKeepsTheTip() throws Exception {
        PlayStoreApp.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Tells the fake that an update with this version code is available.
        PlayStoreApp.store.setUpdateAvailable(21900);
        // The popup is gated on this remote-config flag, so its default is set to true before the
        // launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("shopping_reviews_bool_update_popup", true));
        try {
            HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
            // The check and the what's-new fetch run in the background: settle up to 100 times
            // until a dialog exists and is showing.
            for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) {
                AppStart.settle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("New version", ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
            assertEquals("What's new in 2.19.0\n\nOrders of every store in one list.",
                    ((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString());
            // The positive button must start this market listing for the app's own package. It is
            // compared by data string only.
            Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
            AppStart.installApp(home, listing, "play.app");
            dialog.findViewById(R.id.dialog_positive_tv).performClick();
            assertEquals(listing.getDataString(), AppStart.nextStarted(home).getDataString());

            SettingsActivity settings = SettingsJobsTest.openSettings(home);
            TextView tip = settings.findViewById(R.id.new_version_tv);
            assertTrue(tip.isShown());
            assertTrue(tip.getText().toString(), tip.getText().toString().contains("2.19.0"));
            // In Settings, tapping the version row leads to the same listing.
            settings.findViewById(R.id.app_version_rl).performClick();
            assertEquals(listing.getDataString(), AppStart.nextStarted(settings).getDataString());
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("shopping_reviews_bool_update_popup", false));
        }
    }
}
