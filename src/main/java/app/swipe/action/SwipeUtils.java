/*
 * Static helpers behind SwipeAdapter's default methods, each forwarding to the SwipeCallback.
 */
package app.swipe.action;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.swipe.SwipeLayout;

public final class SwipeUtils {

    public static void refreshSwipe(SwipeAdapter adapter, SwipeCallback callback) {
        callback.refresh();
    }

    public static void releaseSwipeLayout(SwipeAdapter adapter, SwipeCallback callback, RecyclerView.ViewHolder holder) {
        // The result of mapPosition is passed to findViewById as a view id. The cast throws
        // ClassCastException if the view found is not a SwipeLayout.
        callback.releaseLayout((SwipeLayout) holder.itemView.findViewById(adapter.mapPosition(holder.getLayoutPosition())));
    }
}
