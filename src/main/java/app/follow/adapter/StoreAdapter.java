/*
 * Holds the StoreEntity rows for a RecyclerView in a list that the adapter owns. setStores
 * replaces the rows, and addStores appends rows and notifies only the inserted range. getStore
 * checks bounds, so binding and clicks skip any position that no longer points to a row. Each
 * bound row shows the store logo, the name and the host of the store URL, with the follow view
 * hidden. Row taps pass the adapter, the position and the entity to onItemClickListener.
 */
package app.follow.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.nav.tabs.mapper.StoreEntity;
import app.ui.binding3.FollowStoreItemBinding;
import app.util.CartUrlUtils;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 店铺列表适配器.
 */
public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    /**
     * Callers' lists are copied into this list with addAll, so replacing or clearing the caller's
     * list later does not change what the adapter shows.
     */
    public final List<StoreEntity> stores = new ArrayList<>();

    /**
     * 构造器.
     *
     * @param stores 数据
     */
    public StoreAdapter(@Nullable List<? extends StoreEntity> stores) {
        // A null list leaves the adapter empty, the same as the no-argument constructor.
        if (stores != null) {
            this.stores.addAll(stores);
        }
    }

    public StoreAdapter() {
        this(null);
    }

    // Kotlin default-argument constructor: bit 0 of mask means the list was omitted
    public StoreAdapter(List<? extends StoreEntity> stores, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With mask 1 the given list is ignored and null is used, so the adapter starts empty.
        // With mask 0 the list is copied in.
        this((mask & 1) != 0 ? null : stores);
    }

    // Kotlin default-argument bridge for setStores: bit 1 of mask means notify was omitted (true)
    public static void setStoresDefault(StoreAdapter adapter, List<? extends StoreEntity> stores, boolean notify, int mask, Object marker) {
        // Bit 2 forces notify to true. For example, mask 2 with notify false still refreshes,
        // while mask 0 with notify false does not.
        adapter.setStores(stores, (mask & 2) != 0 || notify);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * 设置新数据.
     *
     * @param stores 数据
     * @param notify 是否立即刷新
     */
    public void setStores(@Nullable List<? extends StoreEntity> stores, boolean notify) {
        // The list is cleared first, so null or empty input leaves no rows. With notify false, the
        // RecyclerView is not told about the change until the caller notifies it.
        this.stores.clear();
        if (stores != null && !stores.isEmpty()) {
            this.stores.addAll(stores);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Nullable
    public StoreEntity getStore(int position) {
        // Returns null for -1, which getAdapterPosition gives for a holder with no position, and
        // for indexes past the end. Callers rely on this instead of catching exceptions.
        if (position >= 0 && position < stores.size()) {
            return stores.get(position);
        }
        return null;
    }

    /**
     * 添加更多数据.
     *
     * @param stores 数据
     */
    public void addStores(@Nullable List<? extends StoreEntity> stores) {
        if (stores == null || stores.isEmpty()) {
            return;
        }
        this.stores.addAll(stores);
        // The start is computed after addAll. With 10 rows and 5 added, the size is 15, so 5 items
        // are announced from index 10.
        notifyItemRangeInserted(this.stores.size() - stores.size(), stores.size());
    }

    @NotNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final FollowStoreItemBinding viewBinding = FollowStoreItemBinding
            .inflate(ViewExtKt.layoutInflater(parent), parent, false);
        final StoreViewHolder holder = new StoreViewHolder(viewBinding);
        // item click
        viewBinding.getRoot().setOnClickListener(
            new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read when the click happens, not when the holder is created,
                    // because a holder is rebound to different rows as it is recycled.
                    final int position = holder.getAdapterPosition();
                    final StoreEntity store = getStore(position);
                    if (store != null && onItemClickListener != null) {
                        onItemClickListener.invoke(StoreAdapter.this, position, store);
                    }
                }
            }
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull StoreViewHolder holder, int position) {
        final StoreEntity store = getStore(position);
        if (store == null) {
            return;
        }
        final FollowStoreItemBinding VB = holder.getBinding();
        // store logo
        ImageViewKt.loadImageWithDefaults(
            VB.logoIv, store.getLogoUrl(), ImageUtils.storeLogoOptions(), null, null, 12, null
        );

        VB.nameTv.setText(store.getStoreName());

        // When there is no host, the domain view is set to GONE so it takes no space under the
        // name.
        CharSequence url = CartUrlUtils.getHost(store.getStoreUrl());
        if (url == null || url.length() == 0) {
            VB.nameDomainTv.setVisibility(View.GONE);
        } else {
            VB.nameDomainTv.setVisibility(View.VISIBLE);
            VB.nameDomainTv.setText(url);
        }

        // These values are reset on every bind because a recycled holder may carry state from
        // earlier use.
        VB.followTv.setVisibility(View.GONE);
        ViewExtKt.setRightMargin(VB.nameTv, 0);
        ViewExtKt.setRightMargin(VB.nameDomainTv, 0);
    }

    @Nullable
    public Function3<? super StoreAdapter, ? super Integer, ? super StoreEntity, Unit> onItemClickListener = null;

    public final void setOnItemClickListener(
        @Nullable Function3<? super StoreAdapter, ? super Integer, ? super StoreEntity, Unit> onItemClickListener
    ) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    public final Function3<StoreAdapter, Integer, StoreEntity, Unit> getOnItemClickListener() {
        return (Function3<StoreAdapter, Integer, StoreEntity, Unit>) this.onItemClickListener;
    }

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final FollowStoreItemBinding binding;

        public StoreViewHolder(@NotNull FollowStoreItemBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        @NotNull
        public final FollowStoreItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Reports whether the adapter's own list is empty, so it stays correct after setStores with
     * notify false.
     */
    public final boolean isEmpty() {
        return stores.isEmpty();
    }
}
