/*
 * RecyclerView adapter that shows search keyword rows, each bound to the title of a SearchItem. It
 * owns its own list and copies entries in from the constructor, updateItems or setNewData, so
 * later changes to a caller's list do not reach it. Binding puts the title on an inflated keyword
 * row and attaches a debounced click handler. That handler reports clicks to whatever
 * OnItemClickListener is set when the click happens.
 */
package app.search.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.image.util.CollectionUtils;
import app.ui.binding3.SearchKeywordItemBinding;
import app.ui.click.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        /**
         * Gets the adapter itself so the handler can call getItem(position) to find the clicked
         * entry.
         */
        void onItemClick(@NonNull ItemAdapter adapter, @NonNull View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public SearchKeywordItemBinding binding;

        public ItemViewHolder(@NonNull View itemView, @NonNull SearchKeywordItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Final and only changed by clear/addAll, so the adapter's copy stays separate from caller
     * lists.
     */
    public final List<SearchItem> items = new ArrayList<>();

    public OnItemClickListener listener;

    public ItemAdapter(@Nullable List<SearchItem> items) {
        // A null or empty argument leaves the adapter empty, not null.
        if (!CollectionUtils.isCollectionEmpty(items)) {
            this.items.addAll(items);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public SearchItem getItem(int position) {
        // Out-of-range positions give null instead of throwing, and onBindViewHolder then skips
        // the row.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        SearchItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.binding.itemText.setText(item.getTitle());
        // The debounced listener drops quick repeated taps. The position handed on is the one this
        // row was bound with.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The field is read at click time, so a listener set after binding still gets
                // clicks.
                if (listener != null) {
                    listener.onItemClick(ItemAdapter.this, v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchKeywordItemBinding binding = SearchKeywordItemBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }


    /**
     * With notifyDataSetChanged false the list changes but the RecyclerView is not told, so the
     * caller must notify it before the next layout.
     */
    public void updateItems(@Nullable List<SearchItem> newItems, boolean notifyDataSetChanged) {
        items.clear();
        if (!CollectionUtils.isCollectionEmpty(newItems)) {
            items.addAll(newItems);
        }
        if (notifyDataSetChanged) {
            this.notifyDataSetChanged();
        }
    }

    public void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents and refreshes the whole list.
     */
    public void setNewData(@Nullable List<SearchItem> newItems) {
        updateItems(newItems, true);
    }
}
