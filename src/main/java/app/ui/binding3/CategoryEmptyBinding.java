/*
 * Wraps the layout_category_empty_view layout and exposes only its FrameLayout root, with no child
 * lookups. Both inflate overloads end in bind.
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
public final class CategoryEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CategoryEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the new root. parent, when given,
    // only shapes its layout params, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_category_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryEmptyBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and the constructor would store it as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CategoryEmptyBinding((FrameLayout) rootView);
  }
}
