/*
 * Wraps a BagRecommendTitleBinding in a RecyclerView view holder, using the binding's root as the
 * item view and exposing the binding through a field and a getter.
 */
package app.bag.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.BagRecommendTitleBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BagSectionViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final BagRecommendTitleBinding binding;

    public BagSectionViewHolder(@NotNull BagRecommendTitleBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        this.binding = binding;
    }

    @NotNull
    public final BagRecommendTitleBinding getBinding() {
        return this.binding;
    }
}
