/*
 * Binds the layout_product_item_view layout: a RelativeLayout root and nine required children.
 * These include the cover and favourite ImageViews, the title, price, compare-price and sold-out
 * TextViews, and three container layouts. Both inflate overloads build the tree and pass it to
 * bind. bind checks the nine ids in the order of the fields and constructs the binding only when
 * all are found. The fields are final and set once in the constructor, so a binding keeps the
 * views it was made with.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * ViewBinding
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout productAddBagFl;

  @NonNull
  public final TextView productComparePriceTv;

  @NonNull
  public final ImageView productCoverIv;

  @NonNull
  public final ImageView productFavouriteIv;

  @NonNull
  public final FrameLayout productImageFl;

  @NonNull
  public final LinearLayout productPriceLl;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productSoldOutTv;

  @NonNull
  public final TextView productTitleTv;

  /**
   * bind is the path that checks each child is present; this constructor stores whatever it is
   * given.
   */
  public ProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout productAddBagFl, @NonNull TextView productComparePriceTv,
      @NonNull ImageView productCoverIv, @NonNull ImageView productFavouriteIv,
      @NonNull FrameLayout productImageFl, @NonNull LinearLayout productPriceLl,
      @NonNull TextView productPriceTv, @NonNull TextView productSoldOutTv,
      @NonNull TextView productTitleTv) {
    this.rootView = rootView;
    this.productAddBagFl = productAddBagFl;
    this.productComparePriceTv = productComparePriceTv;
    this.productCoverIv = productCoverIv;
    this.productFavouriteIv = productFavouriteIv;
    this.productImageFl = productImageFl;
    this.productPriceLl = productPriceLl;
    this.productPriceTv = productPriceTv;
    this.productSoldOutTv = productSoldOutTv;
    this.productTitleTv = productTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound. With
    // attachToParent true, the root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.layout_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match. If a view
      // with this id has a different type, the cast throws ClassCastException rather than the view
      // being reported as missing.
      id = R.id.product_add_bag_fl;
      FrameLayout productAddBagFl = (FrameLayout) rootView.findViewById(id);
      if (productAddBagFl == null) {
        break missingId;
      }

      id = R.id.product_compare_price_tv;
      TextView productComparePriceTv = (TextView) rootView.findViewById(id);
      if (productComparePriceTv == null) {
        break missingId;
      }

      // Lookups stop at the first gap. If product_add_bag_fl and product_compare_price_tv are
      // found but product_cover_iv is not, id is R.id.product_cover_iv at the break, and the six
      // later ids are never searched.
      id = R.id.product_cover_iv;
      ImageView productCoverIv = (ImageView) rootView.findViewById(id);
      if (productCoverIv == null) {
        break missingId;
      }

      id = R.id.product_favourite_iv;
      ImageView productFavouriteIv = (ImageView) rootView.findViewById(id);
      if (productFavouriteIv == null) {
        break missingId;
      }

      id = R.id.product_image_fl;
      FrameLayout productImageFl = (FrameLayout) rootView.findViewById(id);
      if (productImageFl == null) {
        break missingId;
      }

      id = R.id.product_price_ll;
      LinearLayout productPriceLl = (LinearLayout) rootView.findViewById(id);
      if (productPriceLl == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = (TextView) rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.product_sold_out_tv;
      TextView productSoldOutTv = (TextView) rootView.findViewById(id);
      if (productSoldOutTv == null) {
        break missingId;
      }

      id = R.id.product_title_tv;
      TextView productTitleTv = (TextView) rootView.findViewById(id);
      if (productTitleTv == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout.
      return new ProductItemBinding((RelativeLayout) rootView, productAddBagFl,
          productComparePriceTv, productCoverIv, productFavouriteIv, productImageFl, productPriceLl,
          productPriceTv, productSoldOutTv, productTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
