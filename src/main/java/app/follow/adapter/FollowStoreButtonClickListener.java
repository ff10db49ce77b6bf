package app.follow.adapter;

import android.view.View;

import app.store.category.StoreSummary;
import app.ui.binding3.FollowStoreItemBinding;
import app.ui.click.DebouncedClickListener;

import l.g2;
import l.y2.t.q_2;
import l.y2.u.k0;

import q.d.a.d_2;

/**
 * Handler for the follow button. Work happens in onDebouncedClick, the hook DebouncedClickListener
 * provides, rather than in onClick.
 */
public final class FollowStoreButtonClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(@d_2 View view) {
        k0.p(view, "v");
        // The position is resolved at tap time from the row root, so a recycled holder uses its
        // current row. An out-of-range position makes getItem return null and the tap is dropped.
        int position = FollowStoreAdapter.recyclerViewOf(adapter).o0(binding.getRoot());
        StoreSummary it = adapter.getItem(position);
        if (it != null) {
            q_2<FollowStoreAdapter, Integer, StoreSummary, g2> listener =
                    adapter.getFollowClickListener();
            if (listener != null) {
                g2 result = com.branebex.shopping.R(adapter, position, it);
            }
        }
    }

    public final FollowStoreItemBinding binding;
    public final FollowStoreAdapter adapter;

    public FollowStoreButtonClickListener(FollowStoreItemBinding binding, FollowStoreAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }
}
