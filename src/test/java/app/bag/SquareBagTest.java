package app.bag;

import static app.bag.BagTabTest.addToBag;
import static app.bag.BagTabTest.await;
import static app.bag.BagTabTest.openBagTab;
import static app.bag.BagTabTest.row;
import static app.bag.BagTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.views.address.CustomerInformationActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.widget.DiscountCodeItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.dorlerio.view.DorleRioFragment;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.store.model.StoreManager;
import app.task.pool.TaskPools;
import stubserver.TestBackend;

/**
 * The bag tab of the all-in-one store, from the app's start on the stub backend: the bags of the
 * stores the user visited, one group per store with its total, its discount code and its own checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareBagTest {

    /** Starts the all-in-one store with a Flannel Shirt of Maple's and two of Harbor's products in the bag. */
    private static RecyclerView openBagOfTwoStores(HomeActivity[] started) throws Exception {
        TestBackend.baseUrl();
        HomeActivity home = AppStart.launch(null, null, null, null);
        started[0] = home;
        for (String store : new String[]{"store-maple", "store-harbor"}) {
            StoreManager.getInstance().loadStoreById(store).blockingGet();
            BagModel.INSTANCE.setStoreDiscountCode(store, null);
            TaskPools.getDefaultExecutor().execute(() -> BagModel.INSTANCE.deleteBagBeanByStoreId(store));
            await(() -> BagModel.INSTANCE.getAllBagQuantity(store) == 0);
        }
        addToBag("store-maple", "p-maple-5", 0, null);
        addToBag("store-harbor", "p-harbor-1", 0, null);
        addToBag("store-harbor", "p-harbor-3", 0, null);
        openBagTab(home);
        DorleRioFragment bag = (DorleRioFragment) home.fragmentMap.get(2);
        assertTrue(bag.isVisible());
        return bag.requireView().findViewById(R.id.bag_rcv);
    }

    /** The rows from the store's title to its checkout row, as texts. */
    private static String group(RecyclerView list, String storeName) {
        BagTabTest.layOutAllRows(list);
        StringBuilder out = new StringBuilder();
        boolean in = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = texts(list.getChildAt(i), new StringBuilder());
            in = in || row.equals(storeName + "|");
            if (in) {
                out.append(row);
                if (row.startsWith("Checkout|")) {
                    break;
                }
            }
        }
        return out.toString();
    }

    /** Taps a button of the row that shows this text, and waits until the change is done. */
    private static void tapInRow(RecyclerView list, String rowText, int buttonId, BooleanSupplier done) throws InterruptedException {
        row(list, rowText).findViewById(buttonId).performClick();
        await(done);
        AppStart.settle();
    }

    @Test
    public void itemsOfTwoStoresAppearUnderTwoStoreTitlesWithTheirTotals() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        RecyclerView list = openBagOfTwoStores(home);
        assertEquals("Harbor Coffee|$49.00|Pour-over Kettle|Steel|1|$14.00|Ethiopia Yirgacheffe|250 g|1|Discount code|Checkout|$63.00|",
                group(list, "Harbor Coffee"));
        assertEquals("Maple Outfitters|$45.00|Flannel Shirt|L|1|Discount code|Checkout|$45.00|", group(list, "Maple Outfitters"));
        assertTrue(home[0].getTabDotNumber(2) >= 3);
    }

    @Test
    public void deletingTheLastItemOfAStoreRemovesItsGroup() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        RecyclerView list = openBagOfTwoStores(home);
        int badge = home[0].getTabDotNumber(2);
        tapInRow(list, "$45.00|Flannel Shirt|", R.id.delete_fl, () -> BagModel.INSTANCE.getAllBagQuantity("store-maple") == 0);
        assertNull(row(list, "Maple Outfitters|"));
        assertNotNull(row(list, "Harbor Coffee|"));
        assertEquals(badge - 1, home[0].getTabDotNumber(2));
    }

    @Test
    public void checkoutOfOneStoreStartsThatStoresCheckoutWithItsDiscountCode() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        RecyclerView list = openBagOfTwoStores(home);
        BagTabTest.layOutAllRows(list);
        int harborCode = list.indexOfChild(row(list, "Checkout|$63.00|")) - 1;
        DiscountCodeItemView code = list.getChildAt(harborCode).findViewById(R.id.discount_code_item_view);
        code.performClick();
        code.getInputEditText().setText("HARBOR5");
        row(list, "Checkout|$63.00|").findViewById(R.id.checkout_tv).performClick();
        Intent next = AppStart.nextStarted(home[0]);
        assertEquals(CustomerInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("store-harbor", ((StoreParamsEntity) next.getParcelableExtra("store_params")).getStoreId());
        assertEquals("HARBOR5", next.getStringExtra("discount_code"));
    }

    @Test
    public void aCodeTypedAfterTheBagReloadsIsKeptForTheStore() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        RecyclerView list = openBagOfTwoStores(home);
        BagTabTest.layOutAllRows(list);
        // A product added on another page reloads the whole bag, which binds the rows again.
        addToBag("store-maple", "p-maple-2", 0, null);
        AppStart.settle();
        DiscountCodeItemView code = list.getChildAt(list.indexOfChild(row(list, "Checkout|$63.00|")) - 1)
                .findViewById(R.id.discount_code_item_view);
        code.performClick();
        code.getInputEditText().setText("HARBOR5");
        // The bag's rows are built again from the kept code whenever the bag reloads.
        assertEquals("HARBOR5", BagModel.INSTANCE.getStoreDiscountCode("store-harbor"));
    }

    @Test
    public void changingAQuantityChangesTheStoresTotalAndTheBadge() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        RecyclerView list = openBagOfTwoStores(home);
        int badge = home[0].getTabDotNumber(2);
        // The row's delete is swiped open and shut; the row stays shut when the list binds it again,
        // as it does when the row scrolls back into sight.
        SwipeLayout swipe = row(list, "$14.00|Ethiopia Yirgacheffe|").findViewById(R.id.square_bag_item_swipe_layout);
        swipe.open(false, true);
        swipe.close(false, true);
        list.getAdapter().notifyItemChanged(list.indexOfChild(row(list, "$14.00|Ethiopia Yirgacheffe|")));
        assertEquals(SwipeLayout.Status.Close, ((SwipeLayout) row(list, "$14.00|Ethiopia Yirgacheffe|")
                .findViewById(R.id.square_bag_item_swipe_layout)).getOpenStatus());
        tapInRow(list, "$14.00|Ethiopia Yirgacheffe|", R.id.quantity_add_iv, () -> home[0].getTabDotNumber(2) == badge + 1);
        assertEquals("Harbor Coffee|$49.00|Pour-over Kettle|Steel|1|$14.00|Ethiopia Yirgacheffe|250 g|2|Discount code|Checkout|$77.00|",
                group(list, "Harbor Coffee"));
        assertEquals(3, BagModel.INSTANCE.getAllBagQuantity("store-harbor"));
    }
}
