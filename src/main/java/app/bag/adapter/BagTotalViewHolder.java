/*
 * Holds the checkout total row: the constructor keeps the generated view binding and roots the
 * holder at its root view, and bindTotal copies the item's getTotalPriceValue() into the binding's
 * totalPriceTv.
 */
package app.bag.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.BagCheckOutViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Bag 的total信息
 */
public final class BagTotalViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private final BagCheckOutViewBinding binding;

    public BagTotalViewHolder(@NotNull BagCheckOutViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }

    public final void bindTotal(@NotNull DorleRioItem item) {
        TextView textView = binding.totalPriceTv;
        textView.setText(item.getTotalPriceValue());
    }

    @NotNull
    public final BagCheckOutViewBinding getBinding() {
        return binding;
    }
}
