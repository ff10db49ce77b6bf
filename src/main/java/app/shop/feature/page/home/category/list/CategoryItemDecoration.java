/*
 * Adds vertical padding around the list ends only: the first row gets top spacing, the last row
 * gets bottom spacing, and no row gets side insets. The spacing is read once from a dimension
 * resource when the decoration is created.
 */
package app.shop.feature.page.home.category.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;

import app.image.util.ResourceUtils;

public class CategoryItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public CategoryItemDecoration() {
        // The dimension comes back as a float and the cast drops its fractional part.
        spacing = (int) ResourceUtils.getDimension2(R.dimen.dp_12);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without an adapter there is no last index to compare, so the offsets are left as they
        // are.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        // lastIndex is read from the adapter on every call, so after items are appended the old
        // last row loses its bottom spacing once it is laid out again.
        int lastIndex = adapter.getItemCount() - 1;
        int index = parent.getChildAdapterPosition(itemView);
        // Every field is assigned on each branch, because outRect may carry values from an earlier
        // call. A list with one row gets both top and bottom spacing.
        if (index == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
        if (index == lastIndex) {
            outRect.bottom = spacing;
        } else {
            outRect.bottom = 0;
        }

        outRect.left = 0;
        outRect.right = 0;
    }
}
