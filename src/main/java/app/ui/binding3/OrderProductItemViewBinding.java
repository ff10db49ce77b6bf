/*
 * Binds the order_product_item_view layout, a ConstraintLayout root with a product image, name,
 * options, quantity, and a price TextView alongside a price LinearLayout. Callers use the inflate
 * overloads, which inflate detached, optionally add the view to the parent and delegate to bind,
 * or they call bind on an existing view. bind resolves six children by id and either returns a
 * complete binding or throws, naming the first missing view.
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

public final class OrderProductItemViewBinding
    implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView productImageIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productOptionsTv;

  @NonNull
  public final LinearLayout productPriceLl;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productQuantityTv;

  /**
   * Fields are filled by parameter position. Four parameters are TextViews, so swapping
   * productName and productOptions at a call site compiles but binds them crosswise.
   */
  public OrderProductItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productOptions, @NonNull LinearLayout priceContainer,
      @NonNull TextView productPrice, @NonNull TextView productQuantity) {
    this.root = root;
    this.productImageIv = productImage;
    this.productNameTv = productName;
    this.productOptionsTv = productOptions;
    this.productPriceLl = priceContainer;
    this.productPriceTv = productPrice;
    this.productQuantityTv = productQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as this layout's root so bind can cast it; the parent,
    // if given, only provides layout params. With attachToParent true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.order_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if product_image_iv and product_name_tv exist but product_options_tv does not, the
    // third check breaks out with id set to product_options_tv. The code after the block then
    // throws naming that resource, and the price and quantity views are never looked up.
    missingId: {
      id = R.id.product_image_iv;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_options_tv;
      TextView productOptions = rootView.findViewById(id);
      if (productOptions == null) {
        break missingId;
      }

      id = R.id.product_price_ll;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity_tv;
      TextView productQuantity = rootView.findViewById(id);
      if (productQuantity == null) {
        break missingId;
      }

      return new OrderProductItemViewBinding((ConstraintLayout) rootView, productImage, productName,
          productOptions, priceContainer, productPrice, productQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
