package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Spinner of the state views, the refresh header and the load-more footer: start() (or
 * startLoading()) shows it spinning, stop() (or stopLoading()) hides it.
 */
public class SimpleLoadingView extends FrameLayout {

    private final ProgressBar progressBar;

    public SimpleLoadingView(Context context) {
        this(context, null);
    }

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        progressBar.setVisibility(VISIBLE);
    }

    public void stop() {
        progressBar.setVisibility(GONE);
    }

    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }
}
