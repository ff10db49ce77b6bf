/*
 * Exposes the views of the category products layout as typed final fields: a shadow image, a list,
 * a refresh layout, a state view and a nested title binding. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and builds the instance only when all of them are
 * found. Otherwise it reports the resource name of the first missing id in a NullPointerException.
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
import com.branebex.shopping.views.home.category.widget.CategoryProductsStateView;

public final class CategoryProductsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shadowView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final CategoryProductsStateView stateView;

  /**
   * Built by handing the title_layout subview to TitleLayoutBinding.bind, so the title's children
   * are reached through this nested binding rather than through a raw view.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  public CategoryProductsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shadowView, @NonNull RecyclerView listRecyclerView,
      @NonNull FixSmartRefreshLayout refreshLayout, @NonNull CategoryProductsStateView stateView,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params suited to parent while
   * still returning the inflated root itself, which is what bind needs; attachToParent true
   * requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static CategoryProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_products_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryProductsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view: if
    // iv_shadow is found but list_rcv is not, the message names list_rcv and the later views are
    // never looked up.
    missingId: {
      id = R.id.iv_shadow;
      ImageView shadowView = rootView.findViewById(R.id.iv_shadow);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.list_rcv;
      RecyclerView listRecyclerView = rootView.findViewById(R.id.list_rcv);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      CategoryProductsStateView stateView = rootView.findViewById(R.id.state_view);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CategoryProductsFragmentBinding((RelativeLayout) rootView, shadowView,
          listRecyclerView, refreshLayout, stateView, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
