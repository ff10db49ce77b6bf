/*
 * Feeds a RecyclerView photo pager with one full-size DragPhotoView page per ImageEntity. Page
 * clicks, drag progress, drag dismissal and image readiness go to a single optional Listener. A
 * position marked with setPendingPosition is first bound with a placeholder drawable and reports
 * onImageReady just before that placeholder draws. Rebinding that item with PAYLOAD_UPDATE_IMAGE
 * then loads the real image without a full bind. Every other bind loads the image straight through
 * the shared image loader with Glide options.
 */
package app.photo.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import app.image.util.GlideHelper;
import app.image.util.ResourceUtils;
import app.home.model.ImageEntity;
import app.util.ImageLoaderKt;
import app.ui.variant.DragPhotoView;
import app.ui.variant.PhotoView;

import com.branebex.shopping.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder> {

    @NotNull
    public static final String PAYLOAD_UPDATE_IMAGE = "update_image";

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Filled from the constructor's list, so later changes to that list do not reach the adapter.
     */
    public final List<ImageEntity> images = new ArrayList<>();

    /**
     * -1 means no pending page. Any other value is consumed by the first full bind of that
     * position.
     */
    public int pendingPosition = -1;

    public Listener listener;

    public PhotoPagerAdapter(@NotNull List<? extends ImageEntity> imageList) {
        super();
        images.addAll(imageList);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Nullable
    public final ImageEntity getItem(int position) {
        int size = images.size();
        // Out-of-range positions return null, and both bind methods then leave the holder
        // untouched.
        if (position < 0 || size <= position) {
            return null;
        }
        return images.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull PhotoViewHolder holder, int position) {
        final ImageEntity image = getItem(position);
        if (image == null) {
            return;
        }
        final PhotoView photoView = holder.getDragPhotoView().getPhotoView();

        // Example: after setPendingPosition(3), the first bind of position 3 shows the placeholder
        // and resets the field to -1, so a later bind of 3 loads the image normally.
        if (position == pendingPosition) {
            pendingPosition = -1;
            Listener listener = this.listener;
            // The listener's placeholder is used first. The empty-product drawable is used when
            // there is no listener or the listener returns null.
            Drawable placeholder = (listener == null ? null : listener.getPlaceholder());
            if (placeholder == null) {
                placeholder = ResourceUtils.getDrawable(R.drawable.icon_product_empty);
            }
            photoView.setImageDrawable(placeholder);
            // tell the listener once the placeholder is about to be drawn
            OneShotPreDrawListener.add(photoView, new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the pre-draw fires, not at bind time, so a
                    // listener set in between still gets the event.
                    Listener listener = PhotoPagerAdapter.this.listener;
                    if (listener == null) {
                        return;
                    }
                    listener.onImageReady(photoView, position, image);
                }
            });

        } else {
            RequestOptions options = GlideHelper.getRequestOptions(R.drawable.icon_product_empty).diskCacheStrategy(DiskCacheStrategy.ALL);
            ImageLoaderKt.displayLargeImage$default(photoView, image, false, options, 2, null);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull PhotoViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Only a single PAYLOAD_UPDATE_IMAGE payload takes this short path. Any other payload
        // list, including an empty one, goes to the default, which calls the two-argument full
        // bind.
        if (payloads.size() == 1 && PAYLOAD_UPDATE_IMAGE.equals(payloads.get(0))) {
            ImageEntity image = getItem(position);
            if (image == null) {
                return;
            }
            final PhotoView photoView = holder.getDragPhotoView().getPhotoView();
            ImageLoaderKt.displayLargeImage$default(photoView, image, true, null, 4, null);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NotNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final DragPhotoView dragPhotoView = new DragPhotoView(parent.getContext());
        final PhotoViewHolder holder = new PhotoViewHolder(dragPhotoView);

        // Each page fills the pager in both dimensions.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dragPhotoView.setLayoutParams(layoutParams);
        dragPhotoView.setFitViewPager(true);
        // Each callback keeps this holder and reads the adapter's listener when the event happens,
        // so setListener also covers views created before it was called.
        dragPhotoView.setOnDragPhotoListener(new DragPhotoView.OnDragPhotoListener() {
            @Override
            public void onDismiss(@NotNull DragPhotoView dragPhotoView) {
                Listener listener = PhotoPagerAdapter.this.listener;
                if (listener == null) {
                    return;
                }
                listener.onDismiss(PhotoPagerAdapter.this, holder);
            }

            @Override
            public void onDragProgress(@NotNull DragPhotoView dragPhotoView, float progress) {
                Listener listener = PhotoPagerAdapter.this.listener;
                if (listener == null) {
                    return;
                }
                listener.onDragProgress(PhotoPagerAdapter.this, holder, progress);
            }
        });
        dragPhotoView.getPhotoView().setOnPhotoViewClickListener(new PhotoView.OnPhotoViewClickListener() {
            @Override
            public final void onClick(@NotNull PhotoView view) {
                Listener listener = PhotoPagerAdapter.this.listener;
                if (listener == null) {
                    return;
                }
                listener.onPhotoClick(PhotoPagerAdapter.this, holder);
            }
        });

        return holder;
    }

    public final void setListener(@NotNull Listener listener) {
        this.listener = listener;
    }

    public final void setPendingPosition(int position) {
        pendingPosition = position;
    }

    /**
     * Callbacks for the hosting screen. getPlaceholder may return null to fall back to the default
     * drawable.
     */
    public interface Listener {
        void onPhotoClick(@NotNull PhotoPagerAdapter photoPagerAdapter, @NotNull PhotoViewHolder holder);

        void onDismiss(@NotNull PhotoPagerAdapter photoPagerAdapter, @NotNull PhotoViewHolder holder);

        void onDragProgress(@NotNull PhotoPagerAdapter photoPagerAdapter, @NotNull PhotoViewHolder holder, float progress);

        /**
         * Gets the pending page's view once its placeholder is laid out, right before the first
         * draw.
         */
        void onImageReady(@NotNull com.github.chrisbanes.photoview.PhotoView imageView, int position, @NotNull ImageEntity image);

        @Nullable
        Drawable getPlaceholder();
    }

    /**
     * The DragPhotoView is itself the item view, and onCreateViewHolder sizes it to fill the
     * pager.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final DragPhotoView dragPhotoView;

        public PhotoViewHolder(@NotNull DragPhotoView dragPhotoView) {
            super(dragPhotoView);
            this.dragPhotoView = dragPhotoView;
        }

        @NotNull
        public final DragPhotoView getDragPhotoView() {
            return dragPhotoView;
        }
    }
}
