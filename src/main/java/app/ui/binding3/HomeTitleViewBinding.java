/*
 * Gives typed access to layout_home_title_view, whose FrameLayout root holds a TitleBarLayout and
 * an included layout. The inflate overloads inflate the layout detached and pass its root to bind.
 * bind finds both children by id, wraps the included one in a TitleSearchFakeBinding and throws
 * naming the first missing id.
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
import com.branebex.shopping.widget.TitleBarLayout;

public final class HomeTitleViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TitleBarLayout homeTitleBarLayout;

  /**
   * A nested binding for the included layout rather than a view; its own children are reached
   * through it.
   */
  @NonNull
  public final TitleSearchFakeBinding homeTitleSearchLayout;

  public HomeTitleViewBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBarLayout homeTitleBarLayout,
      @NonNull TitleSearchFakeBinding homeTitleSearchLayout) {
    this.rootView = rootView;
    this.homeTitleBarLayout = homeTitleBarLayout;
    this.homeTitleSearchLayout = homeTitleSearchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root rather than parent, so bind always receives
    // the FrameLayout it casts; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_title_bar_layout;
      TitleBarLayout homeTitleBarLayout = rootView.findViewById(id);
      if (homeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.home_title_search_layout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View homeTitleSearchLayout = rootView.findViewById(id);
      if (homeTitleSearchLayout == null) {
        break missingId;
      }
      TitleSearchFakeBinding binding_homeTitleSearchLayout = TitleSearchFakeBinding.bind(homeTitleSearchLayout);

      // The root is cast to FrameLayout only after both children are found.
      return new HomeTitleViewBinding((FrameLayout) rootView, homeTitleBarLayout,
          binding_homeTitleSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
