/*
 * Robolectric tests of a native store's bag tab, run from the app's start against the stub
 * backend. Each test first calls launch, which empties the store's bag and discount code in the
 * shared BagModel.INSTANCE, because that state outlives a single test. addToBag then fills the bag
 * through the same model call the product page uses, and polls until the quantity rises.
 * Assertions read the screen through row and texts. These lay the list out tall and join each
 * shown TextView's text with '|', so a row compares as one string, such as "$89.50|Rain Jacket|One
 * size|1|". SquareBagTest reuses these static helpers.
 */
package app.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.views.address.CustomerInformationActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.home.bag.BagFragment;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.widget.DiscountCodeItemView;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.product.ProductDetailJobsTest;
import com.branebex.shopping.views.product.presenter.ProductByIdMapper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.book.convert.BookModelConverter;
import app.checkout.CheckoutSteps;
import app.checkout.bag.BagVariantItem;
import app.checkout.bag.CheckoutService;
import app.core.data.db.bean.bag.BagV2Bean;
import app.db.DbHelper;
import app.db.bean.StoreBean;
import app.home.model.ProductEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.task.pool.TaskPools;
import home.recommend.repo.ProductRepo;

/**
 * The Bag tab of a native store, from the app's start on the stub backend: what the product page
 * adds shows with the backend's prices, the quantity buttons and the delete button change the list
 * and the tab's badge, and checkout checks the stock with the store first.
 */
@RunWith(RobolectricTestRunner.class)
public class BagTabTest {
    /**
     * Store id used by most tests and passed to launch and addToBag as their storeId.
     */
    private static final String STORE = "store-maple";

    /**
     * Clears the store's discount code and bag, and waits until the model reports zero items. Only
     * then does it start the app with the given store, so the tab's first load sees an empty bag.
     * The platform passed on is always "shopify".
     */
    private static HomeActivity launch(String storeId, String name, String type) throws Exception {
        // Emptied before the start, so the bag tab loads it empty.
        BagModel.INSTANCE.setStoreDiscountCode(storeId, null);
        // The delete runs on the default executor, so it has not finished when execute returns;
        // the await below polls for it.
        TaskPools.getDefaultExecutor().execute(() -> BagModel.INSTANCE.deleteBagBeanByStoreId(storeId));
        await(() -> BagModel.INSTANCE.getAllBagQuantity(storeId) == 0);
        return AppStart.launch(storeId, name, type, "shopify");
    }

    /** Adds a variant as the product page does; stock, when given, is what the store had then, and all of it is added. */
    static void addToBag(String storeId, String productId, int variant, Integer stock) throws Exception {
        // Fetches the product from the backend as the product page would, and the mapper picks the
        // product with this id from the answer. blockingFirst holds the test until it arrives.
        ProductEntity product = ProductRepo.getInstance().fetchProducts(storeId, productId, 0)
                .map(new ProductByIdMapper<>(productId)).blockingFirst();
        // The stock is set on the fetched variant before it is converted, so the bag records the
        // stock given here rather than the backend's current figure.
        if (stock != null) {
            product.getVariants().get(variant).setStock(stock);
        }
        // The total is read before the add because addBagBean reports through a callback that this
        // helper ignores; the wait below compares against it.
        int before = BagModel.INSTANCE.getAllBagQuantity(storeId);
        // The quantity is the given stock, or 1 when there is none. addToBag(STORE, "p-maple-1",
        // 1, 1) adds one of variant 1, and the harbor test's stock of 5 adds five.
        BagModel.INSTANCE.addBagBean(storeId, null, BookModelConverter.toProductDtoFromModel(storeId, product),
                BookModelConverter.toVariantDto(storeId, product.getProductId(), product.getVariants().get(variant)),
                stock == null ? 1 : stock, null, new BagModel.AddBagCallback() {
                    @Override
                    public void onResult(boolean isNewAdded, BagV2Bean bagBean) {
                    }

                    @Override
                    public void onError() {
                    }
                });
        await(() -> BagModel.INSTANCE.getAllBagQuantity(storeId) > before);
    }

    /**
     * Polls done and calls AppStart.settle between checks, for at most 100 rounds. It returns as
     * soon as done holds, and fails the test through assertTrue if done still does not hold after
     * the last round.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppStart.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Clicks the navigator's title at index 2, which the tests treat as the bag tab, matching
     * home.fragmentMap.get(2). The settle lets the fragment show and load.
     */
    static void openBagTab(HomeActivity home) throws InterruptedException {
        ((View) ((CommonNavigator) home.homeNavigator.getValue()).getPagerTitleView(2)).performClick();
        AppStart.settle();
    }

    /** Lays the list out tall enough for all its rows, as a long screen would show them. */
    static void layOutAllRows(RecyclerView list) {
        // Measures with the list's own width and an exact 5000-pixel height, so the RecyclerView
        // lays out and binds every row as a child. Rows that do not fit have no view, and row
        // would not find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 5000);
    }

    /** The list row that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        // Lays out first so every row is a child, then returns the first child whose joined texts
        // contain the text. The match is on a substring, so a search such as "M|" needs a shown
        // text ending in M.
        layOutAllRows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new StringBuilder()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth first and appends each shown TextView's text followed by '|'. A
     * row with a price, a name, a variant and a quantity gives "$19.00|Wool Beanie|Grey|2|". Views
     * that are not shown are skipped, and the caller passes a fresh builder.
     */
    static String texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out.toString();
    }

    @Test
    public void itemsAddedToTheBagAppearInTheBagTabWithTheBackendsPrices() throws Exception {
        HomeActivity home = launch(STORE, "Maple Outfitters", "authorized");
        addToBag(STORE, "p-maple-2", 0, null);
        addToBag(STORE, "p-maple-1", 0, null);
        openBagTab(home);

        BagFragment bag = (BagFragment) home.fragmentMap.get(2);
        assertTrue(bag.isVisible());
        assertEquals("$89.50|Rain Jacket|One size|1|", texts(row(bag.mBagRv, "One size"), new StringBuilder()));
        // The Linen Shirt row shows two prices, $39.00 and $29.00. The total takes $29.00: 89.50 +
        // 29.00 = 118.50.
        assertEquals("$39.00|$29.00|Linen Shirt|S|1|", texts(row(bag.mBagRv, "$29.00"), new StringBuilder()));
        assertEquals("$118.50", bag.mTotalPriceTv.getText().toString());
        // The badge counts items, so one of each gives 2.
        assertEquals(2, home.getTabDotNumber(2));
    }

    @Test
    public void changingAQuantityAndDeletingAnItemChangeTheListAndTheBadge() throws Exception {
        HomeActivity home = launch(STORE, "Maple Outfitters", "authorized");
        addToBag(STORE, "p-maple-3", 0, null);
        addToBag(STORE, "p-maple-5", 0, null);
        openBagTab(home);
        BagFragment bag = (BagFragment) home.fragmentMap.get(2);
        // The row's delete is swiped open and shut; the row stays shut when the list binds it again,
        // as it does when the row scrolls back into sight.
        SwipeLayout swipe = row(bag.mBagRv, "Grey").findViewById(R.id.bag_list_adapter_swipe_layout);
        swipe.open(false, true);
        swipe.close(false, true);
        // The row's child index serves as the adapter position because the list is laid out from
        // its first row without scrolling.
        bag.mBagRv.getAdapter().notifyItemChanged(bag.mBagRv.indexOfChild(row(bag.mBagRv, "Grey")));
        assertEquals(SwipeLayout.Status.Close,
                ((SwipeLayout) row(bag.mBagRv, "Grey").findViewById(R.id.bag_list_adapter_swipe_layout)).getOpenStatus());

        // The quantity change goes through the model, so the test waits for the badge to rise from
        // 2 to 3 before it reads the row.
        row(bag.mBagRv, "Grey").findViewById(R.id.quantity_add_iv).performClick();
        await(() -> home.getTabDotNumber(2) == 3);
        assertEquals("$19.00|Wool Beanie|Grey|2|", texts(row(bag.mBagRv, "Grey"), new StringBuilder()));
        // 2 × $19.00 + $45.00 = $83.00.
        assertEquals("$83.00", bag.mTotalPriceTv.getText().toString());

        row(bag.mBagRv, "$45.00").findViewById(R.id.right_delete_fl).performClick();
        await(() -> home.getTabDotNumber(2) == 2);
        // The extra settle lets the list drop the deleted row after the badge has already changed.
        AppStart.settle();
        assertNull(row(bag.mBagRv, "$45.00"));
        // Only the two beanies remain: 2 × $19.00 = $38.00, and the model's quantity of 2 matches.
        assertEquals("$38.00", bag.mTotalPriceTv.getText().toString());
        assertEquals(2, BagModel.INSTANCE.getAllBagQuantity(STORE));
    }

    @Test
    public void aProductTheStoreHasSoldOutIsReportedAtCheckout() throws Exception {
        HomeActivity home = launch(STORE, "Maple Outfitters", "authorized");
        addToBag(STORE, "p-maple-1", 0, null);
        // Size M was in stock when it was added; the backend has none left by checkout.
        addToBag(STORE, "p-maple-1", 1, 1);
        openBagTab(home);
        BagFragment bag = (BagFragment) home.fragmentMap.get(2);
        assertNotNull(row(bag.mBagRv, "M|"));

        // Checkout asks the store for stock first, and the dialog appears once that check finds
        // variant M sold out.
        bag.mCheckoutTv.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("An item in your bag is out of stock.",
                ((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString());
        AppStart.settle();
        // By the time the dialog shows, the sold-out row has been taken out of the list, and the
        // badge counts only the one item left.
        assertNull(row(bag.mBagRv, "M|"));
        assertEquals(1, home.getTabDotNumber(2));

        // OK checks again, and the rest of the bag goes on to the customer information screen.
        dialog.findViewById(R.id.dialog_positive_tv).performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(CustomerInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(STORE, ((StoreParamsEntity) next.getParcelableExtra("store_params")).getStoreId());
    }

    /** A stock check whose product request fails ends the check with that one error; none is left over to crash the app. */
    @Test
    public void aFailedStockCheckFailsOnceAndLeavesNoErrorUndelivered() throws Exception {
        launch(STORE, "Maple Outfitters", "authorized");
        // The backend answers a closed store's products with an error.
        StoreBean closed = new StoreBean();
        closed.setId("store-quarry");
        closed.setTitle("Quarry Lane");
        closed.setOnlineStoreUrl("/site/store-quarry/");
        closed.setStoreType("authorized");
        closed.setPlatform("shopify");
        DbHelper.getInstance().saveStore(closed, true);
        // RxJava hands errors that no subscriber can receive to the plugin error handler, so
        // collecting them shows whether the failed check raised a second error. The list is
        // copy-on-write because the handler may be called from another thread.
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            // test() subscribes a TestObserver, await blocks until the stream ends, and
            // assertError requires that it ended with an error.
            CheckoutService.INSTANCE.refreshBag("store-quarry",
                    Collections.singletonList(new BagVariantItem("v1", "ve1", "p1", "pe1", 1)))
                    .test().await().assertError(Throwable.class);
            assertEquals(List.of(), undelivered);
        } finally {
            // The handler is global, so it is reset even when an assertion fails, which leaves
            // RxJava's default for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** A store the backend can't read: its stock is probed in the store's own cart, and the bag is lowered to it. */
    @Test
    public void theStockOfAStoreReadThroughItsSiteCartLowersTheBagAtCheckout() throws Exception {
        HomeActivity home = launch("store-harbor", "Harbor Coffee", "unauthorized");
        // Five were in stock when they were added; the store has three left.
        addToBag("store-harbor", "p-harbor-2", 0, 5);
        openBagTab(home);
        BagFragment bag = (BagFragment) home.fragmentMap.get(2);

        // Checkout lowers the item from the 5 that were added to the 3 the store has, and then
        // opens the customer information screen.
        bag.mCheckoutTv.performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(CustomerInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, BagModel.INSTANCE.getAllBagQuantity("store-harbor"));
        // The badge follows the model asynchronously, so it is awaited after the quantity check.
        await(() -> home.getTabDotNumber(2) == 3);
    }

    @Test
    public void anEmptyBagShowsItsEmptyStateAndShopNowOpensTheStoresHome() throws Exception {
        HomeActivity home = launch(STORE, "Maple Outfitters", "authorized");
        openBagTab(home);
        BagFragment bag = (BagFragment) home.fragmentMap.get(2);
        assertTrue(bag.mStateView.isEmptyState());
        assertEquals("Your bag is empty|Shop now|", texts(bag.mStateView, new StringBuilder()));

        bag.mStateView.mBinding.emptyShoppingTv.performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(STORE, ((StoreParamsEntity) next.getParcelableExtra("store_params")).getStoreId());
        // A default of -1 makes a missing "home_tab" extra fail the check against 0.
        assertEquals(0, next.getIntExtra("home_tab", -1));
    }

    @Test
    public void aDiscountCodeTypedInTheBagIsCarriedIntoCheckout() throws Exception {
        HomeActivity home = launch(STORE, "Maple Outfitters", "authorized");
        addToBag(STORE, "p-maple-3", 0, null);
        openBagTab(home);
        BagFragment bag = (BagFragment) home.fragmentMap.get(2);
        // The discount code row is a list row, so the list is laid out tall before AppStart.find
        // looks for the first DiscountCodeItemView.
        layOutAllRows(bag.mBagRv);
        DiscountCodeItemView code = AppStart.find(bag.mBagRv, DiscountCodeItemView.class, view -> true);
        code.performClick();
        code.getInputEditText().setText("MAPLE10");

        bag.mCheckoutTv.performClick();
        Intent next = AppStart.nextStarted(home);
        assertEquals(CustomerInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MAPLE10", next.getStringExtra("discount_code"));
    }

    @Test
    public void theProductPagesBagIconOpensABagPageListingTheBag() throws Exception {
        // CheckoutSteps.addToBag empties the store's bag before adding, so exactly one Rain Jacket
        // is in it.
        ProductDetailActivity detail = ProductDetailJobsTest.openFromHome();
        CheckoutSteps.addToBag(STORE, "p-maple-2");
        detail.findViewById(R.id.bag_fl).performClick();
        BagActivity page = CheckoutSteps.follow(detail, BagActivity.class);
        AppStart.settle();

        // follow built the bag page from the intent the product page started; its BagFragment sits
        // in R.id.container.
        BagFragment bag = (BagFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("$89.50|Rain Jacket|One size|1|", texts(row(bag.mBagRv, "One size"), new StringBuilder()));
        assertEquals("$89.50", bag.mTotalPriceTv.getText().toString());
    }
}
