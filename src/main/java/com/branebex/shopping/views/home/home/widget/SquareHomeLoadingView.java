package com.branebex.shopping.views.home.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding3.ShimmerLoadingViewBinding;

/**
 * Shimmer placeholder shown while the all-in-one home page loads (ShimmerLoadingViewBinding's layout).
 */
public class SquareHomeLoadingView extends FrameLayout {

    private final ShimmerLoadingViewBinding binding;

    public SquareHomeLoadingView(Context context) {
        this(context, null);
    }

    public SquareHomeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ShimmerLoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void startLoading() {
        binding.getRoot().startShimmer();
    }

    public void stopLoading() {
        binding.getRoot().stopShimmer();
    }
}
