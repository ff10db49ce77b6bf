/*
 * Tests the settings screen of a native store. openSettings taps the home's last tab, then its
 * settings row, and builds SettingsActivity from the intent started. Each test clicks one settings
 * row and follows what it starts: the about page, the Play listing (or a toast when nothing can
 * open it), or a feedback mail. The feedback test also writes a log line, checks the day's log
 * file, and then polls the stub's upload record until the file's upload appears.
 */
package com.branebex.shopping.views.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.web.WebViewActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.log.ALog;
import app.ui.widget.CustomTextToast;
import stubserver.TestBackend;

/** Settings, reached from the More tab of a native store's home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The given home, its More tab (the last) tapped, then its settings row. */
    public static SettingsActivity openSettings(HomeActivity home) throws Exception {
        // Taking size() - 1 picks the last tab whether the layout has five tabs or three.
        AppStart.tab(home, home.fragmentMap.size() - 1).performClick();
        AppStart.settle();
        home.findViewById(R.id.more_setting_rl).performClick();
        Intent next = AppStart.nextStarted(home);
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    @Test
    public void aboutOpensTheWebPageAtTheAboutUrl() throws Exception {
        SettingsActivity settings = openSettings(AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify"));
        settings.findViewById(R.id.about_the_app_item_ll).performClick();
        Intent web = AppStart.nextStarted(settings);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView view = AppStart.find(page.getWindow().getDecorView(), WebView.class, any -> true);
        assertEquals("https://www.company.example/about-us", shadowOf(view).getLastLoadedUrl());
    }

    /** Rate us opens the app's Play listing; without a store app to take it, a toast says so. */
    @Test
    public void rateUsOpensThePlayListingOrSaysPlayIsMissing() throws Exception {
        SettingsActivity settings = openSettings(AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify"));
        settings.findViewById(R.id.rate_us_item_ll).performClick();
        AppStart.settle();
        // No app handles the listing yet, so the click shows the toast instead. The toast is a
        // CustomTextToast, whose text lives in its messageView.
        assertEquals("Google Play is not installed", ((CustomTextToast) ShadowToast.getLatestToast()).messageView.getText().toString());

        Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName()));
        // After an app that takes the market listing intent is installed, the same click starts
        // the listing.
        AppStart.installApp(settings, listing, "play.app");
        settings.findViewById(R.id.rate_us_item_ll).performClick();
        Intent opened = AppStart.nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The listing is addressed by the app's package name.
        assertEquals("market://details?id=com.branebex.shopping", opened.getDataString());
    }

    /**
     * The log that the start sets up (AppInitializer.initSdk once the device id is ready) keeps
     * ALog's lines in the day's file; Feedback writes to support and, with the remote switch on,
     * uploads that file to the tracking URL on the stub.
     */
    @Test
    public void feedbackMailsSupportAndUploadsTheDaysLogFile() throws Exception {
        // Clearing the engine makes this launch set the log up again, rather than reuse state left
        // by another test.
        ALog.engine = null;
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        // Settling up to 40 times waits for the log to be set up without letting the test hang.
        for (int i = 0; i < 40 && !ALog.isInitialized(); i++) {
            AppStart.settle();
        }
        ALog.info((Object) "feedback from settings");
        // The day's file is named yyyy-MM-dd under cacheDir/log. Locale.US keeps the digits ASCII,
        // so the name matches what was written.
        File dayFile = new File(new File(home.getCacheDir(), "log"), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        String written = new String(Files.readAllBytes(dayFile.toPath()), "UTF-8");
        // Written lines carry a bracketed prefix, so the message appears right after "] ".
        assertTrue(written, written.contains("] feedback from settings"));

        // The remote switch defaults to true, so feedback also uploads the log.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("logan_bool_upload_log_enable", true));
        SettingsActivity settings = openSettings(home);
        // A handler for the chooser is installed so the mail intent can be started.
        AppStart.installApp(settings, new Intent(Intent.ACTION_CHOOSER), "mail.app");
        int before = uploads().size();
        settings.findViewById(R.id.feedback_item_ll).performClick();
        // Feedback starts a chooser wrapping an ACTION_SENDTO mail whose first recipient is the
        // support address.
        Intent mail = AppStart.nextStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support+android@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        JsonArray sizes = uploads();
        // The upload finishes off the test thread, so the record is polled up to 100 times 50 ms
        // (5 s) until a new entry appears.
        for (int i = 0; i < 100 && sizes.size() == before; i++) {
            Thread.sleep(50);
            sizes = uploads();
        }
        // The newest entry is the uploaded size, which must equal the day file's length.
        assertEquals(dayFile.length(), sizes.get(sizes.size() - 1).getAsLong());
    }

    private static JsonArray uploads() throws Exception {
        // Reads the stub's record of log uploads as a JSON object with an "uploads" array of
        // sizes; the reader is closed when the block ends.
        try (InputStreamReader in = new InputStreamReader(new URL(TestBackend.baseUrl() + "/tracking/v1/logan/uploads").openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("uploads");
        }
    }

}
