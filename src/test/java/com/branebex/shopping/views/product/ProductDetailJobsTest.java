/*
 * Drives the product detail screen under Robolectric, starting from a native store's home.
 * openFromHome lays out the Home tab's product grid, taps the Linen Shirt row and builds the
 * detail activity from the intent that tap started, so each test begins with a fresh detail. Views
 * are tapped with a synthetic down and up pair, and the main looper is then idled so that posted
 * click work runs before anything is asserted. sizes() opens the variant dialog from the
 * add-to-bag button and returns its single option group, which several tests share. The tests
 * check the shown texts, the description page, an out-of-stock size, the bag count, the image
 * previewer, sharing and the favourite toggle.
 */
package com.branebex.shopping.views.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.home.home.HomeFragment;
import com.branebex.shopping.views.image.ImagePreviewerActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.favorites.store.FavoriteCache;
import app.home.model.OptionEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.photo.adapter.PhotoPagerAdapter;
import app.search.results.ProductItem;
import app.ui.variant.DragPhotoView;
import app.ui.variant.VariantOptionsView;
import app.ui.widget.PointNavigator;
import app.util.ViewExtKt;

/**
 * The product detail's jobs, from the Linen Shirt (sizes S, and M out of stock; two images)
 * tapped on the Home tab of the native store Maple Outfitters on the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {

    /**
     * Measures with EXACTLY specs and then lays the view out at the origin, so it gets a real
     * size. A RecyclerView or ViewPager with zero size binds no child views, and
     * findViewHolderForAdapterPosition and getChildAt would then find nothing.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and the point (1, 1) inside the view, so the pair counts
        // as a plain click rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The view posts its click on ACTION_UP, so the listener only runs once the main looper is
        // idled.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the Linen Shirt in the Home tab's grid and starts the detail it opens. */
    public static ProductDetailActivity openFromHome() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        // Key 0 is the first tab, which LaunchToHomeTest shows is a HomeFragment for a native
        // store.
        HomeFragment tab = (HomeFragment) home.fragmentMap.get(0);
        RecyclerView grid = tab.getView().findViewById(R.id.home_products_rcv);
        // The grid is laid out 4000 px tall so that the row being looked for gets a view holder
        // that can be tapped.
        layout(grid, 1080, 4000);
        int position = -1;
        // Every item is scanned, and the last one whose product id matches is kept; null items and
        // items without a product are skipped. If nothing matches, position stays -1.
        for (int i = 0; i < tab.productsAdapter.getItemCount(); i++) {
            ProductItem item = tab.productsAdapter.getItem(i);
            if (item != null && item.getProduct() != null && "p-maple-1".equals(item.getProduct().getProductId())) {
                position = i;
            }
        }
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
        Intent next = AppStart.nextStarted(home);
        assertNotNull("the tap opens nothing", next);
        // setup() takes the activity through create, start and resume. The following settle lets
        // the detail's startup work complete before callers read its views.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        AppStart.settle();
        return detail;
    }

    private static String text(ProductDetailActivity detail, int id) {
        // The cast assumes that id is a TextView.
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Opens the variant choice by the add-to-bag button; its one option group, Size. */
    private static VariantOptionsView sizes(ProductDetailActivity detail) {
        tap(detail.findViewById(R.id.add_to_bag_rl));
        // getLatestDialog returns the dialog shown last, which is the variant dialog opened by the
        // tap above. The count of 1 checks that the shirt has exactly one option group.
        LinearLayout options = ShadowDialog.getLatestDialog().findViewById(R.id.options_ll);
        assertEquals(1, options.getChildCount());
        return (VariantOptionsView) options.getChildAt(0);
    }

    @Test
    public void detailShowsTheTappedProductsTitlePriceVariantsAndRecommendations() throws Exception {
        ProductDetailActivity detail = openFromHome();
        assertEquals("Linen Shirt", text(detail, R.id.product_title_tv));
        // The price label shows $29, and the compare-at label shows the higher $39.
        assertEquals("$29", text(detail, R.id.product_price_tv));
        assertEquals("$39", text(detail, R.id.product_compare_price_tv));
        // The variant label starts on S, the size that is in stock.
        assertEquals("S", text(detail, R.id.product_sku_type_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_recommend_ll).getVisibility());
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.product_recommend_rcv)).getAdapter().getItemCount());
        VariantOptionsView sizes = sizes(detail);
        assertEquals("Size", sizes.getOptionName());
        List<String> values = new ArrayList<>();
        for (OptionEntity option : sizes.optionViews.keySet()) {
            values.add(option.getValue());
        }
        // Comparing against a list checks the order as well as the values: S first, then M.
        assertEquals(java.util.Arrays.asList("S", "M"), values);
    }

    @Test
    public void theDescriptionIsShownAndItsWideElementsFittedOnceLoaded() throws Exception {
        ProductDetailActivity detail = openFromHome();
        WebView description = detail.findViewById(R.id.product_description_web_view);
        ShadowWebView page = shadowOf(description);
        // The description HTML reaches the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertEquals("<p>Light linen shirt.</p>", page.getLastLoadDataWithBaseURL().data);
        // The activity registers a DescriptionTags object under the JavaScript name "android"; it
        // reports which element types are to be fitted.
        ProductDetailActivity.DescriptionTags tags = (ProductDetailActivity.DescriptionTags) page.getJavascriptInterface("android");
        assertEquals("img,table,iframe", tags.getAdjustProductDetailTags());
        // Robolectric renders no page, so onPageFinished is called by hand. In response, the
        // activity loads a script URL that calls back into the "android" interface.
        page.getWebViewClient().onPageFinished(description, null);
        assertTrue(page.getLastLoadedUrl().contains("android.getAdjustProductDetailTags()"));
    }

    @Test
    public void anOptionOutOfStockIsRefused() throws Exception {
        ProductDetailActivity detail = openFromHome();
        VariantOptionsView sizes = sizes(detail);
        TextView medium = null;
        for (OptionEntity option : sizes.optionViews.keySet()) {
            if ("M".equals(option.getValue())) {
                medium = sizes.optionViews.get(option);
            }
        }
        // M is out of stock, so its option view is disabled.
        assertFalse(medium.isEnabled());
        // A disabled view takes the touch but performs no click, so the selection cannot move to
        // M.
        tap(medium);
        assertFalse(medium.isSelected());
        assertEquals("S", sizes.getSelectedOption().getValue());
        // The variant label still shows S, which proves that refusing M changed nothing on the
        // screen.
        assertEquals("S", text(detail, R.id.product_sku_type_tv));
    }

    @Test
    public void addToBagRaisesTheBagCountAndTheBagOpensFromIt() throws Exception {
        ProductDetailActivity detail = openFromHome();
        // The bag badge must already hold a number; parseInt fails on an empty label.
        int before = Integer.parseInt(text(detail, R.id.bag_number_tv));
        sizes(detail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own add-to-bag button adds the selected variant, S, and then the dialog
        // closes.
        tap(dialog.findViewById(R.id.add_to_bag_tv));
        AppStart.settle();
        assertFalse(dialog.isShowing());
        // The badge rises by exactly one from the value read before, and it is visible.
        assertEquals(String.valueOf(before + 1), text(detail, R.id.bag_number_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bag_number_tv).getVisibility());
        tap(detail.findViewById(R.id.bag_fl));
        Intent bag = AppStart.nextStarted(detail);
        assertEquals(BagActivity.class.getName(), bag.getComponent().getClassName());
        // The bag screen receives the store through the "store_params" parcelable, keyed by store
        // id.
        assertEquals("store-maple", ((StoreParamsEntity) bag.getParcelableExtra("store_params")).getStoreId());
    }

    @Test
    public void tappingAnImageOpensThePreviewerOnItAndADragCloses() throws Exception {
        ProductDetailActivity detail = openFromHome();
        ViewPager images = detail.findViewById(R.id.product_image_vp);
        layout(images, 1080, 1080);
        // Passing false moves to the page without a smooth scroll, so there is no animation to
        // wait for.
        images.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // The dot indicator under the pager follows the page change to index 1.
        assertEquals(1, ((PointNavigator) ((MagicIndicator) detail.findViewById(R.id.product_image_indicator)).getNavigator()).currentIndex);
        // The tapped view is the pager's child 1; the previewer must open on that same index.
        tap(images.getChildAt(1));
        Intent started = AppStart.nextStarted(detail);
        assertEquals(ImagePreviewerActivity.class.getName(), started.getComponent().getClassName());

        ImagePreviewerActivity previewer = Robolectric.buildActivity(ImagePreviewerActivity.class, started).setup().get();
        ViewPager2 pager = previewer.findViewById(R.id.image_view_pager);
        layout(pager, 1080, 1920);
        ShadowLooper.idleMainLooper();
        // The previewer's pager opens on the image that was tapped, index 1.
        assertEquals(1, pager.getCurrentItem());
        DragPhotoView drag = ((PhotoPagerAdapter.PhotoViewHolder)
                ViewExtKt.getRecyclerView(pager).findViewHolderForAdapterPosition(1)).getDragPhotoView();
        long now = SystemClock.uptimeMillis();
        // The drag starts at y = 800 and moves down in ten steps of 50 px, from 850 to 1300, a
        // total of 500 px.
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 800, 0));
        for (int y = 850; y <= 1300; y += 50) {
            drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        // Moving alone does not close the previewer; it only finishes once the finger lifts after
        // the long drag.
        assertFalse(previewer.isFinishing());
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 1300, 0));
        assertTrue(previewer.isFinishing());
    }

    @Test
    public void shareGivesATextWithTheStoreAndAShortLink() throws Exception {
        ProductDetailActivity detail = openFromHome();
        tap(detail.findViewById(R.id.title_menu2_iv));
        Intent chooser = AppStart.nextStarted(detail);
        // Share starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shareText = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shareText, shareText.startsWith("Take a look at this product from Maple Outfitters: http"));
        // The product and variant ids sit URL-encoded as a query inside the link (%3D is "=" and
        // %26 is "&").
        assertTrue(shareText, shareText.contains("product_id%3Dp-maple-1%26variant_id%3Dv-maple-1s"));
    }

    @Test
    public void theFavouriteToggleStoresAndRemovesTheProduct() throws Exception {
        ProductDetailActivity detail = openFromHome();
        View favourite = detail.findViewById(R.id.title_menu1_iv);
        // The starting state is read first, so the test holds whichever state the cache is in; the
        // toggle must flip both the icon's selection and the cache entry.
        boolean before = FavoriteCache.INSTANCE.findFavoriteByKey("store-maple", "7001") != null;
        assertEquals(before, favourite.isSelected());
        tap(favourite);
        AppStart.settle();
        assertEquals(!before, favourite.isSelected());
        assertEquals(!before, FavoriteCache.INSTANCE.findFavoriteByKey("store-maple", "7001") != null);
    }
}
