/*
 * Binds the category list state layout: a FrameLayout root with a loading view, three
 * RelativeLayout panels and an error view. inflate builds the layout from its resource and
 * delegates to bind, which resolves each child by id inside a labelled block. The first lookup
 * that returns null breaks out, and the id it left behind names the missing view in a
 * NullPointerException, so a caller gets either a binding with every field set or an exception.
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
import com.branebex.shopping.views.home.category.widget.CategoryListLoadingView;
import com.branebex.shopping.widget.CommonErrorView;

public final class CategoryListStateViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CategoryListLoadingView stateLoadingView;

  @NonNull
  public final RelativeLayout stateViewBuilding;

  @NonNull
  public final RelativeLayout stateViewClosed;

  @NonNull
  public final RelativeLayout stateViewEmpty;

  @NonNull
  public final CommonErrorView stateViewError;

  public CategoryListStateViewBinding(@NonNull FrameLayout root,
      @NonNull CategoryListLoadingView stateLoadingView, @NonNull RelativeLayout stateViewBuilding,
      @NonNull RelativeLayout stateViewClosed, @NonNull RelativeLayout stateViewEmpty,
      @NonNull CommonErrorView stateViewError) {
    this.root = root;
    this.stateLoadingView = stateLoadingView;
    this.stateViewBuilding = stateViewBuilding;
    this.stateViewClosed = stateViewClosed;
    this.stateViewEmpty = stateViewEmpty;
    this.stateViewError = stateViewError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryListStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only shapes the layout params, and
    // the addView below is the single place it is attached.
    View root = inflater.inflate(R.layout.layout_category_list_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListStateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several children are missing only the first one
      // checked is named.
      id = R.id.state_loading_view;
      CategoryListLoadingView stateLoadingView = rootView.findViewById(id);
      if (stateLoadingView == null) {
        break missingId;
      }

      id = R.id.state_view_building;
      RelativeLayout stateViewBuilding = rootView.findViewById(id);
      if (stateViewBuilding == null) {
        break missingId;
      }

      id = R.id.state_view_closed;
      RelativeLayout stateViewClosed = rootView.findViewById(id);
      if (stateViewClosed == null) {
        break missingId;
      }

      id = R.id.state_view_empty;
      RelativeLayout stateViewEmpty = rootView.findViewById(id);
      if (stateViewEmpty == null) {
        break missingId;
      }

      id = R.id.state_view_error;
      CommonErrorView stateViewError = rootView.findViewById(id);
      if (stateViewError == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view error.
      return new CategoryListStateViewBinding((FrameLayout) rootView, stateLoadingView,
          stateViewBuilding, stateViewClosed, stateViewEmpty, stateViewError);
    }
    // Only reached through a break, with id still holding the failed lookup; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
