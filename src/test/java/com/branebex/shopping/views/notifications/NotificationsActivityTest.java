/*
 * Reaches the notifications screen the way a user would. It launches Home, opens Settings, taps
 * the notifications row and builds NotificationsActivity from the intent Settings started, then
 * settles so the screen's state loads. Subscriptions are read back through
 * FirebaseMessaging.getInstance().getSubscribedTopics(), keyed by store id. For the second case
 * the system-wide switch is turned off through the NotificationManager shadow before the screen
 * opens.
 */
package com.branebex.shopping.views.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.setting.SettingsActivity;
import com.branebex.shopping.views.setting.SettingsJobsTest;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The per-store notification switch, from Settings: the start subscribes a store it opens for
 * the first time; turning the switch off unsubscribes the store's topic, and the screen shows it
 * off again when reopened. With the system's notifications off, the screen leads to the system
 * settings instead.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /**
     * Each call taps the row again and builds a new NotificationsActivity, so a second call shows
     * what the screen reads back when it is reopened.
     */
    private static NotificationsActivity open(SettingsActivity settings) throws Exception {
        settings.findViewById(R.id.notifications_item_ll).performClick();
        Intent intent = AppStart.nextStarted(settings);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        AppStart.settle();
        return screen;
    }

    @Test
    public void switchingOffUnsubscribesTheTopicAndIsKeptAfterReopening() throws Exception {
        SettingsActivity settings = SettingsJobsTest.openSettings(AppStart.launch("store-lantern", "Lantern Books", "others", "woocommerce"));
        NotificationsActivity screen = open(settings);
        // The store's topic name is its store id, and the launch alone has already subscribed it.
        assertTrue("the start subscribes a new store", FirebaseMessaging.getInstance().getSubscribedTopics().contains("store-lantern"));
        assertTrue(screen.notificationsReceiveSwitch.isChecked());

        screen.findViewById(R.id.notifications_receive_item).performClick();
        // The switch flips at once on the tap. The unsubscribe shows in the topic list only after
        // settling.
        assertFalse(screen.notificationsReceiveSwitch.isChecked());
        AppStart.settle();
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("store-lantern"));

        // A fresh screen must read the switch as off, not fall back to the subscribed default.
        assertFalse(open(settings).notificationsReceiveSwitch.isChecked());
    }

    @Test
    public void withSystemNotificationsOffTheScreenOffersTheSystemSettings() throws Exception {
        HomeActivity home = AppStart.launch("store-harbor", "Harbor Coffee", "unauthorized", "shopify");
        // Set before the screen is opened, so the screen's own start already finds notifications
        // disabled.
        shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NotificationsActivity screen = open(SettingsJobsTest.openSettings(home));
        // The store's saved state is on (the start subscribed it), but the system shows nothing.
        assertFalse(screen.notificationsReceiveSwitch.isChecked());
        // With the system switch off, the screen raises a dialog whose title is the
        // notification_enable_grant_title string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.notification_enable_grant_title),
                ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());

        dialog.findViewById(R.id.dialog_positive_tv).performClick();
        Intent settings = AppStart.nextStarted(screen);
        // The positive button opens the system's app notification settings, with this package
        // named in EXTRA_APP_PACKAGE.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(screen.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
