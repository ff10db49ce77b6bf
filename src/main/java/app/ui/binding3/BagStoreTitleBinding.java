/*
 * Binds the layout_bag_store_title_view layout, a ConstraintLayout root with four required
 * children: two ImageViews, a RoundFrameLayout and a TextView. Each inflate overload builds the
 * tree and delegates to bind. bind looks the four ids up in the order arrow_iv, store_logo_iv,
 * store_logo_rfl, store_name_tv. It constructs the binding only when every lookup succeeds.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

/**
 * ViewBinding
 */
public final class BagStoreTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final RoundFrameLayout storeLogoRfl;

  @NonNull
  public final TextView storeNameTv;

  public BagStoreTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView storeLogoIv, @NonNull RoundFrameLayout storeLogoRfl,
      @NonNull TextView storeNameTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.storeLogoIv = storeLogoIv;
    this.storeLogoRfl = storeLogoRfl;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagStoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagStoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, not parent. The
    // addView below attaches it instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bag_store_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagStoreTitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = (ImageView) rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.store_logo_iv;
      ImageView storeLogoIv = (ImageView) rootView.findViewById(id);
      if (storeLogoIv == null) {
        break missingId;
      }

      // Each lookup runs only if the earlier ones succeeded. With store_logo_iv present but
      // store_logo_rfl absent, id is R.id.store_logo_rfl at the break, and store_name_tv is never
      // checked.
      id = R.id.store_logo_rfl;
      RoundFrameLayout storeLogoRfl = (RoundFrameLayout) rootView.findViewById(id);
      if (storeLogoRfl == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = (TextView) rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout's root is another
      // type.
      return new BagStoreTitleBinding((ConstraintLayout) rootView, arrowIv, storeLogoIv,
          storeLogoRfl, storeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
