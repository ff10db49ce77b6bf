/*
 * Binds the layout_order_activity layout, whose FrameLayout root is also the content frame, so
 * rootView and content point to one object. inflate builds the tree and bind wraps it without
 * looking up any child.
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

public final class OrderActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public OrderActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned for bind. Attaching is left to addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      NullPointerException missingRootView = new NullPointerException("rootView");
      throw missingRootView;
    }
    // A root of any other type throws ClassCastException here.
    FrameLayout rootView1 = (FrameLayout) rootView;
    return new OrderActivityBinding(rootView1, rootView1);
  }
}
