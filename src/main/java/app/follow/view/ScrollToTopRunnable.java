/*
 * Scrolls the held RecyclerView back to its first item when run, so a caller can post that jump to
 * the view's message queue.
 */
package app.follow.view;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public ScrollToTopRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        this.recyclerView.scrollToPosition(0);
    }
}
