/*
 * Binds the empty-list layout's two text views to final fields under a LinearLayout root. inflate
 * loads layout_list_empty_view and passes the root to bind, which finds both by id and returns the
 * binding, or throws a NullPointerException naming the first id not found.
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

public final class ListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyContentTv;

  @NonNull
  public final TextView emptyShoppingTv;

  public ListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyContentTv,
      @NonNull TextView emptyShoppingTv) {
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
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added below, so the result stays the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // empty_content_tv is checked before empty_shopping_tv, so with both absent only
      // empty_content_tv is named.
      id = R.id.empty_content_tv;
      TextView emptyContentTv = rootView.findViewById(id);
      if (emptyContentTv == null) {
        break missingId;
      }

      id = R.id.empty_shopping_tv;
      TextView emptyShoppingTv = rootView.findViewById(id);
      if (emptyShoppingTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ListEmptyBinding((LinearLayout) rootView, emptyContentTv, emptyShoppingTv);
    }
    // The id left from the failed lookup names the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
