/*
 * Supplies the pages of an image pager. Each page inflates an image item layout, loads the same
 * image into both of its image views, and forwards clicks on the main image to an optional
 * listener. The items list is the one data source for the page count, lookups and page creation.
 * setData replaces that list and tells the pager to refresh. The page root view is itself the key
 * object the pager tracks.
 */
package app.search.results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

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

public final class ImagePagerAdapter extends PagerAdapter {
    public final List<ImageEntity> items = new ArrayList();
    /**
     * Read when a click happens, not when the page is built, so a listener set later still reaches
     * pages already shown; while it is null, clicks do nothing.
     */
    public OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(@NotNull ImageView imageView, int i, @NotNull ImageEntity imageEntity);
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        final ImageEntity item = (ImageEntity) this.items.get(position);
        // Inflating with attach set to true adds the page root to the container here, which is why
        // destroyItem only has to remove it again.
        final ProductDetailImageItemBinding inflate = ProductDetailImageItemBinding.inflate(ViewExtKt.layoutInflater(container), container, true);
        // Both image views share this one option set, which uses the empty-product drawable as
        // placeholder and caches everything on disk.
        RequestOptions options = (RequestOptions) ImageUtils.buildOptions(R.drawable.icon_product_empty).diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(options, "GlideHelper.getRequestOp…gy(DiskCacheStrategy.ALL)");
        ImageView imageIv = inflate.imageIv;
        Intrinsics.checkNotNullExpressionValue(imageIv, "imageIv");
        ImageLoaderKt.displayLargeImage$default(imageIv, item, false, options, 2, null);
        ImageView imageFakeIv = inflate.imageFakeIv;
        Intrinsics.checkNotNullExpressionValue(imageFakeIv, "imageFakeIv");
        ImageLoaderKt.displayLargeImage$default(imageFakeIv, item, false, options, 2, null);
        final ImageView imageView = inflate.imageIv;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only images that support preview react to clicks
                if (!item.hasUrl()) {
                    return;
                }
                OnImageClickListener clickListener = listener;
                if (clickListener != null) {
                    Intrinsics.checkNotNullExpressionValue(imageView, "iv");
                    clickListener.onImageClick(imageView, position, item);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutProductDetailImage…          }\n            }");
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        // The root view is the page key: isViewFromObject matches views against it, and
        // destroyItem casts it back to a View to remove it.
        return root;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return Intrinsics.areEqual(view, obj);
    }

    @Nullable
    public final ImageEntity getItem(int position) {
        // Bounds-checked lookup: any position below 0, or at or past the size, gives null instead
        // of an exception, so with 3 items position 3 returns null.
        int size = this.items.size();
        if (position >= 0 && size > position) {
            return (ImageEntity) this.items.get(position);
        }
        return null;
    }

    /**
     * A null list leaves the adapter empty; otherwise its elements are added to the adapter's own
     * list, so later changes to the caller's list do not show here.
     */
    public final void setData(@Nullable List<? extends ImageEntity> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void setListener(@NotNull OnImageClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public ImagePagerAdapter(@Nullable List<? extends ImageEntity> datas) {
        if (datas != null) {
            this.items.addAll(datas);
        }
    }

    /**
     * When bit 1 of mask is set, the list argument is ignored and null is used; the no-argument
     * constructor relies on this to start empty.
     */
    public /* synthetic */ ImagePagerAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public ImagePagerAdapter() {
        this(null, 1, null);
    }
}
