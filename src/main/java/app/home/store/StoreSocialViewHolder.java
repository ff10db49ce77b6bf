/*
 * Holds the inflated StoreSocialItemBinding for one social-account item, passing its root to
 * RecyclerView as the item view so the adapter reaches the icon view through the binding.
 */
package app.home.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.StoreSocialItemBinding;

import org.jetbrains.annotations.NotNull;

public final class StoreSocialViewHolder extends RecyclerView.ViewHolder {
  @NotNull
  public final StoreSocialItemBinding binding;

  @NotNull
  public final StoreSocialItemBinding getBinding() {
    return this.binding;
  }

  public StoreSocialViewHolder(@NotNull StoreSocialItemBinding viewBinding) {
    super((View)viewBinding.getRoot());
    this.binding = viewBinding;
  }
}
