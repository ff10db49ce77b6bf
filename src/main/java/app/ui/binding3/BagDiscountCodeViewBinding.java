/*
 * Builds and binds the bag discount code layout, a LinearLayout root with one required
 * DiscountCodeItemView. inflate creates the tree and passes the root to bind. bind looks up the
 * item view by id and either returns a binding holding it and the root, or throws naming the id
 * when it is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.widget.DiscountCodeItemView;

public final class BagDiscountCodeViewBinding implements ViewBinding {
    @NonNull
    public final DiscountCodeItemView discountCodeItemView;
    @NonNull
    public final LinearLayout root;

    /**
     * Stores the references only; bind is the path that checks the item view exists.
     */
    public BagDiscountCodeViewBinding(@NonNull LinearLayout root,
        @NonNull DiscountCodeItemView discountCodeItemView) {
        this.root = root;
        this.discountCodeItemView = discountCodeItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static BagDiscountCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BagDiscountCodeViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_bag_discount_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BagDiscountCodeViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, the only id this block can report as missing is
        // discount_code_item_view.
        missingId:
        {
            id = R.id.discount_code_item_view;
            DiscountCodeItemView discountCodeItemView = rootView.findViewById(id);
            if (discountCodeItemView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new BagDiscountCodeViewBinding((LinearLayout) rootView, discountCodeItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
