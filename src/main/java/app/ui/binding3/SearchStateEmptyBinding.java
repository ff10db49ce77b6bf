/*
 * Binds the empty-result search layout, a LinearLayout root with two TextViews. inflate inflates
 * the layout and hands the root to bind. bind finds search_choose_tv and then search_keyword_tv,
 * throwing on the first one missing, so the lookup order decides which id a failing layout
 * reports.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class SearchStateEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchChooseTv;

  @NonNull
  public final TextView searchKeywordTv;

  public SearchStateEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchChooseTv, @NonNull TextView searchKeywordTv) {
    this.rootView = rootView;
    this.searchChooseTv = searchChooseTv;
    this.searchKeywordTv = searchKeywordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root even when a parent is given; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_search_state_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStateEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If both views are missing, only search_choose_tv is reported, because the break happens at
    // the first check and the second lookup never runs.
    missingId: {
      id = R.id.search_choose_tv;
      TextView searchChooseTv = rootView.findViewById(id);
      if (searchChooseTv == null) {
        break missingId;
      }

      id = R.id.search_keyword_tv;
      TextView searchKeywordTv = rootView.findViewById(id);
      if (searchKeywordTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new SearchStateEmptyBinding((LinearLayout) rootView, searchChooseTv, searchKeywordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
