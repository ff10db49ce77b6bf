/*
 * Binds a small title layout holding one search text view under a RelativeLayout root. bind finds
 * that view by search_tv and throws a NullPointerException naming the id if it is absent. The
 * inflate overloads supply bind with a newly inflated root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class TitleSearchFakeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView searchTextView;

  public TitleSearchFakeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchTextView) {
    this.rootView = rootView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind gets the inflated root; a true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static TitleSearchFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_search_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearchFakeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break can only mean search_tv was not found, so id always names it
    // in the message.
    missingId: {
      id = R.id.search_tv;
      TextView searchTextView = rootView.findViewById(R.id.search_tv);
      if (searchTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new TitleSearchFakeBinding((RelativeLayout) rootView, searchTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
