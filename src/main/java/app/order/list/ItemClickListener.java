/*
 * Forwards a tap on a whole order row to the adapter's OrderItemListener as onItemClick, with the
 * row's current position and order; nothing happens when no listener is set.
 */
package app.order.list;

import android.view.View;

import app.order.model.OrderInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final OrderListAdapter.ViewHolder holder;
    public final OrderListAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The position is read when tapped, not at bind time; a stale position or
        // RecyclerView.NO_POSITION makes getItem return null and the tap is dropped.
        int position = this.holder.getAdapterPosition();
        OrderInfo order = this.adapter.getItem(position);
        if (order != null) {
            OrderListAdapter.OrderItemListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onItemClick(position, order);
            }
        }

    }

    public ItemClickListener(OrderListAdapter.ViewHolder holder, OrderListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
