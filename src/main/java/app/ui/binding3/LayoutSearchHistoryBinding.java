/*
 * Binds the search history layout: a LinearLayout root with a RecyclerView for entries, a clear
 * text view and a FrameLayout. Both inflate overloads end in bind, which looks the three children
 * up in turn and throws a NullPointerException naming the first one missing; the binding is only
 * built once all three are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class LayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView historyRcv;

  @NonNull
  public final TextView searchHistoryClearTv;

  @NonNull
  public final FrameLayout searchHistoryFl;

  public LayoutSearchHistoryBinding(@NonNull LinearLayout root, @NonNull RecyclerView historyRcv,
      @NonNull TextView searchHistoryClearTv, @NonNull FrameLayout searchHistoryFl) {
    this.root = root;
    this.historyRcv = historyRcv;
    this.searchHistoryClearTv = searchHistoryClearTv;
    this.searchHistoryFl = searchHistoryFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes layout params, and with attachToParent
    // true it must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.history_rcv;
      RecyclerView historyRcv = rootView.findViewById(id);
      if (historyRcv == null) {
        break missingId;
      }

      id = R.id.search_history_clear_tv;
      // The assignment casts the generic lookup, so a non-TextView under this id throws
      // ClassCastException here.
      TextView searchHistoryClearTv = rootView.findViewById(id);
      if (searchHistoryClearTv == null) {
        break missingId;
      }

      id = R.id.search_history_fl;
      FrameLayout searchHistoryFl = rootView.findViewById(id);
      if (searchHistoryFl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSearchHistoryBinding((LinearLayout) rootView, historyRcv, searchHistoryClearTv, searchHistoryFl);
    }
    // id names the child whose lookup failed; for a layout lacking only the FrameLayout it is
    // search_history_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
