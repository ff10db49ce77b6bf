/*
 * FlowLayout whose children come from a pluggable Adapter and are rebuilt from scratch whenever
 * the adapter reports a change. setAdapter moves a single DataObserver from the old adapter to the
 * new one and rebuilds at once. Adapter.notifyDataChanged later calls that observer, which removes
 * every child and asks the adapter for one view per position, in order. Adapter keeps its
 * observers in a list without duplicates, and subclasses supply getItemCount and createItemView.
 */
package app.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branebex.shopping.widget.flow.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdapterFlowLayout extends FlowLayout {
    @Nullable
    public AdapterFlowLayout.Adapter adapter;
    /**
     * One observer instance per layout, so setAdapter can remove exactly what it added.
     */
    public final AdapterFlowLayout.Adapter.DataObserver adapterObserver = new AdapterFlowLayout.Adapter.DataObserver() {
        @Override
        public void onChanged() {
            AdapterFlowLayout.rebuildChildrenOf(AdapterFlowLayout.this);
        }
    };
    public HashMap viewCache;

    public static final void rebuildChildrenOf(AdapterFlowLayout layout) {
        layout.rebuildChildren();
    }

    @Nullable
    public final AdapterFlowLayout.Adapter getAdapter() {
        return this.adapter;
    }

    /**
     * Unregisters from the previous adapter first so it can no longer trigger rebuilds here, then
     * registers with the new one and rebuilds at once; passing null empties the layout.
     */
    public final void setAdapter(@Nullable AdapterFlowLayout.Adapter adapter) {
        AdapterFlowLayout.Adapter previous = this.adapter;
        if (previous != null) {
            previous.removeObserver(this.adapterObserver);
        }

        if (adapter != null) {
            adapter.addObserver(this.adapterObserver);
        }

        this.adapter = adapter;
        this.rebuildChildren();
    }

    /**
     * Discards all children and recreates them with createView for positions 0 to getItemCount() -
     * 1, so child index equals item position; an adapter with 3 items yields children 0, 1, 2. No
     * views are reused.
     */
    private final void rebuildChildren() {
        this.removeAllViews();
        AdapterFlowLayout.Adapter current = this.adapter;
        if (current != null) {
            int count = current.getItemCount();
            for (int i = 0; i < count; ++i) {
                this.addView(current.createView(this, i));
            }
        }

    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Searches this layout's own subtree for the id and caches the result; a miss is cached as
     * null and searched again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @JvmOverloads
    public AdapterFlowLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public AdapterFlowLayout(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public AdapterFlowLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: bits in defaultsMask select the default for each optional parameter.
    public AdapterFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, the one-argument constructor passes mask 6 (bits 2 and 4), so attrs becomes
        // null and defStyleAttr 0; the two-argument constructor passes 4, which keeps attrs.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public abstract static class Adapter {
        public final List<AdapterFlowLayout.Adapter.DataObserver> observers = new ArrayList<>();

        /**
         * Adding an observer that is already present is ignored, so each observer is notified at
         * most once per change.
         */
        public final void addObserver(@NotNull AdapterFlowLayout.Adapter.DataObserver listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            if (!this.observers.contains(listener)) {
                this.observers.add(listener);
            }

        }

        @NotNull
        public View createView(@NotNull AdapterFlowLayout parent, int position) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return this.createItemView(parent, position);
        }

        /**
         * Calls observers in registration order; an observer that adds or removes observers inside
         * onChanged would make the ArrayList iterator throw ConcurrentModificationException.
         */
        public final void notifyDataChanged() {
            Iterator<AdapterFlowLayout.Adapter.DataObserver> iterator = this.observers.iterator();

            while (iterator.hasNext()) {
                AdapterFlowLayout.Adapter.DataObserver observer = iterator.next();
                observer.onChanged();
            }

        }

        public final void removeObserver(@NotNull AdapterFlowLayout.Adapter.DataObserver listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.observers.remove(listener);
        }

        public abstract int getItemCount();

        @NotNull
        public abstract View createItemView(@NotNull AdapterFlowLayout parent, int position);

        public interface DataObserver {
            void onChanged();
        }
    }
}
