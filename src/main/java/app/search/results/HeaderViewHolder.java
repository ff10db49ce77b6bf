/*
 * Holds a product search header view together with its binding, so binding code can reach the
 * header's views.
 */
package app.search.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.binding3.ProductSearchHeaderBinding;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public ProductSearchHeaderBinding binding;

    public HeaderViewHolder(@NonNull View itemView, @NonNull ProductSearchHeaderBinding binding) {

        super(itemView);
        this.binding = binding;
    }
}
