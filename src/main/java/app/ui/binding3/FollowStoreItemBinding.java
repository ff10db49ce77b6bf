/*
 * Binds the views of one followed-store list item: a logo image in a rounded frame, the store
 * name, a name-domain label and a follow label. bind looks up five children by ID under a
 * ConstraintLayout root and throws a NullPointerException naming the first one that is missing.
 * inflate loads the item layout and hands its root to bind. The two-argument-plus-flag inflate
 * lets a caller supply a parent for layout params without attaching to it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

/**
 * 关注店铺item
 */
public final class FollowStoreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView followTv;

    @NonNull
    public final ImageView logoIv;

    /**
     * The logo image and its rounded frame are separate fields, each looked up under its own ID.
     */
    @NonNull
    public final RoundFrameLayout logoLayout;

    @NonNull
    public final TextView nameDomainTv;

    @NonNull
    public final TextView nameTv;

    public FollowStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followTv,
                                  @NonNull ImageView logoIv, @NonNull RoundFrameLayout logoLayout, @NonNull TextView nameDomainTv, @NonNull TextView nameTv) {
        this.rootLayout = rootView;
        this.followTv = followTv;
        this.logoIv = logoIv;
        this.logoLayout = logoLayout;
        this.nameDomainTv = nameDomainTv;
        this.nameTv = nameTv;
    }

    @NonNull
    public static FollowStoreItemBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched. When a lookup returns null, control falls out of the
        // labelled block and the exception names that ID. The order is follow, logo, logo frame,
        // name domain, name, so only the first missing view is reported.
        int id;
        missingId:
        {
            id = R.id.store_follow_tv;
            TextView followTv = rootView.findViewById(R.id.store_follow_tv);
            if (followTv != null) {
                id = R.id.store_logo_iv;
                ImageView logoIv = rootView.findViewById(R.id.store_logo_iv);
                if (logoIv != null) {
                    id = R.id.store_logo_rfl;
                    RoundFrameLayout logoLayout = rootView.findViewById(R.id.store_logo_rfl);
                    if (logoLayout != null) {
                        id = R.id.store_name_domain_tv;
                        TextView nameDomainTv = rootView.findViewById(R.id.store_name_domain_tv);
                        if (nameDomainTv != null) {
                            id = R.id.store_name_tv;
                            TextView nameTv = rootView.findViewById(R.id.store_name_tv);
                            if (nameTv != null) {
                                // The root is cast to ConstraintLayout only after all five lookups
                                // pass. A root of another type throws ClassCastException at this
                                // point.
                                return new FollowStoreItemBinding((ConstraintLayout) rootView, followTv, logoIv, logoLayout, nameDomainTv, nameTv);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FollowStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The item is inflated with attachToRoot false so the inflater returns the item root and
        // not the parent. It is added by hand only when the caller asks, and bind always receives
        // the item itself.
        View root = inflater.inflate(R.layout.layout_follow_store_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
