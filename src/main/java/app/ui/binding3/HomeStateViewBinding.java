/*
 * Binds the layout_home_state_view layout: a FrameLayout root holding five views, namely building,
 * closed and empty RelativeLayouts, a CommonErrorView and a HomeLoadingView. inflate builds the
 * tree detached, adds it to the parent on request and passes it to bind. bind finds each child by
 * id in a fixed order and returns a binding only when all five exist.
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

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.home.widget.HomeLoadingView;
import com.branebex.shopping.widget.CommonErrorView;

public final class HomeStateViewBinding
    implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout buildingView;

  @NonNull
  public final RelativeLayout closedView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final HomeLoadingView loadingView;

  public HomeStateViewBinding(@NonNull FrameLayout root, @NonNull RelativeLayout buildingView,
      @NonNull RelativeLayout closedView, @NonNull RelativeLayout emptyView,
      @NonNull CommonErrorView errorView, @NonNull HomeLoadingView loadingView) {
    this.root = root;
    this.buildingView = buildingView;
    this.closedView = closedView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStateViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out past the return, leaving id set to the view that was missing.
    // For example, if home_building_view and home_closed_view are found but home_empty_view is
    // not, id is home_empty_view and the exception names that resource; the error and loading
    // views are then never checked.
    missingId: {
      id = R.id.home_building_view;
      RelativeLayout buildingView = rootView.findViewById(id);
      if (buildingView == null) {
        break missingId;
      }

      id = R.id.home_closed_view;
      RelativeLayout closedView = rootView.findViewById(id);
      if (closedView == null) {
        break missingId;
      }

      id = R.id.home_empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.home_error_view;
      // findViewById returns the requested type by inference, so a view with this id that is not a
      // CommonErrorView throws ClassCastException here rather than the missing-view exception.
      CommonErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.home_loading_view;
      HomeLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new HomeStateViewBinding((FrameLayout) rootView, buildingView, closedView, emptyView,
          errorView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
