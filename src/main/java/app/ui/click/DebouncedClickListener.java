package app.ui.click;

import android.view.View;

/**
 * Base class for click listeners that need a timestamp-based throttle so the
 * same button is not repeatedly triggered within a configurable interval.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;

    public long intervalMillis;

    public DebouncedClickListener() {

        // Default gap of 500 ms between two accepted clicks.
        this(500);
    }

    @Override
    public void onClick(View v) {

        long curTime = System.currentTimeMillis();

        // Measured from the last accepted click, not the last tap: with 500 ms, taps at 1000, 1300
        // and 1600 ms fire at 1000 and 1600 only.
        if (Math.abs(curTime - lastClickTime) < intervalMillis) {
            return;
        }

        lastClickTime = curTime;

        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View view);

    /**
     * Creates a listener that throttles repeated taps.
     *
     * @param intervalMillis minimum duration, in milliseconds, between two
     *                       invocations of {@link #onDebouncedClick(View)}
     */
    public DebouncedClickListener(long intervalMillis) {

        this.intervalMillis = intervalMillis;
    }
}
