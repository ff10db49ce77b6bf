/*
 * Launches the home screen for a store on the stub backend and drives its bottom tabs through
 * AppStart.tab. It reads HomeActivity's fragmentMap and fragmentIndex to see which tab fragment is
 * added, hidden or visible. The More tab tests tap rows and check each started intent through
 * AppStart.nextStarted, first registering a handler app with installApp where the tap goes through
 * a chooser or a view intent. Dialogs are read through ShadowDialog and the analytics event
 * through Robolectric's captured log.
 */
package app.store.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagFragment;
import com.branebex.shopping.widget.ExpandedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The bottom navigation bar (hidden preloads, tab switching and its analytics event) and the More
 * tab of a native store with the store header it opens, from the app's start on the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /** The More tab (the last) of the given home, tapped. */
    private static MoreFragment openMore(HomeActivity home) throws InterruptedException {
        // Settling before the lookup gives the tab switch time to finish. The cast assumes that
        // entry 4 of fragmentMap is the MoreFragment.
        AppStart.tab(home, 4).performClick();
        AppStart.settle();
        return (MoreFragment) home.fragmentMap.get(4);
    }

    @Test
    public void navigationBarSwitchesTabs() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        assertTrue(AppStart.tab(home, 0).isTabSelected());
        // At launch the bag tab's fragment is already added but kept hidden, and the next
        // assertion checks the More tab the same way.
        assertTrue(home.fragmentMap.get(2).isAdded());
        assertTrue("the bag tab is preloaded hidden", home.fragmentMap.get(2).isHidden());
        assertTrue("so is the More tab", home.fragmentMap.get(4).isAdded() && home.fragmentMap.get(4).isHidden());

        AppStart.tab(home, 2).performClick();
        AppStart.settle();
        // fragmentIndex follows the tapped tab, and the fragment that was shown before is hidden
        // rather than removed.
        assertEquals(2, home.fragmentIndex);
        assertTrue(AppStart.tab(home, 2).isTabSelected());
        assertFalse(AppStart.tab(home, 0).isTabSelected());
        assertTrue(home.fragmentMap.get(2) instanceof BagFragment);
        assertTrue(home.fragmentMap.get(2).isVisible());
        assertTrue(home.fragmentMap.get(0).isHidden());
        // Reads Robolectric's captured log for the "FirebaseAnalytics" tag, so it passes only if
        // the event is logged there with "cart_click" at the start.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("cart_click")));
    }

    /** A description of more short lines than the three shown is cut to three with its tail. */
    @Test
    public void aDescriptionOfManyShortLinesIsCutToThreeWithTheTail() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        ExpandedTextView detail = openMore(home).viewBinding.moreDetailTv;
        // Four one-letter lines exceed three by count alone, so the cut cannot depend on line
        // width.
        detail.setText("A\nB\nC\nD", ExpandedTextView.State.COLLAPSED);
        // The width is exact and the height unspecified, so the view could grow to fit every line.
        // The collapse must still cut the text.
        detail.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(detail.getSuffixShowed());
    }

    @Test
    public void moreTabShowsTheStoreAndSharesALinkWithItsId() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        MoreFragment more = openMore(home);
        assertTrue(more.isVisible());
        assertEquals("Birch Trail Supply", more.viewBinding.moreNameTv.getText().toString());
        assertEquals(2, more.viewBinding.storeSocialView.getAdapter().getItemCount());
        assertTrue(more.viewBinding.storeSocialView.isShown());

        // Registers an app for the chooser intent so the share tap has a handler to resolve to.
        AppStart.installApp(home, new Intent(Intent.ACTION_CHOOSER), "android");
        more.viewBinding.moreShareStoreRl.performClick();
        Intent share = AppStart.nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text sits inside the chooser's wrapped intent. It is decoded before the check
        // because the store id in the link may be URL-encoded.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, Uri.decode(text).contains("storeid=store-birch"));
    }

    @Test
    public void theDescriptionsMoreOpensTheStoreHeaderWhoseSocialAccountsOpenAndBackCloses() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        MoreFragment more = openMore(home);
        // Lets up to 100 ms of posted main-thread work run, so the description has decided on its
        // tail before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(more.viewBinding.moreDetailTv.getSuffixShowed());
        ViewGroup content = home.findViewById(android.R.id.content);
        // The child count is recorded first, so the header that the tap adds can be found at this
        // index.
        int before = content.getChildCount();

        more.viewBinding.moreDetailTv.performClick();
        AppStart.settle();
        assertEquals(before + 1, content.getChildCount());
        View header = content.getChildAt(before);
        assertEquals("Birch Trail Supply", ((TextView) header.findViewById(R.id.header_name_tv)).getText().toString());
        RecyclerView social = header.findViewById(R.id.store_social_view);
        assertEquals(2, social.getAdapter().getItemCount());

        // Registers a browser for the account's URL so the icon tap has a handler to start.
        AppStart.installApp(home, new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.example/birch")), "test.browser");
        // Each account shows as an icon a user can see and tap.
        assertTrue(social.findViewHolderForAdapterPosition(1).itemView.getLayoutParams().width > 0);
        social.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://facebook.example/birch", AppStart.nextStarted(home).getDataString());

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second of idle time lets the closing finish. Back then removes the header instead of
        // finishing the activity.
        assertEquals(before, content.getChildCount());
        assertFalse(home.isFinishing());
    }

    /** The store's call row asks first and then dials its number; the email row mails the store. */
    @Test
    public void contactRowsDialAndMailTheStore() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        MoreFragment more = openMore(home);
        assertTrue(more.viewBinding.moreCallTv.isShown());
        more.viewBinding.moreCallTv.performClick();
        // The call row opens a confirmation dialog first, and its text must contain the store's
        // number.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString().contains("5550100"));
        dialog.findViewById(R.id.dialog_positive_tv).performClick();
        Intent dial = AppStart.nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only after the positive button is tapped does a dial intent start, using a tel: URI with
        // the number.
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:") && dial.getDataString().contains("5550100"));

        AppStart.installApp(home, new Intent(Intent.ACTION_CHOOSER), "mail.app");
        more.viewBinding.moreEmailTv.performClick();
        // The email row starts a chooser, and the SENDTO intent inside it carries the store's
        // address as its first recipient.
        Intent mail = AppStart.nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("hello@maple.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
