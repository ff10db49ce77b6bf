/*
 * Binds a layout whose root is itself a single TextView, so bind does no child lookups and only
 * casts the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class BagRecommendTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BagRecommendTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BagRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the TextView root because attachToParent is false. Attaching manually
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bag_recommend_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagRecommendTitleBinding bind(@NonNull View rootView) {
    // An explicit null check, because no findViewById call runs here to fail first. A root of any
    // other type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BagRecommendTitleBinding((TextView) rootView);
  }
}
