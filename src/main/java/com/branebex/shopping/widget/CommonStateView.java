/*
 * A container that switches between four states. Default shows nothing; loading and error are
 * delegated to an inner SimpleStateView; empty is shown through a caller-supplied view in a
 * separate container. Each show method records currentState and sets both children's visibility,
 * so at most one child is visible. The empty view must be installed with setEmptyView before
 * showEmpty has anything to show.
 */
package com.branebex.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.shopping.R;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonStateView extends FrameLayout {

    public enum State {
        Default,
        Loading,
        Empty,
        Error
    }

    public State currentState;
    public SimpleStateView stateView;
    public FrameLayout emptyViewContainer;
    /**
     * Passed to stateView only inside setErrorState, so it must be set before that call to apply
     * to the error being shown.
     */
    public SimpleStateView.OnErrorClickListener errorClickListener;


    public CommonStateView(@NonNull Context context) {
        this(context, null);
    }

    public CommonStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_common_state_view, this, true);
        stateView = findViewById(R.id.common_state_view);
        emptyViewContainer = findViewById(R.id.empty_view_container);
        showDefault();
    }

    public void showDefault() {
        currentState = State.Default;
        stateView.setVisibility(GONE);
        emptyViewContainer.setVisibility(GONE);
        stateView.hideAll();
    }

    public void showLoading() {
        currentState = State.Loading;
        stateView.setVisibility(VISIBLE);
        emptyViewContainer.setVisibility(GONE);
        stateView.showLoading();
    }

    public void showEmpty() {
        currentState = State.Empty;
        stateView.setVisibility(GONE);
        emptyViewContainer.setVisibility(VISIBLE);
    }

    public State getCurrentState() {
        return currentState;
    }

    public void setEmptyView(View view) {
        // Ignored when null or when already attached elsewhere, because a view can have only one
        // parent. Otherwise it replaces any previous empty view and gets MATCH_PARENT size if it
        // has no layout params.
        if (view != null && view.getParent() == null) {
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            emptyViewContainer.removeAllViews();
            emptyViewContainer.addView(view);
        }
    }

    public void setEmptyView(@LayoutRes int emptyViewRes) {
        // Inflated with the container as parent so its XML layout params are resolved, but not
        // attached (false), so the parent check above passes.
        setEmptyView(LayoutInflater.from(getContext()).inflate(emptyViewRes, emptyViewContainer, false));
    }

    public void setErrorState(int errorType) {
        currentState = State.Error;
        stateView.setVisibility(VISIBLE);
        emptyViewContainer.setVisibility(GONE);
        stateView.showError(errorType, errorClickListener);
    }

    public void setOnErrorClickListener(SimpleStateView.OnErrorClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }
}
