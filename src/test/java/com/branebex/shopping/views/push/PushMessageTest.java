/*
 * Simulates a push without the messaging backend. tapNotification builds a RemoteMessage from a
 * Bundle, hands it straight to the messaging service's onMessageReceived, reads the notification
 * through the NotificationManager shadow, and builds PushSchemeActivity from the intent saved in
 * its content PendingIntent, as a tap would. The tests then follow the intents that activity
 * starts: for a store scheme, a home for that store; for an order scheme, a home with the order's
 * status page over it.
 */
package com.branebex.shopping.views.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.web.WebViewActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.TestBackend;

/**
 * A push message whose scheme names a store and a page: the messaging service shows a
 * notification, and tapping it opens PushSchemeActivity, which loads the store from the backend
 * and opens its home, with the named page over it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** The message delivered to the messaging service, its notification shown and then tapped. */
    private static PushSchemeActivity tapNotification(HomeActivity home, String body, String scheme) {
        Bundle message = new Bundle();
        // The "gcm.n." keys are where RemoteMessage reads the notification's title and body;
        // "scheme" travels as a plain data field.
        message.putString("gcm.n.title", "Push");
        message.putString("gcm.n.body", body);
        message.putString("scheme", scheme);
        // The service is created by Robolectric and called directly, so no real delivery takes
        // place.
        Robolectric.buildService(AfterShipMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // This reads the notification posted under id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(body, shadowOf(shown).getContentText());
        // getSavedIntent returns the intent the PendingIntent would send, which stands in for the
        // user's tap.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(PushSchemeActivity.class, tapped).setup().get();
    }

    @Test
    public void aMessageWithAStoreSchemeOpensThatStore() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        PushSchemeActivity scheme = tapNotification(home, "New arrivals", "samplestore://home?store_id=automizelyshopping88888888888888");
        Intent next = AppStart.nextStarted(scheme);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity store = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        AppStart.settle();
        // The store chosen in the scheme is an all-in-one store.
        assertTrue(store.store.isAllInOneStore());
        assertEquals("automizelyshopping88888888888888", store.store.getStoreId());
    }

    @Test
    public void aMessageWithAnOrderSchemeOpensThatOrdersStatusPage() throws Exception {
        // With no store given, the start uses the backend's default store.
        HomeActivity home = AppStart.launch(null, null, null, null);
        String statusUrl = TestBackend.baseUrl() + "/site/store-birch/orders/1042/status";
        // "#1042" is encoded because a bare "#" would start the URL's fragment. The status URL is
        // encoded so that its own ":" and "/" stay inside a single query value.
        PushSchemeActivity scheme = tapNotification(home, "Your order has shipped", "samplestore://home?store_id=store-birch&scheme=order_detail"
                + "&order_name=" + Uri.encode("#1042") + "&order_status_url=" + Uri.encode(statusUrl));
        // The store's home starts first, the status page over it (the last started comes first).
        Intent page = AppStart.nextStarted(scheme);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), AppStart.nextStarted(scheme).getComponent().getClassName());
        WebViewActivity status = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The title bar shows the order name from the scheme, and the page loads the status URL
        // for store-birch.
        assertEquals("#1042", status.titleBarLayout.titleTv.getText().toString());
        assertEquals(statusUrl, shadowOf(AppStart.find(status.getWindow().getDecorView(), WebView.class, any -> true)).getLastLoadedUrl());
        assertEquals("store-birch", status.pageLoader.getStoreId());
    }
}
