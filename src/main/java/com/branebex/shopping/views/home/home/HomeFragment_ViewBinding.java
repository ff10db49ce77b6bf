/*
 * Binds each @BindView field of HomeFragment to its view in the inflated layout, and clears the
 * fields again on unbind. The constructor looks up every id with ButterKnife's required lookup,
 * which fails when a view is missing or of the wrong type. unbind nulls the target reference
 * before it clears the fields, so any second call throws.
 */
package com.branebex.shopping.views.home.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.home.widget.HomeStateView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Its null value marks the bindings as already cleared.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every one of the seven fields is required, so a layout lacking any of these ids fails here,
    // before onViewCreated's initViews runs.
    target.mHomeRootView = Utils.findRequiredViewAsType(source, R.id.home_root_view, "field 'mHomeRootView'", FrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.home_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mHomeTitleView = Utils.findRequiredViewAsType(source, R.id.home_title_view, "field 'mHomeTitleView'", SimpleHomeTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'mRefreshLayout'", FixSmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_products_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.home_state_view, "field 'mStateView'", HomeStateView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. isStoreBuildingOrClosedShown checks mStateView for null and
    // returns false in that case.
    target.mHomeRootView = null;
    target.mAppBarLayout = null;
    target.mHomeTitleView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.ivShadow = null;
  }
}
