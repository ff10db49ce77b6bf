/*
 * Adds a horizontal gap to the right of each RecyclerView item except the last, using the width
 * stored in spacing.
 */
package app.home.store;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * Right offset passed to Rect.set in pixels; it starts at 0, so no gap appears until setSpacing
   * is called.
   */
  public int spacing;

  // No spacing after the last item.
  @Override
  public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
    // Each check throws if the framework passes null for that argument.
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    RecyclerView.Adapter parentAdapter = parent.getAdapter();
    if (parentAdapter != null) {
      RecyclerView.Adapter adapter = parentAdapter;
      int position = parent.getChildAdapterPosition(view);
      // With no position, or with no adapter at all, outRect is left exactly as passed in.
      if (position != RecyclerView.NO_POSITION) {
        // Example: with 4 items and spacing 8, positions 0 to 2 get a right offset of 8 and
        // position 3 gets 0, so gaps fall only between items.
        if (position == adapter.getItemCount() - 1) {
          outRect.set(0, 0, 0, 0);
        } else {
          outRect.set(0, 0, this.spacing, 0);
        }

      }
    }
  }

  public final int getSpacing() {
    return this.spacing;
  }

  public final void setSpacing(int spacing) {
    this.spacing = spacing;
  }
}
