/*
 * Shows store categories as one text row each. The selected category is drawn in the selected
 * state with a medium typeface, and the others in a regular one. Selection lives in the entities:
 * updateSelectedCategory clears the first selected entry, marks the entry with the given id, and
 * notifies each changed row. Taps resolve through the view holder's own adapter position, so
 * unlike the follow adapters this one needs no stored RecyclerView. Data can be given at
 * construction, replaced by setNewData or appended with addItems.
 */
package app.follow.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.store.category.StoreCategoryEntity;
import app.store.constants.StoreConstants;
import app.ui.binding3.StoreCategoryItemViewBinding;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreCategoryAdapter extends RecyclerView.Adapter<StoreCategoryAdapter.StoreCategoryViewHolder> {
    /**
     * Holds the categories and their selection flags; every lookup and notify index refers to
     * positions in this list.
     */
    public final List<StoreCategoryEntity> items = new ArrayList<>();
    @Nullable
    public Function3<? super StoreCategoryAdapter, ? super Integer, ? super StoreCategoryEntity, Unit> itemClickListener;

    // Kotlin default-argument constructor: bit 0 of mask means the list was omitted
    public StoreCategoryAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    /**
     * A null list starts the adapter empty; otherwise the list's entries are added to items.
     */
    public StoreCategoryAdapter(@Nullable List<StoreCategoryEntity> list) {
        if (list != null) {
            this.items.addAll(list);
        }
    }

    /**
     * Passes mask 1, so the list argument is ignored and the adapter starts empty.
     */
    public StoreCategoryAdapter() {
        this(null, 1, null);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Empty lists are added directly without a check; both null and empty input end in an empty
     * adapter and a full redraw.
     */
    public final void setNewData(@Nullable List<StoreCategoryEntity> data) {
        this.items.clear();
        if (data != null) {
            this.items.addAll(data);
        }

        this.notifyDataSetChanged();
    }

    // Kotlin default-argument bridge for setNewData: bit 0 of mask means the list was omitted
    public static void setNewData$default(StoreCategoryAdapter adapter, List list, int mask, Object marker) {
        // With mask 1 the adapter is cleared, because setNewData receives null.
        adapter.setNewData((mask & 1) != 0 ? null : list);
    }

    /**
     * Null or empty input falls through without notification. Otherwise the new rows are reported
     * as inserted after the old last row: adding 2 entries to 4 reports start 4, count 2.
     */
    public final void addItems(@Nullable List<StoreCategoryEntity> data) {
        if (data == null) {

        } else if (data.isEmpty()) {

        } else {
            this.items.addAll(data);
            this.notifyItemRangeInserted(this.items.size() - data.size(), data.size());
        }
    }

    @Override
    @NotNull
    public StoreCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StoreCategoryItemViewBinding viewBinding = StoreCategoryItemViewBinding.inflate(ViewExtKt.layoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "LayoutStoreCategoryItemV\u2026tInflater, parent, false)");
        StoreCategoryViewHolder holder = new StoreCategoryViewHolder(viewBinding);
        // The holder is created before the listener so the listener can ask it for its position at
        // tap time. getAdapterPosition returns NO_POSITION (-1) for a holder no longer bound, and
        // getItem turns that into null.
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int position = holder.getAdapterPosition();
                StoreCategoryEntity item = StoreCategoryAdapter.this.getItem(position);
                if (item != null) {
                    Function3<StoreCategoryAdapter, Integer, StoreCategoryEntity, Unit> listener =
                            StoreCategoryAdapter.this.getItemClickListener();
                    if (listener != null) {
                        Unit result = listener.invoke(StoreCategoryAdapter.this, position,
                                item);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull StoreCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StoreCategoryEntity item = this.getItem(position);
        if (item != null) {
            StoreCategoryItemViewBinding binding = holder.getBinding();
            TextView nameTv = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(nameTv, "nameTv");
            nameTv.setText(item.getName());
            // Both branches set selection and typeface, so a recycled row never keeps a previous
            // category's styling.
            if (item.isSelected()) {
                nameTv.setSelected(true);
                nameTv.setTypeface(StoreConstants.MEDIUM_TYPEFACE);
            } else {
                nameTv.setSelected(false);
                nameTv.setTypeface(StoreConstants.REGULAR_TYPEFACE);
            }
        }
    }

    @Nullable
    public final StoreCategoryEntity getItem(int index) {
        // Returns null for negative or too-large indexes instead of throwing.
        return index >= 0 && this.items.size() > index ? this.items.get(index) : null;
    }

    @Nullable
    public final Function3<StoreCategoryAdapter, Integer, StoreCategoryEntity, Unit> getItemClickListener() {
        // Unchecked cast of the wildcard-typed field to the exact function type the click handler
        // invokes.
        return (Function3<StoreCategoryAdapter, Integer, StoreCategoryEntity, Unit>) this.itemClickListener;
    }

    public final void setOnItemClickListener(@Nullable Function3<? super StoreCategoryAdapter, ? super Integer, ? super StoreCategoryEntity, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    /**
     * Does nothing when the list is empty or categoryId is null or empty. With [A selected, B, C]
     * and the id of C, index 0 is cleared and redrawn, then index 2 is selected and redrawn. If
     * the id matches nothing, the old selection is still cleared and no row stays selected.
     */
    public final void updateSelectedCategory(@Nullable String categoryId) {
        if (!this.isEmpty()) {
            if (categoryId != null && categoryId.length() != 0) {
                // clear the currently selected category
                int preIndex = 0;
                Iterator<StoreCategoryEntity> iterator = this.items.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        preIndex = -1;
                        break;
                    }
                    // Only the first selected entry is found and cleared; any later entries with
                    // the flag set keep it.
                    if (iterator.next().isSelected()) {
                        break;
                    }
                    preIndex++;
                }

                if (preIndex >= 0) {
                    this.items.get(preIndex).setSelected(false);
                    this.notifyItemChanged(preIndex);
                }

                // select the category with the given id
                int curIndex = -1;
                int index = 0;
                for (StoreCategoryEntity item : this.items) {
                    // Ids are compared with null-safe equality, and the first match wins when ids
                    // repeat.
                    if (Intrinsics.areEqual(item.getId(), categoryId)) {
                        curIndex = index;
                        break;
                    }
                    index++;
                }

                if (curIndex >= 0) {
                    this.items.get(curIndex).setSelected(true);
                    this.notifyItemChanged(curIndex);
                }
            }
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the title text directly.
     */
    public static final class StoreCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final StoreCategoryItemViewBinding binding;

        @NotNull
        public final StoreCategoryItemViewBinding getBinding() {
            return this.binding;
        }

        public StoreCategoryViewHolder(@NotNull StoreCategoryItemViewBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.binding = viewBinding;
        }
    }
}
