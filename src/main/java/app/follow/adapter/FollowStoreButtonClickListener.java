/*
 * Handles taps on a row's follow button, delivered through onDebouncedClick of the
 * DebouncedClickListener base class. It resolves the row's current position, fetches that summary
 * and, when both it and a follow-click listener exist, passes the adapter, position and summary to
 * the listener.
 */
package app.follow.adapter;

import android.view.View;

import app.store.category.StoreSummary;
import app.ui.binding3.FollowStoreItemBinding;
import app.ui.click.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FollowStoreButtonClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Position is looked up at tap time because the same holder is rebound to different rows;
        // this throws if the adapter was never attached.
        int position = FollowStoreAdapter.recyclerViewOf(adapter).getChildAdapterPosition(binding.getRoot());
        StoreSummary it = adapter.getItem(position);
        if (it != null) {
            Function3<FollowStoreAdapter, Integer, StoreSummary, Unit> listener =
                    adapter.getFollowClickListener();
            if (listener != null) {
                Unit result = listener.invoke(adapter, position, it);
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
