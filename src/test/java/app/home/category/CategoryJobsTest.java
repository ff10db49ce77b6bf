/*
 * Drives the Category tab against a stub backend that is started once for the whole class.
 * openCategoryTab taps tab 1 and reads the category names from the adapter of the list child
 * fragment. openCategory taps a row, then reads the products from the products child fragment as
 * "storeId:title". tapRow lays out a list by hand first, because the test window leaves it
 * unmeasured.
 */
package app.home.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.choose.ChooseStoreActivity;
import com.branebex.shopping.views.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.home.category.fragment.CategoryFragment;
import app.home.category.fragment.CategoryListFragment;
import app.home.category.fragment.CategoryProductsFragment;
import app.shop.feature.page.home.category.list.CategoryAdapter;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.catalog.SquareProductEntity;
import app.square.list.item.SquareListAdapter;
import stubserver.TestBackend;

/**
 * The Category tab from the app's start: the list comes from the store's collections (native) or
 * the square categories (all-in-one), and a tapped category lists its products.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Called for its effect of starting the stub server before any app start; the returned URL
        // is not used.
        TestBackend.baseUrl();
    }

    /** Taps a row of a list that the test window has not laid out. */
    public static void tapRow(RecyclerView rows, int position) throws InterruptedException {
        // Measuring with 0 specs (UNSPECIFIED) and laying out into a 480x800 box creates view
        // holders; without this, findViewHolderForAdapterPosition finds none and the tap fails on
        // null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.settle();
    }

    private static List<String> openCategoryTab(HomeActivity home) throws Exception {
        AppStart.tab(home, 1).performClick();
        AppStart.settle();
        assertTrue(home.getCategoryFragment().isVisible());
        List<String> names = new ArrayList<>();
        for (CategoryItem item : ((CategoryAdapter) list(home).viewBinding.listRcv.getAdapter()).items) {
            names.add(item.getName());
        }
        return names;
    }

    private static CategoryListFragment list(HomeActivity home) {
        // The list is a child of the category fragment and is looked up by its factory tag in that
        // fragment's own child manager.
        return (CategoryListFragment) home.getCategoryFragment().getChildFragmentManager()
                .findFragmentByTag(CategoryListFragment.FACTORY.getTag());
    }

    private static List<String> openCategory(HomeActivity home, int position) throws Exception {
        tapRow(list(home).viewBinding.listRcv, position);
        CategoryFragment tab = home.getCategoryFragment();
        CategoryProductsFragment products = (CategoryProductsFragment) tab.getChildFragmentManager()
                .findFragmentByTag(CategoryProductsFragment.TAG);
        List<String> titles = new ArrayList<>();
        for (SquareProductEntity product : ((SquareListAdapter) products.binding.listRecyclerView.getAdapter()).getProducts()) {
            // Each title is prefixed with its store id so the all-in-one test can check which
            // store every product came from.
            titles.add(product.getStoreEntity().getStoreId() + ":" + product.getTitle());
        }
        return titles;
    }

    @Test
    public void nativeStoreListsItsCollectionsAndOpensOnesProducts() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        assertEquals("[Tops, Accessories]", openCategoryTab(home).toString());
        assertEquals("[store-maple:Linen Shirt, store-maple:Rain Jacket, store-maple:Flannel Shirt]",
                openCategory(home, 0).toString());
    }

    /** When the tab's view is made again (as after a rotation) its list shows again. */
    @Test
    public void theTabsListShowsAgainWhenItsViewIsRecreated() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        openCategoryTab(home);
        CategoryFragment tab = home.getCategoryFragment();
        // Detaching and then attaching with commitNow destroys and rebuilds the tab's view
        // synchronously while keeping the same fragment instance.
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        AppStart.settle();
        // The list child fragment must be added again after the view is rebuilt, and its rows must
        // return.
        assertTrue(list(home) != null && list(home).isAdded());
        assertEquals("[Tops, Accessories]", openCategoryTab(home).toString());
    }

    /** A closed store answers its collections with 40402: the tab offers another store. */
    @Test
    public void closedStoreShowsItsStateAndOffersToChooseAnotherStore() throws Exception {
        HomeActivity home = AppStart.launch("store-quarry", "Quarry Lane", "authorized", "shopify");
        // A closed store lists no categories and shows its closed state view instead.
        assertEquals("[]", openCategoryTab(home).toString());
        View tab = home.getCategoryFragment().getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.state_view_closed).getVisibility());
        tab.findViewById(R.id.store_close_choose_tv).performClick();
        assertEquals(ChooseStoreActivity.class.getName(), AppStart.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void allInOneStoreListsTheSquareCategoriesAndOpensOnesProducts() throws Exception {
        // Null arguments launch the all-in-one store.
        HomeActivity home = AppStart.launch(null, null, null, null);
        List<String> square = openCategoryTab(home);
        assertEquals(square.toString(), "Clothing", square.get(0));
        // Coffee must sit after row 0, so this taps a row other than the first.
        int coffee = square.indexOf("Coffee");
        assertTrue(square.toString(), coffee > 0);
        List<String> products = openCategory(home, coffee);
        assertTrue(products.toString(), !products.isEmpty());
        for (String product : products) {
            // Every product listed under Coffee must belong to Harbor.
            assertTrue(products.toString(), product.startsWith("store-harbor:"));
        }
    }
}
