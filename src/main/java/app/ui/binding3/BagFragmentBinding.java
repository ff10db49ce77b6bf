/*
 * Binds the bag screen layout to typed view fields. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up nine required children by id in a fixed order, stops
 * at the first one not found and throws with that id's name. Otherwise it builds the binding
 * around the root cast to RelativeLayout. The fields are final and set once in the constructor, so
 * a binding keeps the views found when it was built.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.order.widget.OrderStateView;
import com.branebex.shopping.widget.TitleBarLayout;

public final class BagFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; bind casts it to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bagRv;

  @NonNull
  public final LinearLayout bottomPriceLl;

  @NonNull
  public final TextView checkoutTv;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final OrderStateView stateOsv;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final TextView totalPriceTv;

  public BagFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView bagRv,
      @NonNull LinearLayout bottomPriceLl, @NonNull TextView checkoutTv,
      @NonNull ImageView ivShadow, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull ImageView shadow, @NonNull OrderStateView stateOsv,
      @NonNull TitleBarLayout titleBarLayout, @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.bagRv = bagRv;
    this.bottomPriceLl = bottomPriceLl;
    this.checkoutTv = checkoutTv;
    this.ivShadow = ivShadow;
    this.refreshLayout = refreshLayout;
    this.shadow = shadow;
    this.stateOsv = stateOsv;
    this.titleBarLayout = titleBarLayout;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // false so the call returns the inflated root itself rather than the parent; attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bag, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the missing view and skips
    // the later lookups. For example, if checkout_tv is absent, bag_rv and bottom_price_ll are
    // found and id is R.id.checkout_tv at the break.
    missingId: {
      id = R.id.bag_rv;
      RecyclerView bagRv = rootView.findViewById(id);
      if (bagRv == null) {
        break missingId;
      }

      id = R.id.bottom_price_ll;
      LinearLayout bottomPriceLl = rootView.findViewById(id);
      if (bottomPriceLl == null) {
        break missingId;
      }

      id = R.id.checkout_tv;
      TextView checkoutTv = rootView.findViewById(id);
      if (checkoutTv == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.state_osv;
      OrderStateView stateOsv = rootView.findViewById(id);
      if (stateOsv == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = rootView.findViewById(id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast happens last, after every child
      // was found.
      return new BagFragmentBinding((RelativeLayout) rootView, bagRv, bottomPriceLl, checkoutTv,
          ivShadow, refreshLayout, shadow, stateOsv, titleBarLayout, totalPriceTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
