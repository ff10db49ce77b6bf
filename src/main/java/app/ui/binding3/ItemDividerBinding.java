/*
 * Wraps a layout with no id-bound children and holds only its root view. inflate creates the
 * layout from its resource and may attach it, and bind checks the root for null before wrapping
 * it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * View binding for the layout file 'layout_item_divider_view'.
 */

public final class ItemDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ItemDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_divider_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDividerBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null argument at run time, so this check turns a
        // null into an exception that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDividerBinding(rootView);
    }
}
