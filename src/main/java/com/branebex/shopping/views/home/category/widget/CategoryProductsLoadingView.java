package com.branebex.shopping.views.home.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The placeholder shown while the screen loads: layout_category_products_loading_view with its shimmer running between
 * startLoading() and stopLoading().
 */
public class CategoryProductsLoadingView extends FrameLayout {

    public final ShimmerFrameLayout shimmerLayout;

    public CategoryProductsLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CategoryProductsLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        shimmerLayout = (ShimmerFrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_category_products_loading_view, this, false);
        addView(shimmerLayout);
    }

    public void startLoading() {
        shimmerLayout.startShimmer();
    }

    public void stopLoading() {
        shimmerLayout.stopShimmer();
    }
}
