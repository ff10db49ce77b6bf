/*
 * Overlay that shows one of three states (loading, error, empty) or none at all. The constructor
 * inflates a fixed layout, looks up the four child views and starts with every state hidden. Each
 * show method sets the visibility of all three containers and starts or stops the loading
 * animation, so two states are never visible together. The content of the empty state can be
 * swapped for a custom view or layout.
 */
package com.branebex.shopping.views.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchStateView extends FrameLayout {

    public RelativeLayout loadingLayout;
    public SimpleLoadingView loadingView;
    public CommonErrorView errorView;
    public FrameLayout emptyLayout;


    public SearchStateView(@NonNull Context context) {
        this(context, null);
    }

    public SearchStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchStateView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.layout_search_state_view, this);
        loadingLayout = findViewById(R.id.search_state_view_loading);
        loadingView = findViewById(R.id.search_state_loading_view);
        errorView = findViewById(R.id.search_state_view_error);
        emptyLayout = findViewById(R.id.search_empty_fl);
        // A clickable view consumes the touches that land on it.
        setClickable(true);
        // Makes a freshly inflated view show nothing and stops the loading animation, whatever the
        // layout's defaults are.
        hideAllStates();
    }

    public void hideAllStates() {
        loadingLayout.setVisibility(GONE);
        loadingView.stop();

        errorView.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
    }


    public void showEmpty() {
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        errorView.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);
    }


    /**
     * The listener is replaced on every call, and passing null clears one left from an earlier
     * error; the type given to the callback comes from the error view's click, not from this
     * method's argument.
     */
    public void showError(int errorType, @Nullable final ErrorButtonClickListener listener) {
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        emptyLayout.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(errorType);
        if (listener != null) {
            errorView.setOnErrorButtonClickListener((view, type) -> {
                listener.onErrorButtonClick(type);
            });
        } else {
            errorView.setOnErrorButtonClickListener(null);
        }
    }

    public void showLoading() {
        loadingLayout.setVisibility(VISIBLE);
        loadingView.start();
        errorView.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
    }


    /**
     * Inflates with emptyLayout as the parent for layout params but does not attach, because the
     * View overload adds it after clearing the old content.
     */
    public void setEmptyView(@LayoutRes int layoutRes) {
        setEmptyView(
                LayoutInflater.from(getContext())
                        .inflate(layoutRes, emptyLayout, false)
        );
    }


    /**
     * Only one custom empty view is kept; a view without layout params is given match-parent
     * params so it fills the empty area.
     */
    public void setEmptyView(@NonNull View view) {
        emptyLayout.removeAllViews();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }
        emptyLayout.addView(view);
    }


    /**
     * Callback for the error view's button; it receives the error type reported by the click.
     */
    public interface ErrorButtonClickListener {
        void onErrorButtonClick(int errorType);
    }
}
