/*
 * Binds the H5 detail screen layout, whose root is a CoordinatorLayout, to typed fields. bind
 * looks up seven children by id in order. The title layout child is passed to
 * TitleLayoutBinding.bind and kept as that nested binding rather than as a raw view. The first
 * missing id aborts the lookups and is reported by name in a NullPointerException. Otherwise the
 * constructor stores the views, three of them under field names that differ from its parameters:
 * progressBar to pb, stateView to detailStateView, webView to detailWebView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.h5.widget.NestedScrollWebView;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.appbar.AppBarLayout;

public final class H5DetailFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleStateView detailStateView;

  /**
   * A nested binding over the detail_title_layout child, so its inner views are reached through
   * this object instead of through further lookups here.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final NestedScrollWebView detailWebView;

  @NonNull
  public final ImageView headerDividerImage;

  /**
   * Parameters follow the same order as the lookups in bind, so a positional caller must keep that
   * order even though the names do not match the fields.
   */
  public H5DetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progressBar,
      @NonNull FixSmartRefreshLayout refreshLayout, @NonNull SimpleStateView stateView,
      @NonNull TitleLayoutBinding titleLayout, @NonNull NestedScrollWebView webView,
      @NonNull ImageView headerDividerImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.pb = progressBar;
    this.refreshLayout = refreshLayout;
    this.detailStateView = stateView;
    this.titleLayout = titleLayout;
    this.detailWebView = webView;
    this.headerDividerImage = headerDividerImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so inflate returns the inflated root; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_h5_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5DetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.detail_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.detail_refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.detail_state_view;
      SimpleStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.detail_title_layout;
      // Looked up as a plain View because only the nested bind call needs it.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the web view lookup, so anything the nested bind throws surfaces ahead of a
      // missing web view or header divider.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.detail_web_view;
      NestedScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.header_divider_iv;
      ImageView headerDividerImage = rootView.findViewById(id);
      if (headerDividerImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new H5DetailFragmentBinding((CoordinatorLayout) rootView, appBarLayout, progressBar,
          refreshLayout, stateView, binding_titleLayout, webView, headerDividerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
