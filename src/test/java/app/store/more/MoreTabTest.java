package app.store.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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


import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;


/**
 * The bottom navigation bar (hidden preloads, tab switching and its analytics event) and the More
 * tab of a native store with the store header it opens, from the app's start on the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private HomeActivity home;

    /** The launched activity's presenters stay on the app-wide EventBus until it is destroyed. */
    @After
    public void closeHome() {
        if (home != null) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(home);
            instrumentation.callActivityOnStop(home);
            instrumentation.callActivityOnDestroy(home);
        }
    }

    @Test
    public void navigationBarSwitchesTabs() throws Exception {
        home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        assertTrue(AppStart.tab(home, 0).isTabSelected());
        assertTrue(home.fragmentMap.get(2).isAdded());
        assertTrue("the bag tab is preloaded hidden", home.fragmentMap.get(2).isHidden());
        assertTrue("so is the More tab", home.fragmentMap.get(4).isAdded() && home.fragmentMap.get(4).isHidden());

        AppStart.tab(home, 2).performClick();
        AppStart.settle();
        assertEquals(2, home.fragmentIndex);
        assertTrue(AppStart.tab(home, 2).isTabSelected());
        assertFalse(AppStart.tab(home, 0).isTabSelected());
        assertTrue(home.fragmentMap.get(2) instanceof BagFragment);
        assertTrue(home.fragmentMap.get(2).isVisible());
        assertTrue(home.fragmentMap.get(0).isHidden());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("cart_click")));
    }

    @Test
    public void moreTabShowsTheStoreAndSharesALinkWithItsId() throws Exception {
        home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        AppStart.tab(home, 4).performClick();
        AppStart.settle();
        MoreFragment more = (MoreFragment) home.fragmentMap.get(4);
        assertTrue(more.isVisible());
        assertEquals("Birch Trail Supply", more.viewBinding.moreNameTv.getText().toString());
        assertEquals(2, more.viewBinding.storeSocialView.getAdapter().getItemCount());
        assertTrue(more.viewBinding.storeSocialView.isShown());

        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "android.ChooserActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        more.viewBinding.moreShareStoreRl.performClick();
        Intent share = AppStart.nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, Uri.decode(text).contains("storeid=store-birch"));
    }

    @Test
    public void theDescriptionsMoreOpensTheStoreHeaderWhoseSocialAccountsOpenAndBackCloses() throws Exception {
        home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        AppStart.tab(home, 4).performClick();
        AppStart.settle();
        MoreFragment more = (MoreFragment) home.fragmentMap.get(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(more.viewBinding.moreDetailTv.getSuffixShowed());
        ViewGroup content = home.findViewById(android.R.id.content);
        int before = content.getChildCount();

        more.viewBinding.moreDetailTv.performClick();
        AppStart.settle();
        assertEquals(before + 1, content.getChildCount());
        View header = content.getChildAt(before);
        assertEquals("Birch Trail Supply", ((TextView) header.findViewById(R.id.header_name_tv)).getText().toString());
        RecyclerView social = header.findViewById(R.id.store_social_view);
        assertEquals(2, social.getAdapter().getItemCount());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.example/birch")), browser);
        social.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://facebook.example/birch", AppStart.nextStarted(home).getDataString());

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, content.getChildCount());
        assertFalse(home.isFinishing());
    }
}
