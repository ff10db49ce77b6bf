/*
 * RecyclerView adapter that shows CategoryItem rows as an image and a name, and reports taps
 * through a debounced listener. It owns one mutable list: the constructor and setNewData replace
 * the contents, and addItems appends. getItem bounds-checks positions for binding and for callers.
 * When items are appended, the old last row is refreshed along with the insertion so that edge
 * styling stays correct.
 */
package app.shop.feature.page.home.category.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.DebouncedClickListener;
import app.image.util.CollectionUtils;
import app.image.util.ImageUtils;
import app.util.ImageLoaderKt;
import app.util.ImageSize;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public @Nullable
    OnItemClickListener listener;

    /**
     * Backing list owned by the adapter; the caller's lists are copied in with addAll and never
     * kept.
     */
    public final List<CategoryItem> items = new ArrayList<>();

    /**
     * A null or empty list leaves the adapter empty without notifying anything, since no observer
     * is attached yet.
     */
    public CategoryAdapter(@Nullable List<CategoryItem> newItems) {
        if (!CollectionUtils.isCollectionEmpty(newItems)) {
            items.addAll(newItems);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must run after the new items are added. itemCount is the number of items just appended, and
     * the target is the row that was last before the append.
     */
    private void notifyItemChangedFromEnd(int itemCount) {
        if (itemCount <= 0) {
            return;
        }

        // For example, 5 items plus 3 new gives size 8 and index 8-3-1 = 4, the old last row.
        // Appending to an empty list gives -1, so nothing is refreshed.
        int lastCount = items.size() - itemCount - 1;
        if (lastCount >= 0) {
            notifyItemChanged(lastCount);
        }
    }

    public void addItems(@Nullable List<CategoryItem> newItems) {
        if (CollectionUtils.isCollectionEmpty(newItems)) {
            return;
        }

        // The items are added before either notification, because both index calculations use the
        // new size. With 5 old and 3 new items, the inserted range starts at 5 with a count of 3.
        items.addAll(newItems);

        // 先更新上一个的边框
        notifyItemChangedFromEnd(newItems.size());
        // 再更新新加入的元素边框
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
    }

    public @Nullable
    CategoryItem getItem(int position) {
        // Out-of-range positions return null instead of throwing, and onBindViewHolder then skips
        // binding.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CategoryItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.nameView.setText(item.getName());
        // Each bind uses the placeholder drawable with center-crop and caches all image variants
        // on disk, and it requests the thumbnail size.
        RequestOptions options =
                ImageUtils.buildOptions(R.drawable.category_empty_image, new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageLoaderKt.displayListImage(holder.imageView, item.getImage(), ImageSize.Thumbnail, options);

        // The listener field is read at click time, so a listener set after binding still receives
        // the click. The position passed is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onItemClick(CategoryAdapter.this, v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_category_item_view, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(@Nullable List<CategoryItem> newItems) {
        // The list is cleared first, so a null or empty argument leaves the adapter empty. A full
        // refresh follows in every case.
        items.clear();
        if (!CollectionUtils.isCollectionEmpty(newItems)) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull CategoryAdapter adapter, @NonNull View clickView, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        /**
         * The view IDs must exist in layout_home_category_item_view, or the fields stay null and
         * binding fails.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.category_image_iv);
            nameView = itemView.findViewById(R.id.category_name_tv);
        }
    }
}
