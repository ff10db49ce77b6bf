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
import com.branebex.shopping.views.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.search.results.ProductItem;

/**
 * The Home tab of a native store, from the app's start on the stub backend: the announcement card
 * over the store's products, 20 a page with the next page on load-more; the title's and a product's
 * actions; and the closed state of a store the backend closed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static int products(HomeFragment tab) {
        int count = 0;
        for (ProductItem item : tab.productsAdapter.getData()) {
            count += item.getProduct() != null ? 1 : 0;
        }
        return count;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return out.toString().trim().replaceAll(" +", " ");
    }

    @Test
    public void listsTheStoresProductsLoadsTheNextPageAndRefreshes() throws Exception {
        HomeActivity home = AppStart.launch("store-birch", "Birch Trail Supply", "authorized", "shopify");
        HomeFragment tab = (HomeFragment) home.fragmentMap.get(0);
        assertEquals(20, products(tab));
        assertEquals("Free returns", texts(tab.mRecyclerView.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Trail gear", texts(tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView));
        assertEquals("$11 Trail Cap", texts(tab.mRecyclerView.findViewHolderForAdapterPosition(2).itemView));

        assertTrue(tab.mRefreshLayout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle();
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
        View heart = tab.mRecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.product_favourite_iv);
        boolean wished = heart.isSelected();
        heart.performClick();
        AppStart.settle();
        heart = tab.mRecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.product_favourite_iv);
        assertEquals(!wished, heart.isSelected());

        TextView follow = tab.mHomeTitleView.findViewById(R.id.title_follow_tv);
        String before = follow.getText().toString();
        tab.mHomeTitleView.findViewById(R.id.title_follow_fl).performClick();
        AppStart.settle();
        assertFalse(before.equals(follow.getText().toString()));

        tab.mHomeTitleView.findViewById(R.id.title_search_iv).performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClosedStoreShowsTheClosedStateWithChooseStore() throws Exception {
        HomeActivity home = AppStart.launch("store-quarry", "Quarry Lane", "authorized", "shopify");
        HomeFragment tab = (HomeFragment) home.fragmentMap.get(0);
        assertEquals(4, tab.mStateView.getState());
        assertEquals("Quarry Lane is closed", ((TextView) tab.mStateView.findViewById(R.id.store_close_title_tv)).getText().toString());
        assertEquals(0, products(tab));

        tab.mStateView.findViewById(R.id.store_close_choose_tv).performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(ChooseStoreActivity.class.getName(), next.getComponent().getClassName());
    }
}
