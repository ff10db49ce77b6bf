/*
 * Handles taps on a whole follow-store row. It looks up the row's current position through the
 * adapter's attached RecyclerView, fetches that summary, and calls the item-click listener with
 * the adapter, position and summary when both exist.
 */
package app.follow.adapter;

import android.view.View;

import app.store.category.StoreSummary;
import app.ui.binding3.FollowStoreItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FollowStoreItemClickListener implements View.OnClickListener {
    public FollowStoreItemClickListener(FollowStoreItemBinding binding, FollowStoreAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = FollowStoreAdapter.recyclerViewOf(adapter).getChildAdapterPosition(binding.getRoot());
        // A view with no current position yields NO_POSITION, which getItem maps to null, so the
        // tap is dropped.
        StoreSummary it = adapter.getItem(position);
        if (it != null) {
            Function3<FollowStoreAdapter, Integer, StoreSummary, Unit> listener =
                    adapter.getItemClickListener();
            if (listener != null) {
                Unit result = listener.invoke(adapter, position, it);
            }
        }
    }

    public final FollowStoreItemBinding binding;
    public final FollowStoreAdapter adapter;
}
