/*
 * Launches native stores on the stub backend and reads the Home tab's state straight from
 * HomeFragment's fields: the adapter data, the recycler view's bound holders, the refresh layout
 * and the state view. Two helpers let rows be compared as plain text and let products be counted
 * apart from other rows. Load-more and refresh are triggered on the refresh layout. The main
 * looper is then advanced a second and AppStart.settle runs, before anything is counted. Taps are
 * checked through the intent AppStart.nextStarted returns, and ChooseStoreActivity is built from
 * the intent the closed state starts.
 */
package com.branebex.shopping.views.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.choose.ChooseStoreActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.home.widget.HomeStateView;
import com.branebex.shopping.views.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.follow.adapter.StoreAdapter;
import app.follow.view.StoreListFragment;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.search.results.ProductItem;

/**
 * The Home tab of a native store, from the app's start on the stub backend: the announcement card
 * over the store's products, 20 a page with the next page on load-more; the title's and a product's
 * actions; the building and closed states of stores the backend keeps shut, and the closed
 * state's "choose store" screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Counts only items whose product is non-null. The adapter data also holds items without one,
     * so its size would overcount.
     */
    private static int products(HomeFragment tab) {
        int count = 0;
        for (ProductItem item : tab.productsAdapter.getData()) {
            count += item.getProduct() != null ? 1 : 0;
        }
        return count;
    }

    /**
     * Joins the visible TextView texts depth-first, with one space between children. For example,
     * a row with a "$11" view and a "Trail Cap" view gives "$11 Trail Cap". A view that is not
     * visible contributes an empty string, along with its whole subtree.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView ends the walk at once: its text is returned without looking further.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        // Children with no text still append a space. Trimming and collapsing runs of spaces
        // remove those extras.
        return out.toString().trim().replaceAll(" +", " ");
    }

    @Test
    public void listsTheStoresProductsLoadsTheNextPageAndRefreshes() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        HomeFragment tab = (HomeFragment) home.fragmentMap.get(0);
        // The first page holds 20 products.
        assertEquals(20, products(tab));
        assertEquals("Free returns", texts(tab.mRecyclerView.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Trail gear", texts(tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView));
        assertEquals("$11 Trail Cap", texts(tab.mRecyclerView.findViewHolderForAdapterPosition(2).itemView));

        // autoLoadMore returns true only when it starts a load. idleFor then runs the main-thread
        // messages that fall due within one second, before settling.
        assertTrue(tab.mRefreshLayout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle();
        // The second page adds one product, 21 in all. With nothing left, a further autoLoadMore
        // starts nothing and returns false.
        assertEquals(21, products(tab));
        assertFalse("the last page leaves nothing to load", tab.mRefreshLayout.autoLoadMore());

        assertTrue(tab.mRefreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle();
        assertEquals("a pull to refresh starts again from the first page", 20, products(tab));
    }

    @Test
    public void favouriteAProductFollowTheStoreAndOpenSearchFromTheTitle() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        HomeFragment tab = (HomeFragment) home.fragmentMap.get(0);
        // Positions 0 and 1 hold the text rows checked above, and position 2 is the first product,
        // so position 3 is another product row.
        View heart = tab.mRecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.product_favourite_iv);
        // The starting state is read rather than assumed, so the check holds whether or not the
        // product was already a favourite.
        boolean wished = heart.isSelected();
        heart.performClick();
        AppStart.settle();
        // The heart is looked up again after settling, since the row may be bound to a different
        // view by then.
        heart = tab.mRecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.product_favourite_iv);
        assertEquals(!wished, heart.isSelected());

        TextView follow = tab.mHomeTitleView.findViewById(R.id.title_follow_tv);
        String before = follow.getText().toString();
        tab.mHomeTitleView.findViewById(R.id.title_follow_fl).performClick();
        AppStart.settle();
        // Only a change of label is checked, because the store's follow state at the start is not
        // fixed here.
        assertFalse(before.equals(follow.getText().toString()));

        tab.mHomeTitleView.findViewById(R.id.title_search_iv).performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts on a store the backend keeps shut: its Home tab shows that state, and no products. */
    private static HomeFragment shutStore(String storeId, String name, int state) throws Exception {
        HomeActivity home = AppStart.launch(storeId, name, "authorized", "shopify");
        HomeFragment tab = (HomeFragment) home.fragmentMap.get(0);
        // The state is compared with one of HomeStateView's STATE constants, and a shut store must
        // list no products.
        assertEquals(state, tab.mStateView.getState());
        assertEquals(0, products(tab));
        return tab;
    }

    /** Taps the closed state's "choose store", which opens the choose-store screen. */
    private static Intent chooseStore(HomeFragment closed) throws Exception {
        closed.mStateView.findViewById(R.id.store_close_choose_tv).performClick();
        // The activity that hosts the fragment is the one whose started intent is read.
        Intent next = AppStart.nextStarted(closed.getActivity());
        assertEquals(ChooseStoreActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aClosedOrBuildingStoreShowsItsStateAndTheClosedOneOffersChooseStore() throws Exception {
        HomeFragment building = shutStore("store-cedar", "Cedar Shoes", HomeStateView.STATE_BUILDING);
        // In the building state only the building view shows; the closed view is GONE.
        assertEquals(View.VISIBLE, building.mStateView.buildingView.getVisibility());
        assertEquals(View.GONE, building.mStateView.closedView.getVisibility());

        HomeFragment closed = shutStore("store-quarry", "Quarry Lane", HomeStateView.STATE_CLOSED);
        // The closed title includes the store's name.
        assertEquals("Quarry Lane is closed", ((TextView) closed.mStateView.findViewById(R.id.store_close_title_tv)).getText().toString());
        chooseStore(closed);
    }

    /** The closed store's "choose store" screen lists the stub's stores; a tap opens Home on that store. */
    @Test
    public void chooseStoreListsTheStoresAndOpensHomeOnTheChosenOne() throws Exception {
        Intent opened = chooseStore(shutStore("store-quarry", "Quarry Lane", HomeStateView.STATE_CLOSED));
        ChooseStoreActivity screen = Robolectric.buildActivity(ChooseStoreActivity.class, opened).setup().get();
        AppStart.settle();
        // The list fragment is found by its companion tag, and the adapter's stores field is read
        // directly.
        StoreListFragment list = (StoreListFragment) screen.getSupportFragmentManager().findFragmentByTag(StoreListFragment.Companion.getTag());
        List<StoreEntity> stores = ((StoreAdapter) list.viewBinding.storeListRcv.getAdapter()).stores;
        assertTrue(stores.size() > 1);
        // Index 1 is chosen so the pick is not simply the first entry; the size check above makes
        // sure it exists.
        StoreEntity chosen = stores.get(1);

        list.viewBinding.storeListRcv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent home = AppStart.nextStarted(screen);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The started HomeActivity carries the chosen store in its store_params parcelable,
        // checked here by store id.
        assertEquals(chosen.getStoreId(), ((StoreParamsEntity) home.getParcelableExtra("store_params")).getStoreId());
    }
}
