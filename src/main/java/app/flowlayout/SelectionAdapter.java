/*
 * Adapter base that turns AdapterFlowLayout children into selectable items with an optional limit.
 * createView wraps each subclass view with a click handler. The handler toggles the selection,
 * records it in selectedItems in the order items were chosen, and notifies SelectionListeners of
 * accepted changes. It then notifies ItemSelectListeners with the view's resulting state.
 * maxSelection is clamped to at least 1, and in single-select mode a click at the limit drops the
 * oldest selection instead of being refused. Changing singleSelect, maxSelection or the items
 * clears the selection and notifies observers, which makes an attached layout rebuild its
 * children.
 */
package app.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SelectionAdapter<T> extends AdapterFlowLayout.Adapter {
    @NotNull
    public final AdapterFlowLayout parent;
    /**
     * items is in child order; selectedItems keeps selection order, oldest first, with no
     * duplicates.
     */
    public final List<T> items;
    public final LinkedList<T> selectedItems;
    public int maxSelection;
    public boolean singleSelect;
    public final List<ItemSelectListener> itemSelectListeners;
    public final List<SelectionListener> selectionListeners;

    @Override
    @NotNull
    public View createView(@NotNull final AdapterFlowLayout parent, final int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View itemView = this.createItemView(parent, position);
        itemView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                T item = SelectionAdapter.this.getItem(position);
                if (item != null) {
                    SelectionAdapter.onItemClicked(SelectionAdapter.this, itemView, position, item);
                    // This runs after the toggle with view.isSelected(), so item-select listeners
                    // also hear refused clicks, reported as false.
                    SelectionAdapter.dispatchItemSelected(SelectionAdapter.this, itemView, position, itemView.isSelected());
                }

            }
        }));
        return itemView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Uses the first item equal to the argument; an item not in the list gives index -1, which
     * getItem rejects, so the call does nothing.
     */
    public final void setSelectedItem(T item, boolean selected) {
        this.setItemSelected(this.items.indexOf(item), selected);
    }

    /**
     * Needs both an item at the position and a parent child at the same index, otherwise nothing
     * changes. Unlike a click, it applies no limit check and notifies no listeners.
     */
    public final void setItemSelected(int position, boolean selected) {
        T item = this.getItem(position);
        if (item != null) {
            View view = this.parent.getChildAt(position);
            if (view != null) {
                view.setSelected(selected);
                if (selected) {
                    this.addToSelection(item);
                } else {
                    this.removeFromSelection(item);
                }
            }
        }

    }

    /**
     * Deselecting always succeeds; selecting succeeds below the limit and, at the limit, only when
     * singleSelect is set. Example: maxSelection 1, singleSelect true, A selected; clicking B
     * finds 1 < 1 false, deselects A, then selects B, leaving selectedItems as [B].
     */
    private final void toggleSelection(View view, int position, T item) {
        if (view.isSelected()) {
            view.setSelected(false);
            this.removeFromSelection(item);
            this.notifySelectionListeners(view, position, false);
        } else {
            boolean canSelect = this.selectedItems.size() < this.maxSelection;
            if (canSelect || this.singleSelect) {
                // At the limit in single-select mode: drop the oldest selection first.
                if (!canSelect && !this.selectedItems.isEmpty()) {
                    // Going through setSelectedItem updates the dropped item's view, but no
                    // listener hears about it.
                    this.setSelectedItem(this.selectedItems.get(0), false);
                }

                view.setSelected(true);
                this.addToSelection(item);
                this.notifySelectionListeners(view, position, true);
            }
        }

    }

    /**
     * Membership is checked with equals, so an item already selected is not added twice.
     */
    private final void addToSelection(T item) {
        if (!this.selectedItems.contains(item)) {
            this.selectedItems.add(item);
        }

    }

    private final void removeFromSelection(T item) {
        this.selectedItems.remove(item);
    }

    private final void notifyItemSelectListeners(View view, int position, boolean select) {
        Iterator<ItemSelectListener> iterator = this.itemSelectListeners.iterator();

        while (iterator.hasNext()) {
            SelectionAdapter.ItemSelectListener listener = iterator.next();
            listener.onItemSelected(view, position, select);
        }

    }

    private final void notifySelectionListeners(View view, int position, boolean select) {
        Iterator<SelectionListener> iterator = this.selectionListeners.iterator();

        while (iterator.hasNext()) {
            SelectionAdapter.SelectionListener listener = iterator.next();
            listener.onSelectionChanged(view, position, select);
        }

    }

    @Nullable
    public final T getItem(int index) {
        // Out-of-range indexes, including -1, give null, and so does a null stored in items.
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    public final boolean isSingleSelect() {
        return this.singleSelect;
    }

    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        // A copy is passed because setItems clears this.items before adding; passing the field
        // itself would empty it. An empty list becomes null, which setItems also treats as no
        // items.
        this.setItems(this.items.isEmpty() ? null : new ArrayList<>(this.items));
    }

    public final int getMaxSelection() {
        return this.maxSelection;
    }

    public final void setMaxSelection(int maxSelection) {
        // Values below 1 become 1, so 0 or -5 both give a limit of 1; the reset below clears any
        // current selection.
        this.maxSelection = androidx.core.math.MathUtils.clamp(maxSelection, 1, Integer.MAX_VALUE);
        this.setItems(this.items.isEmpty() ? null : new ArrayList<>(this.items));
    }

    @NotNull
    public final AdapterFlowLayout getParent() {
        return this.parent;
    }

    @Nullable
    public final List<T> getSelectedItems() {
        // Returns null when nothing is selected, otherwise a copy in selection order, so callers
        // cannot alter the internal list.
        return this.selectedItems.isEmpty() ? null : new ArrayList<>(this.selectedItems);
    }

    public final void addOnItemSelectListener(@NotNull SelectionAdapter.ItemSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!this.itemSelectListeners.contains(listener)) {
            this.itemSelectListeners.add(listener);
        }

    }

    public final void removeOnItemSelectListener(@NotNull SelectionAdapter.ItemSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemSelectListeners.remove(listener);
    }

    public final void addOnSelectionListener(@NotNull SelectionAdapter.SelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!this.selectionListeners.contains(listener)) {
            this.selectionListeners.add(listener);
        }

    }

    public final void removeOnSelectionListener(@NotNull SelectionAdapter.SelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.selectionListeners.remove(listener);
    }

    public static final void onItemClicked(SelectionAdapter adapter, View view, int position, Object item) {
        adapter.toggleSelection(view, position, item);
    }

    public static final void dispatchItemSelected(SelectionAdapter adapter, View view, int position, boolean selected) {
        adapter.notifyItemSelectListeners(view, position, selected);
    }

    /**
     * Replaces the contents, clears the selection and notifies observers; for an attached
     * AdapterFlowLayout this rebuilds every child.
     */
    public final void setItems(@Nullable List<? extends T> items) {
        this.items.clear();
        this.selectedItems.clear();
        boolean hasItems = items != null && !items.isEmpty();
        if (hasItems) {
            this.items.addAll(items);
        }

        this.notifyDataChanged();
    }

    /**
     * The field starts at Integer.MAX_VALUE, and the clamped argument is applied through
     * setMaxSelection, which also runs setItems and notifyDataChanged; the observer list is still
     * empty, so that notification reaches nobody.
     */
    public SelectionAdapter(@NotNull AdapterFlowLayout parent, @Nullable List<? extends T> items, int maxSelection, boolean singleSelect) {
        super();
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.parent = parent;
        this.items = new ArrayList<>();
        this.selectedItems = new LinkedList<>();
        this.maxSelection = Integer.MAX_VALUE;
        this.singleSelect = singleSelect;
        this.itemSelectListeners = new ArrayList<>();
        this.selectionListeners = new ArrayList<>();
        boolean hasItems = items != null && !items.isEmpty();
        if (hasItems) {
            this.items.addAll(items);
        }

        this.setMaxSelection(androidx.core.math.MathUtils.clamp(maxSelection, 1, Integer.MAX_VALUE));
    }

    // Default-argument bridge: bits in defaultsMask select the default for each optional parameter.
    public SelectionAdapter(AdapterFlowLayout parent, List items, int maxSelection, boolean singleSelect, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 12 (bits 4 and 8) keeps items but uses Integer.MAX_VALUE and
        // single-select true; mask 2 alone replaces items with null.
        this(parent, (defaultsMask & 2) != 0 ? null : items, (defaultsMask & 4) != 0 ? Integer.MAX_VALUE : maxSelection, (defaultsMask & 8) != 0 ? true : singleSelect);
    }

    /**
     * ItemSelectListener hears every click on an item, refused ones included; SelectionListener
     * hears only clicks that changed the selection.
     */
    public interface ItemSelectListener {
        void onItemSelected(@NotNull View view, int position, boolean selected);
    }

    public interface SelectionListener {
        void onSelectionChanged(@NotNull View view, int position, boolean selected);
    }
}
