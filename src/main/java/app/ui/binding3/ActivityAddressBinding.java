/*
 * Wraps the address screen's view tree so callers reach its content frame and title bar through
 * typed fields instead of repeated lookups. Both inflate overloads load the layout and hand the
 * new root to bind. bind finds the two children by id, casts the root to RelativeLayout and stores
 * all three views once in final fields, and getRoot returns that root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.TitleBarLayout;

public final class ActivityAddressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TitleBarLayout titleBar;

    public ActivityAddressBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull TitleBarLayout titleBarLayout) {
        this.root = relativeLayout;
        this.content = frameLayout;
        this.titleBar = titleBarLayout;
    }

    @NonNull
    public static ActivityAddressBinding bind(@NonNull View view) {
        // The id variable is reused for each lookup, so when one fails it still holds the id of
        // the view that was not found. For example, if the frame is found but the title bar is
        // not, the message names address_title_layout.
        int id = R.id.address_content_fl;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            id = R.id.address_title_layout;
            TitleBarLayout titleBarLayout = (TitleBarLayout) view.findViewById(id);
            if (titleBarLayout != null) {
                return new ActivityAddressBinding((RelativeLayout) view, frameLayout, titleBarLayout);
            }
        }
        // getResourceName gives the full package:type/entry name, so the message names the view
        // rather than showing a bare integer.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAddressBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root itself rather than the parent,
        // so bind receives the view it expects.
        View inflate = layoutInflater.inflate(R.layout.layout_activity_address_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
