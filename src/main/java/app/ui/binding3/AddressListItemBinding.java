/*
 * Wraps an inflated address row whose root is a SwipeLayout, holding typed references to its
 * checkbox image, content containers, edit and info text views and the right-side delete frame.
 * Callers get an instance from inflate, which builds the row from its layout resource and may
 * attach it to a parent, or from bind, which takes a root that is already inflated. Both routes
 * end in bind, which looks up each child by id once and fails with the missing id's resource name
 * if any is absent, so every field is non-null after construction.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.R;

/**
 * View binding for the layout file 'layout_address_list_item_view'.
 */

public final class AddressListItemBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot.
     */
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final ImageView addressCheckbox;

    @NonNull
    public final LinearLayout addressContent;

    @NonNull
    public final RelativeLayout addressContentRl;

    @NonNull
    public final TextView addressEdit;

    @NonNull
    public final TextView addressInfo;

    /**
     * Holds the same object as rootView, since bind fills both from the one cast root.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final FrameLayout rightDeleteFl;

    /**
     * Only stores references and does no lookups or checks, so direct callers must pass views that
     * match the layout themselves.
     */
    public AddressListItemBinding(@NonNull SwipeLayout rootView,
                                  @NonNull ImageView addressCheckboxIv,
                                  @NonNull LinearLayout addressContentLl,
                                  @NonNull RelativeLayout addressContentRl,
                                  @NonNull TextView addressEditTv, @NonNull TextView addressInfoTv,
                                  @NonNull SwipeLayout swipeLayout,
                                  @NonNull FrameLayout rightDeleteFl) {
        this.rootView = rootView;
        this.addressCheckbox = addressCheckboxIv;
        this.addressContent = addressContentLl;
        this.addressContentRl = addressContentRl;
        this.addressEdit = addressEditTv;
        this.addressInfo = addressInfoTv;
        this.swipeLayout = swipeLayout;
        this.rightDeleteFl = rightDeleteFl;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's XML
        // layout attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attaching is forced off, so the inflater builds layout params
        // for the parent's type without adding the view. The view is then added by hand below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_address_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A break out of this labeled block skips the constructor call and lands on the failure
        // path, with id still holding the lookup that returned null.
        missingId:
        {
            id = R.id.address_checkbox_iv;
            // findViewById searches the root and all its descendants, so each id only has to be
            // somewhere in the row's hierarchy.
            ImageView addressCheckboxIv = rootView.findViewById(id);
            if (addressCheckboxIv == null) {
                break missingId;
            }

            id = R.id.address_content_ll;
            LinearLayout addressContentLl = rootView.findViewById(id);
            if (addressContentLl == null) {
                break missingId;
            }

            id = R.id.address_content_rl;
            RelativeLayout addressContentRl = rootView.findViewById(id);
            if (addressContentRl == null) {
                break missingId;
            }

            id = R.id.address_edit_tv;
            TextView addressEditTv = rootView.findViewById(id);
            if (addressEditTv == null) {
                break missingId;
            }

            id = R.id.address_info_tv;
            TextView addressInfoTv = rootView.findViewById(id);
            if (addressInfoTv == null) {
                break missingId;
            }

            // The root itself is the swipe layout, so no lookup is needed. A root of any other
            // type throws ClassCastException here, after the first five lookups have passed.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            id = R.id.right_delete_fl;
            FrameLayout rightDeleteFl = rootView.findViewById(id);
            if (rightDeleteFl == null) {
                break missingId;
            }

            return new AddressListItemBinding((SwipeLayout) rootView, addressCheckboxIv,
                    addressContentLl, addressContentRl, addressEditTv, addressInfoTv, swipeLayout,
                    rightDeleteFl);
        }
        // getResourceName gives the package:type/entry form, so the message reports the failed
        // view by its full id name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
