/*
 * Loads an image from the stub backend into an ImageView through loadImage, then polls until a
 * bitmap is shown and checks that the bitmap is square. The backend's base URL is fetched once per
 * class in startServer and prefixed to the image path.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.base.BaseApplication;
import stubserver.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImageLoaderTest {
    private static String backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = TestBackend.baseUrl();
    }

    @Test
    public void anImageServedByTheStubLoadsIntoTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        ImageLoaderKt.loadImage(view, backend + "/site/store-maple/images/p-maple-1.png", ImageSize.Origin, null);

        Drawable shown = null;
        // Polls up to 100 times, 50 ms apart, for about 5 s in all. Each round idles the main
        // looper so a result posted back from the loading thread can reach the view.
        for (int i = 0; i < 100 && !(shown instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = view.getDrawable();
        }
        // The message shows whatever drawable was there, or null, if the loop gave up.
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
    }
}
