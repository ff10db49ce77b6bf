/*
 * Binds the activity_home layout: a RelativeLayout root with a navigation indicator, a divider
 * View and a FrameLayout container. inflate builds the tree and hands its root to bind, which
 * finds the three children by ID in that order. It either returns them together or throws naming
 * the first ID it could not find.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator navigationBar;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  public ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator navigationBar, @NonNull View divider,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.divider = divider;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, while the parent
    // still sets layout params. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.home_bottom_navigation_bar;
      MagicIndicator navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.home_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_fl_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, navigationBar, divider, container);
    }
    // getResourceName gives the full package:type/name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
