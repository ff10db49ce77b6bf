/*
 * Binds a quantity control layout with add and subtract image views and a quantity text view, all
 * under a FrameLayout root. bind finds the three children by id in order and builds the instance
 * only if all of them exist. A missing one is named by its resource name in a
 * NullPointerException. The inflate overloads pass a freshly inflated root to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class UpdateQuantityViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView subButton;

  @NonNull
  public final TextView quantityText;

  public UpdateQuantityViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView subButton, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.subButton = subButton;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateQuantityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params since attachToRoot is false; with attachToParent true, a
   * null parent fails at addView.
   */
  @NonNull
  public static UpdateQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_quantity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateQuantityViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set ahead of each lookup, so a break leaves the first missing id; if quantity_add_iv
    // is found but quantity_sub_iv is not, the message names quantity_sub_iv and quantity_tv is
    // never checked.
    missingId: {
      id = R.id.quantity_add_iv;
      ImageView addButton = rootView.findViewById(R.id.quantity_add_iv);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.quantity_sub_iv;
      ImageView subButton = rootView.findViewById(R.id.quantity_sub_iv);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      TextView quantityText = rootView.findViewById(R.id.quantity_tv);
      if (quantityText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new UpdateQuantityViewBinding((FrameLayout) rootView, addButton, subButton,
          quantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
