/*
 * Binds the layout_store_state_closed_view layout: a LinearLayout root with two required
 * TextViews, storeCloseChooseTv and storeCloseTitleTv. Both inflate overloads build the tree and
 * call bind, which checks store_close_choose_tv and then store_close_title_tv. It returns the
 * binding only when both exist and otherwise throws with the missing id's resource name.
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
public final class StoreStateClosedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView storeCloseChooseTv;

  @NonNull
  public final TextView storeCloseTitleTv;

  public StoreStateClosedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeCloseChooseTv, @NonNull TextView storeCloseTitleTv) {
    this.rootView = rootView;
    this.storeCloseChooseTv = storeCloseChooseTv;
    this.storeCloseTitleTv = storeCloseTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreStateClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreStateClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent. parent only shapes
    // its layout params, and attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_store_state_closed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreStateClosedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.store_close_choose_tv;
      TextView storeCloseChooseTv = (TextView) rootView.findViewById(id);
      if (storeCloseChooseTv == null) {
        break missingId;
      }

      // Checked only once store_close_choose_tv was found, so if both are missing the error names
      // store_close_choose_tv.
      id = R.id.store_close_title_tv;
      TextView storeCloseTitleTv = (TextView) rootView.findViewById(id);
      if (storeCloseTitleTv == null) {
        break missingId;
      }

      return new StoreStateClosedBinding((LinearLayout) rootView, storeCloseChooseTv,
          storeCloseTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
