/*
 * Routes a tap on a row's order number to OrderItemListener.onOrderActionClick with the current
 * position and order; the adapter attaches it only when ConfigCenter.isForceNoOrderDialog() is
 * true.
 */
package app.order.list;

import android.view.View;

import app.order.model.OrderInfo;

public final class OrderNumberClickListener implements View.OnClickListener {
    public final OrderListAdapter.ViewHolder holder;
    public final OrderListAdapter adapter;

    @Override
    public final void onClick(View it) {
        // Looked up per tap, so a recycled holder reports its current row; a holder with no order
        // at that position is ignored.
        int position = this.holder.getAdapterPosition();
        OrderInfo order = this.adapter.getItem(position);
        if (order != null) {
            OrderListAdapter.OrderItemListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onOrderActionClick(position, order);
            }
        }

    }

    public OrderNumberClickListener(OrderListAdapter.ViewHolder holder, OrderListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
