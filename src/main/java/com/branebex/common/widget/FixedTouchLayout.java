package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root frame of the dialog and detail layouts.
 */
public class FixedTouchLayout extends FrameLayout {

    public FixedTouchLayout(Context context) {
        super(context);
    }

    public FixedTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
