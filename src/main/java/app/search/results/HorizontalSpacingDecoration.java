/*
 * Spaces items in a horizontal list: the first item gets spacingLarge on its left, the last item
 * gets spacingLarge on its right, and every other edge gets spacingSmall.
 */
package app.search.results;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;

import app.image.util.ResourceUtils;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacingLarge = (int) ResourceUtils.getDimension2(R.dimen.dp_16);

    public int spacingSmall = (int) ResourceUtils.getDimension2(R.dimen.dp_4);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (null == adapter) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemCount = adapter.getItemCount();
        // Position 0 is tested first, so in a one-item list that item gets a small right gap. The
        // --itemCount turns the count into the last index just for this comparison.
        if (position == 0) {
            outRect.left = spacingLarge;
            outRect.right = spacingSmall;
        } else {
            if (position == --itemCount) {
                outRect.left = spacingSmall;
                outRect.right = spacingLarge;
            } else {
                outRect.left = spacingSmall;
                outRect.right = spacingSmall;
            }
        }
    }
}
