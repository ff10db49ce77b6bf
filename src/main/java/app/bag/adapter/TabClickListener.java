/*
 * Click listener for one bag row that keeps the row's item, view holder, views, position and
 * product variant from when it was built, and passes them, plus the clicked view, to
 * BagAdapter.decreaseQuantity on each tap.
 */
package app.bag.adapter;

import android.view.View;
import android.widget.TextView;

import app.bag.item.BagItem;
import app.bag.item.holder.BagItemViewHolder;
import shop.product.api.Product.ProductVariant;

public final class TabClickListener implements View.OnClickListener{
    public final BagAdapter presenter;
    public final BagItem action;
    public final BagItemViewHolder state;
    public final View view;
    /**
     * The field is final, so this position is not updated if rows move after the listener is
     * created.
     */
    public final int position;
    public final TextView label;
    public final ProductVariant tabData;
    public TabClickListener(BagAdapter presenter, BagItem action, BagItemViewHolder state, View view, int position, TextView label, ProductVariant tabData)
    {
        this.presenter = presenter;
        this.action = action;
        this.state = state;
        this.view = view;
        this.position = position;
        this.label = label;
        this.tabData = tabData;
    }

    @Override
    public final void onClick(View v) {
        presenter.decreaseQuantity(
                action, state, view, position, label, tabData, v
        );
    }
}
