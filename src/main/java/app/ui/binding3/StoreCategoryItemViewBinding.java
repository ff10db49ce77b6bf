/*
 * Builds and binds the store category item layout, a single TextView root. inflate creates the
 * view and bind wraps it, exposing that one TextView both as root and as titleText. No id lookup
 * occurs, so bind can fail only on a null view or a root that is not a TextView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class StoreCategoryItemViewBinding implements ViewBinding {
    /**
     * Always the same object as root, because bind takes it from the root view by a cast.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView root;

    public StoreCategoryItemViewBinding(@NonNull TextView root, @NonNull TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static StoreCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_store_category_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreCategoryItemViewBinding bind(@NonNull View rootView) {
        // A null root fails here with the parameter name, before either cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup by id; the root itself is the title text view, and a root of another type
        // throws ClassCastException here.
        TextView titleText = (TextView) rootView;

        return new StoreCategoryItemViewBinding((TextView) rootView, titleText);
    }
}
