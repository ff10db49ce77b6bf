/*
 * An overlay for the category list that shows one of five child panels at a time: loading, empty,
 * store building, store closed or error. Each show method stores a STATE_ constant in state and
 * then sets the visibility of every panel, so at most one panel is visible. hideAll leaves none
 * visible. The loading animation is started only by showLoadingState, and every other show method
 * stops it. The closed panel's title is filled from an optional StoreNameProvider, and its choose
 * button sends clicks through onClick to chooseListener. The constructor ends in hideAll, so a new
 * view is idle with nothing visible.
 */
package com.branebex.shopping.views.home.category.widget;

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

public class CategoryListStateView extends FrameLayout implements View.OnClickListener {
    /**
     * These are the values kept in state and returned by getState. Each show method and hideAll
     * writes exactly one of them before it changes any visibility.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_BUILDING = 3;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_ERROR = 5;

    /**
     * Starts at 0 (STATE_IDLE), and the constructor's hideAll writes 0 again.
     */
    public int state;
    public CategoryListLoadingView loadingView;
    public RelativeLayout emptyView;
    public RelativeLayout buildingView;
    public RelativeLayout closedView;
    public TextView closedTitleView;
    public CommonErrorView errorView;
    public ChooseClickListener chooseListener;
    /**
     * Read only by getStoreName, which showClosedState calls.
     */
    public StoreNameProvider storeNameProvider;

    public interface ChooseClickListener {
        void onChooseClick();
    }

    public interface StoreNameProvider {
        @Nullable
        String getStoreName();
    }

    /**
     * Callers implement this narrower callback instead of CommonErrorView's listener.
     * showErrorState adapts it, passing on the error type and dropping the clicked view.
     */
    public interface ErrorButtonClickListener {
        void onErrorButtonClick(int errorType);
    }

    public CategoryListStateView(@NonNull Context context) {
        this(context, null);
    }

    public CategoryListStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryListStateView(
            @NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly, and the
        // findViewById calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.layout_category_list_state_view, this);

        loadingView = findViewById(R.id.state_loading_view);
        emptyView = findViewById(R.id.state_view_empty);
        buildingView = findViewById(R.id.state_view_building);
        closedView = findViewById(R.id.state_view_closed);

        // Only this button is registered with this view as its click listener, so any call to
        // onClick means the closed panel's choose button was pressed.
        findViewById(R.id.store_close_choose_tv).setOnClickListener(this);
        closedTitleView = findViewById(R.id.store_close_title_tv);

        errorView = findViewById(R.id.state_view_error);

        // A clickable overlay takes the touches itself, so they do not reach the list beneath it.
        setClickable(true);
        hideAll();
    }

    /**
     * removeAllViews first, so a second call replaces the custom empty content instead of stacking
     * it. A view with no layout params is given match-parent params so it fills the container.
     */
    public void setEmptyView(@NonNull View view) {
        emptyView.removeAllViews();
        if (view.getLayoutParams() == null) {
            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                    );
            view.setLayoutParams(lp);
        }
        emptyView.addView(view);
    }

    public void setGetStoreNameCallback(@Nullable StoreNameProvider provider) {
        storeNameProvider = provider;
    }

    /**
     * Returns "" when there is no provider or the provider returns null, so the closed title's
     * format argument is never null. The provider is queried twice, once to test and once to read.
     */
    @NonNull
    private String getStoreName() {
        return (storeNameProvider != null && storeNameProvider.getStoreName() != null) ?
                storeNameProvider.getStoreName() : "";
    }

    /**
     * Inflating against emptyView with attachToRoot false gives the view its XML layout params.
     * setEmptyView then keeps those params and does the attaching.
     */
    public void setEmptyView(@LayoutRes int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, emptyView, false);
        setEmptyView(view);
    }

    public void setOnChooseClickListener(ChooseClickListener listener) {
        this.chooseListener = listener;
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
        // The title is formatted every time the closed state is shown, so a store name that has
        // changed since the last call is picked up.
        closedTitleView.setText(getResources().getString(
                R.string.store_close_title_text, getStoreName())
        );
        closedView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void hideAll() {
        state = STATE_IDLE;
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

    public void showErrorState(
            int errorType,
            @Nullable ErrorButtonClickListener listener
    ) {
        state = STATE_ERROR;
        loadingView.setVisibility(GONE);
        loadingView.stopLoading();
        emptyView.setVisibility(GONE);
        buildingView.setVisibility(GONE);
        closedView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(errorType);

        // The error button's listener is replaced on every call, and null clears it, so a retry
        // callback from an earlier error never fires for a later one.
        if (listener != null) {
            errorView.setOnErrorButtonClickListener((view, type) -> listener.onErrorButtonClick(type));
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

    public int getState() {
        return state;
    }

    @Override
    public void onClick(View v) {
        if (chooseListener != null) {
            chooseListener.onChooseClick();
        }
    }
}
