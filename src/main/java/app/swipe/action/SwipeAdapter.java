/*
 * Contract for a RecyclerView adapter with swipeable rows. Its default methods pass the work to
 * SwipeUtils, which calls back into the given SwipeCallback.
 */
package app.swipe.action;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现滑动操作的适配器需要实现的接口
 */
public interface SwipeAdapter<VH extends RecyclerView.ViewHolder> extends SwipeConfig {

    default void attachCallback(SwipeCallback callback) {
        SwipeUtils.refreshSwipe(this, callback);
    }

    /**
     * The holder's layout position goes through mapPosition, so that mapping must yield the swipe
     * layout's view id.
     */
    default void releaseSwipeHolder(SwipeCallback callback, @NonNull VH holder) {
        SwipeUtils.releaseSwipeLayout(this, callback, holder);
    }

    void onViewRecycled(@NonNull VH holder);

    void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView);
}
