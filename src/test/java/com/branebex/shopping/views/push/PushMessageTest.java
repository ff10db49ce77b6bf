package com.branebex.shopping.views.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.views.home.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push message whose scheme names a store (here the all-in-one store, while a native store is
 * open): the messaging service shows a notification, and tapping it opens PushSchemeActivity,
 * which loads the store from the backend and opens its home.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aMessageWithAStoreSchemeOpensThatStore() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        Bundle message = new Bundle();
        message.putString("gcm.n.title", "All-in-one store");
        message.putString("gcm.n.body", "New arrivals");
        message.putString("scheme", "samplestore://home?store_id=automizelyshopping88888888888888");
        Robolectric.buildService(AfterShipMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New arrivals", shadowOf(shown).getContentText());
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        PushSchemeActivity scheme = Robolectric.buildActivity(PushSchemeActivity.class, tapped).setup().get();
        Intent next = AppStart.nextStarted(scheme);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity store = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        AppStart.settle();
        assertTrue(store.store.isAllInOneStore());
        assertEquals("automizelyshopping88888888888888", store.store.getStoreId());
    }
}
