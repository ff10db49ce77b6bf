/*
 * Binds the layout_common_container layout, whose root FrameLayout is itself the content frame, so
 * rootView and content end up as the same object. inflate builds the tree and bind wraps it
 * without any child lookups.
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

public final class CommonContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public CommonContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the new root rather than the parent. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      NullPointerException missingRootView = new NullPointerException("rootView");
      throw missingRootView;
    }
    // One cast serves both fields; a root of any other type throws ClassCastException.
    FrameLayout rootView1 = (FrameLayout) rootView;
    return new CommonContainerBinding(rootView1, rootView1);
  }
}
