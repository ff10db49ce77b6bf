/*
 * Walks through search flows starting from AppStart.launch. The tests move between screens by
 * taking the intent an activity started and building that activity with Robolectric. Helpers type
 * a keyword and fire the keyboard's search action, then settle, and they find a list adapter by
 * type anywhere in a view tree. Results are read from adapters' items and from SearchFragment's
 * viewState.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.search.SearchActivity;
import com.branebex.shopping.views.search.square.SquareSearchActivity;
import com.branebex.shopping.views.store.SearchStoreActivity;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.follow.adapter.StoreAdapter;
import app.home.category.CategoryJobsTest;
import app.home.category.fragment.CategoryListFragment;
import app.nav.tabs.mapper.StoreEntity;
import app.search.list.ItemAdapter;
import app.search.results.ProductAdapter;
import app.search.results.ProductItem;
import app.search.square.ui.SquareSearchProductFragment;
import app.search.square.ui.SquareSearchStoreFragment;
import app.search.ui.SearchFragment;
import app.square.catalog.SquareProductEntity;
import app.square.list.item.SquareListAdapter;
import stubserver.TestBackend;

/**
 * The search screens from the app's start on the stub backend: products in a store with its
 * keyword history, the store search, and the all-in-one search's products and stores tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Only the call's side effect is used: its return value is discarded, and it runs once
        // before any test in the class.
        TestBackend.baseUrl();
    }

    /** Starts the activity that the given one started, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = AppStart.nextStarted(from);
        // Fails with a clear message when nothing was started, before getComponent would throw on
        // a null intent.
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity from the started intent gives it the extras that the previous
        // screen packed. setup() takes it to resumed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return activity;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(EditText input, String keyword) throws InterruptedException {
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
    }

    /** The adapter of the first list of that adapter type under the view. */
    private static <A> A adapter(View view, Class<A> type) {
        // Searches depth-first: the view itself first, then each child in order. It returns the
        // first match, or null when nothing matches. Views that are not groups skip the loop
        // because the instanceof check fails.
        if (view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) {
            return type.cast(((RecyclerView) view).getAdapter());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            A found = adapter(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SearchFragment openSearchFromCategoryTab(HomeActivity home) throws Exception {
        AppStart.tab(home, 1).performClick();
        AppStart.settle();
        // The list fragment lives in the category fragment's child manager under the factory's
        // tag. The cast fails if another fragment holds that tag.
        CategoryListFragment list = (CategoryListFragment) home.getCategoryFragment().getChildFragmentManager()
                .findFragmentByTag(CategoryListFragment.FACTORY.getTag());
        list.viewBinding.titleLayout.getSearchLayout().performClick();
        SearchActivity search = next(home, SearchActivity.class);
        return (SearchFragment) search.getSupportFragmentManager().findFragmentByTag(SearchFragment.CLASS_NAME);
    }

    @Test
    public void productSearchListsTheStoresMatchesIgnoresABlankQueryKeepsTheKeywordAndShowsNoMatch() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        SearchFragment search = openSearchFromCategoryTab(home);

        // A blank query stays on the history and asks the backend nothing.
        search(search.binding.layoutTitleSearch.searchInput, "   ");
        // A query of only spaces counts as blank, so the history view stays up.
        assertEquals(SearchFragment.SearchViewState.SHOW_SEARCH_HISTORY, search.viewState);

        search(search.binding.layoutTitleSearch.searchInput, "shirt");
        assertEquals(SearchFragment.SearchViewState.SHOW_SEARCH_PRODUCTS, search.viewState);
        List<String> names = new ArrayList<>();
        for (ProductItem item : search.productAdapter.items) {
            names.add(item.getProduct().getTitle());
        }
        // The exact order of the backend's results is part of the check, not just the set of
        // names.
        assertEquals("[Linen Shirt, Flannel Shirt]", names.toString());

        // Next time the search opens, the keyword heads the history.
        search.requireActivity().finish();
        search = openSearchFromCategoryTab(home);
        ItemAdapter history = (ItemAdapter) search.binding.searchRcv.getAdapter();
        assertEquals("shirt", history.getItem(0).getTitle());
        assertEquals(View.VISIBLE, search.binding.searchHistoryLayout.getVisibility());

        // No match: the empty state names the keyword, and its button leaves the search.
        search(search.binding.layoutTitleSearch.searchInput, "no-such-thing");
        TextView empty = search.emptyView.findViewById(R.id.search_keyword_tv);
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(empty.getText().toString(), empty.isShown() && empty.getText().toString().contains("no-such-thing"));
        search.emptyView.findViewById(R.id.search_choose_tv).performClick();
        assertTrue(search.requireActivity().isFinishing());
    }

    @Test
    public void storeSearchFromTheStoreSwitchFindsStoresByName() throws Exception {
        // No store is passed at launch, so the switch screen is the way into the store search.
        HomeActivity home = AppStart.launch(null, null, null, null);
        home.findViewById(R.id.title_switch_iv).performClick();
        SwitchStoreActivity switchStore = next(home, SwitchStoreActivity.class);
        switchStore.findViewById(R.id.title_search_ll).performClick();
        SearchStoreActivity searchStore = next(switchStore, SearchStoreActivity.class);

        search(searchStore.findViewById(R.id.search_input_et), "maple");
        List<String> stores = new ArrayList<>();
        for (StoreEntity store : adapter(searchStore.getWindow().getDecorView(), StoreAdapter.class).stores) {
            stores.add(store.getStoreName());
        }
        // Only one store name matches "maple".
        assertEquals("[Maple Outfitters]", stores.toString());
    }

    @Test
    public void allInOneSearchShowsProductsAndStoresForOneQuery() throws Exception {
        HomeActivity home = AppStart.launch(null, null, null, null);
        // The static start launches from home. next() then picks up the intent it started and
        // checks that it targets SquareSearchActivity.
        SquareSearchActivity.Companion.start(home, home.store);
        SquareSearchActivity search = next(home, SquareSearchActivity.class);

        search(search.binding.titleSearch.searchInputEt, "coffee");
        List<String> products = new ArrayList<>();
        List<String> stores = new ArrayList<>();
        for (Fragment tab : search.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SquareSearchProductFragment) {
                // Both tab fragments must have views by now. For a null view, adapter() returns
                // null, and the call on its result would then throw.
                for (SquareProductEntity product : adapter(tab.getView(), SquareListAdapter.class).getProducts()) {
                    products.add(product.getStoreEntity().getStoreId());
                }
            } else if (tab instanceof SquareSearchStoreFragment) {
                for (StoreEntity store : adapter(tab.getView(), StoreAdapter.class).stores) {
                    stores.add(store.getStoreName());
                }
            }
        }
        // The emptiness check comes first so that the per-product loop below cannot pass on an
        // empty list.
        assertTrue(products.toString(), !products.isEmpty());
        for (String storeId : products) {
            // Every product found for "coffee" must come from store-harbor.
            assertEquals("store-harbor", storeId);
        }
        assertEquals("[Harbor Coffee]", stores.toString());
    }
}
