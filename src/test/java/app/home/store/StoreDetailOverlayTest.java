package app.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import java.time.Duration;
import java.util.Arrays;

import app.base.BaseApplication;
import app.nav.tabs.mapper.SocialAccountEntity;
import app.nav.tabs.mapper.StoreEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The store header that opens over a store's tabs: the store's name, domain and social accounts;
 * a tap on an account opens its web page, a tap on the header reaches the listener, and back
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StoreDetailOverlayTest {

    @Test
    public void headerShowsTheStoreAndOpensItsSocialAccounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StoreEntity store = new StoreEntity("s1", "Blue Shop", "https://www.blueshop.test/home", "authorized",
                "other", "Shoes and bags", null, null, null, null, null, 0,
                Arrays.asList(new SocialAccountEntity("web", "", "", "https://social.test/blueshop")));
        int[] detailClicks = {0};

        StoreDetailOverlayHelper.openStoreDetail(activity, store, false, () -> detailClicks[0]++);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View header = content.getChildAt(content.getChildCount() - 1);
        header.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, 480, 800);

        assertEquals("Blue Shop", ((TextView) header.findViewById(R.id.header_name_tv)).getText().toString());
        assertEquals("blueshop.test", ((TextView) header.findViewById(R.id.header_domain_tv)).getText().toString());
        RecyclerView social = header.findViewById(R.id.store_social_view);
        assertEquals(1, social.getAdapter().getItemCount());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.test/blueshop")), browser);
        social.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://social.test/blueshop", opened.getDataString());

        ((ViewGroup) header).getChildAt(0).performClick();
        assertEquals(1, detailClicks[0]);

        assertTrue(StoreDetailOverlayHelper.handleBackPressed(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(header.getParent());
    }
}
