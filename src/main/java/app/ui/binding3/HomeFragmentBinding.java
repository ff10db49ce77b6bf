/*
 * Binds the home screen layout to typed fields. bind looks up six children by id in a fixed order
 * and aborts on the first one missing, throwing with its resource name. stateLayout is not looked
 * up: it is the root FrameLayout itself, so rootView and stateLayout always refer to the same view
 * object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.home.widget.HomeStateView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView productsRcv;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, so anything done to stateLayout, such as changing its children or
   * visibility, happens to the whole root.
   */
  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final HomeStateView stateView;

  @NonNull
  public final SimpleHomeTitleView titleView;

  @NonNull
  public final ImageView ivShadow;

  public HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView productsRcv, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull FrameLayout stateLayout, @NonNull HomeStateView stateView,
      @NonNull SimpleHomeTitleView titleView, @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.productsRcv = productsRcv;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateView = stateView;
    this.titleView = titleView;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any check below jumps past the return with id still set to the view that was
    // not found. For example, id is R.id.home_refresh_layout if the refresh layout is absent.
    missingId: {
      id = R.id.home_app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_products_rcv;
      RecyclerView productsRcv = rootView.findViewById(id);
      if (productsRcv == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No id and no null check apply here. The root is cast directly, so a root that is not a
      // FrameLayout throws ClassCastException here, before the state view lookup.
      FrameLayout stateLayout = (FrameLayout) rootView;

      id = R.id.home_state_view;
      HomeStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.home_title_view;
      SimpleHomeTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      // All six lookups succeeded; stateLayout is passed alongside rootView even though both are
      // the root.
      return new HomeFragmentBinding((FrameLayout) rootView, appBarLayout, productsRcv,
          refreshLayout, stateLayout, stateView, titleView, ivShadow);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
