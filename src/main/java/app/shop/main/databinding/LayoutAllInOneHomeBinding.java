/*
 * Binds the home screen layout layout_all_in_one_home: an app bar, a product RecyclerView, a
 * refresh layout, a state view, a title shadow and a title view under a FrameLayout root. The
 * inflate overloads inflate the tree and pass its root to bind, which looks each child up by ID in
 * a fixed order and returns a binding holding all of them. If a lookup finds nothing, bind stops
 * at that first gap and throws with the resource name of that ID, so later views are not checked.
 */
package app.shop.main.databinding;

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
import com.branebex.shopping.views.home.home.square.widget.SquareStateView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutAllInOneHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final FrameLayout homeRootView;

  @NonNull
  public final SquareStateView stateView;

  @NonNull
  public final ImageView homeTitleShadow;

  @NonNull
  public final SimpleHomeTitleView titleView;

  public LayoutAllInOneHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView productsList, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rootLayout, @NonNull SquareStateView stateView,
      @NonNull ImageView titleShadow, @NonNull SimpleHomeTitleView titleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = productsList;
    this.refreshLayout = refreshLayout;
    this.homeRootView = rootLayout;
    this.stateView = stateView;
    this.homeTitleShadow = titleShadow;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllInOneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllInOneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the new root, not the parent, while still using the parent
    // for layout params. The explicit addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_all_in_one_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllInOneHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.home_app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_products_rcv;
      RecyclerView productsList = rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This one needs no lookup because the root itself is cast. A root that is not a FrameLayout
      // fails here with a ClassCastException before the remaining lookups run.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.home_state_view;
      SquareStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.home_title_shadow;
      ImageView titleShadow = rootView.findViewById(id);
      if (titleShadow == null) {
        break missingId;
      }

      id = R.id.home_title_view;
      SimpleHomeTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutAllInOneHomeBinding((FrameLayout) rootView, appBarLayout, productsList,
          refreshLayout, rootLayout, stateView, titleShadow, titleView);
    }
    // id still holds the last ID tried, which is the one whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
