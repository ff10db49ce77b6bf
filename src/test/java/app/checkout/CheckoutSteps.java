/*
 * Steps of the checkout flow, driven through real activities under Robolectric and shared as
 * static helpers. openCheckoutForm chains them in order: addToBag refills the store's bag with
 * exactly one item and clickTab opens the bag. follow builds each activity from the intent the one
 * before it started. enterAddress fills the address editor, whose result is handed back to the
 * form. continueToCheckout and pay then take the form to the checkout page and play the store
 * site's payment pages.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.address.AddressActivity;
import com.branebex.shopping.views.address.CustomerInformationActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagFragment;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.product.presenter.ProductByIdMapper;
import com.branebex.shopping.views.web.ProductWebViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.address.detail.AddressDetailFragment;
import app.book.convert.BookModelConverter;
import app.chooser.ChooseItemDialog;
import app.home.model.ProductEntity;
import app.chooser.ChoosableItem;
import app.core.data.db.bean.bag.BagV2Bean;
import app.ui.binding3.LayoutAddressDetailViewBinding;
import home.recommend.repo.ProductRepo;

/** What a user does on the way to and through checkout, shared by the checkout, address and order tests. */
public final class CheckoutSteps {
    private CheckoutSteps() {
    }

    /**
     * Same as the bag tests' await, but with up to 120 settle rounds. It fails through assertTrue
     * if done still does not hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            AppStart.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static void clickTab(HomeActivity home, int index) throws InterruptedException {
        AppStart.tab(home, index).performClick();
        AppStart.settle();
    }

    /**
     * Empties the store's bag (other tests leave theirs) and puts one of the product's first
     * variant in it, as the product page's add does.
     */
    public static void addToBag(String storeId, String productId) throws InterruptedException {
        ProductEntity product = ProductRepo.getInstance().fetchProducts(storeId, productId, 0)
                .map(new ProductByIdMapper<>(productId)).blockingFirst();
        // The bag is cleared first, so the quantity after the add is exactly 1 whatever earlier
        // tests left; the wait at the end depends on that.
        BagModel.INSTANCE.clearStoreBagData(storeId);
        BagModel.INSTANCE.addBagBean(storeId, null, BookModelConverter.toProductDtoFromModel(storeId, product),
                BookModelConverter.toVariantDto(storeId, product.getProductId(), product.getVariants().get(0)), 1, null,
                new BagModel.AddBagCallback() {
                    @Override
                    public void onResult(boolean isNewAdded, BagV2Bean bagBean) {
                    }

                    @Override
                    public void onError() {
                    }
                });
        await(() -> BagModel.INSTANCE.getAllBagQuantity(storeId) == 1);
    }

    /** Builds the activity the given one started. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // peekNextStartedActivity leaves the intent in place while waiting. getNextStartedActivity
        // below consumes it, so a later follow from the same activity sees the next one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next.toString(), next.getComponent().getClassName().equals(type.getName()));
        // setup takes the new activity through its start-up lifecycle, as a real launch would.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** From the start to the customer information form of a store's bag holding one product, with a new address entered. */
    public static CustomerInformationActivity openCheckoutForm(HomeActivity home, String storeId, String productId, String street) throws Exception {
        addToBag(storeId, productId);
        clickTab(home, 2);
        BagFragment bag = (BagFragment) home.fragmentMap.get(2);
        // Checkout is clicked only once the fragment has enabled it after loading the bag.
        await(() -> bag.mCheckoutTv.isEnabled());
        bag.mCheckoutTv.performClick();
        CustomerInformationActivity form = follow(home, CustomerInformationActivity.class);
        AppStart.settle();
        form.findViewById(R.id.new_address_tv).performClick();
        Intent editorIntent = AppStart.nextStarted(form);
        // The editor is built by hand from the intent the form started, because Robolectric does
        // not launch started activities.
        AddressActivity editor = Robolectric.buildActivity(AddressActivity.class, editorIntent).setup().get();
        AppStart.settle();
        enterAddress(editor, street);
        assertTrue(editor.isFinishing());
        // Robolectric does not pass the finished editor's result back, so its result code and
        // intent are handed to the form here.
        shadowOf(form).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppStart.settle();
        return form;
    }

    /** Enters the email and continues: the checkout page the form opens. */
    public static ProductWebViewActivity continueToCheckout(CustomerInformationActivity form, String email) throws Exception {
        ((EditText) form.findViewById(R.id.customer_email_et)).setText(email);
        // The form must enable Continue once the email is set; a refused form fails here rather
        // than inside follow.
        assertTrue(form.findViewById(R.id.continue_payment_tv).isEnabled());
        form.findViewById(R.id.continue_payment_tv).performClick();
        return follow(form, ProductWebViewActivity.class);
    }

    /** Pays on the store site's checkout page, which then shows its processing and thank-you pages: the page's URL. */
    public static String pay(ProductWebViewActivity page) throws Exception {
        // Drops everything from the first '?' on, so ".../checkouts/abc?key=1" becomes
        // ".../checkouts/abc".
        String url = shadowOf(page.webView).getLastLoadedUrl().replaceFirst("\\?.*", "");
        // The payment is posted straight to the stub backend's processing endpoint, which must
        // answer 200.
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/processing").openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // The shadow WebView does not load pages or call its client. The loop therefore calls
        // onPageStarted and onPageFinished for the checkout, processing and thank-you pages, in
        // the order a browser would show them.
        for (String shown : new String[]{url, url + "/processing", url + "/thank_you"}) {
            client.onPageStarted(page.webView, shown, null);
            client.onPageFinished(page.webView, shown);
        }
        AppStart.settle();
        return url;
    }

    /** Fills the address editor with a US address and saves it. */
    public static void enterAddress(AddressActivity editor, String street) throws InterruptedException {
        // The editor's form fragment is found by its CLASS_NAME tag and filled through its view
        // binding.
        AddressDetailFragment fragment = (AddressDetailFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(AddressDetailFragment.CLASS_NAME);
        LayoutAddressDetailViewBinding form = fragment.viewBinding;
        form.firstNameEt.setText("Ada");
        form.lastNameEt.setText("Lovelace");
        form.addressEt.setText(street);
        form.cityEt.setText("Springfield");
        form.mobilePhoneEt.setText("5550100");
        pick(form.countryLl, "United States");
        pick(form.provinceLl, "California");
        form.zipCodeEt.setText("90001");
        // The step fails here if the filled form did not enable its save button.
        assertTrue(form.addAddressTv.isEnabled());
        form.addAddressTv.performClick();
        AppStart.settle();
    }

    /**
     * Opens a chooser, settles, and clicks every item in the latest dialog whose label equals the
     * given one. If nothing matches, nothing is picked. Raw types are needed because the items are
     * read through a raw cast to ChoosableItem.
     */
    @SuppressWarnings("rawtypes")
    private static void pick(View opener, String label) throws InterruptedException {
        opener.performClick();
        AppStart.settle();
        ChooseItemDialog dialog = (ChooseItemDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.items.size(); i++) {
            if (label.equals(((ChoosableItem) dialog.items.get(i)).getLabel())) {
                dialog.onItemClick(i);
            }
        }
        AppStart.settle();
    }
}
