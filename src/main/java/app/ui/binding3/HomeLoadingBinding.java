/*
 * Wraps a loading placeholder whose whole layout is one shimmer container. Unlike the other
 * bindings, it looks up no children: bind casts the root and stores that same object as both root
 * and shimmer.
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

public final class HomeLoadingBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    public HomeLoadingBinding(
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull ShimmerFrameLayout shimmerFrameLayout2) {
        this.root = shimmerFrameLayout;
        this.shimmer = shimmerFrameLayout2;
    }

    @NonNull
    public static HomeLoadingBinding bind(@NonNull View view) {
        // A null view produces a NullPointerException naming rootView instead of a resource name,
        // since there is no id to report.
        if (view != null) {
            // The root view is itself the shimmer layout.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            // Both fields receive the same instance, so any change made through one field is seen
            // through the other.
            return new HomeLoadingBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static HomeLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HomeLoadingBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Detached inflation returns the shimmer layout itself, which is what the cast in bind
        // relies on.
        View inflate = layoutInflater.inflate(R.layout.layout_home_loading_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
