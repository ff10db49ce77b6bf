/*
 * Displays store entities as rows with a logo and a store name, and reports row taps to an
 * optional item-click listener. The list is replaced wholesale through setNewData.
 * onCreateViewHolder installs one click listener per row view, and that listener resolves the
 * tapped row's position at click time through the RecyclerView saved in onAttachedToRecyclerView.
 * A tap before attachment therefore throws, while an out-of-range position is ignored.
 */
package app.follow.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.nav.tabs.mapper.StoreEntity;
import app.ui.binding3.LastVisitItemBinding;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LastVisitAdapter extends RecyclerView.Adapter<LastVisitAdapter.LastVisitViewHolder> {
    /**
     * Returns the RecyclerView captured on attach, or throws IllegalArgumentException if the
     * adapter was never attached.
     */
    private final RecyclerView getRequireRecyclerView() {
        RecyclerView attached = this.recyclerView;
        if (attached == null) {
            throw new IllegalArgumentException(this + " not attached to recyclerView!");
        }

        return attached;
    }

    /**
     * Static entry point the row click listener uses to reach the private getter.
     */
    public static final RecyclerView recyclerViewOf(LastVisitAdapter adapter) {
        return adapter.getRequireRecyclerView();
    }

    /**
     * Source of every position lookup; only setNewData changes it.
     */
    public final List<StoreEntity> items = new ArrayList<>();
    /**
     * Null until onAttachedToRecyclerView assigns it.
     */
    public RecyclerView recyclerView;
    @Nullable
    public Function3<? super LastVisitAdapter, ? super Integer, ? super StoreEntity, Unit> itemClickListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Clears, then copies the new entries; null or empty input leaves the list empty, and
     * notifyDataSetChanged redraws every row either way.
     */
    public final void setNewData(@Nullable List<? extends StoreEntity> data) {
        this.items.clear();
        if (data != null) {
            if (!data.isEmpty()) {
                this.items.addAll(data);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    @NotNull
    public LastVisitViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LastVisitItemBinding binding = LastVisitItemBinding.inflate(ViewExtKt.layoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LayoutLastVisitItemViewB\u2026tInflater, parent, false)");
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is built once per view holder, so it asks the RecyclerView for the
                // row's position when tapped instead of capturing one. A detached view yields
                // NO_POSITION, and getItem turns that into null.
                int position = LastVisitAdapter.recyclerViewOf(LastVisitAdapter.this).getChildAdapterPosition(binding.getRoot());
                StoreEntity item = LastVisitAdapter.this.getItem(position);
                if (item != null) {
                    Function3<LastVisitAdapter, Integer, StoreEntity, Unit> listener =
                            LastVisitAdapter.this.getItemClickListener();
                    if (listener != null) {
                        Unit result = listener.invoke(LastVisitAdapter.this, position, item);
                    }
                }
            }
        });
        return new LastVisitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull LastVisitAdapter.LastVisitViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StoreEntity storeEntity = this.getItem(position);
        if (storeEntity != null) {
            LastVisitItemBinding viewBinding = holder.getBinding();
            // Options are built on every bind from the drawable resource icon_store_logo_empty and
            // handed to the image loader together with the logo URL.
            RequestOptions options = ImageUtils.buildOptions(R.drawable.icon_store_logo_empty);
            ImageView logoIv = viewBinding.storeLogoIv;
            Intrinsics.checkNotNullExpressionValue(logoIv, "storeLogoIv");
            // mask 12: the two null arguments take their default values
            ImageViewKt.loadImageWithDefaults(logoIv, storeEntity.getLogoUrl(), options, null, null, 12, null);
            TextView nameTv = viewBinding.storeNameTv;
            Intrinsics.checkNotNullExpressionValue(nameTv, "storeNameTv");
            nameTv.setText(storeEntity.getStoreName());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Saved for the click listener, which needs it to convert a tapped view into an adapter
        // position.
        this.recyclerView = recyclerView;
    }

    @Nullable
    public final StoreEntity getItem(int index) {
        // Negative or too-large indexes return null, so the bind and click paths skip the row
        // rather than throw.
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    @Nullable
    public final Function3<LastVisitAdapter, Integer, StoreEntity, Unit> getItemClickListener() {
        // Unchecked cast of the wildcard-typed field to the exact function type the click listener
        // invokes.
        return (Function3<LastVisitAdapter, Integer, StoreEntity, Unit>) this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable Function3<? super LastVisitAdapter, ? super Integer, ? super StoreEntity, Unit> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Keeps the row binding so bind code reaches the logo and name views directly.
     */
    public static final class LastVisitViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LastVisitItemBinding binding;

        @NotNull
        public final LastVisitItemBinding getBinding() {
            return this.binding;
        }

        public LastVisitViewHolder(@NotNull LastVisitItemBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.binding = viewBinding;
        }
    }
}
