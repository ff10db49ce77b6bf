package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.address.contract.CustomerInformationContract;
import com.branebex.shopping.views.address.presenter.CustomerInformationPresenter;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.product.presenter.ProductByIdMapper;
import com.branebex.shopping.views.web.presenter.ProductWebPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.address.Address;
import app.address.model.AddressModel;
import app.address.model.AddressParcel;
import app.api.ApiClient;
import app.base.BaseApplication;
import app.book.convert.BookModelConverter;
import app.core.data.db.bean.bag.BagV2Bean;
import app.lifecycle3.RemoteConfigManager;
import app.checkout.bag.CheckoutService;
import app.db.DbHelper;
import app.db.bean.order.Order;
import app.home.model.ProductEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.order.model.OrderManager;
import app.store.category.StoreMapperKt;
import app.storage.SharedPreferencesHelper;
import app.store.model.StoreManager;
import home.recommend.repo.ProductRepo;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * Checkout from a store's bag as the customer information form and the checkout page run it: the
 * form's continue creates a checkout on the stub backend and opens its page, a missing email goes
 * nowhere, and the thank-you page records the order and empties that store's bag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CheckoutJobsTest {
    private static final String STORE = "store-maple";
    private static ShoppingStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    public abstract static class ViewBase<V> {
        public Activity getActivity() {
            return null;
        }

        public Lifecycle getLifecycle() {
            return null;
        }
    }

    public static class FormView extends ViewBase<CustomerInformationContract.View> implements CustomerInformationContract.View {
        AddressParcel checkoutPage;
        int hidden;

        @Override public void showLoading() { }
        @Override public void hideLoading() { hidden++; }
        @Override public void setLoading(boolean isShow) { }
        @Override public void setReceiveNewsChecked(boolean isReceive) { }
        @Override public void showAddresses(List<Address> addressList) { }
        @Override public void showCheckoutWebPage(AddressParcel checkoutInfo) { checkoutPage = checkoutInfo; }
        String seen = "";
        @Override public void showOutOfStock(int deleteCount) { seen += " outOfStock" + deleteCount; }
        @Override public void showOutOfStockFromCart(int deleteCount) { seen += " outOfStockFromCart" + deleteCount; }
        @Override public void onCheckoutFailed() { }
        @Override public void onRequestFailed() { }
        @Override public void onFatalError() { }
        @Override public void onServerError() { }
        @Override public void onCheckoutError() { }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }

    @Test
    public void continueOpensTheCheckoutAndTheThankYouPageRecordsTheOrder() throws Exception {
        ApiClient.instance = null;
        ProductRepo.instance = null;
        StoreManager.getInstance().appConfig = null;
        DbHelper db = DbHelper.getInstance();
        BagModel.INSTANCE.setDataRepository(db);
        BagModel.INSTANCE.setAppConfig(ApiClient.getInstance());
        CheckoutService.INSTANCE.setDataRepository(db);
        CheckoutService.INSTANCE.setAppConfig(ApiClient.getInstance());
        db.saveStore(StoreMapperKt.remoteToStoreBean(ApiClient.getInstance().getStoreDetail(STORE).blockingFirst().data), true);
        app.order.OrderJobsTest.clearOrdersAndBag();
        SharedPreferencesHelper.init(BaseApplication.getInstance());
        RemoteConfigManager.fetchRemoteConfig();
        ProductEntity shirt = ProductRepo.getInstance().fetchProducts(STORE, "p-maple-1", 0)
                .map(new ProductByIdMapper<>("p-maple-1")).blockingFirst();
        BagModel.INSTANCE.addBagBean(STORE, null, BookModelConverter.toBookDtoFromModel(STORE, shirt),
                BookModelConverter.toBookDto(STORE, shirt.getName(), shirt.getVariants().get(0)), 1, null,
                new BagModel.AddBagCallback() {
                    @Override
                    public void onResult(boolean isNewAdded, BagV2Bean bagBean) {
                    }

                    @Override
                    public void onError() {
                    }
                });
        await(() -> BagModel.INSTANCE.getAllBagQuantity(STORE) == 1);

        CustomerInformationPresenter form = new CustomerInformationPresenter();
        form.checkoutModel = CheckoutService.INSTANCE;
        form.storeModel = StoreManager.getInstance();
        form.addressModel = AddressModel.instance;
        form.bagModel = BagModel.INSTANCE;
        FormView view = new FormView();
        form.attachView(view);
        Address address = new Address();
        address.setFirstName("Ada");
        address.setLastName("Lovelace");
        address.setAddress1("1 Main St");
        address.setCity("Springfield");
        address.setCountryCode("US");
        address.setProvinceCode("CA");
        address.setZip("90001");
        address.setPhone("5550100");

        // No email: nothing is created and the loading goes.
        form.startContinuePayment(STORE, "", address, null, 0);
        await(() -> view.hidden == 1);
        assertNull(view.checkoutPage);

        form.startContinuePayment(STORE, "ada@example.com", address, null, 1);
        for (int i = 0; i < 1500 && view.checkoutPage == null && view.hidden == 1 && view.seen.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("bag " + BagModel.INSTANCE.getBagVariantItems(STORE).size() + view.seen + " hidden " + view.hidden, view.checkoutPage);
        String checkoutUrl = view.checkoutPage.phone;
        assertTrue(checkoutUrl, checkoutUrl.startsWith(server.baseUrl() + "/site/" + STORE + "/checkouts/"));
        assertEquals(STORE, view.checkoutPage.id);
        assertTrue(get(checkoutUrl).contains("Linen Shirt"));

        // Paying ends on the thank-you page, where the page records the order.
        ProductWebPresenter page = new ProductWebPresenter();
        page.bagModel = BagModel.INSTANCE;
        page.bagDao = OrderManager.getInstance();
        page.orderService = StoreManager.getInstance();
        StoreParamsEntity store = TabUtilsKt.toStoreParamsEntity(StoreMapperKt.storeBeansToEntities(
                StoreManager.getInstance().loadStoresByIds(java.util.Collections.singletonList(STORE))).get(0));
        page.recordSuspectedOrder(store, checkoutUrl + "/processing");
        page.recordAuthorizedOrder(store, checkoutUrl + "/thank_you");
        await(() -> BagModel.INSTANCE.getAllBagQuantity(STORE) == 0);
        List<Order> orders = OrderManager.getInstance().loadOrders(-1, 5);
        assertEquals(1, orders.size());
        assertEquals(STORE, orders.get(0).getCustomerName());
        assertNotNull(orders.get(0).getAddress());
    }
}
