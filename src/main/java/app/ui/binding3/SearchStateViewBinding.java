/*
 * Binds the search state layout, exposing an empty container, a loading view, an error view and a
 * loading container as typed fields. bind looks these up by id in turn and throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads feed it a newly
 * inflated root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

public final class SearchStateViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Looked up by search_state_loading_view, which is distinct from loadingContainer's
   * search_state_view_loading; the two ids differ only in word order.
   */
  @NonNull
  public final SimpleLoadingView loadingView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final RelativeLayout loadingContainer;

  public SearchStateViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull SimpleLoadingView loadingView,
      @NonNull CommonErrorView errorView, @NonNull RelativeLayout loadingContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root pick up layout params for parent while
   * the inflated root is returned for bind; attachToParent true needs a non-null parent for
   * addView.
   */
  @NonNull
  public static SearchStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStateViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id records the lookup in progress, so a break leaves the first missing view's id; if
    // search_empty_fl and the loading view are found but search_state_view_error is not, the
    // message names that error view id and the loading container is never looked up.
    missingId: {
      id = R.id.search_empty_fl;
      FrameLayout emptyContainer = rootView.findViewById(R.id.search_empty_fl);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.search_state_loading_view;
      SimpleLoadingView loadingView = rootView.findViewById(R.id.search_state_loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.search_state_view_error;
      CommonErrorView errorView = rootView.findViewById(R.id.search_state_view_error);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.search_state_view_loading;
      RelativeLayout loadingContainer = rootView.findViewById(R.id.search_state_view_loading);
      if (loadingContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SearchStateViewBinding((FrameLayout) rootView, emptyContainer, loadingView,
          errorView, loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
