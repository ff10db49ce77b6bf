/*
 * Binds the home activity layout, exposing a MagicIndicator bottom bar, a divider view and a
 * FrameLayout container under a RelativeLayout root. bind looks up the three ids in order and
 * constructs the instance only if each one is found. Otherwise it throws a NullPointerException
 * with the first missing id's resource name. Both inflate overloads delegate to bind after
 * inflating the layout.
 */
package com.branebex.shopping.databinding;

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

public final class LayoutHomeActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator bottomNavigationBar;

  /**
   * Typed only as View, so any view class with id home_divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout containerLayout;

  public LayoutHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator bottomNavigationBar, @NonNull View divider,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.divider = divider;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the inflated root rather than the parent is returned for bind;
   * attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before every lookup, so after a break it holds the failing id; if the bottom
    // bar is found but home_divider is not, the message names home_divider and home_fl_container
    // is skipped.
    missingId: {
      id = R.id.home_bottom_navigation_bar;
      MagicIndicator bottomNavigationBar = rootView.findViewById(R.id.home_bottom_navigation_bar);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.home_divider;
      View divider = rootView.findViewById(R.id.home_divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_fl_container;
      FrameLayout containerLayout = rootView.findViewById(R.id.home_fl_container);
      if (containerLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutHomeActivityBinding((RelativeLayout) rootView, bottomNavigationBar, divider,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
