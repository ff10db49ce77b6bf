/*
 * Wraps a ProductFavTitleItemBinding as a RecyclerView holder, using the binding's root as the
 * item view and exposing the binding so an adapter can fill its views.
 */
package app.favourite;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductFavTitleItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SimpleViewHolder extends RecyclerView.ViewHolder
{
    @NotNull
    public final ProductFavTitleItemBinding binding;

    public SimpleViewHolder(@NotNull ProductFavTitleItemBinding viewBinding)
    {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;
    }

    @NotNull
    public final ProductFavTitleItemBinding getBinding()
    {
        return this.binding;
    }
}
