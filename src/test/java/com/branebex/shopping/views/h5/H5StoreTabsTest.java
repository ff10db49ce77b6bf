package com.branebex.shopping.views.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.h5.detail.H5DetailActivity;
import com.branebex.shopping.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.favorites.store.FavoriteCache;
import app.h5.detail.H5DetailFragment;
import app.main.shop.views.h5.home.H5HomeFragment;
import app.store.model.StoreManager;
import stubserver.TestBackend;

/**
 * An H5 (web) store from the app's start: its home tab shows the store's site and its load
 * progress, its title follows the store, links leave it for the H5 detail page, and the detail
 * page's favourite icon stores the page as a favourite and a second tap removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class H5StoreTabsTest {

    private static H5HomeFragment startTidewater() throws Exception {
        HomeActivity home = AppStart.launch("store-tidewater", "Tidewater Home", "others", "wix");
        return (H5HomeFragment) home.fragmentMap.get(0);
    }

    /** The page web view's client, as the web view calls it when the user follows a link. */
    private static Intent follow(H5HomeFragment tab, String url) throws Exception {
        WebView web = tab.getWebView();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        return AppStart.nextStarted(tab.requireActivity());
    }

    @Test
    public void homeTabLoadsTheStoreSiteAndALinkElsewhereOpensTheDetailPage() throws Exception {
        String site = TestBackend.baseUrl() + "/site/store-tidewater/";
        H5HomeFragment tab = startTidewater();
        WebView web = tab.getWebView();
        assertEquals(site, shadowOf(web).getLastLoadedUrl());
        // The page's load progress shows on the bar, in percent of the fragment's full scale.
        shadowOf(web).getWebViewClient().onPageStarted(web, site, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(50, tab.viewBinding.homeProgressBar.getProgress());
        // Each resource the page loads gets the store's banner script.
        shadowOf(web).getWebViewClient().onLoadResource(web, site + "logo.png");
        assertEquals("document.title = 'Tidewater Home';", shadowOf(web).getLastEvaluatedJavascript());

        Intent detail = follow(tab, "https://pay.example/checkout?shop=tidewater");
        assertEquals(H5DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://pay.example/checkout?shop=tidewater", detail.getStringExtra("h5_detail_url"));
    }

    @Test
    public void favouriteOnTheDetailPageStoresThePage() throws Exception {
        String page = TestBackend.baseUrl() + "/site/store-tidewater/products/ceramic-mug";
        H5HomeFragment tab = startTidewater();
        H5DetailActivity activity = Robolectric.buildActivity(H5DetailActivity.class, follow(tab, page)).setup().get();
        H5DetailFragment detail = (H5DetailFragment) activity.getSupportFragmentManager().findFragmentByTag(H5DetailFragment.TAG);
        ShadowWebView web = shadowOf(detail.getWebView());
        assertEquals(page, web.getLastLoadedUrl());

        detail.viewBinding.titleLayout.menu2Icon.performClick();
        // The page's image script answers, as the web view's JavaScript would, with its og:image.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"https://tidewater.example/mug.png\"");
        AppStart.settle();
        assertEquals("https://tidewater.example/mug.png", FavoriteCache.INSTANCE.findFavorite("store-tidewater", page).getImageUrl());
        assertTrue(detail.viewBinding.titleLayout.menu2Icon.isSelected());

        // A second tap removes it again.
        detail.viewBinding.titleLayout.menu2Icon.performClick();
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"https://tidewater.example/mug.png\"");
        AppStart.settle();
        assertNull(FavoriteCache.INSTANCE.findFavorite("store-tidewater", page));
        assertFalse(detail.viewBinding.titleLayout.menu2Icon.isSelected());
    }

    @Test
    public void followOnTheHomeTitleFollowsTheStoreAndASecondTapUnfollows() throws Exception {
        H5HomeFragment tab = startTidewater();
        // Not followed yet (the first store a device opens is followed for it).
        StoreManager.getInstance().removeStore("store-tidewater");
        AppStart.settle();
        View follow = tab.viewBinding.titleView.findViewById(R.id.title_follow_fl);
        TextView label = tab.viewBinding.titleView.findViewById(R.id.title_follow_tv);

        follow.performClick();
        AppStart.settle();
        assertEquals("Following", label.getText().toString());
        assertNotNull(StoreManager.getInstance().getStoreInfo("store-tidewater"));

        follow.performClick();
        AppStart.settle();
        assertEquals("Follow", label.getText().toString());
        assertNull(StoreManager.getInstance().getStoreInfo("store-tidewater"));
    }
}
