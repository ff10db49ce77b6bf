/*
 * Gives typed access to the views of layout_square_bag_fragment so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up six required children by id, wraps the included title view in its own binding and
 * builds the instance. A missing child ends in an exception naming its id, and getRoot returns the
 * RelativeLayout root.
 */
package app.main.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;
import app.ui.binding3.TitleLayoutBinding;
import com.branebex.shopping.views.home.order.widget.OrderStateView;

public final class LayoutSquareBagFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bagLoadingFl;

  /**
   * Filled from the view with id bag_loading_view; the field name differs from both that id and
   * the constructor parameter.
   */
  @NonNull
  public final SimpleLoadingView loadingView;

  @NonNull
  public final RecyclerView bagRcv;

  @NonNull
  public final OrderStateView stateView;

  /**
   * A nested binding over the included title view rather than a view itself, so its children are
   * reached through it.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final ImageView ivShadow;

  public LayoutSquareBagFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bagLoadingFl,
      @NonNull SimpleLoadingView bagLoadingView, @NonNull RecyclerView bagRcv,
      @NonNull OrderStateView bagStateView, @NonNull TitleLayoutBinding bagTitleLayout,
      @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.bagLoadingFl = bagLoadingFl;
    this.loadingView = bagLoadingView;
    this.bagRcv = bagRcv;
    this.stateView = bagStateView;
    this.titleLayout = bagTitleLayout;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareBagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareBagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which is the view bind expects; parent still supplies layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_square_bag_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareBagFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step assigns id before searching, so after a break id holds the first missing view in
    // the order written here.
    missingId: {
      id = R.id.bag_loading_fl;
      FrameLayout bagLoadingFl = rootView.findViewById(id);
      if (bagLoadingFl == null) {
        break missingId;
      }

      id = R.id.bag_loading_view;
      SimpleLoadingView bagLoadingView = rootView.findViewById(id);
      if (bagLoadingView == null) {
        break missingId;
      }

      id = R.id.bag_rcv;
      RecyclerView bagRcv = rootView.findViewById(id);
      if (bagRcv == null) {
        break missingId;
      }

      id = R.id.bag_state_view;
      OrderStateView bagStateView = rootView.findViewById(id);
      if (bagStateView == null) {
        break missingId;
      }

      id = R.id.bag_title_layout;
      View bagTitleLayout = rootView.findViewById(id);
      if (bagTitleLayout == null) {
        break missingId;
      }
      // Reached only once the include is found; the nested binding is built before the iv_shadow
      // lookup, so it is created even if that later view is missing.
      TitleLayoutBinding binding_bagTitleLayout = TitleLayoutBinding.bind(bagTitleLayout);

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, after all six lookups have passed.
      return new LayoutSquareBagFragmentBinding((RelativeLayout) rootView, bagLoadingFl, bagLoadingView,
          bagRcv, bagStateView, binding_bagTitleLayout, ivShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
