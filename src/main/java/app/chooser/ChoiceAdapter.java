/*
 * A RecyclerView adapter that shows ChoosableItem labels as rows. Rows whose item is not available
 * are rendered disabled, and clicks are reported by position to a single listener. The items are
 * copied into the adapter's own list when it is constructed, so later changes to the caller's list
 * never reach the adapter.
 */
package app.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter<T extends ChoosableItem> extends RecyclerView.Adapter<ChoiceAdapter.ItemViewHolder> {
    public final List<T> items;
    public OnItemClickListener listener;

    /**
     * A null or empty argument gives an adapter with no rows.
     */
    public ChoiceAdapter(@Nullable List<T> items) {
        this.items = new ArrayList<>();
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public T getItem(int index) {
        // An out-of-range index returns null instead of throwing. onBindViewHolder relies on this
        // and leaves such a holder unbound.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = getItem(position);
        if (item == null) return;

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The position reported is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

        holder.label.setText(item.getLabel());
        // Both the label and the whole row follow isAvailable, so an unavailable item looks
        // disabled.
        holder.label.setEnabled(item.isAvailable());
        holder.itemView.setEnabled(item.isAvailable());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_choose_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The label view is looked up once when the holder is created and reused on every
            // rebind.
            label = itemView.findViewById(R.id.choose_item_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
