/*
 * Binds the adapter_bag_removed_empty_item layout: a LinearLayout root with two required
 * TextViews, emptyContentTv and emptyShoppingTv. Both inflate overloads produce the tree and hand
 * it to bind. bind checks the two ids in that order and either returns the binding or throws,
 * naming the id that was missing.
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

/**
 * ViewBinding
 */
public final class BagRemovedEmptyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyContentTv;

  @NonNull
  public final TextView emptyShoppingTv;

  public BagRemovedEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyContentTv, @NonNull TextView emptyShoppingTv) {
    this.rootView = rootView;
    this.emptyContentTv = emptyContentTv;
    this.emptyShoppingTv = emptyShoppingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagRemovedEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagRemovedEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which bind needs.
    // parent is used only for layout params, and the manual addView requires it to be non-null.
    View root = inflater.inflate(R.layout.adapter_bag_removed_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagRemovedEmptyItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.empty_content_tv;
      TextView emptyContentTv = (TextView) rootView.findViewById(id);
      if (emptyContentTv == null) {
        break missingId;
      }

      // Reached only after empty_content_tv was found, so if both views are absent, only
      // empty_content_tv is reported.
      id = R.id.empty_shopping_tv;
      TextView emptyShoppingTv = (TextView) rootView.findViewById(id);
      if (emptyShoppingTv == null) {
        break missingId;
      }

      return new BagRemovedEmptyItemBinding((LinearLayout) rootView, emptyContentTv,
          emptyShoppingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
