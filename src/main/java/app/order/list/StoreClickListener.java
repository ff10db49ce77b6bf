/*
 * Routes a tap on a row's store area to OrderItemListener.onStoreClick, passing the store of the
 * order at the holder's current position instead of the order itself.
 */
package app.order.list;

import android.view.View;

import app.order.model.OrderInfo;

public final class StoreClickListener implements View.OnClickListener {
    public final OrderListAdapter.ViewHolder holder;
    public final OrderListAdapter adapter;

    @Override
    public final void onClick(View it) {
        // Nothing is sent when the position has no order or no listener is registered.
        int position = this.holder.getAdapterPosition();
        OrderInfo order = this.adapter.getItem(position);
        if (order != null) {
            OrderListAdapter.OrderItemListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onStoreClick(position, order.getStore());
            }
        }

    }

    public StoreClickListener(OrderListAdapter.ViewHolder holder, OrderListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
