package com.branebex.shopping.views.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.branebex.shopping.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.base.BaseApplication;
import app.home.model.ImageEntity;
import app.photo.adapter.PhotoPagerAdapter;
import app.ui.variant.DragPhotoView;
import app.util.ViewExtKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImagePreviewerActivityTest {

    private static List<ImageEntity> images(int count) {
        List<ImageEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageEntity image = new ImageEntity();
            image.setOriginUrl("http://127.0.0.1:1/image" + i + ".png");
            list.add(image);
        }
        return list;
    }

    @Test
    public void opensOnTheTappedImageAndADragPastTheThresholdCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewerActivity.startPreview(host, images(3), 1, null, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagePreviewerActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ImagePreviewerActivity> controller = Robolectric.buildActivity(ImagePreviewerActivity.class, started).setup();
        ImagePreviewerActivity previewer = controller.get();
        ViewPager2 pager = previewer.findViewById(R.id.image_view_pager);
        pager.measure(1080 | (1 << 30), 1920 | (1 << 30));
        pager.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        PhotoPagerAdapter.PhotoViewHolder page = (PhotoPagerAdapter.PhotoViewHolder)
                ViewExtKt.getRecyclerView(pager).findViewHolderForAdapterPosition(1);
        DragPhotoView drag = page.getDragPhotoView();
        long now = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 800, 0));
        for (int y = 850; y <= 1300; y += 50) {
            drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        assertFalse(previewer.isFinishing());
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 1300, 0));
        assertTrue(previewer.isFinishing());
    }
}
