/*
 * A frame layout that inflates its own binding and switches among loading, empty and error panels
 * inside it, passing taps on the empty-state button and the error button to listeners the owner
 * sets. Every constructor ends in the three-argument one, which attaches the binding, wires the
 * empty button and calls setDefaultState so that all panels start hidden. After that the owner
 * picks a state through one of the state setters. The loading animation runs only between
 * setLoadingState and the next setter, because each of the other setters calls stopLoading.
 */
package com.branebex.shopping.views.home.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.shopping.databinding.LayoutOrderStateViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows one of three panels over the order list: loading, empty or error. Each state setter hides
 * the other two, so at most one panel is visible.
 */
public final class OrderStateView extends FrameLayout implements View.OnClickListener {
    /**
     * Inflated with attachToParent true, so its views are children of this layout; it is assigned
     * once, in the constructor.
     */
    public final LayoutOrderStateViewBinding mBinding;
    /**
     * Receives taps on the empty-state button; while it is null those taps do nothing.
     */
    public OnStartShoppingClickListener mOnStartShoppingClickListener;

    /**
     * The errorType passed back is the one the error view reports in its own callback.
     */
    public interface OnErrorClickListener {
        void onErrorClick(int errorType);
    }

    public interface OnStartShoppingClickListener {
        void onStartShoppingClick(@NotNull OrderStateView orderStateView);
    }

    public OrderStateView(@NotNull Context context) {
        this(context, null, 0);
    }

    /**
     * Reads the panel's visibility directly, so it stays true after setEmptyState until another
     * state setter hides the panel.
     */
    public final boolean isEmptyState() {
        LinearLayout linearLayout = this.mBinding.orderEmptyView;
        return linearLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides every panel and stops the animation; the constructor uses this as the starting state.
     */
    public final void setDefaultState() {
        LayoutOrderStateViewBinding orderStateViewBinding = this.mBinding;
        RelativeLayout relativeLayout = orderStateViewBinding.orderLoadingView;
        relativeLayout.setVisibility(View.GONE);
        orderStateViewBinding.loadingView.stopLoading();
        LinearLayout linearLayout = orderStateViewBinding.orderEmptyView;
        linearLayout.setVisibility(View.GONE);
        FrameLayout frameLayout = orderStateViewBinding.orderErrorView;
        frameLayout.setVisibility(View.GONE);
    }

    public final void setEmptyContentText(@NotNull String text) {
        TextView textView = this.mBinding.emptyContentTv;
        textView.setText(text);
    }

    public final void setEmptyState() {
        LayoutOrderStateViewBinding orderStateViewBinding = this.mBinding;
        RelativeLayout relativeLayout = orderStateViewBinding.orderLoadingView;
        relativeLayout.setVisibility(View.GONE);
        orderStateViewBinding.loadingView.stopLoading();
        LinearLayout linearLayout = orderStateViewBinding.orderEmptyView;
        linearLayout.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = orderStateViewBinding.orderErrorView;
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * The listener is wrapped again on each call, and null clears the previous one, so a listener
     * from an earlier call cannot fire after a later call without one.
     */
    public final void setErrorState(int errorType, @Nullable OnErrorClickListener onErrorClickListener) {
        LayoutOrderStateViewBinding orderStateViewBinding = this.mBinding;
        RelativeLayout relativeLayout = orderStateViewBinding.orderLoadingView;
        relativeLayout.setVisibility(View.GONE);
        orderStateViewBinding.loadingView.stopLoading();
        LinearLayout linearLayout = orderStateViewBinding.orderEmptyView;
        linearLayout.setVisibility(View.GONE);
        FrameLayout frameLayout = orderStateViewBinding.orderErrorView;
        frameLayout.setVisibility(View.VISIBLE);
        orderStateViewBinding.orderErrorView.setErrorType(errorType);
        if (onErrorClickListener != null) {
            // The adapter drops the view argument and forwards only the type.
            orderStateViewBinding.orderErrorView.setOnErrorButtonClickListener((view, type) -> onErrorClickListener.onErrorClick(type));
        } else {
            orderStateViewBinding.orderErrorView.setOnErrorButtonClickListener(null);
        }
    }

    public final void setLoadingState() {
        LayoutOrderStateViewBinding orderStateViewBinding = this.mBinding;
        RelativeLayout relativeLayout = orderStateViewBinding.orderLoadingView;
        relativeLayout.setVisibility(View.VISIBLE);
        // The animation starts only after the panel is visible, and it runs until any other state
        // setter calls stopLoading.
        orderStateViewBinding.loadingView.startLoading();
        LinearLayout linearLayout = orderStateViewBinding.orderEmptyView;
        linearLayout.setVisibility(View.GONE);
        FrameLayout frameLayout = orderStateViewBinding.orderErrorView;
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * The constructor registers this listener only on emptyShoppingTv, so every call here comes
     * from the empty-state button.
     */
    @Override
    public void onClick(@NotNull View view) {
        OnStartShoppingClickListener onStartShoppingClickListener = this.mOnStartShoppingClickListener;
        if (onStartShoppingClickListener != null) {
            onStartShoppingClickListener.onStartShoppingClick(this);
        }
    }

    public final void setEmptyButtonText(@NotNull String text) {
        TextView textView = this.mBinding.emptyShoppingTv;
        textView.setText(text);
    }

    public final void setOnStartShoppingClickListener(@Nullable OnStartShoppingClickListener onStartShoppingClickListener) {
        this.mOnStartShoppingClickListener = onStartShoppingClickListener;
    }

    public OrderStateView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as parent with attach true puts the layout's views directly under this
        // frame.
        LayoutOrderStateViewBinding inflate = LayoutOrderStateViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.mBinding = inflate;
        inflate.emptyShoppingTv.setOnClickListener(this);
        // A clickable view consumes the touches that land on it, so they do not reach views behind
        // it.
        setClickable(true);
        setDefaultState();
    }
}
