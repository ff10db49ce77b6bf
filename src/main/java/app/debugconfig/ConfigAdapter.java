/*
 * Binds a list of debug-setting entries to RecyclerView rows. Every row is inflated from one
 * layout and shaped by the entry's type as a switch row, a plain title row or a row with a confirm
 * button. setItems replaces the whole list and triggers a full rebind. onBindViewHolder reads the
 * entry at the holder's layout position and forwards row clicks, checkbox changes and button
 * clicks to the single ConfigItemListener. The listener should be set before rows are bound: row
 * and checkbox handlers are attached only when a listener is present at bind time.
 */
package app.debugconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.branebex.shopping.R;
import app.devconfig.entity.TestItemEntity;
import app.image.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own copy of the entries. It stays null until setItems receives a non-null
     * list, and getItemCount reports null as zero rows.
     */
    public List<TestItemEntity> items;
    public ConfigItemListener listener;

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Copies the caller's list, so later changes to that list do not shift rows under the adapter.
     * A null argument is ignored, which leaves the current rows in place and triggers no refresh.
     */
    public void setItems(List<TestItemEntity> items) {
        if (items != null) {
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Every row shares the default view type, so onCreateViewHolder gets the same viewType each
     * time and inflates one layout.
     */
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void setListener(ConfigItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns without touching the row when CollectionUtils reports the list empty.
        if (CollectionUtils.isCollectionEmpty(items)) {
            return;
        }
        if (holder instanceof ConfigViewHolder) {
            // The entry is chosen by the holder's current layout position rather than the position
            // argument. The click handlers below also read the position at click time, so they act
            // on whatever entry the row shows when tapped.
            int layoutPosition = holder.getLayoutPosition();
            TestItemEntity entity = items.get(layoutPosition);
            // 2: 开关, 3: 选择, 1/4: 带按钮的条目
            holder.itemView.setVisibility(View.VISIBLE);
            switch (entity.getType()) {
                // Switch row. The previous binding's checkbox listener is removed before
                // setChecked; otherwise restoring the saved state on a recycled row would report a
                // spurious change to the listener.
                case 2:
                    ((ConfigViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                    ((ConfigViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
                    ((ConfigViewHolder) holder).checkBox.setChecked(entity.isDefaultBool());
                    ((ConfigViewHolder) holder).confirmButton.setVisibility(View.GONE);
                    ((ConfigViewHolder) holder).titleView.setText(entity.getTitle());
                    ((ConfigViewHolder) holder).titleView.setTextColor(entity.getTextColor());
                    break;
                // Select row. It has no inline control, so its only interaction is the row click.
                case 3:
                    ((ConfigViewHolder) holder).checkBox.setVisibility(View.GONE);
                    ((ConfigViewHolder) holder).titleView.setText(entity.getTitle());
                    ((ConfigViewHolder) holder).titleView.setTextColor(entity.getTextColor());
                    ((ConfigViewHolder) holder).confirmButton.setVisibility(View.GONE);
                    break;
                // Types 1 and 4 show a confirm button labelled with the entry's default content.
                case 1:
                case 4:
                    ((ConfigViewHolder) holder).checkBox.setVisibility(View.GONE);
                    ((ConfigViewHolder) holder).titleView.setText(entity.getTitle());
                    ((ConfigViewHolder) holder).titleView.setTextColor(entity.getTextColor());
                    ((ConfigViewHolder) holder).confirmButton.setVisibility(View.VISIBLE);
                    ((ConfigViewHolder) holder).confirmButton.setText(entity.getDefaultContent());
                    break;
                // An unknown type code hides the row, but the row still occupies an adapter
                // position.
                default:
                    holder.itemView.setVisibility(View.GONE);
                    break;

            }
            // The row-click and checkbox handlers are created on each bind and replace those left
            // from the holder's previous binding.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(items.get(holder.getLayoutPosition()),
                                holder.getLayoutPosition());
                    }
                });
                ((ConfigViewHolder) holder).checkBox
                        .setOnCheckedChangeListener(
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        // This fires for user taps and also for any programmatic
                                        // setChecked made after the listener is attached.
                                        listener.onItemCheckedChanged(items.get(holder.getLayoutPosition()),
                                                holder.getLayoutPosition(), isChecked);
                                    }
                                });
            }
            ((ConfigViewHolder) holder).confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the click happens, so a listener set after
                    // binding still receives confirm clicks.
                    if (listener != null) {
                        listener.onItemConfirmClick(v,
                                items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, and attachToRoot false leaves adding the view
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_config_item,
                parent, false);
        return new ConfigViewHolder(view);
    }

    /**
     * Each callback receives the entry and its layout position at the moment of the event.
     * onItemConfirmClick also receives the clicked button.
     */
    public interface ConfigItemListener {
        void onItemCheckedChanged(TestItemEntity item, int position, boolean checked);

        void onItemClick(TestItemEntity item, int position);

        void onItemConfirmClick(View view, TestItemEntity item, int position);
    }

    /**
     * Looks up the three row widgets once, when the holder is created, so binding reuses them.
     */
    public static class ConfigViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public Button confirmButton;
        public CheckBox checkBox;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.test_title);
            checkBox = itemView.findViewById(R.id.test_cb);
            confirmButton = itemView.findViewById(R.id.test_confirm_btn);
        }
    }
}
