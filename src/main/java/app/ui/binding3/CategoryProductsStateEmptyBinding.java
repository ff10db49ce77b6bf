/*
 * Binds a small empty-state layout whose LinearLayout root contains a single TextView. bind
 * resolves that one child and wraps both views, and inflate builds the root first and then
 * delegates to bind, so both ways of creating the binding go through the same check.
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

public final class CategoryProductsStateEmptyBinding implements ViewBinding {
    @NonNull
    public final TextView emptyChoose;

    @NonNull
    public final LinearLayout root;

    public CategoryProductsStateEmptyBinding(
            @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.emptyChoose = textView;
    }

    @NonNull
    public static CategoryProductsStateEmptyBinding bind(@NonNull View view) {
        // Only one child is required, so a missing text view is the only lookup failure, and its
        // resource name goes into the message.
        int id = R.id.category_products_empty_choose_tv;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            // The cast assumes the layout's top element is a LinearLayout; any other type throws
            // ClassCastException.
            return new CategoryProductsStateEmptyBinding((LinearLayout) view, textView);
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static CategoryProductsStateEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CategoryProductsStateEmptyBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // When a parent is given it only supplies layout params here; the view is added to it
        // afterwards, and only if attachToParent is true.
        View inflate =
                layoutInflater.inflate(
                        R.layout.layout_category_products_state_empty_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
