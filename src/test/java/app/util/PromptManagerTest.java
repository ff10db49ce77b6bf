/*
 * Shows the comment dialog through PromptManager on a BaseActivity host and taps its Not now text.
 * It then checks that the stored next show time lies seven days past the click and that
 * shouldShowCommentDialog then returns false.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.base.BaseActivity;
import app.base.BaseApplication;
import app.dialog.CommentDialog;
import app.lifecycle3.RemoteConfigManager;
import app.prefs.AppPreferences;
import com.branebex.shopping.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PromptManagerTest {

    /**
     * A concrete, empty subclass so Robolectric has an activity class to build with BaseActivity's
     * behaviour.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void commentDialogNotNowPostponesItSevenDays() {
        RemoteConfigManager.fetchRemoteConfig();
        AppPreferences prefs = AppPreferences.INSTANCE;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PromptManager.showCommentDialog(host);
        // Idling lets the dialog's fragment transaction commit before the lookup by tag.
        ShadowLooper.idleMainLooper();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PromptManager.commentDialogTag);
        assertNotNull(dialog);
        long clicked = System.currentTimeMillis();
        ((CommentDialog) dialog).getDialog().findViewById(R.id.not_now_tv).performClick();
        long postponed = prefs.getNextShowCommentTimeMillis();
        // The bounds bracket the click: click time plus 7 days at the low end, the time after the
        // click plus 7 days at the high end. Any clock reading taken during the click therefore
        // passes.
        assertTrue(postponed >= clicked + PromptManager.daysToMillis(7) && postponed <= System.currentTimeMillis() + PromptManager.daysToMillis(7));
        assertFalse(PromptManager.shouldShowCommentDialog());
    }
}
