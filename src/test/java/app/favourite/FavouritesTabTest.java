/*
 * Drives the favourites tab through the app's start helper. Tests launch stores, add favourites to
 * the shared FavoriteCache.INSTANCE, open tab index 3, and read the list adapter's rows flattened
 * into store and product ids. Because the cache instance outlives a single test, the later two
 * tests remove what they added in finally blocks, while the first removes its favourites through
 * the UI. Together they check grouping with the current store first, multi-select removal, paging
 * at thirty and the store switch made on leaving another store's product page.
 */
package app.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.product.ProductDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.favorites.store.FavoriteCache;
import app.favourite.list.FavouriteListFragment;
import app.nav.tabs.mapper.TabUtilsKt;

/**
 * The favourites tab from the app's start: products favourited in two visited stores show under
 * their stores' headers, and the selected ones are removed from the list and the database; the list
 * comes 30 favourites a page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTabTest {

    /** The rows as store ids (headers) and product ids, in list order. */
    private static List<String> rows(FavoriteProductAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (ProductFavItem item : adapter.items) {
            // Item type 1 is a store header and contributes its store id; a row of any other type
            // contributes its product id.
            rows.add(item.getItemType() == 1 ? item.getStoreEntity().getStoreId() : item.getProductFavEntity().getProductId());
        }
        return rows;
    }

    /** Harbor visited before Maple, a product of Harbor's favourited: Maple's home. */
    private static HomeActivity launchMapleAfterHarborWithAHarborFavourite() throws Exception {
        // The launch order matters: Maple, launched second, is the current store and Harbor is
        // another visited store.
        AppStart.launch("store-harbor", "Harbor Coffee", "unauthorized", "shopify");
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        // Harbor's product is stored under key 8002; the tests later find and remove it by store
        // id and that key.
        FavoriteCache.INSTANCE.addFavorite("store-harbor", "p-harbor-2", "8002", true, "Colombia Huila", "", "1", "USD", "", "");
        return home;
    }

    /** Opens the favourites tab and waits until it lists Harbor's product. */
    private static FavouriteListFragment openFavourites(HomeActivity home) throws InterruptedException {
        // Tab 3 is the favourites tab; its fragment is read from fragmentMap under the same index.
        AppStart.tab(home, 3).performClick();
        AppStart.settle();
        FavouriteListFragment fragment = (FavouriteListFragment) home.fragmentMap.get(3);
        // The list fills asynchronously, so this settles up to ten more times until Harbor's
        // product shows. It returns either way, leaving a missing row to fail the later
        // assertions.
        for (int i = 0; i < 10 && !rows((FavoriteProductAdapter) fragment.viewBinding.listRcv.getAdapter()).contains("p-harbor-2"); i++) {
            AppStart.settle();
        }
        return fragment;
    }

    @Test
    public void favouritesOfTwoStoresShowUnderTheirStoresAndSelectedOnesAreRemoved() throws Exception {
        // Two of Maple's products were favourited too.
        HomeActivity home = launchMapleAfterHarborWithAHarborFavourite();
        FavoriteCache favourites = FavoriteCache.INSTANCE;
        favourites.addFavorite("store-maple", "p-maple-4", "7004", true, "Canvas Tote", "", "1", "USD", "", "");
        favourites.addFavorite("store-maple", "p-maple-5", "7005", true, "Flannel Shirt", "", "1", "USD", "", "");

        FavouriteListFragment fragment = openFavourites(home);
        RecyclerView list = fragment.viewBinding.listRcv;
        FavoriteProductAdapter adapter = (FavoriteProductAdapter) list.getAdapter();
        List<String> rows = rows(adapter);
        // The current store's group comes first; Harbor's group holds its product.
        assertEquals("store-maple", rows.get(0));
        // Maple's two products fill rows 1 and 2, in either order.
        assertTrue(rows.subList(1, 3).containsAll(java.util.Arrays.asList("p-maple-5", "p-maple-4")));
        // Harbor's header comes after Maple's group, and its product is the row directly after
        // that header.
        assertTrue(rows.indexOf("store-harbor") > 2 && rows.indexOf("p-harbor-2") == rows.indexOf("store-harbor") + 1);

        // A long press selects a product, a tap then selects another; "Remove (2)" removes both.
        list.findViewHolderForAdapterPosition(rows.indexOf("p-maple-5")).itemView.performLongClick();
        AppStart.settle();
        list.findViewHolderForAdapterPosition(rows.indexOf("p-harbor-2")).itemView.performClick();
        // The button's count follows the selection: two products are selected, so it reads "Remove
        // (2)".
        assertEquals("Remove (2)", fragment.viewBinding.favRemoveTv.getText().toString());
        fragment.viewBinding.favRemoveTv.performClick();
        AppStart.settle();
        rows = rows(adapter);
        // Removing Harbor's only product also drops Harbor's header row.
        assertFalse(rows.contains("p-maple-5") || rows.contains("p-harbor-2") || rows.contains("store-harbor"));
        assertTrue(rows.contains("p-maple-4"));
        // The removal reaches the cache too: both keys are gone, while the unselected 7004 stays.
        assertNull(favourites.findFavoriteByKey("store-maple", "7005"));
        assertNull(favourites.findFavoriteByKey("store-harbor", "8002"));
        assertNotNull(favourites.findFavoriteByKey("store-maple", "7004"));
    }

    @Test
    public void theListShowsThirtyFavouritesAPageAndLoadsTheRestOnLoadMore() throws Exception {
        HomeActivity home = AppStart.launch("store-cedar", "Cedar Shoes", "authorized", "shopify");
        FavoriteCache favourites = FavoriteCache.INSTANCE;
        try {
            for (int i = 1; i <= 35; i++) {
                // The keys run 961 to 969 and 9610 to 9635, so all 35 are distinct.
                favourites.addFavorite("store-cedar", "p-cedar-fav-" + i, "96" + i, true, "Boot " + i, "", "1", "USD", "", "");
            }
            AppStart.tab(home, 3).performClick();
            AppStart.settle();
            FavouriteListFragment fragment = (FavouriteListFragment) home.fragmentMap.get(3);
            FavoriteProductAdapter adapter = (FavoriteProductAdapter) fragment.viewBinding.listRcv.getAdapter();
            // The current store comes first, so the first page is 30 of its 35 favourites.
            assertEquals(30, rows(adapter).stream().filter(id -> id.startsWith("p-cedar-fav-")).count());

            // autoLoadMore returns true when it starts a load; idling the main looper for one
            // second then runs the delayed tasks that deliver the next page.
            assertTrue(fragment.viewBinding.refreshLayout.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppStart.settle();
            assertEquals(35, rows(adapter).stream().filter(id -> id.startsWith("p-cedar-fav-")).count());
        } finally {
            // Runs even when an assertion fails, so the 35 favourites do not carry over through
            // the shared cache into other tests.
            for (int i = 1; i <= 35; i++) {
                favourites.removeFavoriteByKey("store-cedar", "96" + i);
            }
        }
    }

    @Test
    public void leavingTheProductPageOfAnotherStoresFavouriteOpensThatStoresFavouritesOnTheOneHome() throws Exception {
        HomeActivity home = launchMapleAfterHarborWithAHarborFavourite();
        try {
            RecyclerView list = openFavourites(home).viewBinding.listRcv;
            FavoriteProductAdapter adapter = (FavoriteProductAdapter) list.getAdapter();
            // Tapping another store's product shows a dialog; its positive button goes on to open
            // the product page.
            list.findViewHolderForAdapterPosition(rows(adapter).indexOf("p-harbor-2")).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_tv).performClick();
            Intent next = AppStart.nextStarted(home);
            assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
            ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
            AppStart.settle();

            // Closing the page finishes it and starts an intent for home. deliverToHome must hand
            // that intent to the existing home instance rather than to a new one.
            page.findViewById(R.id.title_close_fl).performClick();
            assertTrue(page.isFinishing());
            assertSame(home, AppStart.deliverToHome(AppStart.nextStarted(page)));
            assertEquals("store-harbor", home.store.getStoreId());
            // The home has switched to Harbor and selected whatever tab index getFavouriteTabIndex
            // gives for that store.
            assertEquals(TabUtilsKt.getFavouriteTabIndex(home.store), home.fragmentIndex);
        } finally {
            FavoriteCache.INSTANCE.removeFavoriteByKey("store-harbor", "8002");
        }
    }
}
