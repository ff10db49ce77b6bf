/*
 * Wraps the layout_follow_store_empty_view layout, whose root must be a FrameLayout, in a
 * ViewBinding that exposes only that root. Both inflate overloads end in bind, which checks for
 * null and does the cast.
 */
package app.ui.binding;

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
public final class LayoutFollowStoreEmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFollowStoreEmptyViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowStoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowStoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching is done by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_follow_store_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowStoreEmptyViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFollowStoreEmptyViewBinding((FrameLayout) rootView);
  }
}
