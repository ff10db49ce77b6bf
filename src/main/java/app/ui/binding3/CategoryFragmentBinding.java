/*
 * Binds the layout_category_fragment layout, whose FrameLayout root is exposed twice, as rootView
 * and as rootAlias. No child views are looked up, so bind only checks for null and casts.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * ViewBinding
 */
public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When the binding is built by bind, this is the same object as rootView, taken from the same
   * cast.
   */
  @NonNull
  public final FrameLayout rootAlias;

  public CategoryFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not parent, comes back. When attachToParent is
    // true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootAlias = (FrameLayout) rootView;
    return new CategoryFragmentBinding((FrameLayout) rootView, rootAlias);
  }
}
