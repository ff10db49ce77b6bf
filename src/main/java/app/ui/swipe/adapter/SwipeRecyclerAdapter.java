/*
 * Connects SwipeAdapterBase's open-row tracking to a RecyclerView adapter that also implements
 * SwipeConfig, which receives open and close notifications. On the first bind of a row's
 * SwipeLayout, bindHolder creates both listeners, stores them in a HolderBinding tag and adds the
 * layout to openLayouts. Later binds of the same view only retarget that binding to the new
 * holder. A data observer on the wrapped adapter resets openPosition after range changes, inserts
 * and removals.
 */
package app.ui.swipe.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.swipe.SwipeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.swipe.action.SwipeConfig;

/**
 * Concrete adapter that forwards configuration callbacks to a user supplied
 * {@link SwipeConfig} and keeps state in {@link SwipeAdapterBase}.
 */
public class SwipeRecyclerAdapter extends SwipeAdapterBase {

    public final SwipeConfig generalListener;

    /**
     * Wraps the given delegate. The delegate must also implement {@link SwipeConfig}
     * so it can receive configuration callbacks; otherwise a runtime exception is thrown.
     */
    public SwipeRecyclerAdapter(RecyclerView.Adapter adapter) {
        // The super constructor runs first and throws IllegalArgumentException for null, so the
        // instanceof check below never sees null.
        super(adapter);

        if (!(adapter instanceof SwipeConfig)) {
            throw new RuntimeException("please implements SwipeLayout.SwipeGeneraListener at RecyclerView.Adapter");
        }

        generalListener = (SwipeConfig) adapter;
        // Each item-range change, insert or removal sets openPosition to the value of
        // getSwipeMode; notifyDataSetChanged reports through onChanged and moves through
        // onItemRangeMoved, neither of which is overridden here.
        adapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                        setOpenPosition(getGeneralListener(SwipeRecyclerAdapter.this).getSwipeMode());
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        setOpenPosition(getGeneralListener(SwipeRecyclerAdapter.this).getSwipeMode());
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        setOpenPosition(getGeneralListener(SwipeRecyclerAdapter.this).getSwipeMode());
                    }
                }
        );
    }

    public static SwipeConfig getGeneralListener(SwipeRecyclerAdapter adapter) {
        return adapter.generalListener;
    }

    /**
     * Binds the view holder to its swipe layout and wires listener instances once.
     */
    @Override
    public void bindHolder(@NonNull RecyclerView.ViewHolder holder) {

        // The holder's mapped position is both the SwipeLayout's view id inside the item and its
        // tag key; if no such view exists, the getTag call throws NullPointerException.
        int swipeId = getSwipeViewId(holder.getLayoutPosition());
        SwipeLayout swipeLayout = (SwipeLayout) holder.itemView.findViewById(swipeId);
        Object view = swipeLayout.getTag(swipeId);
        // A missing tag means this view has not been wired yet; the check keeps recycled views
        // from collecting duplicate listeners across binds.
        if (view == null) {
            ItemSwipeStateListener clickListener = new ItemSwipeStateListener(holder);
            HolderSwipeListener swipeListener = new HolderSwipeListener(holder, generalListener);
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.addOnLayoutListener(clickListener);
            swipeLayout.setTag(swipeId, new HolderBinding(holder, swipeListener, clickListener));
            openLayouts.add(swipeLayout);
        } else {
            // Reuses the existing listeners; the cast fails if some other object was stored under
            // the same key.
            HolderBinding holderTag = (HolderBinding) swipeLayout.getTag(swipeId);
            holderTag.rebind(holder);
        }
    }
}
