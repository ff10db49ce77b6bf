/*
 * Binds the search title layout, a FrameLayout root with four children found by id, and also
 * exposes three of those children under second names. bind looks up the four ids in order and
 * throws naming the first missing one. The constructor then stores each view in its own field and
 * copies them into the alias fields. As a result, searchInput, clearButton, cancelButton and
 * backButton refer to the same objects as the fields found by id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class TitleSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final FrameLayout searchInputClearFl;

  @NonNull
  public final EditText searchInputEt;

  @NonNull
  public final RelativeLayout searchInputTitleRl;

  public TitleSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView searchCancelTv,
      @NonNull FrameLayout searchInputClearFl, @NonNull EditText searchInputEt,
      @NonNull RelativeLayout searchInputTitleRl) {
    this.rootView = rootView;
    this.searchCancelTv = searchCancelTv;
    this.searchInputClearFl = searchInputClearFl;
    this.searchInputEt = searchInputEt;
    this.searchInputTitleRl = searchInputTitleRl;
    // These alias assignments must stay in the constructor. The alias fields are final, and Java
    // requires each to be assigned exactly once there even though they are declared below.
    this.searchInput = searchInputEt;
    this.clearButton = searchInputClearFl;
    this.cancelButton = searchCancelTv;
    // backButton and cancelButton both take searchCancelTv, so they are one TextView and anything
    // set through one is seen through the other.
    this.backButton = searchCancelTv;
  }

  // The names the search fragments use for the same views.
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout clearButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView backButton;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.search_cancel_tv;
      TextView searchCancelTv = rootView.findViewById(id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_input_clear_fl;
      FrameLayout searchInputClearFl = rootView.findViewById(id);
      if (searchInputClearFl == null) {
        break missingId;
      }

      id = R.id.search_input_et;
      EditText searchInputEt = rootView.findViewById(id);
      if (searchInputEt == null) {
        break missingId;
      }

      // search_input_title_rl has no alias; it is reached only as searchInputTitleRl.
      id = R.id.search_input_title_rl;
      RelativeLayout searchInputTitleRl = rootView.findViewById(id);
      if (searchInputTitleRl == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all four lookups succeed.
      return new TitleSearchBinding((FrameLayout) rootView, searchCancelTv, searchInputClearFl,
          searchInputEt, searchInputTitleRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
