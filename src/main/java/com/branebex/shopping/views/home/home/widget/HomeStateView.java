/*
 * A full-size overlay that inflates a layout with loading, empty, building, closed and error
 * panels and shows the one matching the current page state. Each show method records a STATE_
 * constant in state, makes its own panel visible and hides the other four; showNormalState hides
 * all five. The loading animation is started only by showLoadingState and stopped by every other
 * show method. Two optional callbacks supply outside data: the closed panel reads the store name
 * through StoreNameCallback, and its choose button reports clicks through ChooseClickListener. The
 * error panel reports its button click through the ErrorRetryListener given to showErrorState.
 */
package com.branebex.shopping.views.home.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页状态view
 */
public class HomeStateView extends FrameLayout implements View.OnClickListener {
    /**
     * 默认状态
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 加载中
     */
    public static final int STATE_LOADING = 1;
    /**
     * 空状态
     */
    public static final int STATE_EMPTY = 2;
    /**
     * 建站中
     */
    public static final int STATE_BUILDING = 3;
    /**
     * 店铺关店
     */
    public static final int STATE_CLOSED = 4;
    /**
     * 错误状态
     */
    public static final int STATE_ERROR = 5;

    /**
     * Looked up once in the constructor; each show method sets the visibility of all five panels,
     * so exactly one is visible, or none in the normal state.
     */
    public HomeLoadingView loadingView;
    public RelativeLayout emptyView;
    public RelativeLayout buildingView;
    public RelativeLayout closedView;
    public TextView storeCloseTitleView;
    public CommonErrorView errorView;
    /**
     * 状态
     */
    public int state;

    /**
     * Both callbacks may stay null: a click on the choose button is then ignored and the closed
     * title gets an empty store name.
     */
    public ChooseClickListener chooseClickListener;
    public StoreNameCallback storeNameCallback;

    public HomeStateView(@NonNull Context context) {
        this(context, null);
    }

    public HomeStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before the findViewById calls, and showNormalState must come last
     * because it touches every panel field.
     */
    public HomeStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context)
                .inflate(R.layout.layout_home_state_view, this);
        loadingView = findViewById(R.id.home_loading_view);
        emptyView = findViewById(R.id.home_empty_view);
        buildingView = findViewById(R.id.home_building_view);
        closedView = findViewById(R.id.home_closed_view);
        // The choose button is not kept in a field; its clicks reach onClick of this view.
        findViewById(R.id.store_close_choose_tv).setOnClickListener(this);
        storeCloseTitleView = findViewById(R.id.store_close_title_tv);
        errorView = findViewById(R.id.home_error_view);
        // Being clickable, the overlay consumes touches itself instead of passing them to views
        // beneath it.
        setClickable(true);
        showNormalState();
    }

    @NonNull
    private String getStoreName() {
        // A missing callback or a null name both give "", so the formatted title never receives
        // null.
        return storeNameCallback != null && storeNameCallback.getStoreName() != null ? storeNameCallback.getStoreName() : "";
    }

    /**
     * Replaces any previous empty content. A view without layout params gets match_parent in both
     * directions; a view that already has params keeps them.
     */
    public void setEmptyView(@NonNull View view) {
        emptyView.removeAllViews();
        if (view.getLayoutParams() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
        }
        emptyView.addView(view);
    }

    /**
     * Inflated against the empty panel with attachToRoot false, so the view gets layout params
     * from that parent and the overload above adds it. The local variable shadows the field, hence
     * the qualified field access.
     */
    public void setEmptyView(@LayoutRes int resId) {
        View emptyView = LayoutInflater.from(getContext())
                .inflate(resId, HomeStateView.this.emptyView, false);
        setEmptyView(emptyView);
    }

    public void showBuildingState() {
        state = STATE_BUILDING;
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        buildingView.setVisibility(VISIBLE);
        closedView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showClosedState() {
        state = STATE_CLOSED;
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        buildingView.setVisibility(GONE);
        // The title is formatted every time this state is shown, so a later change of store name
        // appears only on the next call.
        storeCloseTitleView.setText(
                getResources()
                        .getString(
                                R.string.store_close_title_text, getStoreName()));
        closedView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showNormalState() {
        state = STATE_NORMAL;
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        buildingView.setVisibility(GONE);
        closedView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showEmptyState() {
        state = STATE_EMPTY;
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(VISIBLE);
        buildingView.setVisibility(GONE);
        closedView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * errorType is passed straight to the error view to pick its content.
     */
    public void showErrorState(final int errorType, @Nullable final ErrorRetryListener retryListener) {
        state = STATE_ERROR;
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        buildingView.setVisibility(GONE);
        closedView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(errorType);
        // A new listener replaces the previous one; a null listener clears it, so a retry callback
        // from an earlier call can no longer fire.
        if (retryListener != null) {
            errorView.setOnErrorButtonClickListener(
                    (commonErrorView, resId) -> retryListener.onErrorRetry(resId)
            );
        } else {
            errorView.setOnErrorButtonClickListener(null);
        }
    }

    public void showLoadingState() {
        state = STATE_LOADING;
        loadingView.setVisibility(VISIBLE);
        loadingView.startLoading();
        emptyView.setVisibility(GONE);
        buildingView.setVisibility(GONE);
        closedView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    public int getState() {
        // Reflects the last show method called; STATE_NORMAL right after construction.
        return state;
    }

    @Override
    public void onClick(View v) {
        if (this.chooseClickListener != null) {
            this.chooseClickListener.onChooseClick();
        }
    }

    public void setGetStoreNameCallback(@Nullable StoreNameCallback getStoreName) {
        storeNameCallback = getStoreName;
    }


    public void setOnChooseClickListener(ChooseClickListener onChooseClickListener) {
        this.chooseClickListener = onChooseClickListener;
    }

    /**
     * 重试接口
     */
    public interface ErrorRetryListener {
        /**
         * Receives the int that the error view reports with its button click.
         */
        void onErrorRetry(int resId);
    }

    /**
     * 选择按钮咔哒回调接口
     */
    public interface ChooseClickListener {
        void onChooseClick();
    }

    public interface StoreNameCallback {
        @Nullable
        String getStoreName();
    }
}
