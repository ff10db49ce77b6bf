/*
 * Keeps a product header binding together with its row view, so adapter code can fill the header's
 * views through the binding.
 */
package app.search.results;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductHeaderBinding;

public class ProductInfoHolder extends RecyclerView.ViewHolder {
    public ProductHeaderBinding binding;

    public ProductInfoHolder(@NonNull View itemView, @NonNull ProductHeaderBinding binding) {
        super(itemView);
        this.binding = binding;
    }
}
