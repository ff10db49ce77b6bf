/*
 * Checks that an ActivityStack of max size 1 finishes the bottom activity when a second is added.
 * Only the second activity stays unfinished, and it is the one getFirst returns. The app_name
 * string is read through the kept activity.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.branebex.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void addingPastMaxSizeFinishesTheBottomActivity() {
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCompatActivity second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The second add goes past capacity 1, so first must be finished and removed from the
        // stack.
        ActivityStack<AppCompatActivity> stack = new ActivityStack<>(1);

        stack.add(first);
        stack.add(second);

        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        assertEquals(1, stack.size());
        assertEquals(second, stack.getFirst());
        assertEquals("Shopping", second.getString(R.string.app_name));
    }
}
