/*
 * A lighter overlay for the category products list with three panels: loading, empty and error.
 * Each show method, and hideAll, sets the visibility of all three panels, so at most one is
 * visible, and every method except showLoadingState stops the loading animation. Unlike the list
 * overlay, it keeps no state field, so the shown panel can be learned only from the children's
 * visibility. The choose button sits inside the empty panel, and its clicks reach chooseListener
 * through onClick. The constructor finishes with hideAll, so nothing is visible at first.
 */
package com.branebex.shopping.views.home.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryProductsStateView extends FrameLayout implements View.OnClickListener {
    public CategoryProductsLoadingView loadingView;
    public RelativeLayout emptyView;
    public CommonErrorView errorView;
    public ChooseClickListener chooseListener;

    public interface ChooseClickListener {
        void onChooseClick();
    }

    public interface ErrorButtonClickListener {
        void onErrorButtonClick(int errorType);
    }

    public CategoryProductsStateView(@NonNull Context context) {
        this(context, null);
    }

    public CategoryProductsStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryProductsStateView(
            @NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_category_products_state_view, this);

        loadingView = findViewById(R.id.category_products_state_loading_view);
        emptyView = findViewById(R.id.category_products_state_view_empty);
        // The choose button belongs to the empty panel. It is the only view registered with this
        // class as its listener.
        findViewById(R.id.category_products_empty_choose_tv).setOnClickListener(this);
        errorView = findViewById(R.id.category_products_state_view_error);

        // The overlay consumes touches so they do not fall through to the products list below it.
        setClickable(true);
        hideAll();
    }

    public void setOnChooseClickListener(ChooseClickListener listener) {
        this.chooseListener = listener;
    }


    /**
     * Hides every panel and stops the loading animation. The overlay itself stays visible, so
     * callers that want it gone must hide it themselves.
     */
    public void hideAll() {
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showEmptyState() {
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showErrorState(
            int errorType,
            @Nullable ErrorButtonClickListener listener
    ) {
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(errorType);

        // A null listener clears the one installed by an earlier call, so a stale retry cannot
        // run.
        if (listener != null) {
            errorView.setOnErrorButtonClickListener((view, type) -> listener.onErrorButtonClick(type));
        } else {
            errorView.setOnErrorButtonClickListener(null);
        }

    }

    public void showLoadingState() {
        loadingView.setVisibility(VISIBLE);
        loadingView.startLoading();
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // A null chooseListener makes the click a no-op.
        if (chooseListener != null) {
            chooseListener.onChooseClick();
        }
    }
}
