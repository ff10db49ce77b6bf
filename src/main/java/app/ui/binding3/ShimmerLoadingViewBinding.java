/*
 * Wraps a loading placeholder layout whose root is a ShimmerFrameLayout and exposes that root
 * under two fields. inflate creates it from its layout resource and may attach it to a parent.
 * bind checks for null, casts the root and builds the binding without any child lookups.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the layout file 'layout_square_home_loading_view'.
 */

public final class ShimmerLoadingViewBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    /**
     * The same object as rootView, since both come from the single cast in bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoadingViewBinding(@NonNull ShimmerFrameLayout rootView,
                                     @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_square_home_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLoadingViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here. No id lookup is done, so there
        // is no missing-view message on this path.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

        return new ShimmerLoadingViewBinding((ShimmerFrameLayout) rootView, shimmerLayout);
    }
}
