/*
 * Routes a tap on a row's tips icon to OrderItemListener.onOrderActionClick, the same callback the
 * order number uses, so the listener cannot tell the two taps apart.
 */
package app.order.list;

import android.view.View;

import app.order.model.OrderInfo;

public final class TipsClickListener implements View.OnClickListener {
    public final OrderListAdapter.ViewHolder holder;
    public final OrderListAdapter adapter;

    @Override
    public final void onClick(View it) {
        // The position is resolved when tapped; getItem returns null for out-of-range positions,
        // which stops the callback.
        int position = this.holder.getAdapterPosition();
        OrderInfo order = this.adapter.getItem(position);
        if (order != null) {
            OrderListAdapter.OrderItemListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onOrderActionClick(position, order);
            }
        }

    }

    public TipsClickListener(OrderListAdapter.ViewHolder holder, OrderListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
