/*
 * Builds and binds the order state layout: a FrameLayout root that holds an empty view with two
 * text views, a loading view wrapped in a RelativeLayout, and a CommonErrorView. inflate creates
 * the tree and hands the root to bind. bind looks up six required ids in a fixed order, stops at
 * the first missing one and throws naming it, and otherwise returns a binding holding all six
 * views and the root. The binding only collects references; it sets no visibility or text on any
 * of them.
 */
package com.branebex.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the tree it was
 * built from.
 */
public final class LayoutOrderStateViewBinding implements ViewBinding {
    @NonNull
    public final TextView emptyContentTv;
    @NonNull
    public final TextView emptyShoppingTv;
    /**
     * loadingView is looked up separately from orderLoadingView, which is the RelativeLayout bound
     * under its own id.
     */
    @NonNull
    public final SimpleLoadingView loadingView;
    @NonNull
    public final LinearLayout orderEmptyView;
    @NonNull
    public final CommonErrorView orderErrorView;
    /**
     * Declared between the other fields, but the constructor takes it first.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RelativeLayout orderLoadingView;

    /**
     * Takes the root first, then the views in the order bind finds them; emptyContentTv and
     * emptyShoppingTv share a type, so passing them swapped compiles and binds the wrong text
     * views.
     */
    public LayoutOrderStateViewBinding(@NonNull FrameLayout root, @NonNull TextView emptyContentTv,
        @NonNull TextView emptyShoppingTv, @NonNull SimpleLoadingView loadingView,
        @NonNull LinearLayout orderEmptyView, @NonNull CommonErrorView orderErrorView,
        @NonNull RelativeLayout orderLoadingView) {
        this.root = root;
        this.emptyContentTv = emptyContentTv;
        this.emptyShoppingTv = emptyShoppingTv;
        this.loadingView = loadingView;
        this.orderEmptyView = orderEmptyView;
        this.orderErrorView = orderErrorView;
        this.orderLoadingView = orderLoadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutOrderStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderStateViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_order_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderStateViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so the error names the first missing view in this
        // order.
        missingId:
        {
            id = R.id.empty_content_tv;
            TextView emptyContentTv = rootView.findViewById(id);
            if (emptyContentTv == null) {
                break missingId;
            }

            id = R.id.empty_shopping_tv;
            TextView emptyShoppingTv = rootView.findViewById(id);
            if (emptyShoppingTv == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // A view with this id must be a SimpleLoadingView; any other class throws
            // ClassCastException on assignment rather than reaching the missing-id error.
            SimpleLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.order_empty_view;
            LinearLayout orderEmptyView = rootView.findViewById(id);
            if (orderEmptyView == null) {
                break missingId;
            }

            id = R.id.order_error_view;
            CommonErrorView orderErrorView = rootView.findViewById(id);
            if (orderErrorView == null) {
                break missingId;
            }

            id = R.id.order_loading_view;
            RelativeLayout orderLoadingView = rootView.findViewById(id);
            if (orderLoadingView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a FrameLayout.
            return new LayoutOrderStateViewBinding((FrameLayout) rootView, emptyContentTv, emptyShoppingTv,
                loadingView, orderEmptyView, orderErrorView, orderLoadingView);
        }
        // Example: if the two text views and loading_view exist but order_empty_view does not, id
        // holds R.id.order_empty_view, and the message ends with ":id/order_empty_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
