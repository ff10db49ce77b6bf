/*
 * Binds the layout_loading_or_empty_content layout, whose FrameLayout root doubles as the content
 * frame, so rootView and content hold the same object. inflate builds the tree and bind wraps its
 * root with no child lookups.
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

public final class LoadingOrEmptyContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public LoadingOrEmptyContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOrEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOrEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the new root, not the parent. addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_or_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOrEmptyContentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding holding nulls.
    if (rootView == null) {
      NullPointerException missingRootView = new NullPointerException("rootView");
      throw missingRootView;
    }
    FrameLayout rootView1 = (FrameLayout) rootView;
    return new LoadingOrEmptyContentBinding(rootView1, rootView1);
  }
}
