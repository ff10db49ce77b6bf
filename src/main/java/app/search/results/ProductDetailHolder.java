/*
 * Keeps an announcement header binding together with its row view, so adapter code can fill the
 * header's views through the binding.
 */
package app.search.results;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.AnnouncementHeaderViewBinding;

public class ProductDetailHolder extends RecyclerView.ViewHolder {
    public AnnouncementHeaderViewBinding binding;

    public ProductDetailHolder(@NonNull View itemView, @NonNull AnnouncementHeaderViewBinding binding) {
        super(itemView);
        this.binding = binding;
    }
}
