/*
 * Wraps a product card layout rooted in a RelativeLayout. It gives typed access to the cover image
 * and its frame, the favourite icon, the title, price and compare-price text, and a store strip
 * with a logo, a title and a shadow view. inflate builds the card from its layout resource and may
 * attach it to a parent, while bind works on a root that is already inflated. All paths end in
 * bind, which resolves the eleven child views by id in field order and throws on the first absent
 * one, so a built binding has no null fields.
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
 * View binding for the layout file 'layout_square_product_item_view'.
 */

public final class SquareProductItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the root passed in, which therefore must be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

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
    public final TextView productTitleTv;

    @NonNull
    public final LinearLayout storeLl;

    @NonNull
    public final ImageView storeLogoIv;

    /**
     * Held as a plain View, so only View operations are available on it without a cast.
     */
    @NonNull
    public final View storeShadow;

    @NonNull
    public final TextView storeTitleTv;

    /**
     * Assigns the given views without checking them; bind is the route that ensures they all come
     * from one hierarchy.
     */
    public SquareProductItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView productComparePriceTv,
                                    @NonNull ImageView productCoverIv,
                                    @NonNull ImageView productFavouriteIv,
                                    @NonNull FrameLayout productImageFl,
                                    @NonNull LinearLayout productPriceLl,
                                    @NonNull TextView productPriceTv,
                                    @NonNull TextView productTitleTv,
                                    @NonNull LinearLayout storeLl, @NonNull ImageView storeLogoIv,
                                    @NonNull View storeShadow, @NonNull TextView storeTitleTv) {
        this.rootView = rootView;
        this.productComparePriceTv = productComparePriceTv;
        this.productCoverIv = productCoverIv;
        this.productFavouriteIv = productFavouriteIv;
        this.productImageFl = productImageFl;
        this.productPriceLl = productPriceLl;
        this.productPriceTv = productPriceTv;
        this.productTitleTv = productTitleTv;
        this.storeLl = storeLl;
        this.storeLogoIv = storeLogoIv;
        this.storeShadow = storeShadow;
        this.storeTitleTv = storeTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from its XML layout
        // attributes until a parent assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only shapes layout params. The
        // manual addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_square_product_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child throws even though the root is
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static SquareProductItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A failed lookup breaks out of this block past the return, leaving id on the view that
        // was not found. For example, if store_logo_iv is missing, eight lookups succeed and the
        // message names that id.
        missingId:
        {
            id = R.id.product_compare_price_tv;
            // findViewById searches the root and its descendants, so these ids only need to be
            // somewhere in the card's hierarchy, not on direct children.
            TextView productComparePriceTv = rootView.findViewById(id);
            if (productComparePriceTv == null) {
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

            id = R.id.product_title_tv;
            TextView productTitleTv = rootView.findViewById(id);
            if (productTitleTv == null) {
                break missingId;
            }

            id = R.id.store_ll;
            LinearLayout storeLl = rootView.findViewById(id);
            if (storeLl == null) {
                break missingId;
            }

            id = R.id.store_logo_iv;
            ImageView storeLogoIv = rootView.findViewById(id);
            if (storeLogoIv == null) {
                break missingId;
            }

            id = R.id.store_shadow;
            View storeShadow = rootView.findViewById(id);
            if (storeShadow == null) {
                break missingId;
            }

            id = R.id.store_title_tv;
            TextView storeTitleTv = rootView.findViewById(id);
            if (storeTitleTv == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a root of the wrong class raises
            // ClassCastException only once all eleven children have been found.
            return new SquareProductItemBinding((RelativeLayout) rootView, productComparePriceTv,
                    productCoverIv, productFavouriteIv, productImageFl, productPriceLl,
                    productPriceTv, productTitleTv, storeLl, storeLogoIv, storeShadow, storeTitleTv);
        }
        // Resolves the id to its full resource name for the message. This runs only when a lookup
        // has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
