package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.setting.SettingsJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.prefs.AppPreferences;
import app.ui.variant.BannerView;

/**
 * The review prompt on a web store's home and on a native store's Home tab: the first start only
 * records when it may show (the code's 7 days on); a start after that shows the banner, and closing
 * it then "Not now" puts the next one a month (30 days) off; rating it through its stars puts it
 * half a year off.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {

    @Test
    public void promptShowsOnceItsDelayHasPassedAndNotNowPostponesItAMonth() throws Exception {
        promptShowsAndNotNowPostponesItAMonth("store-tidewater", "Tidewater Home", "others", "wix");
        promptShowsAndNotNowPostponesItAMonth("store-maple", "Maple Outfitters", "authorized", "shopify");
    }

    private static void promptShowsAndNotNowPostponesItAMonth(String storeId, String name, String type, String platform) throws Exception {
        // A fresh install's prompt state (the preferences outlive an earlier test's start).
        AppPreferences.INSTANCE.setNextShowBannerTimeMillis(-1L);
        AppPreferences.INSTANCE.setBannerShowCount(0);
        long before = System.currentTimeMillis();
        HomeActivity first = AppStart.launch(storeId, name, type, platform);
        assertNull(AppStart.find(first.getWindow().getDecorView(), BannerView.class, any -> true));
        long next = AppPreferences.INSTANCE.getNextShowBannerTimeMillis();
        assertTrue(next >= before + PromptManager.daysToMillis(7) && next <= System.currentTimeMillis() + PromptManager.daysToMillis(7));

        AppPreferences.INSTANCE.setNextShowBannerTimeMillis(System.currentTimeMillis() - 1);
        HomeActivity later = AppStart.launch(storeId, name, type, platform);
        BannerView banner = AppStart.find(later.getWindow().getDecorView(), BannerView.class, any -> true);
        assertNotNull("the banner shows once its delay has passed", banner);

        banner.findViewById(R.id.comment_close_fl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String notNow = later.getString(R.string.not_now_button_text);
        long clicked = System.currentTimeMillis();
        AppStart.find(dialog.getWindow().getDecorView(), TextView.class, v -> notNow.contentEquals(v.getText())).performClick();
        long postponed = AppPreferences.INSTANCE.getNextShowBannerTimeMillis();
        assertTrue(postponed >= clicked + PromptManager.monthsToMillis(1) && postponed <= System.currentTimeMillis() + PromptManager.monthsToMillis(1));
        assertFalse(PromptManager.shouldShowPrompt());
    }

    /** A star of the banner on a native store's Home: 4 or 5 opens the Play listing, 1 to 3 a support mail. */
    @Test
    public void aHighRatingOpensThePlayListingALowOneASupportMailBothPostponeHalfAYear() throws Exception {
        Intent listing = rate(true, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.branebex.shopping")), "play.app");
        assertEquals("market://details?id=com.branebex.shopping", listing.getDataString());
        Intent mail = rate(false, new Intent(Intent.ACTION_CHOOSER), "mail.app").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support+android@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** Shows the banner on Maple's Home and taps its fifth star, or its second; returns what that opens. */
    private static Intent rate(boolean high, Intent handled, String packageName) throws Exception {
        AppPreferences.INSTANCE.setNextShowBannerTimeMillis(System.currentTimeMillis() - 1);
        AppPreferences.INSTANCE.setBannerShowCount(0);
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        AppStart.installApp(home, handled, packageName);
        BannerView banner = AppStart.find(home.getWindow().getDecorView(), BannerView.class, any -> true);
        long rated = System.currentTimeMillis();
        (high ? banner.binding.starIv5 : banner.binding.starIv2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent opened = AppStart.nextStarted(home);
        assertNull("the banner goes once rated", banner.getParent());
        long postponed = AppPreferences.INSTANCE.getNextShowBannerTimeMillis();
        assertTrue(postponed >= rated + PromptManager.monthsToMillis(6) && postponed <= System.currentTimeMillis() + PromptManager.monthsToMillis(6));
        return opened;
    }
}
