package app.home.square;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.product.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.square.catalog.SquareProductEntity;
import stubserver.TestBackend;

/**
 * The all-in-one store's Square tab from the app's start: the backend's hot products, shown once
 * even when a load-more brings the same page again, and a tap on one opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareTabTest {

    @Test
    public void squareTabShowsTheHotProductsOnceAndATapOpensTheProduct() throws Exception {
        TestBackend.baseUrl();
        HomeActivity home = AppStart.launch(null, null, null, null);
        SquareFragment square = (SquareFragment) home.fragmentMap.get(0);
        assertEquals("[Ethiopia Yirgacheffe, Linen Shirt, Wool Beanie]", titles(square));
        // The all-in-one store has nothing to follow: its title shows no follow control.
        assertEquals(View.GONE, square.binding.titleView.findViewById(R.id.title_follow_fl).getVisibility());

        // What the refresh layout's load-more listener asks: the next page, here the same page again.
        square.presenter.loadSquareHomeProducts(false);
        AppStart.settle();
        assertEquals("[Ethiopia Yirgacheffe, Linen Shirt, Wool Beanie]", titles(square));

        // A pull to refresh after a load that reported more pages starts again from page one.
        square.presenter.hasNextPage = true;
        square.presenter.loadSquareHomeProducts(true);
        AppStart.settle();
        assertEquals("[Ethiopia Yirgacheffe, Linen Shirt, Wool Beanie]", titles(square));

        square.binding.recyclerView.getChildAt(1).performClick();
        Intent detail = AppStart.nextStarted(home);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p-harbor-1", detail.getStringExtra("key_product_id"));
    }

    private static String titles(SquareFragment square) {
        List<String> titles = new ArrayList<>();
        for (SquareProductEntity product : square.getProducts()) {
            titles.add(product.getTitle());
        }
        titles.sort(null);
        return titles.toString();
    }
}
