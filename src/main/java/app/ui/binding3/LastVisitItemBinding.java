/*
 * Binds one item row of the last-visit list: a store logo image, its RoundFrameLayout wrapper and
 * a store name text under a RelativeLayout root. inflate loads layout_last_visit_item_view and
 * passes the root to bind, which finds the three children by id in order. A binding is returned
 * only if all three exist; otherwise a NullPointerException names the first id not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

public final class LastVisitItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final RoundFrameLayout storeLogoRfl;

  @NonNull
  public final TextView storeNameTv;

  public LastVisitItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView storeLogoIv,
      @NonNull RoundFrameLayout storeLogoRfl, @NonNull TextView storeNameTv) {
    this.rootView = rootView;
    this.storeLogoIv = storeLogoIv;
    this.storeLogoRfl = storeLogoRfl;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout params are not resolved and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params suited to that
    // parent; passing true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_last_visit_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastVisitItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The logo image and its wrapper are separate lookups, so both store_logo_iv and
      // store_logo_rfl must stay in the layout even if one sits inside the other.
      id = R.id.store_logo_iv;
      ImageView storeLogoIv = rootView.findViewById(id);
      if (storeLogoIv == null) {
        break missingId;
      }

      id = R.id.store_logo_rfl;
      RoundFrameLayout storeLogoRfl = rootView.findViewById(id);
      if (storeLogoRfl == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a changed root
      // type throws ClassCastException here.
      return new LastVisitItemBinding((RelativeLayout) rootView, storeLogoIv, storeLogoRfl,
          storeNameTv);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
