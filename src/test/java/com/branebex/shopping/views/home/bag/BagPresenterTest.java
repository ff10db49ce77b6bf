package com.branebex.shopping.views.home.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.home.bag.contract.IBagContract;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.bag.presenter.BagPresenter;
import com.branebex.shopping.views.product.presenter.ProductByIdMapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.bag.item.BagItem;
import app.base.BaseApplication;
import app.checkout.bag.CheckoutService;
import app.db.DbHelper;
import app.home.model.ProductEntity;
import app.search.results.ProductItem;
import app.store.category.StoreMapperKt;
import home.recommend.repo.ProductRepo;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * The bag tab of a native store on the stub backend: what the bag shows, a changed quantity and
 * its total, a deleted row, and the stock check when checkout is pressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BagPresenterTest {
    private static final String STORE = "store-maple";
    private static ShoppingStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiClient.instance = null;
        ProductRepo.instance = null;
        BagModel.INSTANCE.appConfig = null;
        BagModel.INSTANCE.dataRepository = null;
        CheckoutService.INSTANCE.appConfig = null;
        CheckoutService.INSTANCE.dataRepository = null;
    }

    /** Records what the presenter shows. */
    private static class BagScreen implements IBagContract.BagView {
        List<BagItem> items;
        boolean empty;
        String total;
        int outOfStockAtCheckout = -1;
        boolean checkoutReady;

        @Override public void showEmptyBag() { empty = true; items = new ArrayList<>(); }
        @Override public void showBagItems(@NonNull List<BagItem> bagItems) { empty = false; items = bagItems; }
        @Override public void showBagTotal(String totalAmount) { total = totalAmount; }
        @Override public void onBagLoaded(boolean success, boolean manual) { }
        @Override public void showProductUnavailable(@NonNull ProductEntity product) { }
        @Override public void showAddToBagFailure(@NonNull ProductEntity product) { }
        @Override public void showLoading() { }
        @Override public void showProducts(@NonNull List<ProductItem> productItems) { }
        @Override public void onRecommendationsEmpty() { }
        @Override public void onBagItemAdded(@NonNull BagItem item) { }
        @Override public void showBagCount(int outOfStockCount) { outOfStockAtCheckout = outOfStockCount; }
        @Override public void showBadgeCount(int outOfStockCount) { }
        @Override public void hideLoading() { checkoutReady = true; }
        @Override public void showOutOfStock() { }
        @Override public void showNetworkError() { }
        @Override public void showServerError() { }
        @Override public void showLoadFailure() { }
        @Override public String getStoreId() { return STORE; }
        @Override public void openProductDetail(@NonNull String productId, @Nullable ProductEntity entity) { }
        @Override public void onCheckoutSuccess(@NonNull String storeId) { }
        @Nullable @Override public Activity getActivity() { return null; }
        @Nullable @Override public Lifecycle getLifecycle() { return null; }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void bagShowsItemsChangesQuantityDeletesAndReportsStockAtCheckout() throws Exception {
        ApiClient.instance = null;
        ProductRepo.instance = null;
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        BagModel model = BagModel.INSTANCE;
        model.setDataRepository(db);
        model.setAppConfig(ApiClient.getInstance());
        CheckoutService.INSTANCE.setDataRepository(db);
        CheckoutService.INSTANCE.setAppConfig(ApiClient.getInstance());
        db.saveStore(StoreMapperKt.remoteToStoreBean(ApiClient.getInstance().getStoreDetail(STORE).blockingFirst().data), true);

        BagScreen screen = new BagScreen();
        BagPresenter presenter = new BagPresenter();
        presenter.mBagModel = model;
        presenter.mCheckoutModel = CheckoutService.INSTANCE;
        presenter.view = screen;

        ProductEntity shirt = ProductRepo.getInstance().fetchProducts(STORE, "p-maple-1", 0)
                .map(new ProductByIdMapper<>("p-maple-1")).blockingFirst();
        presenter.addProductToBag(STORE, shirt, shirt.getVariants().get(0));
        await(() -> model.getAllBagQuantity(STORE) == 1);

        presenter.refreshBagList(STORE, true);
        await(() -> screen.items != null && screen.items.size() == 1);
        BagItem row = screen.items.get(0);
        assertEquals("70011", row.getSku());
        assertEquals(1, row.getStock());

        presenter.updateBagQuantity(STORE, "70011", 3);
        await(() -> model.getAllBagQuantity(STORE) == 3);
        row.setStock(3);
        presenter.calculateBagTotal(screen.items);
        assertEquals("$87.00", screen.total);

        // Size M was in stock when it was added; the store has none left by checkout.
        shirt.getVariants().get(1).setStock(2);
        presenter.addProductToBag(STORE, shirt, shirt.getVariants().get(1));
        await(() -> model.getAllBagQuantity(STORE) == 4);
        presenter.validateBag(STORE);
        await(() -> screen.outOfStockAtCheckout == 1);
        assertEquals(3, model.getAllBagQuantity(STORE));
        presenter.validateBag(STORE);
        await(() -> screen.checkoutReady);

        presenter.deleteBagItem(STORE, "70011");
        await(() -> model.getAllBagQuantity(STORE) == 0);
        presenter.refreshBagList(STORE, true);
        await(() -> screen.empty);
    }

    /** A store the backend can't read: its stock is probed in the store's own cart, and the bag is lowered to it. */
    @Test
    public void stockOfAStoreReadThroughItsSiteCartLowersTheBag() {
        ApiClient.instance = null;
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        CheckoutService.INSTANCE.setDataRepository(db);
        CheckoutService.INSTANCE.setAppConfig(ApiClient.getInstance());
        db.saveStore(StoreMapperKt.remoteToStoreBean(ApiClient.getInstance().getStoreDetail("store-harbor").blockingFirst().data), true);
        long now = System.currentTimeMillis();
        db.saveOrUpdateBagItem(new app.core.data.db.bean.bag.BagV2Bean(null, "store-harbor", "Beans", "v-harbor-2", "80021",
                "p-harbor-2", "8002", "", 5, 0, now, now));

        assertTrue(CheckoutService.INSTANCE.refreshBag("store-harbor", null).blockingGet().getInventoryChanged());
        assertEquals(3, db.queryBagItem("store-harbor", "80021").getQuantity());
    }
}
