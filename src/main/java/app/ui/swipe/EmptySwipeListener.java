package app.ui.swipe;

import com.branebex.common.widget.swipe.SwipeLayout;

/**
 * Default swipe callback that does nothing.
 * Subclasses can override only the events they care about.
 */
public class EmptySwipeListener implements SwipeLayout.SwipeListener {

    /**
     * All six callbacks are empty. Overriding any subset leaves the rest as silent no-ops.
     */
    @Override
    public void onUpdate(SwipeLayout swipeLayout, int offsetX, int offsetY) {
    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {
    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {
    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
    }
}
