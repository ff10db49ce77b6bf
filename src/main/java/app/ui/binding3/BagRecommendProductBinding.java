/*
 * Binds the recommended product card, whose root is a FrameLayout. inflate builds the layout, and
 * bind resolves ten required child views in a fixed order, then packs them with the root into
 * final fields. The root is stored twice, as rootView and rootFrame. Binding stops at the first
 * absent child, so lookup order decides which id is reported when several are missing.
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

public final class BagRecommendProductBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout productAddBagFl;

  @NonNull
  public final TextView productComparePriceTv;

  @NonNull
  public final RelativeLayout productContentRl;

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

  /**
   * Same object as rootView; it comes from casting the bound root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView productSoldOutTv;

  @NonNull
  public final TextView productTitleTv;

  public BagRecommendProductBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout productAddBagFl,
      @NonNull TextView productComparePriceTv, @NonNull RelativeLayout productContentRl,
      @NonNull ImageView productCoverIv, @NonNull ImageView productFavouriteIv,
      @NonNull FrameLayout productImageFl, @NonNull LinearLayout productPriceLl,
      @NonNull TextView productPriceTv, @NonNull FrameLayout rootFrame, @NonNull TextView productSoldOutTv,
      @NonNull TextView productTitleTv) {
    this.rootView = rootView;
    this.productAddBagFl = productAddBagFl;
    this.productComparePriceTv = productComparePriceTv;
    this.productContentRl = productContentRl;
    this.productCoverIv = productCoverIv;
    this.productFavouriteIv = productFavouriteIv;
    this.productImageFl = productImageFl;
    this.productPriceLl = productPriceLl;
    this.productPriceTv = productPriceTv;
    this.rootFrame = rootFrame;
    this.productSoldOutTv = productSoldOutTv;
    this.productTitleTv = productTitleTv;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root instead of the parent, while parent
    // still provides layout params. Attaching is then done manually, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_bag_recomment_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagRecommendProductBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before findViewById, so a break always leaves id on the first view that
    // was not found.
    missingId:
    {
      id = R.id.product_add_bag_fl;
      FrameLayout productAddBagFl = rootView.findViewById(id);
      if (productAddBagFl == null) {
        break missingId;
      }

      id = R.id.product_compare_price_tv;
      TextView productComparePriceTv = rootView.findViewById(id);
      if (productComparePriceTv == null) {
        break missingId;
      }

      id = R.id.product_content_rl;
      RelativeLayout productContentRl = rootView.findViewById(id);
      if (productContentRl == null) {
        break missingId;
      }

      id = R.id.product_cover_iv;
      ImageView productCoverIv = rootView.findViewById(id);
      if (productCoverIv == null) {
        break missingId;
      }

      id = R.id.product_favourite_iv;
      ImageView productFavouriteIv = rootView.findViewById(id);
      if (productFavouriteIv == null) {
        break missingId;
      }

      id = R.id.product_image_fl;
      FrameLayout productImageFl = rootView.findViewById(id);
      if (productImageFl == null) {
        break missingId;
      }

      id = R.id.product_price_ll;
      LinearLayout productPriceLl = rootView.findViewById(id);
      if (productPriceLl == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the first eight children are found. It needs no null check
      // because it is the bound view itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.product_sold_out_tv;
      TextView productSoldOutTv = rootView.findViewById(id);
      if (productSoldOutTv == null) {
        break missingId;
      }

      id = R.id.product_title_tv;
      TextView productTitleTv = rootView.findViewById(id);
      if (productTitleTv == null) {
        break missingId;
      }

      // The twelve constructor arguments are positional; rootView and rootFrame both receive the
      // root.
      return new BagRecommendProductBinding((FrameLayout) rootView, productAddBagFl,
          productComparePriceTv, productContentRl, productCoverIv, productFavouriteIv, productImageFl,
          productPriceLl, productPriceTv, rootFrame, productSoldOutTv, productTitleTv);
    }
    // For example, if product_sold_out_tv is absent, the break leaves id on that view, and the
    // message names it even though product_title_tv was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
