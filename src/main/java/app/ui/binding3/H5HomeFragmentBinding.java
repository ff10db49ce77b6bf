/*
 * Binds layout_h5_home_fragment: an app bar, progress bar, refresh layout, state view, title view,
 * nested scroll web view and shadow image, plus the root exposed a second time as a content
 * container. The inflate overloads pass the inflated root to bind, which looks up seven children
 * by id in order and builds the instance only when all are present. The first absent id is named
 * in a NullPointerException. Constructor parameter names differ from the fields they fill, and
 * callers use the field names.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.h5.widget.NestedScrollWebView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.appbar.AppBarLayout;

public final class H5HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar homeProgressBar;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  /**
   * Always the same FrameLayout object as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final FrameLayout homeRootView;

  @NonNull
  public final SimpleStateView homeStateView;

  @NonNull
  public final SimpleHomeTitleView titleView;

  @NonNull
  public final NestedScrollWebView homeWebView;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Parameters map by position, not by name: progressBar fills homeProgressBar, contentContainer
   * fills homeRootView, stateView fills homeStateView, webView fills homeWebView and shadowView
   * fills ivShadow.
   */
  public H5HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ProgressBar progressBar, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull FrameLayout contentContainer, @NonNull SimpleStateView stateView,
      @NonNull SimpleHomeTitleView titleView, @NonNull NestedScrollWebView webView,
      @NonNull ImageView shadowView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeProgressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.homeRootView = contentContainer;
    this.homeStateView = stateView;
    this.titleView = titleView;
    this.homeWebView = webView;
    this.ivShadow = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false even when a parent is given, so the parent only shapes the root's layout
   * params and the inflated root is what reaches bind; a true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static H5HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_h5_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5HomeFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before every lookup, so after a break it holds the first view not found; for
    // example, a missing home_state_view leaves the block with id equal to that entry, and the
    // title, web view and shadow lookups are skipped.
    missingId: {
      id = R.id.home_app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.home_app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.home_progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.home_refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; the root is reused, so this step cannot
      // break out of the block, but it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.home_state_view;
      SimpleStateView stateView = rootView.findViewById(R.id.home_state_view);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.home_title_view;
      SimpleHomeTitleView titleView = rootView.findViewById(R.id.home_title_view);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.home_web_view;
      NestedScrollWebView webView = rootView.findViewById(R.id.home_web_view);
      if (webView == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView shadowView = rootView.findViewById(R.id.iv_shadow);
      if (shadowView == null) {
        break missingId;
      }

      return new H5HomeFragmentBinding((FrameLayout) rootView, appBarLayout, progressBar,
          refreshLayout, contentContainer, stateView, titleView, webView, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
