package com.branebex.shopping.views.home.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding3.HomeLoadingBinding;

/**
 * Shimmer placeholder shown while the store home page loads (HomeLoadingBinding's layout).
 */
public class HomeLoadingView extends FrameLayout {

    private final HomeLoadingBinding binding;

    public HomeLoadingView(Context context) {
        this(context, null);
    }

    public HomeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HomeLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void startLoading() {
        binding.getRoot().startShimmer();
    }

    public void stopLoading() {
        binding.getRoot().stopShimmer();
    }
}
