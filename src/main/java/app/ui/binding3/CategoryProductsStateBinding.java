/*
 * Gives typed access to a frame that holds three state views: loading, empty and error. inflate
 * loads the layout without attaching it, optionally adds it to the parent, then calls bind. bind
 * finds the three children in that order and throws on the first one that is absent. The
 * constructor sets the resulting fields once, and getRoot exposes the frame that contains them.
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
import com.branebex.shopping.views.home.category.widget.CategoryProductsLoadingView;
import com.branebex.shopping.widget.CommonErrorView;

public final class CategoryProductsStateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout empty;

    @NonNull
    public final CommonErrorView error;

    @NonNull
    public final CategoryProductsLoadingView loading;

    @NonNull
    public final FrameLayout root;

    /**
     * Stores the views exactly as bind supplies them and does no lookup or null check of its own,
     * so code that calls it directly must pass views it has already found.
     */
    public CategoryProductsStateBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull CategoryProductsLoadingView categoryProductsLoadingView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull CommonErrorView commonErrorView) {
        this.root = frameLayout;
        this.loading = categoryProductsLoadingView;
        this.empty = relativeLayout;
        this.error = commonErrorView;
    }

    @NonNull
    public static CategoryProductsStateBinding bind(@NonNull View view) {
        // The lookups are nested, so each one runs only when the earlier ones succeed, and id
        // tracks the latest attempt. The message therefore names the first missing view: with
        // loading and empty present but error absent, it reports
        // category_products_state_view_error.
        int id = R.id.category_products_state_loading_view;
        CategoryProductsLoadingView categoryProductsLoadingView =
                (CategoryProductsLoadingView) view.findViewById(id);
        if (categoryProductsLoadingView != null) {
            id = R.id.category_products_state_view_empty;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
            if (relativeLayout != null) {
                id = R.id.category_products_state_view_error;
                CommonErrorView commonErrorView = (CommonErrorView) view.findViewById(id);
                if (commonErrorView != null) {
                    // The root is cast rather than looked up, so a layout whose top-level element
                    // is not a FrameLayout raises ClassCastException here.
                    return new CategoryProductsStateBinding(
                            (FrameLayout) view,
                            categoryProductsLoadingView,
                            relativeLayout,
                            commonErrorView);
                }
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static CategoryProductsStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CategoryProductsStateBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Because attachToRoot is false, this call returns the new root. Attaching, when
        // requested, happens through addView, which needs a non-null viewGroup.
        View inflate =
                layoutInflater.inflate(
                        R.layout.layout_category_products_state_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
