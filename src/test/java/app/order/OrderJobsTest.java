package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.home.order.contract.OrderContract;
import com.branebex.shopping.views.home.order.presenter.OrderPresenter;
import com.branebex.shopping.views.web.presenter.ProductWebPresenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.base.BaseApplication;
import app.db.DbHelper;
import app.db.bean.order.Order;
import app.lifecycle3.RemoteConfigManager;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.order.model.OrderInfo;
import app.order.model.OrderManager;
import app.order.report.OrderConverter;
import app.order.report.OrderReporter;
import app.storage.AppInfoPreferences;
import app.storage.SharedPreferencesHelper;
import app.store.category.StoreMapperKt;
import app.store.model.StoreManager;
import com.branebex.shopping.views.home.bag.model.BagModel;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * An order placed on a store's checkout page, as the app keeps it: the orders screen lists it
 * with its store and the total the backend knows, and its report reaches the backend once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderJobsTest {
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

    public static class OrdersView extends ViewBase<OrderContract.OrderView> implements OrderContract.OrderView {
        List<OrderInfo> shown;

        @Override public void showOrderList(boolean isRefresh, List<OrderInfo> orders, boolean hasMore) { shown = orders; }
        @Override public void showSuspectedOrders(List<OrderInfo> orders) { }
        @Override public void onLoadOrderListFailed(boolean isRefresh) { }
        @Override public void onWebsiteOrderInserted() { }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String http(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** The database outlives each test's application: start from no orders, reports and bag. */
    public static void clearOrdersAndBag() {
        app.db.session.AppDaoSession session = DbHelper.getInstance().getDaoSession();
        session.getOrderBeanDao().deleteAll();
        session.getOrderProductBeanDao().deleteAll();
        session.getOrderReportBeanDao().deleteAll();
        session.getSuspectedOrderBeanDao().deleteAll();
        session.getBagV2BeanDao().deleteAll();
        OrderReporter.started = false;
    }

    /** A checkout paid on the stub site, recorded by the checkout page; returns its page URL. */
    private static String placeOrder() throws Exception {
        String created = http("POST", server.baseUrl() + "/shopping/v1/checkouts", "{\"store_id\":\"" + STORE
                + "\",\"email\":\"ada@example.com\",\"cart\":{\"variants\":[{\"external_id\":\"70011\",\"quantity\":2}]}}");
        JsonObject checkout = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("checkout");
        String url = checkout.get("web_url").getAsString();
        http("POST", url + "/processing", "");
        StoreParamsEntity store = TabUtilsKt.toStoreParamsEntity(StoreMapperKt.storeBeansToEntities(
                StoreManager.getInstance().loadStoresByIds(Collections.singletonList(STORE))).get(0));
        ProductWebPresenter page = new ProductWebPresenter();
        page.bagModel = BagModel.INSTANCE;
        page.bagDao = OrderManager.getInstance();
        page.orderService = StoreManager.getInstance();
        page.recordAuthorizedOrder(store, url + "/thank_you");
        return url;
    }

    private static void setUp() {
        clearOrdersAndBag();
        ApiClient.instance = null;
        StoreManager.getInstance().appConfig = null;
        OrderManager.getInstance().appConfig = null;
        SharedPreferencesHelper.init(BaseApplication.getInstance());
        RemoteConfigManager.fetchRemoteConfig();
        BagModel.INSTANCE.setDataRepository(DbHelper.getInstance());
    }

    @Test
    public void ordersScreenListsThePlacedOrderWithItsStoreAndTotal() throws Exception {
        setUp();
        placeOrder();
        await(() -> OrderManager.getInstance().loadOrders(-1, 5).size() == 1);

        OrderPresenter presenter = new OrderPresenter();
        presenter.orderModel = OrderManager.getInstance();
        presenter.storeModel = StoreManager.getInstance();
        OrdersView view = new OrdersView();
        presenter.attachView(view);
        presenter.loadOrderList(true);
        await(() -> view.shown != null);
        assertEquals(1, view.shown.size());
        OrderInfo order = view.shown.get(0);
        assertEquals("Maple Outfitters", order.getStore().getStoreName());
        assertTrue(order.hasDetails());
        assertTrue(order.getTotalPriceText(), order.getTotalPriceText().contains("58"));
    }

    @Test
    public void reportReachesTheBackendOnceAndA409CountsAsReported() throws Exception {
        setUp();
        placeOrder();
        DbHelper db = DbHelper.getInstance();
        await(() -> !AppInfoPreferences.getDeviceId().isEmpty() && db.getUnreportedOrders().isEmpty());
        String deviceId = AppInfoPreferences.getDeviceId();
        String reports = http("GET", server.baseUrl() + "/shopping/v1/orders?device_id=" + deviceId, null);
        assertEquals(1, JsonParser.parseString(reports).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("orders").size());

        // The same order reported again: the backend answers 409, and the row is done with.
        Order order = OrderManager.getInstance().loadOrders(-1, 5).get(0);
        db.insertShipment(OrderConverter.toOrderEntity(order));
        OrderReporter.startReportOrder(false);
        await(() -> db.getUnreportedOrders().isEmpty() && !OrderReporter.started);
        reports = http("GET", server.baseUrl() + "/shopping/v1/orders?device_id=" + deviceId, null);
        assertEquals(1, JsonParser.parseString(reports).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("orders").size());
    }
}
