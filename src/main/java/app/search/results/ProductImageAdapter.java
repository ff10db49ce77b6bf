/*
 * Feeds a RecyclerView of product images. Each row inflates the image item layout, and binding
 * loads one entry into both of its image views with shared placeholder and disk-cache options. The
 * items list drives the count, lookups and binding; setNewData replaces it and triggers a full
 * refresh. Clicks are wired once per view holder when it is created and resolve the current
 * position only at click time, so they follow the holder when it is rebound to other items.
 */
package app.search.results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.image.util.ImageUtils;
import app.ui.binding3.ProductDetailImageItemBinding;
import app.home.model.ImageEntity;
import app.util.ImageLoaderKt;
import app.util.ViewExtKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder> {
    public final List<ImageEntity> items = new ArrayList();
    /**
     * Optional and looked up on each click, so it may be set after holders already exist.
     */
    public ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(@NotNull ImageViewHolder imageViewHolder, int i, @NotNull ImageEntity imageEntity);
    }

    /**
     * Holds the inflated image item binding, so bind and click code can reach both image views
     * without looking them up.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ProductDetailImageItemBinding binding;

        public ImageViewHolder(@NotNull ProductDetailImageItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        @NotNull
        public final ProductDetailImageItemBinding getBinding() {
            return this.binding;
        }
    }

    @Nullable
    public final ImageEntity getItem(int position) {
        // Bounds-checked lookup that returns null for any position below 0 or at or past the size,
        // including the -1 a holder reports when it has no position.
        int size = this.items.size();
        if (position >= 0 && size > position) {
            return (ImageEntity) this.items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageEntity item = getItem(position);
        // A position outside the list leaves the holder untouched rather than clearing its images.
        if (item != null) {
            ProductDetailImageItemBinding binding = holder.getBinding();
            // The placeholder drawable and full disk caching apply to both image views of the row.
            RequestOptions options = (RequestOptions) ImageUtils.buildOptions(R.drawable.icon_product_empty).diskCacheStrategy(DiskCacheStrategy.ALL);
            Intrinsics.checkNotNullExpressionValue(options, "GlideHelper.getRequestOp…gy(DiskCacheStrategy.ALL)");
            ImageView imageIv = binding.imageIv;
            Intrinsics.checkNotNullExpressionValue(imageIv, "imageIv");
            ImageLoaderKt.displayLargeImage$default(imageIv, item, false, options, 2, null);
            ImageView imageIv2 = binding.imageFakeIv;
            Intrinsics.checkNotNullExpressionValue(imageIv2, "imageFakeIv");
            ImageLoaderKt.displayLargeImage$default(imageIv2, item, false, options, 2, null);
        }
    }

    @Override
    @NotNull
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is not attached to the parent here, because the RecyclerView adds the row view
        // itself.
        ProductDetailImageItemBinding inflate = ProductDetailImageItemBinding.inflate(ViewExtKt.layoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutProductDetailImage…tInflater, parent, false)");
        final ImageViewHolder holder = new ImageViewHolder(inflate);
        holder.getBinding().imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taken at click time; a holder with no bound position reports -1, which getItem
                // turns into null, so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                ImageEntity item = getItem(adapterPosition);
                // A single image only opens when it supports preview; several images always do
                if (item != null && (getItemCount() != 1 || item.hasUrl())) {
                    ItemClickListener listener = clickListener;
                    if (listener != null) {
                        listener.onItemClick(holder, adapterPosition, item);
                    }
                }
            }
        });
        return holder;
    }

    public final void setClickListener(@NotNull ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }

    /**
     * A null list empties the adapter; the elements are added to the adapter's own list, and every
     * row is redrawn.
     */
    public final void setNewData(@Nullable List<? extends ImageEntity> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ProductImageAdapter(@Nullable List<? extends ImageEntity> datas) {
        if (datas != null) {
            this.items.addAll(datas);
        }
    }

    /**
     * When bit 1 of mask is set, the list argument is ignored and null is used, which lets the
     * no-argument constructor start empty.
     */
    public /* synthetic */ ProductImageAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public ProductImageAdapter() {
        this(null, 1, null);
    }
}
