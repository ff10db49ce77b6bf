/*
 * Keeps a product item binding together with its row view, so adapter code can reach the row's
 * child views through the binding.
 */
package app.search.results;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductItemBinding;

public class PlaceholderHolder extends RecyclerView.ViewHolder {
    public ProductItemBinding binding;

    public PlaceholderHolder(@NonNull View itemView, @NonNull ProductItemBinding binding) {
        super(itemView);
        this.binding = binding;
    }
}
