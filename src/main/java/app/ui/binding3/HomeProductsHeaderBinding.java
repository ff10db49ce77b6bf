/*
 * Binds a header whose FrameLayout root carries one title TextView. Both inflate overloads end in
 * bind, which checks that the title exists before building the binding, so every instance created
 * through them holds a non-null title.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class HomeProductsHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout root;

    public HomeProductsHeaderBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.root = frameLayout;
        this.title = textView;
    }

    @NonNull
    public static HomeProductsHeaderBinding bind(@NonNull View view) {
        // This is the only required child; if it is missing, its resource name goes into the
        // exception message.
        int id = R.id.home_products_category_title_tv;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            // The cast requires the header layout's root element to be a FrameLayout.
            return new HomeProductsHeaderBinding((FrameLayout) view, textView);
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static HomeProductsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HomeProductsHeaderBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Attaching is left to the code below, which adds the view only when asked and needs a
        // parent to add it to.
        View inflate =
                layoutInflater.inflate(R.layout.home_products_header_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
