/*
 * Wraps a layout whose root is itself a shimmer layout, so no child lookup by id is needed. bind
 * only checks for null and casts the root, and rootView and shimmerView end up referring to that
 * same object.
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

public final class CategoryProductsLoadingViewBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  public CategoryProductsLoadingViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryProductsLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryProductsLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.layout_category_products_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryProductsLoadingViewBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException whose message is just the parameter name, before
    // any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The shimmer view is the root itself; a root of another type throws ClassCastException here.
    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

    return new CategoryProductsLoadingViewBinding((ShimmerFrameLayout) rootView, shimmerView);
  }
}
