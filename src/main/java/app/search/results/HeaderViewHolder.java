package app.search.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d.b.h0;

import app.ui.binding3.ProductSearchHeaderBinding;

/**
 * Holds the search header binding; ProductAdapter creates it for view type 2.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public ProductSearchHeaderBinding binding;

    public HeaderViewHolder(@h0 View itemView, @h0 ProductSearchHeaderBinding binding) {

        super(itemView);
        this.binding = binding;
    }
}
