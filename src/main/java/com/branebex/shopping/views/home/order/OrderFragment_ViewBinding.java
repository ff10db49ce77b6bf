package com.branebex.shopping.views.home.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.order.widget.OrderStateView;

import d.b.i_2;
import d.b.w0;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds the fragment's view fields and the close button to onBackClick. a() undoes all of it.
 */
public class OrderFragment_ViewBinding implements Unbinder {

    public OrderFragment fragment;

    /**
     * Kept so a() can detach its click listener.
     */
    public View closeView;

    @w0
    public OrderFragment_ViewBinding(OrderFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTitleTextTv = g_2.f(source, R.id.title_text_tv, "field 'mTitleTextTv'", TextView.class);
        fragment.mTitleRightLl = g_2.f(source, R.id.title_right_ll, "field 'mTitleRightLl'", LinearLayout.class);
        fragment.mRefreshLayout = g_2.f(source, R.id.refresh_layout, "field 'mRefreshLayout'", FixSmartRefreshLayout.class);
        fragment.mOrderRcv = g_2.f(source, R.id.order_rv, "field 'mOrderRcv'", RecyclerView.class);
        fragment.mStateView = g_2.f(source, R.id.order_state_view, "field 'mStateView'", OrderStateView.class);
        closeView = g_2.e(source, R.id.title_close_fl, "method 'onBackClick'");
        closeView.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                fragment.onBackClick(view);
            }
        });
    }

    @Override
    @i_2
    public void a() {
        // A second call throws, because fragment is set to null first.
        OrderFragment targetFragment = fragment;
        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        // Nulling the fields keeps the fragment from holding views after unbinding.
        targetFragment.mTitleTextTv = null;
        targetFragment.mTitleRightLl = null;
        targetFragment.mRefreshLayout = null;
        targetFragment.mOrderRcv = null;
        targetFragment.mStateView = null;

        // Detaching the listener keeps the view from pointing back to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
