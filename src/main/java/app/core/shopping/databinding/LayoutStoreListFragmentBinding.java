/*
 * Holds the store list screen's views: inflate builds the layout and passes its root to bind. bind
 * resolves five required children in a fixed order, two RecyclerViews, a CommonStateView, a
 * FixSmartRefreshLayout and a second CommonStateView, and stores them with the FixedTouchLayout
 * root in final fields. Binding stops at the first child that is missing and throws an exception
 * naming that id. Callers bind once and then reach every view through the fields.
 */
package app.core.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.FixedTouchLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonStateView;

/***
 * StoreListFragment View Binding
 */
public final class LayoutStoreListFragmentBinding implements ViewBinding {
    @NonNull
    public final FixedTouchLayout rootView;

    @NonNull
    public final RecyclerView categoryRcv;

    @NonNull
    public final RecyclerView storeListRcv;

    @NonNull
    public final CommonStateView storeListStateView;

    @NonNull
    public final FixSmartRefreshLayout storeRefreshLayout;

    @NonNull
    public final CommonStateView categoryStateView;

    /**
     * Parameter names differ from field names: refreshLayout fills storeRefreshLayout and
     * stateView fills categoryStateView. Argument order, not naming, decides which view lands in
     * which field.
     */
    public LayoutStoreListFragmentBinding(@NonNull FixedTouchLayout rootView, @NonNull RecyclerView categoryRcv,
                                    @NonNull RecyclerView storeListRcv, @NonNull CommonStateView storeListStateView,
                                    @NonNull FixSmartRefreshLayout refreshLayout, @NonNull CommonStateView stateView) {
        this.rootView = rootView;
        this.categoryRcv = categoryRcv;
        this.storeListRcv = storeListRcv;
        this.storeListStateView = storeListStateView;
        this.storeRefreshLayout = refreshLayout;
        this.categoryStateView = stateView;
    }

    @NonNull
    @Override
    public FixedTouchLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root rather than the parent, which
        // bind needs. A true flag requires a non-null parent because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_store_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStoreListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step must assign id before its findViewById call, so a break leaves id on the view
        // that failed. Reordering the steps changes which id is reported when several views are
        // missing.
        missingId:
        {
            id = R.id.store_category_rcv;
            RecyclerView categoryRcv = rootView.findViewById(id);
            if (categoryRcv == null) {
                break missingId;
            }

            id = R.id.store_list_rcv;
            RecyclerView storeListRcv = rootView.findViewById(id);
            if (storeListRcv == null) {
                break missingId;
            }

            id = R.id.store_list_state_view;
            CommonStateView storeListStateView = rootView.findViewById(id);
            if (storeListStateView == null) {
                break missingId;
            }

            id = R.id.store_refresh_layout;
            FixSmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The view found under store_state_view is the one passed as stateView and stored in
            // categoryStateView.
            id = R.id.store_state_view;
            CommonStateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FixedTouchLayout, even when
            // all five children were found.
            return new LayoutStoreListFragmentBinding((FixedTouchLayout) rootView, categoryRcv, storeListRcv,
                    storeListStateView, refreshLayout, stateView);
        }
        // For example, if store_list_rcv is absent, the first lookup succeeds and the second
        // breaks. The message is "Missing required view with ID: " followed by that id's
        // package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
