/*
 * Binds one bag entry row from layout_bag_product_view, whose root is a SwipeLayout, to typed
 * fields for its price texts, image, name, options, delete area and a nested quantity control.
 * bind resolves the children by id in a fixed order and stops at the first one missing. The
 * quantity child is bound separately through UpdateQuantityViewBinding.bind. The inflate overloads
 * build the view tree and route it through bind, and getRoot returns the swipe root.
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

public final class BagProductBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final TextView comparePriceTv;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final FrameLayout deleteFl;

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

    @NonNull
    public final UpdateQuantityViewBinding quantityLayout;

    /**
     * Same object as rootView: the constructor receives the root SwipeLayout twice, so both fields
     * refer to one view.
     */
    @NonNull
    public final SwipeLayout dorleRioItemSwipeLayout;

    public BagProductBinding(@NonNull SwipeLayout swipeLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull UpdateQuantityViewBinding updateQuantityViewBinding, @NonNull SwipeLayout swipeLayout2) {
        this.rootView = swipeLayout;
        this.comparePriceTv = textView;
        this.contentCl = constraintLayout;
        this.deleteFl = frameLayout;
        this.priceLl = linearLayout;
        this.priceTv = textView2;
        this.productImageIv = imageView;
        this.productNameTv = textView3;
        this.productOptionsTv = textView4;
        this.quantityLayout = updateQuantityViewBinding;
        this.dorleRioItemSwipeLayout = swipeLayout2;
    }

    @NonNull
    public static BagProductBinding bind(@NonNull View view) {
        // i2 always holds the id being looked up, so when a lookup returns null the throw below
        // can name exactly that id. For example, if content_cl is absent, i2 is R.id.content_cl at
        // the throw and the message ends in its resource name, of the form package:id/content_cl.
        int i2 = R.id.compare_price_tv;
        TextView textView = (TextView) view.findViewById(i2);
        if (textView != null) {
            i2 = R.id.content_cl;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i2);
            if (constraintLayout != null) {
                i2 = R.id.delete_fl;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(i2);
                if (frameLayout != null) {
                    i2 = R.id.price_ll;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i2);
                    if (linearLayout != null) {
                        i2 = R.id.price_tv;
                        TextView textView2 = (TextView) view.findViewById(i2);
                        if (textView2 != null) {
                            i2 = R.id.product_image_iv;
                            ImageView imageView = (ImageView) view.findViewById(i2);
                            if (imageView != null) {
                                i2 = R.id.product_name_tv;
                                TextView textView3 = (TextView) view.findViewById(i2);
                                if (textView3 != null) {
                                    i2 = R.id.product_options_tv;
                                    TextView textView4 = (TextView) view.findViewById(i2);
                                    if (textView4 != null) {
                                        i2 = R.id.quantity_layout;
                                        View findViewById = view.findViewById(i2);
                                        if (findViewById != null) {
                                            // The included quantity_layout view is handed to
                                            // UpdateQuantityViewBinding.bind, which produces the
                                            // nested binding stored in quantityLayout.
                                            UpdateQuantityViewBinding bind = UpdateQuantityViewBinding.bind(findViewById);
                                            // The root must be a SwipeLayout; any other root type
                                            // fails this cast with a ClassCastException. The same
                                            // reference fills both rootView and
                                            // dorleRioItemSwipeLayout.
                                            SwipeLayout swipeLayout = (SwipeLayout) view;
                                            return new BagProductBinding(swipeLayout, textView, constraintLayout, frameLayout, linearLayout, textView2, imageView, textView3, textView4, bind, swipeLayout);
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
    public static BagProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BagProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the parent only supplies layout parameters. When z is
        // true, attaching happens through addView below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_bag_product_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return this.rootView;
    }
}
