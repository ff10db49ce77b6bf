/*
 * Tests of checkout from a native store's bag. openForm goes through CheckoutSteps from the app's
 * start to the customer information form, with one product in the bag and a new address entered.
 * The tests then either clear the email, or continue to the checkout page and pay there.
 */
package app.checkout;

import static app.checkout.CheckoutSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.address.CustomerInformationActivity;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.web.ProductWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.address.model.AddressParcel;
import app.db.bean.order.Order;
import app.order.model.OrderManager;
import stubserver.TestBackend;

/**
 * Checkout from a native store's bag tab: the customer information form takes an email and an
 * address from the editor, continuing creates a checkout on the stub backend and opens its page,
 * and the page's thank-you step records the order and empties the store's bag.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    private static final String STORE = "store-maple";

    /**
     * Launches the maple store, leaves one p-maple-1 in its bag, and saves the given street as a
     * new address.
     */
    private static CustomerInformationActivity openForm(String street) throws Exception {
        return CheckoutSteps.openCheckoutForm(AppStart.launch(STORE, "Maple Outfitters", "authorized", "shopify"), STORE, "p-maple-1", street);
    }

    @Test
    public void aMissingEmailIsRefused() throws Exception {
        CustomerInformationActivity form = openForm("2 Main St");
        ((EditText) form.findViewById(R.id.customer_email_et)).setText("");
        // An empty email keeps Continue disabled, and clicking it anyway starts no activity.
        assertFalse(form.findViewById(R.id.continue_payment_tv).isEnabled());
        form.findViewById(R.id.continue_payment_tv).performClick();
        AppStart.settle();
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void continueOpensTheCheckoutPageWhoseThankYouStepRecordsTheOrderAndEmptiesTheBag() throws Exception {
        CustomerInformationActivity form = openForm("3 Main St");
        ProductWebViewActivity page = CheckoutSteps.continueToCheckout(form, "ada@example.com");
        AddressParcel checkout = page.getIntent().getParcelableExtra(ProductWebViewActivity.EXTRA_CHECKOUT_INFO);
        assertEquals(STORE, checkout.id);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The page loads the store site's checkout URL on the stub backend, under
        // /site/store-maple/checkouts/.
        assertTrue(url, url.startsWith(TestBackend.baseUrl() + "/site/" + STORE + "/checkouts/"));
        CheckoutSteps.pay(page);
        // The bag is emptied after the thank-you page, not at once, hence the wait.
        await(() -> BagModel.INSTANCE.getAllBagQuantity(STORE) == 0);
        List<Order> orders = OrderManager.getInstance().loadOrders(-1, 50);
        boolean recorded = false;
        // An order counts when its getCustomerName is the store id and its getPhone begins with
        // the loaded URL; one match among the loaded orders is enough.
        for (Order order : orders) {
            recorded |= STORE.equals(order.getCustomerName()) && order.getPhone().startsWith(url);
        }
        assertTrue(recorded);
    }
}
