package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A small spinner that runs between start() and stop().
 */
public class SimpleLoadingView extends ProgressBar {

    public SimpleLoadingView(Context context) {
        this(context, null);
    }

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start() {
        setIndeterminate(true);
    }

    public void stop() {
        setIndeterminate(false);
    }
}
