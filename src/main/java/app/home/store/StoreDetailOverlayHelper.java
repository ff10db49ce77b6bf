/*
 * Manages a StoreHeaderView laid over an activity's content frame. openStoreDetail first closes
 * the top-most existing overlay, then creates a new one, attaches the listener and shows it in the
 * content frame. handleBackPressed and hideStoreDetailView locate the top-most overlay by scanning
 * the content frame's children from the last one down and call close on it, with the back-press
 * path returning true only when an overlay was found.
 */
package app.home.store;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.nav.tabs.mapper.StoreEntity;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreDetailOverlayHelper {
  /**
   * Shared instance used by the static entry points; it holds no state of its own.
   */
  public static final StoreDetailOverlayHelper INSTANCE = new StoreDetailOverlayHelper();

  // Searches the content view's children from the top-most one down.
  private final StoreHeaderView findOverlay(Activity activity) {
    FrameLayout contentView = (FrameLayout)activity.findViewById(android.R.id.content);
    Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
    int index = contentView.getChildCount() - 1;
    StoreHeaderView overLayAt = null;
    do {
      // An empty content frame starts at index -1 and returns null at once; otherwise the loop
      // stops at the first StoreHeaderView found from the top.
      if (index < 0) {
        return null;
      }
      View childAt = contentView.getChildAt(index);
      overLayAt = childAt instanceof StoreHeaderView ? (StoreHeaderView)childAt : null;
      if (overLayAt != null) {
        break;
      }
      --index;
    } while(true);
    return overLayAt;
  }

  @JvmStatic
  public static final void hideStoreDetailView(@NotNull Activity activity, boolean visible) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Unlike handleBackPressed, whether an overlay was found is discarded here.
    INSTANCE.updateOverlayVisibility(activity, visible);
  }

  @JvmStatic
  public static final boolean handleBackPressed(@NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Returns false when no overlay is present, leaving the back press for the caller to handle.
    return INSTANCE.updateOverlayVisibility(activity, true);
  }

  private final boolean updateOverlayVisibility(Activity activity, boolean visible) {
    StoreHeaderView storeOverLay = this.findOverlay(activity);
    if (storeOverLay != null) {
      storeOverLay.close(visible);
      return true;
    }
    return false;
  }

  @JvmStatic
  public static final void openStoreDetail(@NotNull Activity activity, @NotNull StoreEntity storeEntity,
      boolean animated, @Nullable StoreHeaderView.OnStoreDetailListener listener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
    // Any overlay already on top is closed, with false, before the new one is created.
    INSTANCE.updateOverlayVisibility(activity, false);
    FrameLayout contentView = (FrameLayout)activity.findViewById(android.R.id.content);
    StoreHeaderView storeDetail = new StoreHeaderView(activity, storeEntity);
    storeDetail.setOnStoreDetailListener(listener);
    Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
    // The listener is set before show, so it is already in place for anything show triggers.
    storeDetail.show(animated, contentView);
  }

}
