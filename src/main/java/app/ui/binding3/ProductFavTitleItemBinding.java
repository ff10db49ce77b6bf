/*
 * Holds the favourites section title row. inflate builds the layout, and bind finds three required
 * children under a RelativeLayout root: an ImageView, a TextView and a RoundFrameLayout. It stores
 * them with the root in final fields. Lookups run in a fixed order and stop at the first missing
 * id, which is named in the thrown exception.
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

/***
 * ProductFavTitleItem View Binding
 */
public final class ProductFavTitleItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView storeLogoIv;

    @NonNull
    public final TextView storeNameTv;

    @NonNull
    public final RoundFrameLayout titleLogoRfl;

    public ProductFavTitleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView storeLogoIv,
                                      @NonNull TextView storeNameTv, @NonNull RoundFrameLayout titleLogoRfl) {
        this.rootView = rootView;
        this.storeLogoIv = storeLogoIv;
        this.storeNameTv = storeNameTv;
        this.titleLogoRfl = titleLogoRfl;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductFavTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductFavTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than the parent because attachToParent is passed as
        // false. Attaching is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_product_fav_title_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductFavTitleItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that a break reports the view that was actually
        // missing.
        missingId:
        {
            id = R.id.store_logo_iv;
            ImageView storeLogoIv = rootView.findViewById(id);
            if (storeLogoIv == null) {
                break missingId;
            }

            id = R.id.store_name_tv;
            TextView storeNameTv = rootView.findViewById(id);
            if (storeNameTv == null) {
                break missingId;
            }

            id = R.id.title_logo_rfl;
            RoundFrameLayout titleLogoRfl = rootView.findViewById(id);
            if (titleLogoRfl == null) {
                break missingId;
            }

            // The root cast runs last and throws ClassCastException if the root is not a
            // RelativeLayout, even when all three children exist.
            return new ProductFavTitleItemBinding((RelativeLayout) rootView, storeLogoIv, storeNameTv,
                    titleLogoRfl);
        }
        // For example, a layout with a logo and a name but no title_logo_rfl breaks at the third
        // check, and the message names title_logo_rfl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
