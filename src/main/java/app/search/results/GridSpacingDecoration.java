/*
 * Sets item offsets for a two-column product grid served by ProductAdapter. Rows that are not type
 * 4 get no offset, and each product cell gets side and vertical gaps chosen by its row and column.
 * Outer edges get spacingLarge and edges facing a neighbour get spacingSmall. The exception is the
 * top edge of the first product row, which is zero when full-width rows sit above it. Row and
 * column come from the position and the count of non-type-4 items, which the math treats as all
 * sitting ahead of the first product cell.
 */
package app.search.results;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;

import app.image.util.ResourceUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacingLarge = (int) ResourceUtils.getDimension2(R.dimen.dp_16);

    public int spacingSmall = (int) ResourceUtils.getDimension2(R.dimen.dp_4);

    /**
     * @return {@code true} if the item is at the top row in the grid.
     */
    private boolean isFirstRow(int nonSpanCount, int position) {

        // Counts product cells from the first one, two per row. With nonSpanCount 1, positions 1
        // and 2 give ceil(0.5) and ceil(1.0), both 1, while position 3 gives ceil(1.5) = 2.
        double row = Math.ceil((position - nonSpanCount + 1) / 2.0F);
        return row == 1;
    }

    /**
     * @return {@code true} if the item is at the bottom in the grid.
     */
    private boolean isLastRow(int itemCount, int nonSpanCount, int position) {

        // The two parity tests together give the parity of the product count, itemCount minus
        // nonSpanCount: an even count fills the last row with two cells, an odd count leaves one.
        // With nonSpanCount 1 and itemCount 6, products sit at 1 to 5 and only position 5 is last.
        if (nonSpanCount % 2 == 0) {
            if (itemCount % 2 == 0) {
                return position >= itemCount - 2;
            } else {
                return position >= itemCount - 1;
            }
        } else {
            if (itemCount % 2 == 0) {
                return position >= itemCount - 1;
            } else {
                return position >= itemCount - 2;
            }
        }
    }

    /**
     * @return {@code true} if the item is at the left column.
     */
    private boolean isLeftColumn(int nonSpanCount, int position) {

        // A cell is in the left column when its distance from the first product cell is even, so
        // the even/odd test flips with the parity of nonSpanCount.
        if (nonSpanCount % 2 == 0) {
            return position % 2 == 0;
        } else {
            return position % 2 != 0;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        // With any other adapter, outRect keeps whatever values it came in with.
        if (!(adapter instanceof ProductAdapter)) {
            return;
        }

        ProductAdapter productAdapter = (ProductAdapter) adapter;
        int totalCount = productAdapter.getItemCount();
        int nonSpanCount = productAdapter.countNonSpanItems();
        // getChildAdapterPosition can return -1. getItemViewType then falls back to the default
        // type 0, so such a view takes the zeroed branch below.
        int position = parent.getChildAdapterPosition(view);

        if (productAdapter.getItemViewType(position) != 4) {
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            return;
        }

        // The first-row test runs before the last-row test, so a grid with a single product row
        // gets the first-row values.
        if (nonSpanCount == 0) {
            if (isFirstRow(nonSpanCount, position)) {
                outRect.top = spacingLarge;
                outRect.bottom = spacingSmall;
            } else if (isLastRow(totalCount, nonSpanCount, position)) {
                outRect.top = spacingSmall;
                outRect.bottom = spacingLarge;
            } else {
                outRect.top = spacingSmall;
                outRect.bottom = spacingSmall;
            }
        } else {
            if (isFirstRow(nonSpanCount, position)) {
                outRect.top = 0;
                outRect.bottom = spacingSmall;
            } else if (isLastRow(totalCount, nonSpanCount, position)) {
                outRect.top = spacingSmall;
                outRect.bottom = spacingLarge;
            } else {
                outRect.top = spacingSmall;
                outRect.bottom = spacingSmall;
            }
        }
        if (isLeftColumn(nonSpanCount, position)) {
            outRect.left = spacingLarge;
            outRect.right = spacingSmall;
        } else {
            outRect.left = spacingSmall;
            outRect.right = spacingLarge;
        }
    }
}
