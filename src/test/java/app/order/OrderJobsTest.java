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
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.order.OrderActivity;
import com.branebex.shopping.views.home.order.OrderDetailActivity;
import com.branebex.shopping.views.web.ProductWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * report being answered 409 and counting as reported. On a store the backend cannot read, the order script captures it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static final String STORE = "store-maple";

    /** Checks out and pays a bag of one shirt from the given start: the checkout page's URL. */
    private static String placeOrder(HomeActivity home, String street) throws Exception {
        return CheckoutSteps.pay(checkout(home, STORE, "p-maple-1", street));
    }

    private static ProductWebViewActivity checkout(HomeActivity home, String storeId, String productId, String street) throws Exception {
        return CheckoutSteps.continueToCheckout(CheckoutSteps.openCheckoutForm(home, storeId, productId, street), "ada@example.com");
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

    /** The reports of the checkout that the stub backend holds for this device. */
    private static List<JsonObject> reports(String token) {
        String body;
        try (Scanner scanner = new Scanner(new URL(TestBackend.baseUrl() + "/shopping/v1/orders?device_id="
                + AppInfoPreferences.getDeviceId()).openStream(), "UTF-8").useDelimiter("\\A")) {
            body = scanner.next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement report : JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("orders")) {
            if (token.equals(report.getAsJsonObject().get("checkout_token").getAsString())) {
                found.add(report.getAsJsonObject());
            }
        }
        return found;
    }

    /** More → my orders: the orders screen, once it lists an order. */
    private static OrderActivity openOrders(HomeActivity home) throws Exception {
        CheckoutSteps.clickTab(home, 4);
        home.findViewById(R.id.more_my_orders_rl).performClick();
        OrderActivity orders = CheckoutSteps.follow(home, OrderActivity.class);
        await(() -> find(orders.getWindow().getDecorView(), TextView.class, text -> text.getId() == R.id.store_name_tv) != null);
        return orders;
    }

    /** The newest order's row. */
    private static View firstRow(OrderActivity orders) {
        View row = find(orders.getWindow().getDecorView(), TextView.class, text -> text.getId() == R.id.store_name_tv);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersScreenListsThePlacedOrderWithItsStoreAndTotalAndOpensItsStatusPage() throws Exception {
        HomeActivity home = AppStart.launch(STORE, "Maple Outfitters", "authorized", "shopify");
        String url = placeOrder(home, "5 Main St");
        OrderActivity orders = openOrders(home);
        View row = firstRow(orders);
        assertEquals("Maple Outfitters", text(row, R.id.store_name_tv));
        assertEquals("$29.00", text(row, R.id.total_price_tv));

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
        assertEquals(1, reports(order.getAddress()).size());

        // Reported again (as after a lost answer): the backend answers 409, and the row is done with.
        DbHelper.getInstance().insertShipment(OrderConverter.toOrderEntity(order));
        assertEquals(true, unreported(order));
        OrderReporter.startReportOrder(false);
        await(() -> !unreported(order));
        assertEquals(1, reports(order.getAddress()).size());
    }

    /**
     * A store the backend cannot read: its checkout page runs the order script fetched at the start, the order the script
     * reads from the page is recorded and empties the bag, and the orders screen lists it with the number the store gave.
     */
    @Test
    public void orderScriptCapturesTheOrderOfAStoreTheBackendCannotRead() throws Exception {
        HomeActivity home = AppStart.launch("store-harbor", "Harbor Coffee", "unauthorized", "shopify");
        ProductWebViewActivity page = checkout(home, "store-harbor", "p-harbor-1", "8 Harbor Rd");
        await(() -> OrderManager.getInstance().getScriptContent() != null);
        String url = CheckoutSteps.pay(page);
        assertEquals(OrderManager.getInstance().getScriptContent(), shadowOf(page.webView).getLastEvaluatedJavascript());
        // What the script answers on the store's order page, the page's own order object (no script
        // engine runs under Robolectric).
        String thankYou;
        try (Scanner scanner = new Scanner(new URL(url + "/thank_you").openStream(), "UTF-8")) {
            thankYou = scanner.useDelimiter("\\A").next();
        }
        JsonObject read = JsonParser.parseString(thankYou.substring(thankYou.indexOf("checkout: ") + "checkout: ".length(),
                thankYou.lastIndexOf("};</script>"))).getAsJsonObject();
        shadowOf(page.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(read.toString()));
        await(() -> recorded(url) != null);
        await(() -> BagModel.INSTANCE.getAllBagQuantity("store-harbor") == 0);

        OrderActivity orders = openOrders(home);
        View row = firstRow(orders);
        assertEquals("Harbor Coffee", text(row, R.id.store_name_tv));
        assertEquals("$14.00", text(row, R.id.total_price_tv));
        assertEquals("Order #" + read.get("order_number").getAsString(), text(row, R.id.order_number_tv));
        assertEquals(View.GONE, row.findViewById(R.id.order_tips_iv).getVisibility());
        String token = recorded(url).getAddress();
        await(() -> !reports(token).isEmpty());
        JsonObject reported = reports(token).get(0).getAsJsonObject("order");
        assertEquals(Arrays.asList(read.get("order_number").getAsString(), read.get("total_amount").getAsString(),
                read.get("currency_code").getAsString()), Arrays.asList(reported.get("order_number").getAsString(),
                reported.get("total_price").getAsString(), reported.get("currency").getAsString()));
    }
}
