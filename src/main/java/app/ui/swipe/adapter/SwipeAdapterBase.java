/*
 * Tracks which row of a wrapped RecyclerView adapter has its swipe layout open, as a single layout
 * position in openPosition, plus a set of the SwipeLayouts bound so far. Each bound layout carries
 * a HolderBinding tag holding its current ViewHolder and two listeners. ItemSwipeStateListener
 * opens or closes the layout on each layout pass depending on whether its row equals openPosition.
 * HolderSwipeListener updates openPosition when a swipe opens or closes a row, and closes other
 * layouts showing the open row. Subclasses implement bindHolder to create or rebind those tags,
 * and the SwipeCallback methods let callers open, close, remove or reset rows.
 */
package app.ui.swipe.adapter;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.swipe.SwipeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.swipe.action.PositionMapper;
import app.swipe.action.SwipeCallback;
import app.swipe.action.SwipeConfig;
import app.ui.swipe.EmptySwipeListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base adapter that tracks the currently open swipe row and exposes helpers
 * for binding and closing swipe layouts.
 */
public abstract class SwipeAdapterBase implements SwipeCallback {

    /**
     * Sentinel meaning no row is open; it has the same value, -1, as RecyclerView.NO_POSITION.
     */
    public static final int NO_POSITION = -1;

    /**
     * Layout position of the single open row; this field alone decides which layouts are forced
     * open on layout.
     */
    public int openPosition = NO_POSITION;

    public RecyclerView.Adapter adapter;

    /**
     * SwipeLayouts tagged by bindHolder, in insertion order; entries leave only through
     * releaseLayout or refresh, so the set can hold layouts of recycled rows, which is why
     * searches compare computed positions.
     */
    public Set<SwipeLayout> openLayouts = new LinkedHashSet<>();

    public SwipeAdapterBase(RecyclerView.Adapter subAdapter) {
        if (subAdapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }

        this.adapter = subAdapter;
    }

    /**
     * Returns the layout position recorded in the layout's HolderBinding tag, or NO_POSITION.
     */
    public static int findPositionOf(SwipeAdapterBase adapter, SwipeLayout swipeLayout) {

        return adapter.computePosition(swipeLayout);
    }

    /**
     * Reads the row through the tag, so it reflects the holder last given to bindHolder or rebind;
     * an untagged layout or a binding without a holder yields NO_POSITION.
     */
    private int computePosition(@NonNull SwipeLayout swipeLayout) {

        HolderBinding holderBinding = findHolderTag(swipeLayout);

        if (holderBinding != null && holderBinding.holder != null) {

            return holderBinding.holder.getLayoutPosition();
        }
        return NO_POSITION;
    }

    private HolderBinding findHolderTag(@NonNull SwipeLayout swipeLayout) {

        // The tag key comes from mapping openPosition, not the layout's own row, so a binding is
        // found only when the layout was tagged under the id that openPosition maps to; with no
        // open row, -1 is what gets mapped.
        Object oc = swipeLayout.getTag(getSwipeViewId(openPosition));

        if (oc instanceof HolderBinding) {
            return (HolderBinding) oc;
        }
        return null;
    }

    @Override
    public void openItem(int position) {

        // Records the row and rebinds every item, so on the next layout pass each
        // ItemSwipeStateListener opens its layout if its row matches.
        openPosition = position;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void releaseLayout(SwipeLayout swipeLayout) {

        if (swipeLayout == null) {
            return;
        }

        // Stops tracking the layout and detaches both listeners, after which it neither reports
        // swipes nor restores state; the tag itself stays on the view.
        openLayouts.remove(swipeLayout);
        HolderBinding holderBinding = findHolderTag(swipeLayout);
        if (holderBinding != null) {
            swipeLayout.removeSwipeListener(holderBinding.swipeListener);
            swipeLayout.removeOnLayoutListener(holderBinding.clickListener);
        }
    }

    @Override
    public void closeAll() {

        // Closes only layouts whose bound row equals openPosition; openPosition itself is not
        // changed here.
        for (SwipeLayout backSwipeLayout : openLayouts) {
            if (computePosition(backSwipeLayout) == openPosition) {
                backSwipeLayout.close();
            }
        }
    }

    @Override
    public void removeItem(int position) {

        // Only an exact match clears the open row; openPosition is not shifted when some other row
        // is removed.
        if (openPosition == position) {
            setOpenPosition(NO_POSITION);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean canSwipe(int position) {

        // ItemSwipeStateListener uses this to choose open or closed on layout, so when
        // openPosition is NO_POSITION every tagged row lays out closed.
        return openPosition == position;
    }

    @Override
    public void refresh() {

        // Forgets tracked layouts without detaching their listeners or tags; bindHolder adds a
        // layout to the set only when it finds no tag, so already tagged layouts are not added
        // back.
        openLayouts.clear();
        setOpenPosition(NO_POSITION);
    }

    @Override
    public void unbindLayout(SwipeLayout remove) {

        // Closes every tracked layout except the given one, whatever row each shows; the argument
        // stays in the set.
        for (SwipeLayout layout : openLayouts) {
            if (layout != remove) {
                layout.close();
            }
        }
    }

    abstract public void bindHolder(RecyclerView.ViewHolder holder);

    /**
     * @return Currently opened swipe row, or {@code null} if all rows are closed.
     */
    @Nullable 
    public SwipeLayout getOpenLayout() {

        if (openPosition == NO_POSITION || openLayouts.isEmpty()) {
            return null;
        }

        // Returns the first tracked layout whose tag reports the open row; several can match when
        // recycled layouts were never released.
        for (SwipeLayout layout : openLayouts) {
            if (computePosition(layout) == openPosition) {
                return layout;
            }
        }

        return null;
    }

    public int getSwipeViewId(int position) {
        if (adapter != null) {
            // Requires the wrapped adapter to also implement PositionMapper, otherwise the cast
            // throws ClassCastException; the mapped value serves both as a view id and as a tag
            // key.
            return ((PositionMapper) adapter).mapPosition(position);
        }

        return -1;
    }

    public boolean hasOpenItem() {

        return openPosition != NO_POSITION;
    }

    public boolean onTouchOpenLayout(@NonNull MotionEvent ev) {

        SwipeLayout openLayout = getOpenLayout();
        if (openLayout == null) {
            return false;
        }

        // Returns what the open layout's handleTouchEvent reports, and false when no open layout
        // is found.
        return openLayout.handleTouchEvent(ev);
    }

    public void clearOpenPosition() {

        setOpenPosition(NO_POSITION);
    }

    public void setOpenPosition(int openPosition) {

        this.openPosition = openPosition;
    }

    /**
     * Stored as a view tag on each SwipeLayout; ties the layout to its current ViewHolder and to
     * the two listeners added to it, so releaseLayout can remove them.
     */
    public class HolderBinding {
        public RecyclerView.ViewHolder holder;
        public HolderSwipeListener swipeListener;
        public ItemSwipeStateListener clickListener;

        public HolderBinding(RecyclerView.ViewHolder holder, HolderSwipeListener swipeListener, ItemSwipeStateListener clickListener) {
            this.holder = holder;
            this.swipeListener = swipeListener;
            this.clickListener = clickListener;
        }

        /**
         * Points the binding and both listeners at the new holder, so positions are read from the
         * row now shown in this view.
         */
        public void rebind(RecyclerView.ViewHolder holder) {

            this.holder = holder;

            if (clickListener != null) {
                clickListener.setHolder(holder);
            }

            if (swipeListener != null) {
                swipeListener.setHolder(holder);
            }
        }
    }

    /**
     * Restores the open or closed state of a row when its swipe layout is laid out.
     */
    public class ItemSwipeStateListener implements SwipeLayout.OnLayoutListener {

        public RecyclerView.ViewHolder holder;

        public ItemSwipeStateListener(@NonNull RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLayout(SwipeLayout layout) {

            // Reapplies state from openPosition on every layout pass, so a recycled view shows its
            // new row's state rather than the previous row's.
            if (canSwipe(holder.getLayoutPosition())) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }

        public void setHolder(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
    }

    /**
     * Reacts to swipe open/close events and keeps {@link SwipeAdapterBase} state in sync.
     */
    public class HolderSwipeListener extends EmptySwipeListener {

        public RecyclerView.ViewHolder holder;
        public SwipeConfig listener;

        public HolderSwipeListener(@NonNull RecyclerView.ViewHolder holder, SwipeConfig listener) {
            this.holder = holder;
            this.listener = listener;
        }

        private int getBoundPosition() {
            return holder.getLayoutPosition();
        }

        @Override
        public void onOpen(SwipeLayout backSwipeLayout) {

            // Ignores a repeated open for the row already recorded, so onSwipeOpened fires once
            // per change of open row.
            if (getBoundPosition() == openPosition) {
                return;
            }

            setOpenPosition(getBoundPosition());

            if (listener != null) {
                listener.onSwipeOpened(backSwipeLayout, getBoundPosition());
            }
        }

        @Override
        public void onStartOpen(SwipeLayout backSwipeLayout) {

            // While a row is open, closes other tracked layouts still showing that row;
            // openPosition changes only when this layout's onOpen arrives.
            if (openPosition == NO_POSITION) {
                return;
            }

            for (SwipeLayout layout : openLayouts) {
                int position = findPositionOf(SwipeAdapterBase.this, layout);
                if (layout != backSwipeLayout && position == openPosition) {
                    layout.close();
                }
            }
        }

        @Override
        public void onClose(SwipeLayout backSwipeLayout) {

            // Only closing the row recorded as open clears openPosition and notifies the listener;
            // a close for any other row leaves state alone.
            if (getBoundPosition() != openPosition) {
                return;
            }

            setOpenPosition(NO_POSITION);

            if (listener != null) {
                listener.onSwipeClosed(backSwipeLayout, getBoundPosition());
            }
        }

        public void setHolder(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
    }
}
