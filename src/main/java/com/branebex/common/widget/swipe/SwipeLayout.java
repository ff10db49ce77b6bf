package com.branebex.common.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Swipe-to-reveal row (bag items, addresses): the swipe layout of AndroidSwipeLayout under the
 * app's name, with its listeners, drag edges and open/close calls, plus the state calls the bag
 * and address lists make.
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

    public boolean isOpen() {
        return getOpenStatus() == Status.Open;
    }

    public boolean isOpened() {
        return isOpen();
    }

    /** A locked row does not swipe. */
    public void setLocked(boolean locked) {
        setSwipeEnabled(!locked);
    }

    public void setOpen(boolean open) {
        if (open) {
            open();
        } else {
            close();
        }
    }

    /** Feeds a touch that the list caught outside the row to the row's swipe handling. */
    public boolean handleTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }
}
