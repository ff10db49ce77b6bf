/*
 * Wraps an AndroidX ViewDragHelper and forwards each call to it; create adapts the nested Callback
 * into an AndroidX callback that hands each event on to the caller's Callback.
 */
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support-library ViewDragHelper that the served AndroidSwipeLayout (built before
 * AndroidX) links against: the calls it makes, handed on to AndroidX's ViewDragHelper.
 */
public class ViewDragHelper {

    private final androidx.customview.widget.ViewDragHelper helper;

    private ViewDragHelper(androidx.customview.widget.ViewDragHelper helper) {
        this.helper = helper;
    }

    public static ViewDragHelper create(ViewGroup forParent, final Callback cb) {
        // Only the seven callbacks below reach the caller's Callback. Every other AndroidX
        // callback, such as onViewDragStateChanged or onEdgeTouched, keeps AndroidX's default
        // body.
        return new ViewDragHelper(androidx.customview.widget.ViewDragHelper.create(forParent,
                new androidx.customview.widget.ViewDragHelper.Callback() {
                    @Override
                    public boolean tryCaptureView(View child, int pointerId) {
                        return cb.tryCaptureView(child, pointerId);
                    }

                    @Override
                    public int clampViewPositionHorizontal(View child, int left, int dx) {
                        return cb.clampViewPositionHorizontal(child, left, dx);
                    }

                    @Override
                    public int clampViewPositionVertical(View child, int top, int dy) {
                        return cb.clampViewPositionVertical(child, top, dy);
                    }

                    @Override
                    public int getViewHorizontalDragRange(View child) {
                        return cb.getViewHorizontalDragRange(child);
                    }

                    @Override
                    public int getViewVerticalDragRange(View child) {
                        return cb.getViewVerticalDragRange(child);
                    }

                    @Override
                    public void onViewReleased(View releasedChild, float xvel, float yvel) {
                        cb.onViewReleased(releasedChild, xvel, yvel);
                    }

                    @Override
                    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                        cb.onViewPositionChanged(changedView, left, top, dx, dy);
                    }
                }));
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public float getMinVelocity() {
        return helper.getMinVelocity();
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public abstract static class Callback {

        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }
    }
}
