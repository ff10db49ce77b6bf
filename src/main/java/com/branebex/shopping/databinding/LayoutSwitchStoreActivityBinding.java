/*
 * Binds the switch-store activity layout, a RelativeLayout root with a view pager, a last-visited
 * row and list, store logo, name and description views, a state view, a tab layout and an included
 * title bar. inflate creates the layout and calls bind, which resolves twelve children in order
 * inside a labelled block and throws a NullPointerException naming the first one missing. The
 * title bar is found as a plain View and handed to SwitchStoreTitleViewBinding.bind, so the
 * returned binding exposes it as a nested binding rather than a view.
 */
package com.branebex.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branebex.common.widget.recyclerview.HorizontalRecyclerView;
import com.branebex.shopping.R;
import app.ui.binding3.SwitchStoreTitleViewBinding;
import com.branebex.shopping.widget.RoundFrameLayout;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.tabs.TabLayout;

public final class LayoutSwitchStoreActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager2 fragmentViewPager;

  @NonNull
  public final LinearLayout lastVisitLl;

  @NonNull
  public final HorizontalRecyclerView lastVisitRcv;

  @NonNull
  public final RelativeLayout squareStoreRl;

  @NonNull
  public final SimpleStateView stateView;

  @NonNull
  public final TextView storeDescTv;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final RoundFrameLayout storeRfl;

  @NonNull
  public final ImageView storeRightArrow;

  /**
   * The field is named tabLayout2 while the constructor parameter and the view id use tab_layout;
   * the constructor stores that parameter here.
   */
  @NonNull
  public final TabLayout tabLayout2;

  /**
   * A nested binding, not a view; its own root is the view found under title_view.
   */
  @NonNull
  public final SwitchStoreTitleViewBinding titleView;

  public LayoutSwitchStoreActivityBinding(@NonNull RelativeLayout root,
      @NonNull ViewPager2 fragmentViewPager, @NonNull LinearLayout lastVisitLl,
      @NonNull HorizontalRecyclerView lastVisitRcv, @NonNull RelativeLayout squareStoreRl,
      @NonNull SimpleStateView stateView, @NonNull TextView storeDescTv,
      @NonNull ImageView storeLogoIv, @NonNull TextView storeNameTv,
      @NonNull RoundFrameLayout storeRfl, @NonNull ImageView storeRightArrow,
      @NonNull TabLayout tabLayout, @NonNull SwitchStoreTitleViewBinding titleView) {
    this.root = root;
    this.fragmentViewPager = fragmentViewPager;
    this.lastVisitLl = lastVisitLl;
    this.lastVisitRcv = lastVisitRcv;
    this.squareStoreRl = squareStoreRl;
    this.stateView = stateView;
    this.storeDescTv = storeDescTv;
    this.storeLogoIv = storeLogoIv;
    this.storeNameTv = storeNameTv;
    this.storeRfl = storeRfl;
    this.storeRightArrow = storeRightArrow;
    this.tabLayout2 = tabLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSwitchStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only sets layout params; attaching is the addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_switch_store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchStoreActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // named.
      id = R.id.fragment_view_pager;
      ViewPager2 fragmentViewPager = rootView.findViewById(id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.last_visit_ll;
      LinearLayout lastVisitLl = rootView.findViewById(id);
      if (lastVisitLl == null) {
        break missingId;
      }

      id = R.id.last_visit_rcv;
      // The assignment casts the generic lookup to HorizontalRecyclerView; a view of another class
      // under this id throws ClassCastException.
      HorizontalRecyclerView lastVisitRcv = rootView.findViewById(id);
      if (lastVisitRcv == null) {
        break missingId;
      }

      id = R.id.square_store_rl;
      RelativeLayout squareStoreRl = rootView.findViewById(id);
      if (squareStoreRl == null) {
        break missingId;
      }

      id = R.id.state_view;
      SimpleStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.store_desc_tv;
      TextView storeDescTv = rootView.findViewById(id);
      if (storeDescTv == null) {
        break missingId;
      }

      id = R.id.store_logo_iv;
      ImageView storeLogoIv = rootView.findViewById(id);
      if (storeLogoIv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.store_rfl;
      RoundFrameLayout storeRfl = rootView.findViewById(id);
      if (storeRfl == null) {
        break missingId;
      }

      id = R.id.store_right_arrow;
      ImageView storeRightArrow = rootView.findViewById(id);
      if (storeRightArrow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View because only its existence is checked here; its type and
      // children are checked by the nested bind.
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // A missing child of the title bar throws from inside this call, naming that child's id such
      // as title_back_iv rather than title_view; a title root that is not a RelativeLayout throws
      // ClassCastException.
      SwitchStoreTitleViewBinding binding_titleView = SwitchStoreTitleViewBinding.bind(titleView);

      // The root must be a RelativeLayout for this cast.
      return new LayoutSwitchStoreActivityBinding((RelativeLayout) rootView, fragmentViewPager,
          lastVisitLl, lastVisitRcv, squareStoreRl, stateView, storeDescTv, storeLogoIv,
          storeNameTv, storeRfl, storeRightArrow, tabLayout, binding_titleView);
    }
    // Only failures of the twelve lookups above reach here; errors inside the nested bind have
    // already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
