package app.ui.click;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Delegating click listener that drops repeated invocations that occur
 * within a configurable interval of the previous accepted event.
 */
public class ThrottledClickListener implements View.OnClickListener {

    public long lastClickTime;

    /**
     * Used unless the two-argument constructor supplies another interval.
     */
    public long intervalMillis = 500;

    public View.OnClickListener delegate;

    /**
     * Creates a throttled wrapper using the default 500 ms interval.
     *
     * @param delegate listener that will receive debounced click events
     */
    public ThrottledClickListener(@NonNull View.OnClickListener delegate) {

        this.delegate = delegate;
    }

    /**
     * Creates a throttled wrapper with a caller-defined interval.
     *
     * @param delegate listener that will receive debounced click events
     * @param intervalMillis minimum time, in milliseconds, between two accepted events
     */
    public ThrottledClickListener(@NonNull View.OnClickListener delegate, long intervalMillis) {

        this.delegate = delegate;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Applies the debounce logic before forwarding the click to the delegate.
     *
     * @param v the view that was clicked
     */
    @Override
    public void onClick(View v) {

        long curTime = System.currentTimeMillis();

        // Dropped taps do not move lastClickTime, and Math.abs also drops a tap when the clock
        // steps back by less than the interval. The first tap always passes because lastClickTime
        // starts at 0.
        if (Math.abs(curTime - lastClickTime) < intervalMillis) {
            return;
        }

        lastClickTime = curTime;

        // The delegate must be non-null; it is only reached for accepted clicks.
        delegate.onClick(v);
    }
}
