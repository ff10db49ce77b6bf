/*
 * Binds the layout_bag_check_out_view layout: a LinearLayout root with a checkout TextView and a
 * total price TextView. inflate creates the tree and passes its root to bind, which finds the
 * checkout view first, then the price view. It returns both, or throws naming the first missing
 * ID.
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

public final class BagCheckOutViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkoutButton;

  @NonNull
  public final TextView totalPriceTv;

  public BagCheckOutViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkoutButton, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.totalPriceTv = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagCheckOutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagCheckOutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root for bind while the parent still sets layout
    // params. attachToParent true then calls addView, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_bag_check_out_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagCheckOutViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.checkout_tv;
      TextView checkoutButton = rootView.findViewById(id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new BagCheckOutViewBinding((LinearLayout) rootView, checkoutButton, totalPrice);
    }
    // getResourceName turns the failing int ID into its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
