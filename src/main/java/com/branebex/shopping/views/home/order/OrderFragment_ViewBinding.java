/*
 * Links OrderFragment's view fields to views in its layout and sends the close button's clicks to
 * onBackClick. The constructor looks up each required view by id and assigns it to the fragment.
 * unbind clears those fields and the listener, and each binding can be unbound only once.
 */
package com.branebex.shopping.views.home.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.order.widget.OrderStateView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderFragment_ViewBinding implements Unbinder {

    public OrderFragment fragment;

    public View closeView;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment fragment, View source) {
        this.fragment = fragment;
        // The lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        fragment.mTitleTextTv = Utils.findRequiredViewAsType(source, R.id.title_text_tv, "field 'mTitleTextTv'", TextView.class);
        fragment.mTitleRightLl = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'mTitleRightLl'", LinearLayout.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", FixSmartRefreshLayout.class);
        fragment.mOrderRcv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'mOrderRcv'", RecyclerView.class);
        fragment.mStateView = Utils.findRequiredViewAsType(source, R.id.order_state_view, "field 'mStateView'", OrderStateView.class);
        closeView = Utils.findRequiredView(source, R.id.title_close_fl, "method 'onBackClick'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
        // handleBack twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBackClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment targetFragment = fragment;
        // fragment is set to null by the first unbind, so a second call throws.
        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        targetFragment.mTitleTextTv = null;
        targetFragment.mTitleRightLl = null;
        targetFragment.mRefreshLayout = null;
        targetFragment.mOrderRcv = null;
        targetFragment.mStateView = null;

        // The anonymous listener holds the fragment, so removing it ends that link from the close
        // view.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
