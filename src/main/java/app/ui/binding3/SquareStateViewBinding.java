/*
 * Binds the layout_square_state_view layout: a RelativeLayout root with an error view, an included
 * empty view and a loading view. inflate builds the tree and gives its root to bind, which finds
 * the error view, then the empty view, then the loading view. The empty view is wrapped in its own
 * LayoutCommonEmptyViewBinding rather than kept as a raw View, so its inner TextView is checked
 * too. Any missing view stops bind with a NullPointerException naming that ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import app.core.shopping.databinding.LayoutCommonEmptyViewBinding;
import com.branebex.shopping.views.home.home.widget.SquareHomeLoadingView;
import com.branebex.shopping.widget.CommonErrorView;

public final class SquareStateViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonErrorView errorView;

  /**
   * Holds a nested binding, so callers reach the empty text through emptyView.emptyContentTv.
   */
  @NonNull
  public final LayoutCommonEmptyViewBinding emptyView;

  @NonNull
  public final SquareHomeLoadingView loadingView;

  public SquareStateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonErrorView errorView, @NonNull LayoutCommonEmptyViewBinding emptyView,
      @NonNull SquareHomeLoadingView loadingView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the new root for bind, and addView below attaches it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_square_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareStateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.common_error_view;
      CommonErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // This runs before the loading view lookup, so a missing inner text view is reported first,
      // with its own ID, by the nested bind. It also casts the empty view to FrameLayout.
      LayoutCommonEmptyViewBinding binding_emptyView = LayoutCommonEmptyViewBinding.bind(emptyView);

      id = R.id.loading_view;
      SquareHomeLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new SquareStateViewBinding((RelativeLayout) rootView, errorView,
          binding_emptyView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
