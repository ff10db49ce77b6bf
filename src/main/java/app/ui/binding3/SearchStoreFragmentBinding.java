/*
 * Binds the store search layout: a shadow image, a nested search title binding, a clear-history
 * text view, a history container, the results list, a refresh layout and a search state view. Both
 * inflate overloads end in bind, which checks seven ids in a fixed order and constructs the
 * instance only if every one is found. When one is absent, the block is left early and that id's
 * resource name goes into a NullPointerException, so the message shows which layout id stopped the
 * binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.search.widget.SearchStateView;

public final class SearchStoreFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shadowView;

  /**
   * Built from the layout_title_search subview by TitleSearchBinding.bind rather than stored as a
   * raw view.
   */
  @NonNull
  public final TitleSearchBinding titleSearchLayout;

  @NonNull
  public final TextView clearHistoryTextView;

  @NonNull
  public final FrameLayout historyContainer;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchStateView stateView;

  public SearchStoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shadowView, @NonNull TitleSearchBinding titleSearchLayout,
      @NonNull TextView clearHistoryTextView, @NonNull FrameLayout historyContainer,
      @NonNull RecyclerView searchRecyclerView, @NonNull FixSmartRefreshLayout refreshLayout,
      @NonNull SearchStateView stateView) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.titleSearchLayout = titleSearchLayout;
    this.clearHistoryTextView = clearHistoryTextView;
    this.historyContainer = historyContainer;
    this.searchRecyclerView = searchRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflated root, with layout params shaped by any parent, is
   * what bind receives; attaching is a separate addView call and needs a non-null parent.
   */
  @NonNull
  public static SearchStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStoreFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup first stores its id, so on a break id names the view that was missing; for
    // instance, if the history container is absent the message names search_history_fl, and
    // search_rcv, search_refresh_layout and search_state_view are not looked up.
    missingId: {
      id = R.id.iv_shadow;
      ImageView shadowView = rootView.findViewById(R.id.iv_shadow);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.layout_title_search;
      View layoutTitleSearch = rootView.findViewById(R.id.layout_title_search);
      if (layoutTitleSearch == null) {
        break missingId;
      }
      // Built right after its view is found and before the later lookups, so it exists even when a
      // later view is missing and the method throws.
      TitleSearchBinding binding_layoutTitleSearch = TitleSearchBinding.bind(layoutTitleSearch);

      id = R.id.search_history_clear_tv;
      TextView clearHistoryTextView = rootView.findViewById(R.id.search_history_clear_tv);
      if (clearHistoryTextView == null) {
        break missingId;
      }

      id = R.id.search_history_fl;
      FrameLayout historyContainer = rootView.findViewById(R.id.search_history_fl);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.search_rcv;
      RecyclerView searchRecyclerView = rootView.findViewById(R.id.search_rcv);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_refresh_layout;
      FixSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.search_refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_state_view;
      SearchStateView stateView = rootView.findViewById(R.id.search_state_view);
      if (stateView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a different root type throws ClassCastException.
      return new SearchStoreFragmentBinding((RelativeLayout) rootView, shadowView,
          binding_layoutTitleSearch, clearHistoryTextView, historyContainer, searchRecyclerView,
          refreshLayout, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
