/*
 * Builds and binds the square title item layout, whose whole tree is one TextView root with no
 * child ids. inflate creates the view and bind wraps it, so the binding exposes nothing but the
 * root.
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

public final class SquareTitleItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public SquareTitleItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static SquareTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareTitleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_square_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareTitleItemBinding bind(@NonNull View rootView) {
        // There is no id lookup to fail, so this explicit check is the only source of the null
        // error, and its message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated view is not a TextView.
        return new SquareTitleItemBinding((TextView) rootView);
    }
}
