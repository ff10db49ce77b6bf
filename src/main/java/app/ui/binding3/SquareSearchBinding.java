/*
 * Binds the search screen layout under a CoordinatorLayout root: a ViewPager2, a tab bar and its
 * frame, a content frame, and two included sub-layouts that are held as their own bindings.
 * inflate loads layout_square_search_activity and passes the root to bind. bind finds each child
 * by id in a fixed order; for the two included layouts it first finds the include root, then
 * builds the nested binding from that view. Any id not found stops the process with a
 * NullPointerException naming it, so a returned binding always holds every view and nested
 * binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.google.android.material.tabs.TabLayout;

public final class SquareSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 fragmentViewPager;

  /**
   * This field is a nested binding, not a view; its root is the view found under
   * layout_search_history.
   */
  @NonNull
  public final LayoutSearchHistoryBinding searchHistory;

  @NonNull
  public final TitleSearchBinding titleSearch;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  public SquareSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 fragmentViewPager, @NonNull LayoutSearchHistoryBinding searchHistory,
      @NonNull TitleSearchBinding titleSearch, @NonNull FrameLayout searchContent,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabLayoutContainer) {
    this.rootView = rootView;
    this.fragmentViewPager = fragmentViewPager;
    this.searchHistory = searchHistory;
    this.titleSearch = titleSearch;
    this.searchContent = searchContent;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens below so the inflated root is
    // returned, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_square_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareSearchBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_view_pager;
      ViewPager2 fragmentViewPager = rootView.findViewById(id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      // The included layout is found by its include id as a plain View, since its own binding
      // decides what type its root must be.
      id = R.id.layout_search_history;
      View layoutSearchHistory = rootView.findViewById(id);
      if (layoutSearchHistory == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null; anything it
      // throws leaves this method unchanged, because nothing here catches it.
      LayoutSearchHistoryBinding searchHistory = LayoutSearchHistoryBinding.bind(layoutSearchHistory);

      id = R.id.layout_title_search;
      View layoutTitleSearch = rootView.findViewById(id);
      if (layoutTitleSearch == null) {
        break missingId;
      }
      // Same pattern as the history binding: the title search binding is built from the view under
      // layout_title_search.
      TitleSearchBinding titleSearch = TitleSearchBinding.bind(layoutTitleSearch);

      // The content frame lives under search_content_fl, and the tab frame under tab_layout_fl, so
      // the field names differ from their ids.
      id = R.id.search_content_fl;
      FrameLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_fl;
      FrameLayout tabLayoutContainer = rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups and nested binds succeed.
      return new SquareSearchBinding((CoordinatorLayout) rootView, fragmentViewPager, searchHistory,
          titleSearch, searchContent, tabLayout, tabLayoutContainer);
    }
    // Resolves the id that failed to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
