package app.address;

import static app.checkout.CheckoutSteps.await;
import static com.branebex.shopping.AppStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.address.AddressActivity;
import com.branebex.shopping.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.address.model.AddressModel;
import app.checkout.CheckoutSteps;

/**
 * More → addresses: an address entered in the editor (countries from the stub's country data) is
 * listed, a tap on its row opens it in the editor where a new street replaces the row's, and its row's
 * delete removes it from the list and from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private static final String STREET = "12 Address Book Lane";
    private static final String EDITED = "14 Address Book Lane";

    private static View row(AddressActivity screen, String street) {
        View info = find(screen.binding.getRoot(), TextView.class, text -> text.getId() == R.id.address_info_tv
                && text.getText().toString().contains(street));
        while (info != null && !(info.getParent() instanceof RecyclerView)) {
            info = (View) info.getParent();
        }
        return info;
    }

    private static int globalLayoutListeners(AddressActivity screen) throws Exception {
        ViewTreeObserver observer = screen.getWindow().getDecorView().getViewTreeObserver();
        Field field = ViewTreeObserver.class.getDeclaredField("mOnGlobalLayoutListeners");
        field.setAccessible(true);
        Object listeners = field.get(observer);
        if (listeners == null) {
            return 0;
        }
        Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (Integer) size.invoke(listeners);
    }

    private static boolean saved(String street) {
        List<Address> addresses = BagMapper.Companion.toBagItems(AddressModel.instance.getAllAddress().blockingFirst().orNull());
        boolean found = false;
        for (Address address : addresses == null ? java.util.Collections.<Address>emptyList() : addresses) {
            found |= street.equals(address.getAddress1());
        }
        return found;
    }

    @Test
    public void addressAddedInTheEditorIsListedEditedAndDeleted() throws Exception {
        HomeActivity home = AppStart.launch("store-maple", "Maple Outfitters", "authorized", "shopify");
        CheckoutSteps.clickTab(home, 4);
        home.findViewById(R.id.more_my_address_rl).performClick();
        AddressActivity screen = CheckoutSteps.follow(home, AddressActivity.class);
        AppStart.settle();
        int layoutListeners = globalLayoutListeners(screen);
        screen.findViewById(R.id.add_address_tv).performClick();
        AppStart.settle();
        CheckoutSteps.enterAddress(screen, STREET);
        await(() -> row(screen, STREET) != null);
        await(() -> saved(STREET));
        // The closed editor is no longer told of the keyboard.
        assertEquals(layoutListeners, globalLayoutListeners(screen));

        row(screen, STREET).findViewById(R.id.address_content_rl).performClick();
        AppStart.settle();
        CheckoutSteps.enterAddress(screen, EDITED);
        await(() -> row(screen, EDITED) != null);
        assertNull(row(screen, STREET));
        await(() -> saved(EDITED) && !saved(STREET));

        row(screen, EDITED).findViewById(R.id.right_delete_fl).performClick();
        AppStart.settle();
        assertNull(row(screen, EDITED));
        await(() -> !saved(EDITED));
    }
}
