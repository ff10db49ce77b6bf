package app.swipe.action;

import com.branebex.common.widget.swipe.SwipeLayout;

/**
 * 滑动操作回调
 */
public interface SwipeCallback {

    boolean canSwipe(int itemPosition);

    void openItem(int itemPosition);

    void removeItem(int itemPosition);

    void refresh();

    void closeAll();

    /**
     * Receives the layout found by SwipeUtils.releaseSwipeLayout, which is null if no view has that
     * id.
     */
    void releaseLayout(SwipeLayout layout);

    void unbindLayout(SwipeLayout layout);
}
