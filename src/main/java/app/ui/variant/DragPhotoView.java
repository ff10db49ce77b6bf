/*
 * Wraps a PreviewPhotoView that fills this frame and hands touch events to a SwipeDismissHelper,
 * which moves the photo and relays drag progress and dismissal through its callback to an optional
 * OnDragPhotoListener. Events reach the helper both while intercepting and in onTouchEvent, so it
 * sees a gesture even when the photo would handle it.
 */
package app.ui.variant;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.ui.PreviewPhotoView;

/**
 * A photo that a vertical drag moves and shrinks (SwipeDismissHelper); released past the
 * helper's threshold it reports a dismiss, otherwise it slides back.
 */
public class DragPhotoView extends FrameLayout {

    public interface OnDragPhotoListener {
        void onDismiss(@NonNull DragPhotoView dragPhotoView);

        void onDragProgress(@NonNull DragPhotoView dragPhotoView, float progress);
    }

    private final PreviewPhotoView photoView;
    private final SwipeDismissHelper swipeHelper;
    @Nullable
    private OnDragPhotoListener listener;

    public DragPhotoView(Context context) {
        super(context);
        photoView = new PreviewPhotoView(context);
        addView(photoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeHelper = new SwipeDismissHelper(context);
        // setViews runs after addView, so the photo is already a child of this frame when the
        // helper receives it.
        swipeHelper.setViews(this, photoView);
        swipeHelper.setCallback(new SwipeDismissHelper.SwipeCallback() {
            @Override
            public void onSwipeProgress(float progress) {
                if (listener != null) {
                    listener.onDragProgress(DragPhotoView.this, progress);
                }
            }

            @Override
            public void onDragStart() {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Once a drag starts, ancestors such as a pager are asked not to take the rest
                    // of the gesture, so the moves keep reaching this view.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss(DragPhotoView.this);
                }
            }

            @Override
            public void onSettled() {
            }

            @Override
            public boolean canSwipe() {
                return false;
            }
        });
    }

    @NonNull
    public PreviewPhotoView getPhotoView() {
        return photoView;
    }

    /**
     * Inside a pager only a vertical drag moves the photo; a horizontal one pages.
     */
    public void setFitViewPager(boolean fitViewPager) {
        swipeHelper.setVerticalOnly(fitViewPager);
    }

    public void setOnDragPhotoListener(@Nullable OnDragPhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper's result decides when this frame takes the gesture away from the photo; until
        // it returns true, children still get events.
        return swipeHelper.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipeHelper.onTouchEvent(event);
        // Always true, so this frame keeps receiving a gesture that reached it, even when the
        // helper does not use an event.
        return true;
    }
}
