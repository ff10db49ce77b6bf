/*
 * Holds the binding for the bag's discount code row and copies the DiscountCodeItem carried by a
 * DorleRioItem into the discountCodeItemView.
 */
package app.bag.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.bag.item.DiscountCodeItem;
import app.ui.binding3.BagDiscountCodeViewBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DiscountCodeViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final BagDiscountCodeViewBinding binding;

    public DiscountCodeViewHolder(@NotNull BagDiscountCodeViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        this.binding = binding;
    }

    public final void bindItem(@NotNull DorleRioItem dorleRioItem) {
        Intrinsics.checkNotNullParameter(dorleRioItem, "item");
        DiscountCodeItem discountCodeItem = dorleRioItem.getDiscountCodeItemValue();
        // With no discount code item the view is left untouched, so a recycled holder keeps
        // whatever was bound to it before.
        if (discountCodeItem != null) {
            binding.discountCodeItemView.setDiscountCodeItem(discountCodeItem);
        }
    }

    @NotNull
    public final BagDiscountCodeViewBinding getBinding() {
        return this.binding;
    }
}
