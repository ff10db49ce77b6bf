/*
 * Adds per-item insets around square list cells laid out by a GridLayoutManager, choosing them
 * from the item's type and its grid position. Three Lazy fields each hold one dimension (dp_16
 * edge, dp_12 bottom, dp_4 inner). Each is read through its Function0 getter on first use and
 * boxed as Number, which the private accessors unwrap to int. getItemOffsets does nothing unless
 * the adapter is a SquareListAdapter, the layout manager is a GridLayoutManager and the position
 * maps to an item.
 */
package app.square.list.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义适用于广场列表项目的列表分割线设置器实现，
 * 目的为了针对不同类型的广场列表项目选择不同的边距距离。
 */
public final class SquareGridSpacingDecoration extends RecyclerView.ItemDecoration {


    /**
     * Resolved once, on the first offset request, and cached by Lazy for every later call.
     */
    public final Lazy edgeSpacing = LazyKt.lazy(SpacingDp16Getter.INSTANCE);


    public final Lazy bottomSpacing = LazyKt.lazy(SpacingDp12Getter.INSTANCE);


    public final Lazy innerSpacing = LazyKt.lazy(SpacingDp4Getter.INSTANCE);


    private final int getEdgeSpacing() {
        return ((Number) this.edgeSpacing.getValue()).intValue();
    }


    private final int getBottomSpacing() {
        return ((Number) this.bottomSpacing.getValue()).intValue();
    }


    private final int getInnerSpacing() {
        return ((Number) this.innerSpacing.getValue()).intValue();
    }


    /**
     * RecyclerView zeroes rect before calling, so any side left unset here, and every side for an
     * unmatched type, stays 0.
     */
    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        final SquareListAdapter adapter = (SquareListAdapter) (recyclerView.getAdapter() instanceof SquareListAdapter ? recyclerView.getAdapter() : null);
        if (adapter != null) {
            final GridLayoutManager layoutManager = (GridLayoutManager) (recyclerView.getLayoutManager() instanceof GridLayoutManager ? recyclerView.getLayoutManager() : null);
            if (layoutManager != null) {
                final int position = recyclerView.getChildAdapterPosition(view);
                final SquareListItem item = adapter.getItemAt(position);
                if (item != null) {
                    // Group index 0 means the first grid row, the only row whose items get edge
                    // spacing on top; span index 0 means the leftmost column.
                    final int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, layoutManager.getSpanCount());
                    final int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(position, layoutManager.getSpanCount());

                    switch (item.getItemType()) {
                        case Category:
                            if (spanGroupIndex == 0) {
                                rect.top = getEdgeSpacing();
                            } else {
                                rect.top = 0;
                            }
                            rect.left = getEdgeSpacing();
                            rect.right = getEdgeSpacing();
                            rect.bottom = getEdgeSpacing();
                            break;
                        // Products sit side by side. With span count 2, the item at span index 0
                        // gets the edge inset on its left and the one at span index 1 gets the
                        // inner inset, while neither gets a right inset.
                        case Product:
                            if (spanIndex == 0) {
                                rect.left = getEdgeSpacing();
                            } else {
                                rect.left = getInnerSpacing();
                            }
                            if (spanGroupIndex == 0) {
                                rect.top = getEdgeSpacing();
                            } else {
                                rect.top = 0;
                            }
                            rect.right = 0;

                            rect.bottom = getEdgeSpacing();
                            break;
                        // Titles differ from categories only in using the smaller bottom spacing
                        // before the items below them.
                        case Title:
                            if (spanGroupIndex == 0) {
                                rect.top = getEdgeSpacing();
                            } else {
                                rect.top = 0;
                            }

                            rect.left = getEdgeSpacing();
                            rect.right = getEdgeSpacing();

                            rect.bottom = getBottomSpacing();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


}
