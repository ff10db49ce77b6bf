/*
 * Holds the placeholder for a category's product grid. The layout is inflated once in the
 * constructor, and its root is the shimmer that startLoading and stopLoading toggle. Nothing here
 * hides the view, so its owner decides when it is visible.
 */
package com.branebex.shopping.views.home.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding3.CategoryProductsLoadingViewBinding;

/**
 * Shimmer placeholder shown while a category's products loads (CategoryProductsLoadingViewBinding's layout).
 */
public class CategoryProductsLoadingView extends FrameLayout {

    private final CategoryProductsLoadingViewBinding binding;

    public CategoryProductsLoadingView(Context context) {
        this(context, null);
    }

    public CategoryProductsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this frame during inflation; the two-argument constructor is the one layout
        // XML uses.
        binding = CategoryProductsLoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void startLoading() {
        binding.getRoot().startShimmer();
    }

    public void stopLoading() {
        binding.getRoot().stopShimmer();
    }
}
