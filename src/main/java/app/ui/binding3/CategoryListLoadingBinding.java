/*
 * Wraps a layout whose root view is itself a ShimmerFrameLayout, so root and shimmer refer to one
 * object and no child lookup is needed. Both inflate overloads build the layout and hand the view
 * to bind, which only null-checks and casts it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class CategoryListLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public CategoryListLoadingBinding(@NonNull ShimmerFrameLayout root,
      @NonNull ShimmerFrameLayout shimmer) {
    this.root = root;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params; attaching happens
    // by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_category_list_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new CategoryListLoadingBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}
