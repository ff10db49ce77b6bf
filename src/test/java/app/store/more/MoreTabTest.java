package app.store.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.navigation.HomeNavigationItemView;

/**
 * The bottom navigation bar and the More tab of a native store, from the app's start on the stub
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    private static HomeNavigationItemView tab(HomeActivity home, int index) {
        MagicIndicator bar = home.findViewById(R.id.home_bottom_navigation_bar);
        return (HomeNavigationItemView) ((CommonNavigator) bar.getChildAt(0)).getPagerTitleView(index);
    }

    @Test
    public void navigationBarSwitchesTabs() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        assertTrue(tab(home, 0).isTabSelected());
        assertTrue(home.fragmentMap.get(2).isAdded());
        assertTrue("the bag tab is preloaded hidden", home.fragmentMap.get(2).isHidden());

        tab(home, 2).performClick();
        AppStart.settle();
        assertEquals(2, home.fragmentIndex);
        assertTrue(tab(home, 2).isTabSelected());
        assertFalse(tab(home, 0).isTabSelected());
        assertTrue(home.fragmentMap.get(2) instanceof BagFragment);
        assertTrue(home.fragmentMap.get(2).isVisible());
        assertTrue(home.fragmentMap.get(0).isHidden());
    }

    @Test
    public void moreTabShowsTheStoreAndSharesALinkWithItsId() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        tab(home, 4).performClick();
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
}
