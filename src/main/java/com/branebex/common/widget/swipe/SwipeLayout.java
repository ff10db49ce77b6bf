package com.branebex.common.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Swipe-to-reveal row (bag items, addresses): the swipe layout of AndroidSwipeLayout under the
 * app's name, with its listeners, drag edges and open/close calls.
 */
public class SwipeLayout extends com.daimajia.swipe.SwipeLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
