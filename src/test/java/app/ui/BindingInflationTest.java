/*
 * Inflates several generated view bindings in a Robolectric AppCompatActivity and checks that each
 * binding's fields point at views inside its own root, including fields reached through nested
 * include bindings. It builds the two custom widgets from attribute sets to check they read their
 * values. It also checks that hard-coded dimen ids in ResourceIds resolve to density-scaled sizes
 * and agree with R. setUp gives each test a fresh activity and inflater, and assertInside confirms
 * containment by walking up the parents.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.ExpandedTextView;
import com.branebex.shopping.widget.TitleBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseApplication;
import app.build2.ResourceIds;
import app.ui.binding.CommonDialogBinding;
import app.ui.binding3.ActivityNotificationsBinding;
import app.ui.binding3.BagProductBinding;
import com.branebex.shopping.databinding.LayoutChooseStoreActivityBinding;
import com.branebex.shopping.databinding.LayoutHomeActivityBinding;
import app.ui.binding3.VariantOptionsBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindingInflationTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its themed inflater can
        // build AppCompat views.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    @Test
    public void bindingsInflateTheirOwnLayoutsAndFindTheirViews() {
        BagProductBinding bagRow = BagProductBinding.inflate(inflater);
        // The row's root is the swipe layout itself, so identity is checked here rather than
        // containment.
        assertSame(bagRow.getRoot(), bagRow.dorleRioItemSwipeLayout);
        // quantityLayout is a nested binding, and its text view must still sit under the row's
        // root.
        assertInside(bagRow.getRoot(), bagRow.quantityLayout.quantityText);
        assertInside(bagRow.contentCl, bagRow.productNameTv);

        LayoutChooseStoreActivityBinding chooseStore = LayoutChooseStoreActivityBinding.inflate(inflater);
        // The included title view's root is expected to carry the choose_title_view id.
        assertEquals(R.id.choose_title_view, chooseStore.chooseTitleView.getRoot().getId());
        // Two fields of the title binding are expected to be the very same view object.
        assertSame(chooseStore.chooseTitleView.closeFrame, chooseStore.chooseTitleView.titleCloseFl);
        assertInside(chooseStore.getRoot(), chooseStore.chooseTitleView.titleTextTv);

        LayoutHomeActivityBinding home = LayoutHomeActivityBinding.inflate(inflater);
        assertInside(home.getRoot(), home.bottomNavigationBar);
        assertInside(home.getRoot(), home.containerLayout);

        VariantOptionsBinding variant = VariantOptionsBinding.inflate(inflater);
        assertInside(variant.getRoot(), variant.options);

        ActivityNotificationsBinding notifications = ActivityNotificationsBinding.inflate(inflater);
        assertInside(notifications.getRoot(), notifications.receiveSwitch);

        CommonDialogBinding dialog = CommonDialogBinding.inflate(inflater);
        assertInside(dialog.getRoot(), dialog.dialogPositiveTv);
        assertInside(dialog.getRoot(), dialog.dialogNegativeTv);
    }

    @Test
    public void widgetsReadTheirAttributesByIndex() {
        // The title is given by attribute resource id as a string; TitleBarLayout is expected to
        // copy it into titleTv.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tbl_title, "Settings")
                .build();
        TitleBarLayout titleBar = new TitleBarLayout(activity, attrs);
        assertEquals("Settings", titleBar.titleTv.getText().toString());

        AttributeSet textAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.etv_max_lines, "3")
                .addAttribute(R.attr.etv_suffix, "Read more")
                .addAttribute(R.attr.etv_ellipsize, "…")
                .build();
        ExpandedTextView text = new ExpandedTextView(activity, textAttrs);
        assertEquals(3, text.getMaxLines());
        assertEquals("Read more", text.getSuffix());
        assertEquals("…", text.getEllipsize());
    }

    @Test
    public void hardCodedDimenIdsResolveToTheirSizes() {
        Resources resources = activity.getResources();
        float density = resources.getDisplayMetrics().density;
        // getDimension returns pixels, that is dp times density; for example, at density 2 dp_10
        // gives 20. The 0.01 delta absorbs float rounding.
        assertEquals(10 * density, resources.getDimension(ResourceIds.Dimens.dp_10), 0.01f);
        // A negative size: at density 2 this must read -16.
        assertEquals(-8 * density, resources.getDimension(ResourceIds.Dimens.dp_m_8), 0.01f);
        // For sp_9 only the id is compared with R, not the size.
        assertEquals(R.dimen.sp_9, ResourceIds.Dimens.sp_9);
    }

    /**
     * Climbs getParent from view until it reaches root or a parent that is not a View, such as the
     * top of the hierarchy or null. It then asserts it stopped at root. A view that is root itself
     * passes at once.
     */
    private static void assertInside(View root, View view) {
        ViewParent parent = view.getParent();
        while (view != root && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        assertSame(root, view);
    }
}
