/*
 * Binds one home navigation item: a FrameLayout root with a dot text, an icon and a name text.
 * inflate builds the view tree detached and passes it to bind. bind resolves the three children in
 * the order dot, icon, name and stops at the first missing one. The constructor then fixes all
 * four references in final fields for the life of the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class HomeNavigationItemBinding implements ViewBinding {
    @NonNull
    public final TextView dot;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final FrameLayout root;

    /**
     * Two parameters share the TextView type, so the compiler cannot catch a swap between them:
     * the first is the dot and the second is the name.
     */
    public HomeNavigationItemBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull TextView textView,
            @NonNull ImageView imageView,
            @NonNull TextView textView2) {
        this.root = frameLayout;
        this.dot = textView;
        this.icon = imageView;
        this.name = textView2;
    }

    @NonNull
    public static HomeNavigationItemBinding bind(@NonNull View view) {
        // Because the checks are nested, id ends on the first missing child. For example, with dot
        // and icon present but name absent, the message names home_navigation_item_name_tv.
        int id = R.id.home_navigation_item_dot_tv;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.home_navigation_item_icon_iv;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.home_navigation_item_name_tv;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    return new HomeNavigationItemBinding((FrameLayout) view, textView, imageView, textView2);
                }
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HomeNavigationItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so this call returns the item root that bind casts to
        // FrameLayout.
        View inflate = layoutInflater.inflate(R.layout.home_navigation_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
