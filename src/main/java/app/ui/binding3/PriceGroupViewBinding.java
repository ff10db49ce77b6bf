/*
 * Builds and binds a price group layout whose LinearLayout root holds a price TextView and a
 * compare-price TextView. inflate creates the tree and passes its root to bind. bind looks up both
 * text views by id and uses the root itself as the price container. It returns a binding or throws
 * naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * priceContainer and root refer to the same LinearLayout object once built by bind.
 */
public final class PriceGroupViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final TextView productComparePriceTv;
    @NonNull
    public final TextView productPriceTv;
    @NonNull
    public final LinearLayout root;

    /**
     * Takes the compare price first, then the container, then the price, which differs from field
     * declaration order; the two TextView parameters can be swapped without any compile error.
     */
    public PriceGroupViewBinding(@NonNull LinearLayout root,
        @NonNull TextView productComparePriceTv, @NonNull LinearLayout priceContainer,
        @NonNull TextView productPriceTv) {
        this.root = root;
        this.productComparePriceTv = productComparePriceTv;
        this.priceContainer = priceContainer;
        this.productPriceTv = productPriceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PriceGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceGroupViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_price_group_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceGroupViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if product_compare_price_tv is found but product_price_tv is not, id holds
        // R.id.product_price_tv when the block is left.
        missingId:
        {
            id = R.id.product_compare_price_tv;
            TextView productComparePriceTv = rootView.findViewById(id);
            if (productComparePriceTv == null) {
                break missingId;
            }

            // The container is the root itself, found by cast with no id lookup; a
            // non-LinearLayout root throws ClassCastException here, before product_price_tv is
            // checked.
            LinearLayout priceContainer = (LinearLayout) rootView;

            id = R.id.product_price_tv;
            TextView productPriceTv = rootView.findViewById(id);
            if (productPriceTv == null) {
                break missingId;
            }

            return new PriceGroupViewBinding((LinearLayout) rootView, productComparePriceTv,
                priceContainer, productPriceTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
