package com.branebex.shopping.views.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.branebex.shopping.R;
import com.branebex.shopping.views.notifications.presenter.NotificationsPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.base.BaseApplication;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.notification.manager.NotificationManager2;
import app.notification.presenter.NotificationsPresenter_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The per-store notification switch: a change is saved once the topic (un)subscription is done,
 * and the screen shows it again when reopened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NotificationsActivityTest.InjectingApp.class)
public class NotificationsActivityTest {

    /** Injects the screen's presenter as the app's graph does, through the generated injector. */
    public static class InjectingApp extends BaseApplication implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                NotificationsPresenter presenter = new NotificationsPresenter();
                NotificationsPresenter_MembersInjector.injectNotificationsService(presenter, NotificationManager2.getInstance());
                ((NotificationsActivity) instance).presenter = presenter;
            };
        }
    }

    private static NotificationsActivity open(StoreParamsEntity store) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationsActivity.start(host, store);
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void switchStateIsSavedAndShownAfterReopening() throws Exception {
        StoreParamsEntity store = new StoreParamsEntity("store-notified", "Notified", "https://notified.test", "authorized", "shopify");
        NotificationsActivity screen = open(store);
        settle();
        SwitchCompat toggle = screen.findViewById(R.id.notifications_receive_switch);
        assertFalse("a store never subscribed shows off", toggle.isChecked());

        screen.findViewById(R.id.notifications_receive_item).performClick();
        assertTrue(toggle.isChecked());
        settle();

        NotificationsActivity again = open(store);
        settle();
        assertTrue(again.notificationsReceiveSwitch.isChecked());
        again.findViewById(R.id.notifications_receive_item).performClick();
        assertFalse(again.notificationsReceiveSwitch.isChecked());
        settle();

        NotificationsActivity reopened = open(store);
        settle();
        assertFalse(reopened.notificationsReceiveSwitch.isChecked());
        assertEquals("store-notified", reopened.storeParams.getStoreId());
    }
}
