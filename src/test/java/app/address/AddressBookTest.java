package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.address.contract.AddressContract;
import com.branebex.shopping.views.address.presenter.AddressDetailPresenter;
import com.branebex.shopping.views.address.presenter.AddressListPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.address.model.AddressModel;
import app.base.BaseApplication;
import app.countries.CountryRepository;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * The address editor and list as their presenters run them: the countries come from the stub's
 * country data, a saved address is listed with the id the database gave it, and a deleted one goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddressBookTest {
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

    public static class DetailView extends ViewBase<AddressContract.DetailView> implements AddressContract.DetailView {
        List<LocalizedCategory> countries;
        Address saved;

        @Override
        public void onCountriesLoaded(List<LocalizedCategory> countries) {
            this.countries = countries;
        }

        @Override
        public void onUpdateAddress(Address updateAddress) {
            saved = updateAddress;
        }
    }

    public static class ListView extends ViewBase<AddressContract.ListView> implements AddressContract.ListView {
        List<Address> shown;
        int calls;

        @Override
        public void showAddresses(List<Address> addresses) {
            shown = addresses;
            calls++;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void savedAddressIsListedAndDeleted() throws Exception {
        // The model reads the country files of the application it first saw.
        CountryRepository.Companion.updateCountryCache(AddressModel.context, "en");
        AddressDetailPresenter detail = new AddressDetailPresenter();
        detail.addressModel = AddressModel.instance;
        DetailView detailView = new DetailView();
        detail.attachView(detailView);
        detail.loadAllCountry();
        await(() -> detailView.countries != null);
        LocalizedCategory us = null;
        for (LocalizedCategory country : detailView.countries) {
            us = "US".equals(country.getCode()) ? country : us;
        }
        assertNotNull(us);
        CategoryOption state = us.getChildren().get(0);

        Address address = new Address();
        address.setFirstName("Ada");
        address.setLastName("Lovelace");
        address.setAddress1("1 Main St");
        address.setCity("Springfield");
        address.setCountryId(us.getId());
        address.setCountryName(us.getName());
        address.setCountryCode(us.getCode());
        address.setProvinceId(state.getId());
        address.setProvinceName(state.getName());
        address.setProvinceCode(state.getCode());
        address.setZip("90001");
        address.setPhone("5550100");
        detail.insertOrUpdateAddress(address);
        await(() -> detailView.saved != null);
        assertNotNull(detailView.saved.getId());

        AddressListPresenter list = new AddressListPresenter();
        list.addressModel = AddressModel.instance;
        ListView listView = new ListView();
        list.attachView(listView);
        list.loadAddresses();
        await(() -> listView.calls == 1);
        assertEquals(1, listView.shown.size());
        Address listed = listView.shown.get(0);
        assertEquals("1 Main St", listed.getAddress1());
        assertTrue(listed.hasCountry());
        assertTrue(listed.hasProvince());
        assertEquals("CA", listed.getProvinceCode());

        list.deleteAddress(listed);
        await(() -> AddressModel.instance.getDataRepository().D2().isEmpty());
        list.loadAddresses();
        await(() -> listView.calls == 2);
        assertNull(listView.shown);
    }
}
