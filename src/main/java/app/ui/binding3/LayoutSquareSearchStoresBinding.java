/*
 * Binds the layout_square_search_stores layout: a FixedTouchLayout root holding a RecyclerView
 * list, a FixSmartRefreshLayout and a SearchStateView. inflate creates the tree and passes the
 * root to bind, which resolves the list, the refresh layout and the state view by ID in that
 * order. All three must exist; the first absent one stops the lookups, and bind throws with its
 * resource name.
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

public final class LayoutSquareSearchStoresBinding implements ViewBinding {
  @NonNull
  public final FixedTouchLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchStateView stateView;

  public LayoutSquareSearchStoresBinding(@NonNull FixedTouchLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull SearchStateView stateView) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FixedTouchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareSearchStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareSearchStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated root comes back for bind, and the parent still decides layout
    // params. Attaching is then done by addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_square_search_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareSearchStoresBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so these views need not be direct
      // children of it.
      id = R.id.list_rcv;
      RecyclerView listRecycler = rootView.findViewById(id);
      if (listRecycler == null) {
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

      // The root cast throws ClassCastException unless the layout root is a FixedTouchLayout.
      return new LayoutSquareSearchStoresBinding((FixedTouchLayout) rootView, listRecycler, refreshLayout,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
