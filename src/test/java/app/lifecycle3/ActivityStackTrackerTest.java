/*
 * Opens one product page from home, then builds further pages from copies of its intent. With
 * MAX_PRODUCT_ACTIVITIES - 1 extra pages the oldest is still alive; one more page must finish the
 * oldest and leave each newer page running.
 */
package app.lifecycle3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.shopping.AppStart;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.product.ProductDetailJobsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Application's tracker keeps at most five product pages: a sixth finishes the oldest. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTrackerTest {

    @Test
    public void sixthProductPageFinishesTheOldest() throws Exception {
        ProductDetailActivity oldest = ProductDetailJobsTest.openFromHome();
        Intent open = oldest.getIntent();
        List<ProductDetailActivity> pages = new ArrayList<>();
        // Together with the oldest page, this loop makes exactly MAX_PRODUCT_ACTIVITIES pages;
        // each gets its own copy of the opening intent.
        for (int i = 0; i < ActivityStackTracker.MAX_PRODUCT_ACTIVITIES - 1; i++) {
            pages.add(Robolectric.buildActivity(ProductDetailActivity.class, new Intent(open)).setup().get());
        }
        AppStart.settle();
        assertFalse("five pages fit", oldest.isFinishing());

        // The check follows straight after setup with no settle, so the oldest page must be
        // finished while the new page is being created.
        pages.add(Robolectric.buildActivity(ProductDetailActivity.class, new Intent(open)).setup().get());
        assertTrue("the sixth page finishes the oldest", oldest.isFinishing());
        for (ProductDetailActivity page : pages) {
            assertFalse(page.isFinishing());
        }
    }
}
