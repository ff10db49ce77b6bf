/*
 * Extends the library swipe layout with app-level calls. It adds state queries and setters built
 * on getOpenStatus, open/close and setSwipeEnabled. It also has its own SwipeListener and
 * OnLayoutListener types, whose callbacks receive this class rather than the library type. Each
 * app listener is wrapped in a library listener that forwards to it with SwipeLayout.this. The
 * wrapper is kept in the delegates map, keyed by the app listener, so the matching remove call can
 * find it and unregister it.
 */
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

    /**
     * Another name for isOpen; it gives the same answer.
     */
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

    /** The row callbacks the lists implement, on this class. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /** Told each time the row is laid out. */
    public interface OnLayoutListener {
        void onLayout(SwipeLayout layout);
    }

    /**
     * Holds the library wrapper made for each app listener, keyed by the app listener object. If
     * the same listener is added twice, the second wrapper replaces the first entry, so only the
     * later wrapper can be removed afterwards.
     */
    private final java.util.Map<Object, Object> delegates = new java.util.HashMap<>();

    public void addSwipeListener(final SwipeListener listener) {
        com.daimajia.swipe.SwipeLayout.SwipeListener delegate = new com.daimajia.swipe.SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(com.daimajia.swipe.SwipeLayout layout) {
                listener.onStartOpen(SwipeLayout.this);
            }

            @Override
            public void onOpen(com.daimajia.swipe.SwipeLayout layout) {
                listener.onOpen(SwipeLayout.this);
            }

            @Override
            public void onStartClose(com.daimajia.swipe.SwipeLayout layout) {
                listener.onStartClose(SwipeLayout.this);
            }

            @Override
            public void onClose(com.daimajia.swipe.SwipeLayout layout) {
                listener.onClose(SwipeLayout.this);
            }

            @Override
            public void onUpdate(com.daimajia.swipe.SwipeLayout layout, int leftOffset, int topOffset) {
                listener.onUpdate(SwipeLayout.this, leftOffset, topOffset);
            }

            @Override
            public void onHandRelease(com.daimajia.swipe.SwipeLayout layout, float xvel, float yvel) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
        };
        // The library only knows the wrapper, not the app listener, so recording it here is what
        // lets removeSwipeListener unregister it later.
        delegates.put(listener, delegate);
        addSwipeListener(delegate);
    }

    public void removeSwipeListener(SwipeListener listener) {
        // For a listener that was never added, or was already removed, remove returns null and
        // nothing is unregistered.
        Object delegate = delegates.remove(listener);
        if (delegate != null) {
            removeSwipeListener((com.daimajia.swipe.SwipeLayout.SwipeListener) delegate);
        }
    }

    public void addOnLayoutListener(final OnLayoutListener listener) {
        // The library's OnLayout callback is wrapped the same way, so the app listener receives
        // this subclass.
        OnLayout delegate = layout -> listener.onLayout(SwipeLayout.this);
        delegates.put(listener, delegate);
        addOnLayoutListener(delegate);
    }

    public void removeOnLayoutListener(OnLayoutListener listener) {
        Object delegate = delegates.remove(listener);
        // Both listener kinds share one map, so this cast works only because each key was stored
        // with its own kind of wrapper.
        if (delegate != null) {
            removeOnLayoutListener((OnLayout) delegate);
        }
    }
}
