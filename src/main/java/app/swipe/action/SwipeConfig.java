/*
 * Swipe settings that an adapter supplies: a mode, notices when a layout at a position opens or
 * closes, and the inherited position mapping.
 */
package app.swipe.action;

import com.branebex.common.widget.swipe.SwipeLayout;

/**
 * 滑动操作item配置及控制
 */
public interface SwipeConfig extends PositionMapper {

    int getSwipeMode();

    void onSwipeOpened(SwipeLayout layout, int position);

    void onSwipeClosed(SwipeLayout layout, int position);
}
