/*
 * Binds a small item layout whose root is a RoundFrameLayout holding one required ImageView. bind
 * finds the image, casts the root and returns both, and throws with the image's resource name if
 * the image is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

/***
 * StoreSocialItem View Binding
 */
public final class StoreSocialItemBinding implements ViewBinding {
    @NonNull
    public final RoundFrameLayout rootView;

    @NonNull
    public final ImageView iconIv;

    public StoreSocialItemBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView iconIv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
    }

    @NonNull
    @Override
    public RoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreSocialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreSocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root because attachToParent is false. Attaching manually
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_store_social_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreSocialItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon_iv;
            ImageView iconIv = rootView.findViewById(id);
            if (iconIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RoundFrameLayout.
            return new StoreSocialItemBinding((RoundFrameLayout) rootView, iconIv);
        }
        // Only icon_iv is looked up, so any break reports that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
