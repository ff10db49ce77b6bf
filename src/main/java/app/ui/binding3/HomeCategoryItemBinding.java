/*
 * Holds the image and label of one home category item, plus the LinearLayout that contains them.
 * Creation runs from inflate to bind to the constructor. The layout is inflated detached,
 * optionally added to a parent, then searched for its two children. A missing child becomes a
 * NullPointerException that names it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class HomeCategoryItemBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout root;

    public HomeCategoryItemBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = linearLayout;
        this.image = imageView;
        this.name = textView;
    }

    @NonNull
    public static HomeCategoryItemBinding bind(@NonNull View view) {
        // The image is looked up before the name. If both were absent, only category_image_iv
        // would be reported, because the name lookup never runs.
        int id = R.id.category_image_iv;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.category_name_tv;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new HomeCategoryItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        // Reached only when a lookup returned null, with id still set to that lookup's resource.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout attributes are not applied until the view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate =
                layoutInflater.inflate(R.layout.layout_home_category_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
