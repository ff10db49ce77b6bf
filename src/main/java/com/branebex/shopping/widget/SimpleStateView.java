/*
 * An overlay that shows a loading indicator, a CommonErrorView, or neither. Each method sets the
 * visibility of both parts and starts or stops the loading view to match. showError bridges
 * CommonErrorView's button callback into a simpler listener that receives only the error type.
 */
package com.branebex.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleStateView extends FrameLayout {

    public RelativeLayout loadingContainer;
    public SimpleLoadingView loadingView;
    public CommonErrorView errorView;

    public SimpleStateView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_simple_state_view, this);
        loadingContainer = findViewById(R.id.simple_state_view_loading);
        loadingView = findViewById(R.id.simple_state_loading_view);
        errorView = findViewById(R.id.simple_state_view_error);

        // Being clickable makes this view consume touches, so taps do not reach views underneath
        // while it is shown.
        setClickable(true);
        hideAll();
    }

    public boolean isErrorVisible() {
        // Reflects the CommonErrorView's own visibility, which showError sets to VISIBLE and
        // hideAll and showLoading set to GONE.
        return errorView.getVisibility() == VISIBLE;
    }

    public void hideAll() {
        loadingContainer.setVisibility(GONE);
        loadingView.stop();
        errorView.setVisibility(GONE);
    }

    public void showError(int errorType, @Nullable OnErrorClickListener errorListener) {
        loadingContainer.setVisibility(GONE);
        loadingView.stop();
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(errorType);
        if (errorListener != null) {
            // The adapter drops the view argument and forwards only the type. Passing null clears
            // the listener, so one from an earlier showError no longer fires.
            errorView.setOnErrorButtonClickListener((errorView, errorType1) -> {
                errorListener.onErrorClick(errorType1);
            });
        } else {
            errorView.setOnErrorButtonClickListener(null);
        }
    }

    public void showLoading() {
        loadingContainer.setVisibility(VISIBLE);
        loadingView.start();
        errorView.setVisibility(GONE);
    }

    public interface OnErrorClickListener {
        void onErrorClick(int errorType);
    }
}
