/*
 * Adds spacing around favourite-product cells laid out in a grid. For each FavProductViewHolder,
 * it reads the cell's span index from the GridLayoutManager. The first column gets an edge inset
 * on its left, the last column gets one on its right, and middle columns get the inner spacing on
 * both sides; every product cell also gets the inner spacing below it. Both spacing values come
 * from dimension resources, resolved lazily once per decoration instance.
 */
package app.favourite;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Both delegates read their dimension only on first use and then reuse the value for this
     * decoration's lifetime.
     */
    public final Lazy innerSpacing$delegate = LazyKt.lazy(Spacing8Provider.INSTANCE);
    public final Lazy edgeSpacing$delegate = LazyKt.lazy(Spacing16Provider.INSTANCE);

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View itemView, @NotNull RecyclerView parent, @NotNull RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, itemView, parent, state);
        RecyclerView.LayoutManager parentManager = parent.getLayoutManager();
        // Any other layout manager leaves the zero offsets set by super, so the decoration has no
        // effect outside a grid.
        GridLayoutManager layoutManager = (GridLayoutManager) ((parentManager instanceof GridLayoutManager) ? parentManager : null);
        if(layoutManager != null)
        {
            RecyclerView.ViewHolder childHolder = parent.findContainingViewHolder(itemView);
            // Only product cells are spaced; title rows and any other holders keep zero offsets.
            FavProductViewHolder holder = (FavProductViewHolder) (childHolder instanceof FavProductViewHolder ? childHolder : null);
            if(holder != null)
            {
                int currentPos = holder.getAdapterPosition();
                // A holder that is being removed or not yet bound reports NO_POSITION, and the
                // span lookup needs a real adapter position.
                if(currentPos == RecyclerView.NO_POSITION)
                {
                    return;
                }
                else
                {
                    int spanCount = layoutManager.getSpanCount();
                    // Example with spanCount 2: column 0 gets (16dp, 0, 0, 8dp) and column 1 gets
                    // (0, 0, 16dp, 8dp). The middle branch only occurs with three or more columns.
                    int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(currentPos, spanCount);
                    // Outer columns get the edge inset on their outer side only.
                    if(spanIndex == 0)
                    {
                        // A single-column grid also lands here, since index 0 is checked first, so
                        // its cells get the edge inset on the left side only.
                        outRect.set(getEdgeSpacing(), 0, 0, getInnerSpacing());
                    }
                    else if(spanIndex == spanCount - 1)
                    {
                        outRect.set(0, 0, getEdgeSpacing(), getInnerSpacing());
                    }
                    else
                    {
                        // Middle columns use the inner spacing on both sides and no edge inset.
                        outRect.set(getInnerSpacing(), 0, getInnerSpacing(), getInnerSpacing());
                    }
                }
            }
        }
    }

    /**
     * Returns the lazily resolved dp_16 value in pixels, truncated to int.
     */
    private final int getEdgeSpacing()
    {
        return ((Number) this.edgeSpacing$delegate.getValue()).intValue();
    }

    private final int getInnerSpacing()
    {
        return ((Number) this.innerSpacing$delegate.getValue()).intValue();
    }

    /**
     * Supplier for the edge-spacing delegate; it turns the dp_16 resource into a boxed int.
     */
    public static final class Spacing16Provider extends Lambda implements kotlin.jvm.functions.Function0
    {
        public static final Spacing16Provider INSTANCE = new Spacing16Provider();

        public final int computeSpacing()
        {
            return (int) ResourceUtils.getDimension(R.dimen.dp_16);
        }

        @Override
        public Object invoke()
        {
            return Integer.valueOf(this.computeSpacing());
        }

        public Spacing16Provider()
        {
            super(0);
        }
    }

    /**
     * Supplier for the inner-spacing delegate; it works like Spacing16Provider but uses dp_8.
     */
    public static final class Spacing8Provider extends Lambda implements kotlin.jvm.functions.Function0
    {
        public static final Spacing8Provider INSTANCE = new Spacing8Provider();

        public final int computeSpacing()
        {
            return (int) ResourceUtils.getDimension(R.dimen.dp_8);
        }

        @Override
        public Object invoke()
        {
            return Integer.valueOf(this.computeSpacing());
        }

        public Spacing8Provider()
        {
            super(0);
        }
    }
}
