package app.ui.variant;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.FloatRange;

/**
 * Drags targetView by touch. The vertical distance drives progress and scale. On release past
 * dismissThreshold onDismiss is called; otherwise the view animates back.
 */
public class SwipeDismissHelper {

    public interface SwipeCallback {

        /**
         * @param progress 0-1
         */
        void onSwipeProgress(float progress);

        void onDragStart();

        void onDismiss();

        void onSettled();

        /**
         * 返回 true 时忽略本次触摸事件，不响应滑动
         */
        boolean canSwipe();
    }

    public ViewConfiguration viewConfiguration;
    public View hostView;
    public View targetView;

    public SwipeCallback callback;

    public ValueAnimator animator;
    /**
     * Duration of the settle animation, in milliseconds.
     */
    public long animationDuration = 200;

    /**
     * Pixels of vertical translation that a release must exceed to dismiss.
     */
    public int dismissThreshold = 200;

    /**
     * 目标View缩放时的最小scale
     */
    public float minScale = 0.4f;

    /**
     * 是否反向，反向时，targetView向下滑动消失
     */
    public boolean reverseDirection = false;

    /**
     * targetView是否不能左右滑动，只能上下滑动
     */
    public boolean fixedX = false;

    /**
     * 是否不支持缩放
     */
    public boolean scaleDisabled = false;

    /**
     * When set, a drag is abandoned if, at the moment it would start, horizontal movement is at
     * least as large as vertical movement.
     */
    public boolean verticalOnly;

    public float currentScale = 1f;
    public float translationX;
    public float translationY;
    public float progress;

    public int activePointerId;
    public float downX;
    public float downY;
    public boolean tracking;
    public boolean dragging;

    public float getProgress() {
        return progress;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public boolean hasMoved() {
        return translationX != 0 || translationY != 0;
    }

    public SwipeDismissHelper(Context context) {
        viewConfiguration = ViewConfiguration.get(context);
    }

    /**
     * 设置host和目标视图
     */
    public void setViews(View hostView, final View targetView) {
        this.hostView = hostView;
        this.targetView = targetView;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    public void setScaleDisabled(boolean scaleDisabled) {
        this.scaleDisabled = scaleDisabled;
    }

    public void setVerticalOnly(boolean verticalOnly) {
        this.verticalOnly = verticalOnly;
    }

    public void setDismissThreshold(int dismissThreshold) {
        this.dismissThreshold = dismissThreshold;
    }

    public void setMinScale(@FloatRange(from = 0.1f, to = 1) float minScale) {
        this.minScale = minScale;
    }

    public void setReverseDirection(boolean reverseDirection) {
        this.reverseDirection = reverseDirection;
    }

    public void setFixedX(boolean fixedX) {
        this.fixedX = fixedX;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (callback != null && callback.canSwipe()) {
            resetGesture();
            return false;
        }

        // Down is never consumed, so the host view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelAnimation();
            tracking = true;
            dragging = false;
            activePointerId = event.getPointerId(0);
            downX = event.getRawX();
            downY = event.getRawY();
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!tracking) {
                if (dragging) {
                    settle();
                    resetGesture();
                    return true;
                }
                resetGesture();
                return false;
            }
            // A second finger, or a different pointer, ends the gesture. An active drag animates
            // back first.
            if (event.getPointerCount() > 1 || event.getPointerId(0) != activePointerId) {
                if (dragging) {
                    settle();
                    resetGesture();
                    return true;
                }
                resetGesture();
                return false;
            }
            float x = event.getRawX();
            float y = event.getRawY();
            float dx = Math.abs(x - downX);
            float dy = Math.abs(y - downY);
            // A drag starts only after vertical movement exceeds twice the touch slop. For
            // example, with a slop of 8 px it starts after more than 16 px. Horizontal movement
            // alone never starts a drag.
            if (dragging || dy > (viewConfiguration.getScaledTouchSlop() * 2)) {
                if (!dragging) {
                    if (verticalOnly && dx >= dy) {
                        resetGesture();
                        return false;
                    }
                    dragging = true;
                    if (callback != null) callback.onDragStart();
                }
                // The translation grows by the movement since the last event, because downX and
                // downY are moved to the latest point below.
                float deltaX = fixedX ? translationX : translationX + x - downX;
                float deltaY = translationY + y - downY;
                float progress = computeProgress(deltaY);


                applyTranslation(deltaX, deltaY, progress);

                downX = x;
                downY = y;
                return true;
            }
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (tracking && dragging) {
                if (shouldDismiss()) {
                    // When dismissing, the view is left where it is and no animation runs.
                    if (callback != null) callback.onDismiss();
                } else {
                    settle();
                }
                resetGesture();
                return true;
            }
            resetGesture();
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (tracking && dragging) {
                settle();
            }
            resetGesture();
            return true;
        }

        return false;
    }

    private float computeProgress(float yTranslation) {
        // Progress is the share of the view height moved, clamped to 0..1. For example, 150 px on
        // a 600 px tall view gives 0.25.
        float progress = Math.abs(yTranslation / targetView.getHeight());
        if (progress > 1) progress = 1;
        else if (progress < 0) progress = 0;
        return progress;
    }

    private boolean shouldDismiss() {
        // When reversed, only a downward translation past the threshold dismisses. For example,
        // with a threshold of 200, translationY -250 dismisses only when not reversed.
        return (reverseDirection && translationY > dismissThreshold) || (!reverseDirection && Math.abs(translationY) > dismissThreshold);
    }

    public void settle() {
        // Nothing happens while animating or at rest, so onSettled only follows an animation that
        // actually ran.
        if (isAnimating() || !hasMoved()) return;
        resetGesture();

        final float startX = translationX;
        final float startY = translationY;

        // The animated fraction falls from 1 to 0 and scales the start translation. X stays fixed
        // when fixedX is set.
        animator = ValueAnimator.ofFloat(1f, 0);
        animator.setDuration(animationDuration);
        animator.addUpdateListener((valueAnimator) -> {
            float value = (float) valueAnimator.getAnimatedValue();
            float curX = fixedX ? startX : startX * value;
            float curY = startY * value;

            float progress = computeProgress(curY);

            applyTranslation(curX, curY, progress);
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onSettled();
                }
            }
        });
        animator.start();
    }

    private void applyTranslation(float curX, float curY, float progress) {
        targetView.setTranslationX(curX);
        targetView.setTranslationY(curY);
        this.translationX = curX;
        this.translationY = curY;

        if (!scaleDisabled) {
            // Scale is 1 - progress, clamped to minScale..1. For example, progress 0.3 gives 0.7,
            // and progress 0.75 with minScale 0.4 gives 0.4.
            float curScale = 1 - progress;
            if (curScale > 1) curScale = 1;
            else if (curScale < minScale) curScale = minScale;

            this.currentScale = curScale;
            targetView.setScaleX(curScale);
            targetView.setScaleY(curScale);
        }

        this.progress = progress;
        if (callback != null) {
            callback.onSwipeProgress(progress);
        }
    }

    private void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            // Cancelling also ends the animator, so onSettled still fires with the view left
            // partway back.
            animator.cancel();
            animator = null;
        }
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void resetGesture() {
        tracking = false;
        dragging = false;
    }
}
