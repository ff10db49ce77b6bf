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

import f.e.a.z.h_2;

import l.g2;
import l.y2.t.q_2;
import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Lists recently visited stores. Unlike FollowStoreAdapter, it only supports full replacement
 * through setNewData, with no incremental insert.
 */
public final class LastVisitAdapter extends RecyclerView.Adapter<LastVisitAdapter.LastVisitViewHolder> {
    /**
     * Throws IllegalArgumentException until onAttachedToRecyclerView has stored the view. The row
     * click handler depends on it.
     */
    private final RecyclerView getRequireRecyclerView() {
        RecyclerView attached = this.recyclerView;
        if (attached == null) {
            throw new IllegalArgumentException(this + " not attached to recyclerView!");
        }

        return attached;
    }

    public static final RecyclerView recyclerViewOf(LastVisitAdapter adapter) {
        return adapter.getRequireRecyclerView();
    }

    public final List<StoreEntity> items = new ArrayList<>();
    public RecyclerView recyclerView;
    @e_2
    public q_2<? super LastVisitAdapter, ? super Integer, ? super StoreEntity, g2> itemClickListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Null or empty data leaves the list empty but still notifies, so the list is cleared on
     * screen.
     */
    public final void setNewData(@e_2 List<? extends StoreEntity> data) {
        this.items.clear();
        if (data != null) {
            if (!data.isEmpty()) {
                this.items.addAll(data);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    @d_2
    public LastVisitViewHolder onCreateViewHolder(@d_2 ViewGroup parent, int viewType) {
        k0.p(parent, "parent");
        LastVisitItemBinding binding = LastVisitItemBinding.inflate(ViewExtKt.layoutInflater(parent), parent, false);
        k0.o(binding, "LayoutLastVisitItemViewB\u2026tInflater, parent, false)");
        // One listener per created holder. It reads the position at click time, so rebinding a
        // recycled holder needs no new listener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int position = LastVisitAdapter.recyclerViewOf(LastVisitAdapter.this).o0(binding.getRoot());
                StoreEntity item = LastVisitAdapter.this.getItem(position);
                if (item != null) {
                    q_2<LastVisitAdapter, Integer, StoreEntity, g2> listener =
                            LastVisitAdapter.this.getItemClickListener();
                    if (listener != null) {
                        g2 result = com.branebex.shopping.R(LastVisitAdapter.this, position, item);
                    }
                }
            }
        });
        return new LastVisitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@d_2 LastVisitAdapter.LastVisitViewHolder holder, int position) {
        k0.p(holder, "holder");
        // An out-of-range position gives null and leaves the row's views as last bound.
        StoreEntity storeEntity = this.getItem(position);
        if (storeEntity != null) {
            LastVisitItemBinding viewBinding = holder.getBinding();
            // Options are rebuilt on every bind from the icon_store_logo_empty drawable.
            h_2 options = ImageUtils.buildOptions(R.drawable.icon_store_logo_empty);
            ImageView logoIv = viewBinding.storeLogoIv;
            k0.o(logoIv, "storeLogoIv");
            // mask 12: the two null arguments take their default values
            ImageViewKt.loadImageWithListeners(logoIv, storeEntity.getLogoUrl(), options, null, null, 12, null);
            TextView nameTv = viewBinding.storeNameTv;
            k0.o(nameTv, "storeNameTv");
            nameTv.setText(storeEntity.getStoreName());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@d_2 RecyclerView recyclerView) {
        k0.p(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns null for any index outside 0..size-1, so callers need no bounds check of their own.
     */
    @e_2
    public final StoreEntity getItem(int index) {
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    @e_2
    public final q_2<LastVisitAdapter, Integer, StoreEntity, g2> getItemClickListener() {
        return (q_2<LastVisitAdapter, Integer, StoreEntity, g2>) this.itemClickListener;
    }

    public final void setItemClickListener(@e_2 q_2<? super LastVisitAdapter, ? super Integer, ? super StoreEntity, g2> listener) {
        this.itemClickListener = listener;
    }

    public static final class LastVisitViewHolder extends RecyclerView.ViewHolder {
        @d_2
        public final LastVisitItemBinding binding;

        @d_2
        public final LastVisitItemBinding getBinding() {
            return this.binding;
        }

        public LastVisitViewHolder(@d_2 LastVisitItemBinding viewBinding) {
            super(viewBinding.getRoot());
            k0.p(viewBinding, "viewBinding");
            this.binding = viewBinding;
        }
    }
}
