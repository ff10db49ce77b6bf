/*
 * Runs FragmentUtils' add, hide, replace and remove helpers against one FragmentManager of a
 * resumed blank activity, using android.R.id.content as the container. After each helper call the
 * main looper is idled so that any transaction posted to the main thread runs before the
 * fragment's state is checked.
 */
package app.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FragmentUtilsTest {

    @Test
    public void hideHidesAndRemoveRemovesTheFragment() {
        // setup() takes the activity to resumed, so its fragment manager accepts transactions and
        // the content container exists.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = new Fragment();

        FragmentUtils.addFragment(manager, android.R.id.content, fragment);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.isAdded());
        assertFalse(fragment.isHidden());

        FragmentUtils.hideFragment(manager, fragment);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.isHidden());
        // A hidden fragment stays added, and this is what separates hiding from removal.
        assertTrue(fragment.isAdded());

        Fragment other = new Fragment();
        FragmentUtils.replaceFragment(manager, android.R.id.content, other);
        ShadowLooper.idleMainLooper();
        // After the replace, the container holds the new fragment, and the manager finds it by
        // container id.
        assertSame(other, manager.findFragmentById(android.R.id.content));

        FragmentUtils.removeFragment(manager, other);
        ShadowLooper.idleMainLooper();
        // Only the fragment that was placed by the replace is removed here.
        assertFalse(other.isAdded());
    }
}
