package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.api.repo.Repo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import api.response.RepoObserver;
import app.api.cart.model.CartRedirectInfo;
import app.api.cart.model.CartVariants;
import app.base.BaseApplication;
import app.cart.model.StoreData;
import app.cart.model.StoreVariants;
import app.cart.model.Variant;
import app.db.bean.order.Order;
import app.db.bean.order.Shipment;
import app.order.report.OrderConverter;
import app.devices.request.DeviceRequest;
import app.devices.response.Device;
import app.network.HttpHelper;
import app.orders.model.OrderReportData;
import f.c.d.d.b.store.StoreListResult;
import okhttp3.Response;
import order.report.params.OrderReportParams;
import shop.product.api.ProductListResponse;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * The app's ApiClient, built as the app builds it, against the stub server in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiClientTest {
    private static String backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = TestBackend.baseUrl();
    }

    @Before
    public void newClient() {
        ApiClient.instance = null;
    }

    @Test
    public void storesAndProductsComePagedAndFiltered() {
        ApiClient api = ApiClient.getInstance();
        // Fashion holds Maple, Tidewater and, through its Shoes subcategory, Cedar.
        StoreListResult first = api.getStoreList("cat-fashion", 2, 1).blockingGet().data;
        StoreListResult second = api.getStoreList("cat-fashion", 2, 2).blockingGet().data;
        assertEquals(2, first.stores.size());
        assertTrue(first.pagination.hasNextPage);
        assertEquals(1, second.stores.size());
        assertFalse(second.pagination.hasNextPage);
        assertEquals(3, second.pagination.total);

        ProductListResponse lastPage = api.loadHomeProducts("store-maple", 2, 3, 0).blockingFirst().data;
        assertEquals(1, lastPage.products.size());
        assertFalse(lastPage.hasMorePages());
        assertEquals("New arrivals", lastPage.getHomeTitle());

        ProductListResponse shirts = api.searchProducts("store-maple", "shirt", 20, 1, 0).blockingFirst().data;
        assertEquals(Arrays.asList("7001", "7005"), shirts.getExternalIds());

        ProductListResponse byIds = api.getProducts("store-maple", Arrays.asList("p-maple-3", "p-maple-1"), 2, 1, 0)
                .blockingFirst().data;
        assertEquals(Arrays.asList("7003", "7001"), byIds.getExternalIds());
    }

    @Test
    public void cartKeepsWhatWasAddedAndChangedOnTheStoreSite() throws Exception {
        ApiClient api = ApiClient.getInstance();
        HttpHelper.clearCookies();
        assertEquals(200, addToCart(api, 2).code());
        // Adding again changes the line's quantity; going past the stock of 8 is refused.
        assertEquals(200, addToCart(api, 1).code());
        assertEquals(422, addToCart(api, 10).code());

        Repo<CartRedirectInfo> cart = api.queryCartRedirect("store-harbor").blockingFirst();
        String cartJson = HttpHelper.executeForBody(cart.data.redirect);
        CartVariants parsed = api.getCartVariants(new StoreData(cartJson, "store-harbor")).blockingFirst().data;

        assertEquals(1, parsed.variants.size());
        assertEquals("80011", parsed.variants.get(0).externalId);
        assertEquals("8001", parsed.variants.get(0).externalProductId);
        assertEquals(3, parsed.variants.get(0).quantity);
    }

    private static Response addToCart(ApiClient api, int quantity) {
        Variant variant = new Variant();
        variant.setId("v-harbor-1");
        variant.setExternalId("80011");
        variant.setQuantity(quantity);
        StoreVariants request = new StoreVariants("store-harbor", Collections.singletonList(variant));
        Repo<CartRedirectInfo> redirect = api.getCartRedirect(request).blockingFirst();
        assertTrue(redirect.isSuccessful());
        Response response = HttpHelper.execute(redirect.data.redirect);
        assertNotNull(response);
        response.close();
        return response;
    }

    @Test
    public void deviceIsCreatedThenPatched() {
        ApiClient api = ApiClient.getInstance();
        Device created = api.createSubscription(new DeviceRequest("android", "Pixel", "en", "uuid-1", null))
                .blockingFirst().data;
        assertNotNull(created.deviceId);
        assertEquals("Pixel", created.deviceName);

        Device patched = api.updateSubscription(created.deviceId, new DeviceRequest(null, null, null, null, "fcm-1"))
                .blockingFirst().data;
        assertEquals(created.deviceId, patched.deviceId);
        assertEquals("fcm-1", patched.fcmToken);
        assertEquals("Pixel", patched.deviceName);
    }

    @Test
    public void unauthorizedOrderRecordIsReportedAsADeviceOrder() throws Exception {
        // Saved the way ProductWebPresenter saves an order the script read, then made a record by OrderConverter.
        Order order = new Order();
        order.setCustomerName("store-harbor");
        order.setCustomerCode("unauthorized");
        order.setSource("app");
        order.setAddress("token-1");
        order.setPhone(backend + "/site/store-harbor/checkouts/token-1");
        order.setStatus("order-7");
        order.setNote("1007");
        order.setReference("25.00");
        order.setChannel("USD");
        order.setCreatedAt(1700000000000L);
        Shipment record = OrderConverter.toOrderEntity(order);

        OrderReportParams params = OrderReportParams.fromBean("device-1", record);
        assertEquals("1007", params.order.orderNumber);
        assertEquals("25.00", params.order.totalPrice);
        assertEquals("USD", params.order.currency);
        OrderReportData stored = ApiClient.getInstance().submitReview(params).execute().body().data;
        assertEquals("token-1", stored.getCheckoutToken());
        assertEquals("store-harbor", stored.getStoreId());
        assertEquals("device-1", stored.getDeviceId());
    }

    @Test
    public void errorMetaCodeReachesRepoObserversServerErrorPath() {
        int[] seen = new int[2];
        ApiClient.getInstance().loadHomeProducts("store-cedar", 20, 1, 0).subscribe(new RepoObserver<ProductListResponse>() {
            @Override
            public boolean handleServerError(int httpCode, int serverCode, @NonNull String serverErrMsg) {
                seen[0] = httpCode;
                seen[1] = serverCode;
                return true;
            }

            @Override
            public void onSuccess(@Nullable ProductListResponse data) {
                throw new AssertionError("a password-protected store must not list products");
            }

            @Override
            public void showError(@NonNull Throwable e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(404, seen[0]);
        assertEquals(ShoppingStubServer.CODE_STORE_PASSWORD, seen[1]);
    }
}
