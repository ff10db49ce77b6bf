/*
 * Binds the change-quantity dialog layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the view and calls bind, which either returns the binding or throws a
 * NullPointerException naming the RecyclerView id when the lookup comes back null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class DialogBagChangeQuantityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView chooseQuantityRv;

  public DialogBagChangeQuantityBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView chooseQuantityRv) {
    this.root = root;
    this.chooseQuantityRv = chooseQuantityRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBagChangeQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagChangeQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true and a null parent the
    // addView call below throws.
    View root = inflater.inflate(R.layout.dialog_bag_change_quantity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagChangeQuantityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.choose_quantity_rv;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // under the root.
      RecyclerView chooseQuantityRv = rootView.findViewById(id);
      if (chooseQuantityRv == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout at the top of the layout.
      return new DialogBagChangeQuantityBinding((LinearLayout) rootView, chooseQuantityRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
