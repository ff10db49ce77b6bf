/*
 * Binds the bag item row, whose root is a SwipeLayout. inflate builds the layout, and bind
 * resolves eight required child views plus a nested quantity layout, which it wraps in its own
 * UpdateQuantityViewBinding. The root is stored twice, as rootView and swipeLayout, so both fields
 * always hold the same object. Lookups run in a fixed order and stop at the first missing id,
 * which the thrown exception names.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.R;

public final class BagItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView comparePriceTv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView productImageIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productOptionsTv;

  /**
   * Holds a binding rather than a raw View, so the quantity controls are reached through this
   * object's own fields.
   */
  @NonNull
  public final UpdateQuantityViewBinding quantityLayout;

  @NonNull
  public final FrameLayout rightDeleteFl;

  public BagItemBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView comparePriceTv, @NonNull ConstraintLayout contentCl, @NonNull LinearLayout priceLl,
      @NonNull TextView priceTv, @NonNull ImageView productImageIv, @NonNull TextView productNameTv,
      @NonNull TextView productOptionsTv, @NonNull UpdateQuantityViewBinding quantityLayout,
      @NonNull FrameLayout rightDeleteFl) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.comparePriceTv = comparePriceTv;
    this.contentCl = contentCl;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.productImageIv = productImageIv;
    this.productNameTv = productNameTv;
    this.productOptionsTv = productOptionsTv;
    this.quantityLayout = quantityLayout;
    this.rightDeleteFl = rightDeleteFl;
  }

  @NonNull
  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the new root because attachToParent is false here. A true flag needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The cast runs before any lookup, so a root that is not a SwipeLayout throws
      // ClassCastException at once.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.compare_price_tv;
      TextView comparePriceTv = rootView.findViewById(id);
      if (comparePriceTv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = rootView.findViewById(id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_image_iv;
      ImageView productImageIv = rootView.findViewById(id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_options_tv;
      TextView productOptionsTv = rootView.findViewById(id);
      if (productOptionsTv == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      // Kept as a plain View because only its presence is checked here; the nested binding below
      // resolves its contents.
      View quantityLayout = rootView.findViewById(id);
      if (quantityLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method and does
      // not reach the missing-id handler below.
      UpdateQuantityViewBinding binding_quantityLayout = UpdateQuantityViewBinding.bind(quantityLayout);

      id = R.id.right_delete_fl;
      FrameLayout rightDeleteFl = rootView.findViewById(id);
      if (rightDeleteFl == null) {
        break missingId;
      }

      // The root is passed twice, once cast again for rootView and once as swipeLayout.
      return new BagItemBinding((SwipeLayout) rootView, swipeLayout, comparePriceTv, contentCl,
          priceLl, priceTv, productImageIv, productNameTv, productOptionsTv,
          binding_quantityLayout, rightDeleteFl);
    }
    // Reached only by a break, with id still on the failed lookup. For example, a row lacking
    // right_delete_fl passes the first eight checks, and the message names right_delete_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
