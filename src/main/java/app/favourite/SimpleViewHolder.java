package app.favourite;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductFavTitleItemBinding;

import l.y2.u.k0;

import q.d.a.d_2;

/**
 * Holds the favourites title row binding. Unlike FavProductViewHolder it extends
 * RecyclerView.ViewHolder directly.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder
{
    @d_2
    public final ProductFavTitleItemBinding binding;

    public SimpleViewHolder(@d_2 ProductFavTitleItemBinding viewBinding)
    {
        super(viewBinding.r0());
        k0.p(viewBinding, "viewBinding");
        this.binding = viewBinding;
    }

    @d_2
    public final ProductFavTitleItemBinding getBinding()
    {
        return this.binding;
    }
}
