/*
 * Binds the keyword item layout, a FrameLayout root holding one TextView. With a single required
 * view, bind skips the labeled-block pattern. It checks item_tv directly and throws with that id's
 * resource name when it is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class SearchKeywordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemText;

  public SearchKeywordItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflated root is returned, then attached by hand
    // if requested.
    View root = inflater.inflate(R.layout.layout_search_keywork_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordItemBinding bind(@NonNull View rootView) {
    // If item_tv is not under the root, the message ends with the entry name from getResourceName,
    // in the form package:id/item_tv.
    TextView itemText = rootView.findViewById(R.id.item_tv);
    if (itemText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not looked up, so a root that is not a FrameLayout throws
    // ClassCastException.
    return new SearchKeywordItemBinding((FrameLayout) rootView, itemText);
  }
}
