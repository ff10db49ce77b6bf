package app.order;

import static app.checkout.CheckoutSteps.await;
import static com.branebex.shopping.AppStart.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.order.OrderActivity;
import com.branebex.shopping.views.home.order.OrderDetailActivity;
import com.branebex.shopping.views.web.ProductWebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import app.checkout.CheckoutSteps;
import app.db.DbHelper;
import app.db.bean.order.Order;
import app.db.bean.order.Shipment;
import app.order.model.OrderManager;
import app.order.report.OrderConverter;
import app.order.report.OrderReporter;
import app.storage.AppInfoPreferences;
import stubserver.TestBackend;

/**
 * An order placed through a native store's checkout page: the orders screen (More → my orders)
 * lists it with its store and total and opens its status page, and its report reaches the stub backend once, a second
 * report being answered 409 and counting as reported.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static final String STORE = "store-maple";

    /** Checks out and pays a bag of one shirt from the given start: the checkout page's URL. */
    private static String placeOrder(HomeActivity home, String street) throws Exception {
        ProductWebViewActivity page = CheckoutSteps.continueToCheckout(
                CheckoutSteps.openCheckoutForm(home, STORE, street), "ada@example.com");
        String url = shadowOf(page.webView).getLastLoadedUrl();
        CheckoutSteps.pay(page);
        return url;
    }

    private static Order recorded(String url) {
        for (Order order : OrderManager.getInstance().loadOrders(-1, 50)) {
            if (order.getPhone().startsWith(url)) {
                return order;
            }
        }
        return null;
    }

    private static boolean unreported(Order order) {
        for (Shipment shipment : DbHelper.getInstance().getUnreportedOrders()) {
            if (order.getAddress().equals(shipment.getCarrierName())) {
                return true;
            }
        }
        return false;
    }

    /** How many reports of the checkout the stub backend holds for this device. */
    private static int reports(String token) throws Exception {
        String body;
        try (Scanner scanner = new Scanner(new URL(TestBackend.baseUrl() + "/shopping/v1/orders?device_id="
                + AppInfoPreferences.getDeviceId()).openStream(), "UTF-8").useDelimiter("\\A")) {
            body = scanner.next();
        }
        int count = 0;
        for (JsonElement report : JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("orders")) {
            count += token.equals(report.getAsJsonObject().get("checkout_token").getAsString()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void ordersScreenListsThePlacedOrderWithItsStoreAndTotalAndOpensItsStatusPage() throws Exception {
        HomeActivity home = AppStart.launch(STORE, "Maple Outfitters", "authorized", "shopify");
        String url = placeOrder(home, "5 Main St");
        CheckoutSteps.clickTab(home, 4);
        home.findViewById(R.id.more_my_orders_rl).performClick();
        OrderActivity orders = CheckoutSteps.follow(home, OrderActivity.class);
        await(() -> find(orders.getWindow().getDecorView(), TextView.class, text -> text.getId() == R.id.store_name_tv) != null);
        View row = find(orders.getWindow().getDecorView(), TextView.class, text -> text.getId() == R.id.store_name_tv);
        while (row.findViewById(R.id.total_price_tv) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Maple Outfitters", ((TextView) row.findViewById(R.id.store_name_tv)).getText().toString());
        assertEquals("$29.00", ((TextView) row.findViewById(R.id.total_price_tv)).getText().toString());

        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        OrderDetailActivity detail = CheckoutSteps.follow(orders, OrderDetailActivity.class);
        assertEquals(url + "/thank_you", shadowOf(detail.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void reportReachesTheBackendOnceAndA409CountsAsReported() throws Exception {
        HomeActivity home = AppStart.launch(STORE, "Maple Outfitters", "authorized", "shopify");
        String url = placeOrder(home, "6 Main St");
        await(() -> recorded(url) != null);
        Order order = recorded(url);
        await(() -> !AppInfoPreferences.getDeviceId().isEmpty() && !unreported(order));
        assertEquals(1, reports(order.getAddress()));

        // Reported again (as after a lost answer): the backend answers 409, and the row is done with.
        DbHelper.getInstance().insertShipment(OrderConverter.toOrderEntity(order));
        assertEquals(true, unreported(order));
        OrderReporter.startReportOrder(false);
        await(() -> !unreported(order));
        assertEquals(1, reports(order.getAddress()));
    }
}
