/*
 * Wraps a BagEmptyViewBinding in a RecyclerView view holder, handing the binding's root view to
 * the superclass as the item view and keeping the binding for later use.
 */
package app.bag.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.BagEmptyViewBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BagBindingViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final BagEmptyViewBinding binding;

    public BagBindingViewHolder(@NotNull BagEmptyViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        this.binding = binding;
    }

    @NotNull
    public final BagEmptyViewBinding getBinding() {
        return this.binding;
    }
}
