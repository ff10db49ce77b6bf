package com.branebex.shopping.views.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.setting.SettingsActivity;
import com.branebex.shopping.views.setting.SettingsJobsTest;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The per-store notification switch, from Settings: the start subscribes a store it opens for
 * the first time; turning the switch off unsubscribes the store's topic, and the screen shows it
 * off again when reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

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
        assertTrue("the start subscribes a new store", FirebaseMessaging.getInstance().getSubscribedTopics().contains("store-lantern"));
        assertTrue(screen.notificationsReceiveSwitch.isChecked());

        screen.findViewById(R.id.notifications_receive_item).performClick();
        assertFalse(screen.notificationsReceiveSwitch.isChecked());
        AppStart.settle();
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("store-lantern"));

        assertFalse(open(settings).notificationsReceiveSwitch.isChecked());
    }
}
