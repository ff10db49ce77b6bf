/*
 * Draws a divider strip along the top edge of every favourites row except the first, for rows
 * whose holder is a SimpleViewHolder. getItemOffsets reserves a top gap as tall as the divider,
 * and onDraw then paints the shared drawable into that gap. One Rect is reused for every child
 * while drawing.
 */
package app.favourite;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class FavouriteDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once in the constructor. Its intrinsic height sets both the reserved gap and the
     * drawn strip, so the two always match in size.
     */
    public final Drawable divider;
    public final Rect tempBounds = new Rect();

    public FavouriteDividerDecoration() {
        Drawable drawable = ResourceUtils.getDrawable2(R.drawable.fav_list_divider_shape);
        Intrinsics.checkNotNullExpressionValue(drawable, "ResourcesUtils.getDrawab\u2026e.fav_list_divider_shape)");
        this.divider = drawable;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View itemView, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, itemView, parent, state);
        RecyclerView.ViewHolder holder = parent.findContainingViewHolder(itemView);
        SimpleViewHolder simpleVh = holder instanceof SimpleViewHolder ? (SimpleViewHolder)holder : null;
        // Rows with another holder type, or at adapter position 0, get no inset. Every other row
        // is pushed down by the divider's intrinsic height.
        if (simpleVh == null || simpleVh.getAdapterPosition() == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, this.divider.getIntrinsicHeight(), 0, 0);
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDraw(canvas, parent, state);
        int start;
        int end;
        // With clipToPadding the divider spans only the content area; for example, a 1080 px wide
        // list with 16 px side padding draws from 16 to 1064. Without it the divider runs edge to
        // edge.
        if (parent.getClipToPadding()) {
            start = parent.getPaddingLeft();
            end = parent.getWidth() - parent.getPaddingRight();
        } else {
            start = 0;
            end = parent.getWidth();
        }

        int i = 0;

        for(int childCount = parent.getChildCount(); i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.findContainingViewHolder(child);

            SimpleViewHolder vh = holder instanceof SimpleViewHolder ? (SimpleViewHolder)holder : null;
            // Every item but the first gets a divider along its top edge
            if (vh != null && vh.getLayoutPosition() != 0) {
                // Decorated bounds include the reserved top offset, so their top is where the gap
                // begins. Adding the rounded translationY keeps the divider attached to a moving
                // row: top 200 and translationY 12.4 give 212, and a 2 px divider then ends at
                // 214.
                parent.getDecoratedBoundsWithMargins(child, this.tempBounds);
                int bottom = this.tempBounds.top;
                Intrinsics.checkNotNullExpressionValue(child, "child");
                float translationY = child.getTranslationY();
                int top = bottom + MathKt.roundToInt(translationY);
                bottom = top + this.divider.getIntrinsicHeight();
                canvas.save();
                this.divider.setBounds(start, top, end, bottom);
                this.divider.draw(canvas);
                canvas.restore();
            }
        }

    }
}
