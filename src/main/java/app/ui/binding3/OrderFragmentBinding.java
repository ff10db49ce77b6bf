/*
 * Binds the order screen layout: a nested title binding, a shadow image, the order list, an order
 * state view and a refresh layout. bind resolves these by id in that order, starting with the
 * title subview, and returns an instance only if each one is found. The first missing id is
 * converted to its resource name for the NullPointerException message. The inflate overloads route
 * through bind with a freshly inflated root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.order.widget.OrderStateView;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Comes from the view with id common_title_layout, wrapped by TitleLayoutBinding.bind, so its
   * own children are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final ImageView shadowView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final OrderStateView stateView;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  public OrderFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleLayoutBinding titleLayout, @NonNull ImageView shadowView,
      @NonNull RecyclerView orderRecyclerView, @NonNull OrderStateView stateView,
      @NonNull FixSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.shadowView = shadowView;
    this.orderRecyclerView = orderRecyclerView;
    this.stateView = stateView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params because attachToRoot is false; attaching
   * is done afterwards by addView, which needs a non-null parent.
   */
  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Because id is updated before each findViewById, the value left at a break names the failing
    // view; if common_title_layout is found but order_rv is not, the message names order_rv.
    missingId: {
      id = R.id.common_title_layout;
      View commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the title binding is built even if a later view
      // turns out to be missing.
      TitleLayoutBinding binding_commonTitleLayout = TitleLayoutBinding.bind(commonTitleLayout);

      id = R.id.iv_shadow;
      ImageView shadowView = rootView.findViewById(R.id.iv_shadow);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.order_rv;
      RecyclerView orderRecyclerView = rootView.findViewById(R.id.order_rv);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_state_view;
      OrderStateView stateView = rootView.findViewById(R.id.order_state_view);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new OrderFragmentBinding((RelativeLayout) rootView, binding_commonTitleLayout,
          shadowView, orderRecyclerView, stateView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
