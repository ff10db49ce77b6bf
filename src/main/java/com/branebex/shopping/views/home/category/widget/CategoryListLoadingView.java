/*
 * Inflates the category-list loading layout into this FrameLayout and drives its animation. The
 * binding root is started and stopped as a shimmer, so callers call startLoading when a load
 * begins and stopLoading when it ends.
 */
package com.branebex.shopping.views.home.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding3.CategoryListLoadingBinding;

/**
 * Shimmer placeholder shown while the category list loads (CategoryListLoadingBinding's layout).
 */
public class CategoryListLoadingView extends FrameLayout {

    private final CategoryListLoadingBinding binding;

    public CategoryListLoadingView(Context context) {
        this(context, null);
    }

    public CategoryListLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach set to true makes the layout a child of this frame.
        binding = CategoryListLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void startLoading() {
        binding.getRoot().startShimmer();
    }

    public void stopLoading() {
        binding.getRoot().stopShimmer();
    }
}
