/*
 * Binds the order_list_item_view layout: a LinearLayout root with store information, order number
 * and time, a tips icon, an arrow, a product container and a total price. The inflate overloads
 * inflate it detached, add it to the parent only on request, and pass the root to bind. bind looks
 * up ten children by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

public final class OrderListItemViewBinding
    implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final ImageView orderTipsIv;

  @NonNull
  public final LinearLayout productContainerLl;

  @NonNull
  public final ConstraintLayout storeInfo;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final RoundFrameLayout storeLogoFrame;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Parameters are assigned by position, and several share a type (four TextViews, three
   * ImageViews), so a reordered call compiles yet binds the wrong views. For example, swapping
   * orderNumber and orderTime puts the time view in orderNumberTv.
   */
  public OrderListItemViewBinding(@NonNull LinearLayout root, @NonNull ImageView arrow,
      @NonNull TextView orderNumber, @NonNull TextView orderTime, @NonNull ImageView orderTips,
      @NonNull LinearLayout productContainer, @NonNull ConstraintLayout storeInfo,
      @NonNull ImageView storeLogo, @NonNull RoundFrameLayout storeLogoFrame, @NonNull TextView storeName,
      @NonNull TextView totalPrice) {
    this.root = root;
    this.arrow = arrow;
    this.orderNumberTv = orderNumber;
    this.orderTimeTv = orderTime;
    this.orderTipsIv = orderTips;
    this.productContainerLl = productContainer;
    this.storeInfo = storeInfo;
    this.storeLogoIv = storeLogo;
    this.storeLogoFrame = storeLogoFrame;
    this.storeNameTv = storeName;
    this.totalPriceTv = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's own LinearLayout
    // root, while a non-null parent still shapes its layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A lookup that finds nothing breaks out of this labelled block, skipping the return; id then
    // still holds that lookup's resource id for the message below.
    missingId: {
      // findViewById searches rootView and its descendants and returns the inferred type, so a
      // view with this id of another type throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.arrow_iv;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_time_tv;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_tips_iv;
      ImageView orderTips = rootView.findViewById(id);
      if (orderTips == null) {
        break missingId;
      }

      id = R.id.product_container_ll;
      LinearLayout productContainer = rootView.findViewById(id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.store_info_cl;
      ConstraintLayout storeInfo = rootView.findViewById(id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.store_logo_iv;
      ImageView storeLogo = rootView.findViewById(id);
      if (storeLogo == null) {
        break missingId;
      }

      id = R.id.store_logo_rfl;
      RoundFrameLayout storeLogoFrame = rootView.findViewById(id);
      if (storeLogoFrame == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type shows up as
      // ClassCastException only when all ten children exist.
      return new OrderListItemViewBinding((LinearLayout) rootView, arrow, orderNumber, orderTime,
          orderTips, productContainer, storeInfo, storeLogo, storeLogoFrame, storeName, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
