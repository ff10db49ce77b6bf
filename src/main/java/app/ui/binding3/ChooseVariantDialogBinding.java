/*
 * Wraps the variant-picker dialog layout rooted in a RelativeLayout. It exposes typed references
 * to the close frame, the product image views, the price and compare-price text, the scrollable
 * options container, the quantity row with its add and subtract controls, and the add-to-bag text.
 * inflate builds the layout from its resource and may attach it, while bind accepts a root that
 * already exists. Both reach bind, which resolves all sixteen child views by id in field order and
 * throws on the first one it cannot find, so a built binding never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

/**
 * View binding for the layout file 'layout_choose_variant_dialog_view'.
 */

public final class ChooseVariantDialogBinding implements ViewBinding {
    /**
     * The top-level view returned by getRoot. bind fills it by casting the root it is given, so
     * that root must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView addToBagTv;

    @NonNull
    public final FrameLayout closeFl;

    @NonNull
    public final TextView comparePriceTv;

    @NonNull
    public final ImageView imageFakeIv;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final RoundFrameLayout imageRfl;

    @NonNull
    public final LinearLayout optionsLl;

    @NonNull
    public final NestedScrollView optionsNsv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final ImageView quantityAddIv;

    /**
     * Held as a plain View, so only View operations such as visibility or click listeners are
     * available on it without a cast.
     */
    @NonNull
    public final View quantityAddView;

    @NonNull
    public final RelativeLayout quantityOpRl;

    @NonNull
    public final ImageView quantitySubIv;

    @NonNull
    public final View quantitySubView;

    @NonNull
    public final TextView quantityTitleTv;

    @NonNull
    public final TextView quantityTv;

    /**
     * Only assigns fields and does not check that the views share one hierarchy; bind is the path
     * that guarantees they all came from the same root.
     */
    public ChooseVariantDialogBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView addToBagTv, @NonNull FrameLayout closeFl,
                                      @NonNull TextView comparePriceTv,
                                      @NonNull ImageView imageFakeIv, @NonNull ImageView imageIv,
                                      @NonNull RoundFrameLayout imageRfl,
                                      @NonNull LinearLayout optionsLl,
                                      @NonNull NestedScrollView optionsNsv,
                                      @NonNull TextView priceTv,
                                      @NonNull ImageView quantityAddIv,
                                      @NonNull View quantityAddView,
                                      @NonNull RelativeLayout quantityOpRl,
                                      @NonNull ImageView quantitySubIv,
                                      @NonNull View quantitySubView,
                                      @NonNull TextView quantityTitleTv,
                                      @NonNull TextView quantityTv) {
        this.rootView = rootView;
        this.addToBagTv = addToBagTv;
        this.closeFl = closeFl;
        this.comparePriceTv = comparePriceTv;
        this.imageFakeIv = imageFakeIv;
        this.imageIv = imageIv;
        this.imageRfl = imageRfl;
        this.optionsLl = optionsLl;
        this.optionsNsv = optionsNsv;
        this.priceTv = priceTv;
        this.quantityAddIv = quantityAddIv;
        this.quantityAddView = quantityAddView;
        this.quantityOpRl = quantityOpRl;
        this.quantitySubIv = quantitySubIv;
        this.quantitySubView = quantitySubView;
        this.quantityTitleTv = quantityTitleTv;
        this.quantityTv = quantityTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseVariantDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's layout
        // attributes have no parent to produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseVariantDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches afterwards, so the parent only shapes
        // the root's layout params during inflation. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.layout_choose_variant_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ChooseVariantDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, and id then
        // still names the view that was not found. For example, if quantity_add_view is absent,
        // the first ten lookups succeed, id is left at that resource and the message reports it.
        missingId:
        {
            id = R.id.add_to_bag_tv;
            TextView addToBagTv = rootView.findViewById(id);
            if (addToBagTv == null) {
                break missingId;
            }

            id = R.id.close_fl;
            FrameLayout closeFl = rootView.findViewById(id);
            if (closeFl == null) {
                break missingId;
            }

            id = R.id.compare_price_tv;
            TextView comparePriceTv = rootView.findViewById(id);
            if (comparePriceTv == null) {
                break missingId;
            }

            id = R.id.image_fake_iv;
            ImageView imageFakeIv = rootView.findViewById(id);
            if (imageFakeIv == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = rootView.findViewById(id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.image_rfl;
            // findViewById is generic, so the cast to RoundFrameLayout happens at this assignment.
            // A view with this id but of another class throws ClassCastException instead of the
            // missing-id message.
            RoundFrameLayout imageRfl = rootView.findViewById(id);
            if (imageRfl == null) {
                break missingId;
            }

            id = R.id.options_ll;
            LinearLayout optionsLl = rootView.findViewById(id);
            if (optionsLl == null) {
                break missingId;
            }

            id = R.id.options_nsv;
            NestedScrollView optionsNsv = rootView.findViewById(id);
            if (optionsNsv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.quantity_add_iv;
            ImageView quantityAddIv = rootView.findViewById(id);
            if (quantityAddIv == null) {
                break missingId;
            }

            id = R.id.quantity_add_view;
            View quantityAddView = rootView.findViewById(id);
            if (quantityAddView == null) {
                break missingId;
            }

            id = R.id.quantity_op_rl;
            RelativeLayout quantityOpRl = rootView.findViewById(id);
            if (quantityOpRl == null) {
                break missingId;
            }

            id = R.id.quantity_sub_iv;
            ImageView quantitySubIv = rootView.findViewById(id);
            if (quantitySubIv == null) {
                break missingId;
            }

            id = R.id.quantity_sub_view;
            View quantitySubView = rootView.findViewById(id);
            if (quantitySubView == null) {
                break missingId;
            }

            id = R.id.quantity_title_tv;
            TextView quantityTitleTv = rootView.findViewById(id);
            if (quantityTitleTv == null) {
                break missingId;
            }

            id = R.id.quantity_tv;
            TextView quantityTv = rootView.findViewById(id);
            if (quantityTv == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed, so a root that is not a
            // RelativeLayout fails with ClassCastException instead of a missing-view message.
            return new ChooseVariantDialogBinding((RelativeLayout) rootView, addToBagTv, closeFl, comparePriceTv, imageFakeIv, imageIv, imageRfl, optionsLl, optionsNsv, priceTv, quantityAddIv, quantityAddView, quantityOpRl, quantitySubIv, quantitySubView, quantityTitleTv, quantityTv);
        }
        // Turns the integer id into its full resource name in package:type/entry form for the
        // message. This lookup runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is signalled as NullPointerException, which lets callers tell it apart
        // from a view of the wrong type, which surfaces as ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
