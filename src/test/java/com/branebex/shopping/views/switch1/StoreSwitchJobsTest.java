/*
 * Tests the switch-store screen reached from the More tab's "My stores" row. openMyStores opens
 * that screen from a given home. page() finds one of the screen's fragments by type, and ids()
 * reduces store lists to their ids for comparison. The first test reads the categories and their
 * stores, switches category, chooses another store, and checks that the same home instance turns
 * to that store. It then checks that the store just left heads the last visited list. The second
 * test follows a store from the home's title bar and checks that it appears under Following and in
 * the tab's count.
 */
package com.branebex.shopping.views.switch1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.follow.adapter.FollowStoreAdapter;
import app.follow.adapter.LastVisitAdapter;
import app.follow.adapter.StoreAdapter;
import app.follow.adapter.StoreCategoryAdapter;
import app.follow.view.FollowStoreFragment;
import app.follow.view.StoreListFragment;
import app.nav.tabs.mapper.StoreEntity;
import app.store.model.StoreManager;
import app.store.more.MoreFragment;
import app.util.ViewExtKt;

/**
 * The switch-store screen from the app's start (More tab, "My stores"): the stub backend's store
 * categories and stores, choosing a store, the last visited stores, and following a store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSwitchJobsTest {

    /** Taps the More tab, then "My stores", and starts the screen that opens. */
    private static SwitchStoreActivity openMyStores(HomeActivity home) throws Exception {
        // Index 4 is the More tab of the five-tab layout, so callers must launch stores that have
        // five tabs.
        AppStart.tab(home, 4).performClick();
        AppStart.settle();
        ((MoreFragment) home.fragmentMap.get(4)).viewBinding.moreMyStoresRl.performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(SwitchStoreActivity.class.getName(), next.getComponent().getClassName());
        // The screen is settled twice after setup before its lists are read.
        SwitchStoreActivity screen = Robolectric.buildActivity(SwitchStoreActivity.class, next).setup().get();
        AppStart.settle();
        AppStart.settle();
        return screen;
    }

    private static <T extends Fragment> T page(SwitchStoreActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // This returns the first fragment of the requested type in the fragment manager's
                // list.
                return type.cast(fragment);
            }
        }
        // Failing with the missing page's type names it in the test report.
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    private static List<String> ids(List<? extends StoreEntity> stores) {
        List<String> ids = new ArrayList<>();
        for (StoreEntity store : stores) {
            ids.add(store.getStoreId());
        }
        return ids;
    }

    @Test
    public void allStoresListsTheCategoriesAndStoresAndAChosenStoreTurnsTheOneHomeToItAndTheStoreLeftShowsUnderLastVisited() throws Exception {
        HomeActivity maple = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        SwitchStoreActivity screen = openMyStores(maple);

        StoreListFragment allStores = page(screen, StoreListFragment.class);
        StoreCategoryAdapter categories = (StoreCategoryAdapter) allStores.viewBinding.categoryRcv.getAdapter();
        StoreAdapter stores = (StoreAdapter) allStores.viewBinding.storeListRcv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getItemCount(); i++) {
            names.add(categories.getItem(i).getName());
        }
        // Fashion is the first category, and its stores fill the list when the screen opens.
        assertEquals("Fashion", names.get(0));
        assertTrue(names.contains("Books") && names.contains("Food & Drink"));
        // Fashion holds Tidewater and, through Shoes, Cedar; Maple, the current store, is left out.
        assertTrue(ids(stores.stores).containsAll(java.util.Arrays.asList("store-tidewater", "store-cedar")));
        assertTrue(!ids(stores.stores).contains("store-maple"));
        // Another category lists its own stores; back on Fashion, its stores show again.
        RecyclerView categoryList = allStores.viewBinding.categoryRcv;
        // Tapping Books narrows the list to Books' single store, store-lantern.
        categoryList.findViewHolderForAdapterPosition(names.indexOf("Books")).itemView.performClick();
        AppStart.settle();
        assertEquals(java.util.Collections.singletonList("store-lantern"), ids(stores.stores));
        // Position 0 is Fashion again, and its stores must be back before Cedar is looked up in
        // the list.
        categoryList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.settle();

        // Choosing Cedar turns the one home screen to it.
        RecyclerView list = allStores.viewBinding.storeListRcv;
        list.findViewHolderForAdapterPosition(ids(stores.stores).indexOf("store-cedar")).itemView.performClick();
        Intent next = AppStart.nextStarted(screen);
        // Choosing a store finishes the switch screen.
        assertTrue(screen.isFinishing());
        // deliverToHome must return the existing home, not a new one, so the one home switches
        // store in place.
        assertSame(maple, AppStart.deliverToHome(next));
        assertEquals("store-cedar", maple.store.getStoreId());
        // Both the activity's store and its HomeFragment's storeInfo turn to Cedar.
        assertEquals("store-cedar", ((HomeFragment) maple.fragmentMap.get(0)).storeInfo.getStoreId());

        // On the home, now Cedar's, "My stores" shows Maple, the store left, first under last visited.
        screen = openMyStores(maple);
        LastVisitAdapter lastVisited = (LastVisitAdapter) ((RecyclerView) screen.findViewById(R.id.last_visit_rcv)).getAdapter();
        // Index 0 of last visited is the store just left, Maple.
        assertEquals("store-maple", lastVisited.getItem(0).getStoreId());
    }

    @Test
    public void aFollowedStoreShowsUnderFollowingWithTheCount() throws Exception {
        // Harbor is launched with "unauthorized" as its third argument.
        HomeActivity harbor = AppStart.launch("store-harbor", "Harbor Coffee", "unauthorized", "shopify");
        // Not followed yet (the first store a device opens is followed for it).
        StoreManager.getInstance().removeStore("store-harbor");
        AppStart.settle();
        // The follow button in the home's title bar follows Harbor.
        harbor.findViewById(R.id.title_follow_fl).performClick();
        AppStart.settle();
        SwitchStoreActivity screen = openMyStores(harbor);

        FollowStoreAdapter followed = (FollowStoreAdapter) page(screen, FollowStoreFragment.class).viewBinding.followRcv.getAdapter();
        List<String> followedIds = new ArrayList<>();
        for (int i = 0; i < followed.getItemCount(); i++) {
            followedIds.add(followed.getItem(i).getStoreId());
        }
        assertTrue(followedIds.contains("store-harbor"));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // The first tab's label carries the number of followed stores, the same count as the list.
        assertEquals("Following (" + followedIds.size() + ")", ViewExtKt.getTextView(tabs.getTabAt(0)).getText().toString());
    }
}
