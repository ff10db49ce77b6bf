/*
 * Binds the no-order-number dialog layout, a ConstraintLayout root with content, OK and title text
 * views. bind looks the three up in that order and stops at the first that is missing, throwing
 * with its resource name; otherwise it returns a binding holding the root and all three.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class DialogNoOrderNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView titleTv;

  public DialogNoOrderNumberBinding(@NonNull ConstraintLayout root, @NonNull TextView contentTv,
      @NonNull TextView okTv, @NonNull TextView titleTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNoOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, when asked for, is the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_no_order_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoOrderNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.content_tv;
      // findViewById is generic, so this assignment casts; a view under this id that is not a
      // TextView throws ClassCastException, not the missing-view error.
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogNoOrderNumberBinding((ConstraintLayout) rootView, contentTv, okTv, titleTv);
    }
    // id holds whichever of the three lookups failed, for example title_tv when the content and OK
    // views were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
