/*
 * Checks, over HTTP against the stub backend, what AppStart.launch sets off in the background.
 * Each test launches a store, then re-reads a stub JSON resource, calling AppStart.settle between
 * reads, until the expected record appears or 20 rounds pass, and only then asserts on it. The
 * device id saved in AppInfoPreferences ties the app's start to the backend's device record. The
 * push test reuses that id after driving the messaging service's onNewToken itself.
 */
package com.branebex.shopping.views.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.views.push.AfterShipMessagingService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;

import app.prefs.UniqueIdProvider;
import app.storage.AppInfoPreferences;
import stubserver.TestBackend;

/**
 * What starting Home sets going in the background: device registration and the visit event; and
 * the registered device taking a new push token.
 */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    /**
     * Returns only the body's data member. The reader is closed by try-with-resources, and a body
     * that is not a JSON object throws, which fails the calling test.
     */
    private static JsonObject get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(TestBackend.baseUrl() + path).openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The device id the start saves once the backend registered the device. */
    private static String registeredDeviceId() throws Exception {
        String id = AppInfoPreferences.getDeviceId();
        // Registration finishes in the background, so the saved id is re-read up to 20 times. If
        // it never arrives, the null or empty id is returned as it is, and the caller's GET and
        // assertions fail.
        for (int i = 0; i < 20 && (id == null || id.isEmpty()); i++) {
            AppStart.settle();
            id = AppInfoPreferences.getDeviceId();
        }
        return id;
    }

    @Test
    public void startRegistersTheDeviceOnTheBackendAndSavesItsId() throws Exception {
        AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        String id = registeredDeviceId();
        JsonObject device = get("/shopping/v1/devices/" + id);
        // The backend record must carry the same uuid that UniqueIdProvider hands out, which links
        // the saved id to this device.
        assertEquals(UniqueIdProvider.INSTANCE.getDeviceId(), device.get("device_uuid").getAsString());
        assertEquals("android", device.get("os_type").getAsString());
    }

    @Test
    public void startingHomeSendsAVisitEventWithTheDeviceAndStoreIds() throws Exception {
        AppStart.launch("store-harbor", "Harbor Coffee", "unauthorized", "shopify");
        String device = UniqueIdProvider.INSTANCE.getDeviceId();
        JsonObject visit = null;
        // The visit is sent asynchronously, so the whole event list is re-read up to 20 times.
        // Only an event whose meta type is mobile_visit and whose data names both this store and
        // this device counts, so other events in the list never match.
        for (int i = 0; i < 20 && visit == null; i++) {
            for (JsonElement event : get("/shopping/v1/events").getAsJsonArray("events")) {
                JsonObject data = event.getAsJsonObject().getAsJsonObject("data");
                if ("mobile_visit".equals(event.getAsJsonObject().getAsJsonObject("meta").get("type").getAsString())
                        && "store-harbor".equals(data.get("store_id").getAsString()) && device.equals(data.get("device_id").getAsString())) {
                    visit = data;
                }
            }
            AppStart.settle();
        }
        assertTrue("no visit event reached the stub", visit != null);
        // The matched event must also carry the app's version name.
        assertEquals("v2.18.0", visit.get("version_name").getAsString());
    }

    @Test
    public void aNewPushTokenUpdatesTheRegisteredDevice() throws Exception {
        AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        String id = registeredDeviceId();
        // A service instance is created and onNewToken is called on it directly, as the messaging
        // library would call it when the token changes.
        Robolectric.buildService(AfterShipMessagingService.class).create().get().onNewToken("fcm-token-renewed");
        JsonObject device = get("/shopping/v1/devices/" + id);
        // The update also lands in the background: the record is fetched again each round until
        // its fcm_token matches or 20 rounds pass.
        for (int i = 0; i < 20 && !"fcm-token-renewed".equals(device.get("fcm_token").getAsString()); i++) {
            AppStart.settle();
            device = get("/shopping/v1/devices/" + id);
        }
        assertEquals("fcm-token-renewed", device.get("fcm_token").getAsString());
        assertEquals(UniqueIdProvider.INSTANCE.getDeviceId(), device.get("device_uuid").getAsString());
        // The token change updates the existing record: both the uuid and the saved id stay the
        // same.
        assertEquals(id, AppInfoPreferences.getDeviceId());
    }
}
