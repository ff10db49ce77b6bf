/*
 * Binds the favourites screen layout to typed fields. inflate builds the view tree, and bind looks
 * up each required child by id, then either returns a binding holding all of them or throws naming
 * the first id it could not find. Fields are final and set once in the constructor, so a binding
 * never changes which views it points at. Callers read the fields after inflate or bind, and
 * getRoot gives the view to hand to the host.
 */
package app.core.shopping.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonStateView;

/***
 * FavouriteFragment View Binding
 */
public final class LayoutFavouriteFragmentBinding implements ViewBinding {
    /**
     * The root and all eleven child views are required. bind throws rather than leave any field
     * null.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Field names carry the fav prefix that the view ids also carry, except listRcv,
     * refreshLayout, selectAllLl and titleRl, whose ids are fav_list_rcv, fav_refresh_layout,
     * fav_select_all_ll and fav_title_rl.
     */
    @NonNull
    public final FrameLayout favBottomFl;

    @NonNull
    public final ImageView favBottomShadow;

    @NonNull
    public final RecyclerView listRcv;

    @NonNull
    public final FixSmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView favRemoveTv;

    @NonNull
    public final ImageView favSelectAllIv;

    @NonNull
    public final LinearLayout selectAllLl;

    @NonNull
    public final CommonStateView favStateView;

    @NonNull
    public final TextView favTitleRightTv;

    @NonNull
    public final RelativeLayout titleRl;

    @NonNull
    public final TextView favTitleTv;

    /**
     * Parameter names drop the fav prefix of the fields they fill, and their order must match the
     * positional call at the end of bind.
     */
    public LayoutFavouriteFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomFl,
                                    @NonNull ImageView bottomShadow, @NonNull RecyclerView listRcv,
                                    @NonNull FixSmartRefreshLayout refreshLayout, @NonNull TextView removeTv,
                                    @NonNull ImageView selectAllIv, @NonNull LinearLayout selectAllLl,
                                    @NonNull CommonStateView stateView, @NonNull TextView titleRightTv,
                                    @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.favBottomFl = bottomFl;
        this.favBottomShadow = bottomShadow;
        this.listRcv = listRcv;
        this.refreshLayout = refreshLayout;
        this.favRemoveTv = removeTv;
        this.favSelectAllIv = selectAllIv;
        this.selectAllLl = selectAllLl;
        this.favStateView = stateView;
        this.favTitleRightTv = titleRightTv;
        this.titleRl = titleRl;
        this.favTitleTv = titleTv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout given to the constructor, the one bind cast from its
        // argument.
        return rootView;
    }

    @NonNull
    public static LayoutFavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the inflater does not attach the root.
        View root = inflater.inflate(R.layout.layout_favourite_fragment, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            // Attaching happens before bind, so if a view is missing, the root is already in
            // parent when the exception is thrown.
            parent.addView(root);
        }
        // Runs the same lookups whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static LayoutFavouriteFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after a break names the view that was
        // absent.
        int id;
        // Each lookup that returns null breaks out to the throw below this block.
        missingId:
        {
            // Lookups follow field order. Reordering them changes which id is reported for a
            // layout that lacks several views.
            id = R.id.fav_bottom_fl;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout.
            FrameLayout bottomFl = rootView.findViewById(id);
            if (bottomFl == null) {
                break missingId;
            }

            id = R.id.fav_bottom_shadow;
            ImageView bottomShadow = rootView.findViewById(id);
            if (bottomShadow == null) {
                break missingId;
            }

            id = R.id.fav_list_rcv;
            RecyclerView listRcv = rootView.findViewById(id);
            if (listRcv == null) {
                break missingId;
            }

            id = R.id.fav_refresh_layout;
            // The generic findViewById result is cast on assignment, so a view with this id but of
            // another class throws ClassCastException here instead of breaking out.
            FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.fav_remove_tv;
            TextView removeTv = rootView.findViewById(id);
            if (removeTv == null) {
                break missingId;
            }

            id = R.id.fav_select_all_iv;
            ImageView selectAllIv = rootView.findViewById(id);
            if (selectAllIv == null) {
                break missingId;
            }

            id = R.id.fav_select_all_ll;
            LinearLayout selectAllLl = rootView.findViewById(id);
            if (selectAllLl == null) {
                break missingId;
            }

            id = R.id.fav_state_view;
            CommonStateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.fav_title_right_tv;
            TextView titleRightTv = rootView.findViewById(id);
            if (titleRightTv == null) {
                break missingId;
            }

            id = R.id.fav_title_rl;
            RelativeLayout titleRl = rootView.findViewById(id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.fav_title_tv;
            // This is the last lookup; passing it means all eleven children exist.
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutFavouriteFragmentBinding((RelativeLayout) rootView, bottomFl, bottomShadow,
                    listRcv, refreshLayout, removeTv, selectAllIv, selectAllLl, stateView, titleRightTv,
                    titleRl, titleTv);
        }
        // Resolves the id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate passes it up to callers without any
        // declaration. For example, a layout lacking both fav_remove_tv and fav_title_tv reports
        // only fav_remove_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
