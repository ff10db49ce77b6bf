/*
 * Exposes the views of a favourite product item, layout_product_fav_item_view, whose root is a
 * RelativeLayout. The views are title, price and compare price texts, an image with its frame, a
 * sold out label, a selection icon and a plain View named favProductMack. bind finds all nine
 * children by id in a fixed order and aborts at the first missing one with a NullPointerException
 * that names it. The inflate overloads inflate the layout and end in bind, and getRoot returns the
 * root.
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

public final class FavProductItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView favProductComparePriceTv;

    @NonNull
    public final FrameLayout favProductImageFl;

    @NonNull
    public final ImageView favProductImageIv;

    /**
     * Kept as a plain View: bind takes it from findViewById without any cast, so any view type
     * under fav_product_mack is accepted.
     */
    @NonNull
    public final View favProductMack;

    @NonNull
    public final LinearLayout favProductPriceLl;

    @NonNull
    public final TextView favProductPriceTv;

    /**
     * Filled from the fav_product_select_iv id, not from an id matching this field's name.
     */
    @NonNull
    public final ImageView selectedIv;

    @NonNull
    public final TextView favProductSoldOutTv;

    @NonNull
    public final TextView favProductTitleTv;

    public FavProductItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.favProductComparePriceTv = textView;
        this.favProductImageFl = frameLayout;
        this.favProductImageIv = imageView;
        this.favProductMack = view;
        this.favProductPriceLl = linearLayout;
        this.favProductPriceTv = textView2;
        this.selectedIv = imageView2;
        this.favProductSoldOutTv = textView3;
        this.favProductTitleTv = textView4;
    }

    @NonNull
    public static FavProductItemBinding bind(@NonNull View view) {
        // The nesting makes the lookups strictly sequential. With nine children, a missing ninth
        // one, fav_product_title_tv, is found only after eight successful searches, and i2 then
        // holds R.id.fav_product_title_tv for the message.
        int i2 = R.id.fav_product_compare_price_tv;
        TextView textView = (TextView) view.findViewById(i2);
        if (textView != null) {
            i2 = R.id.fav_product_image_fl;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(i2);
            if (frameLayout != null) {
                i2 = R.id.fav_product_image_iv;
                ImageView imageView = (ImageView) view.findViewById(i2);
                if (imageView != null) {
                    i2 = R.id.fav_product_mack;
                    // Only a null check applies here, since no cast is made. Every other child
                    // must also match the type it is cast to, or a ClassCastException occurs.
                    View findViewById = view.findViewById(i2);
                    if (findViewById != null) {
                        i2 = R.id.fav_product_price_ll;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(i2);
                        if (linearLayout != null) {
                            i2 = R.id.fav_product_price_tv;
                            TextView textView2 = (TextView) view.findViewById(i2);
                            if (textView2 != null) {
                                i2 = R.id.fav_product_select_iv;
                                ImageView imageView2 = (ImageView) view.findViewById(i2);
                                if (imageView2 != null) {
                                    i2 = R.id.fav_product_sold_out_tv;
                                    TextView textView3 = (TextView) view.findViewById(i2);
                                    if (textView3 != null) {
                                        i2 = R.id.fav_product_title_tv;
                                        TextView textView4 = (TextView) view.findViewById(i2);
                                        if (textView4 != null) {
                                            // Argument order must match the constructor:
                                            // findViewById fills favProductMack and imageView2
                                            // fills selectedIv.
                                            return new FavProductItemBinding((RelativeLayout) view, textView, frameLayout, imageView, findViewById, linearLayout, textView2, imageView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static FavProductItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FavProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly. The optional attach below keeps bind working on the
        // inflated root rather than on the parent, which inflate would return if attachToRoot were
        // true.
        View inflate = layoutInflater.inflate(R.layout.layout_product_fav_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
