/*
 * Wraps the empty-favourites layout: inflate builds it from its layout resource and hands the root
 * to bind. bind looks up the one required TextView and stores it with the LinearLayout root in
 * final fields that callers read directly or through getRoot. A missing view fails fast with an
 * exception that names its resource id.
 */
package app.core.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/***
 * FavouriteListEmpty View Binding
 */
public final class LayoutFavouriteListEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView favEmptyTv;

    public LayoutFavouriteListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView favEmptyTv) {
        this.rootView = rootView;
        this.favEmptyTv = favEmptyTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFavouriteListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavouriteListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new root instead of the parent, while parent
        // still supplies layout params. Attaching is done by hand below, so a true flag with a
        // null parent throws.
        View root = inflater.inflate(R.layout.layout_favourite_list_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFavouriteListEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out with id still holding the view that was
        // not found.
        missingId:
        {
            id = R.id.fav_empty_tv;
            TextView favEmptyTv = rootView.findViewById(id);
            if (favEmptyTv == null) {
                break missingId;
            }

            return new LayoutFavouriteListEmptyBinding((LinearLayout) rootView, favEmptyTv);
        }
        // Reached only through the break, so id is R.id.fav_empty_tv and the message ends with
        // that id's package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
