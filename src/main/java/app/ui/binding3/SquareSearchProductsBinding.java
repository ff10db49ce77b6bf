/*
 * Binds the product results layout under a FixedTouchLayout root: a RecyclerView, a
 * FixSmartRefreshLayout and a SearchStateView, each in a final field. inflate loads
 * layout_square_search_products and passes the root to bind. bind looks each child up by id in
 * order and returns the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.FixedTouchLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.search.widget.SearchStateView;

public final class SquareSearchProductsBinding implements ViewBinding {
  @NonNull
  public final FixedTouchLayout rootView;

  /**
   * Holds the view found under list_rcv; the field is named recyclerView, so the id and the name
   * differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchStateView stateView;

  public SquareSearchProductsBinding(@NonNull FixedTouchLayout rootView,
      @NonNull RecyclerView listRcv, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull SearchStateView stateView) {
    this.rootView = rootView;
    // The constructor argument listRcv is stored as recyclerView, so callers pass the list_rcv
    // view here.
    this.recyclerView = listRcv;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FixedTouchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareSearchProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached separately so the inflated root is
    // returned; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_square_search_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareSearchProductsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // list_rcv is checked first, then refresh_layout and state_view, so the earliest absent one
      // in that order is reported.
      id = R.id.list_rcv;
      RecyclerView listRcv = rootView.findViewById(id);
      if (listRcv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      SearchStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // A root that is not a FixedTouchLayout throws ClassCastException here, after all three
      // children were found.
      return new SquareSearchProductsBinding((FixedTouchLayout) rootView, listRcv, refreshLayout,
          stateView);
    }
    // The resource name of the id that failed completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
