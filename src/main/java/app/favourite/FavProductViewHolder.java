/*
 * Holds the view binding for one favourite-product grid cell and works out that cell's height. The
 * companion's resolveItemHeight returns a height already stored on the entity when there is one.
 * Otherwise it counts how many lines the title takes at a fixed width, using the holder's title
 * TextView, and picks one of six dimension resources from that line count and from which prices
 * are present. It then stores the result on the entity, so later calls for the same entity skip
 * the measurement.
 */
package app.favourite;

import android.widget.TextView;

import com.branebex.shopping.R;

import androidx.recyclerview.widget.RecyclerView;
import app.image.util.ResourceUtils;
import app.home.model.PriceEntity;
import app.ui.binding3.FavProductItemBinding;
import app.util.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class FavProductViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Shared companion instance through which resolveItemHeight is reached; it keeps no state of
     * its own.
     */
    public static final Companion companion = new Companion(null);
    @NotNull
    public final FavProductItemBinding viewBinding;

    public FavProductViewHolder(@NotNull FavProductItemBinding viewBinding)
    {
        // The binding's root view becomes this holder's itemView.
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.viewBinding = viewBinding;
    }

    @NotNull
    public final FavProductItemBinding getViewBinding()
    {
        return this.viewBinding;
    }

    public static final class Companion
    {
        public Companion()
        {
        }

        // The height is measured once and then cached on the entity.
        public final int resolveItemHeight(@NotNull FavProductViewHolder holder, @NotNull ProductFavouriteEntity entity)
        {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(entity, "entity");
            // A stored non-null height wins outright, so a changed title or price on the same
            // entity keeps the old height until itemHeight is reset on the entity.
            Integer result = entity.getItemHeight();
            if(result != null)
            {
                return result.intValue();
            }
            else
            {
                // The available width is the fixed dp_104 dimension, not the view's laid-out
                // width.
                int allowedTextWidth = (int) ResourceUtils.getDimension(R.dimen.dp_104);
                TextView productTitleTV = holder.getViewBinding().favProductTitleTv;
                Intrinsics.checkNotNullExpressionValue(productTitleTV, "holder.viewBinding.favProductTitleTv");
                int titleLineCount = ViewExtKt.getLayoutLineCount(productTitleTV, entity.getTitle(), allowedTextWidth);
                PriceEntity priceEntity = entity.getPrice();
                PriceEntity compareAtPrice = entity.getCompareAtPrice();
                // Taller cells for titles of two or more lines and for each price row shown.
                result = titleLineCount >= 2 ? Integer.valueOf((int) (priceEntity != null && compareAtPrice != null ? ResourceUtils.getDimension(R.dimen.dp_200) : (priceEntity != null ? ResourceUtils.getDimension(R.dimen.dp_178) : ResourceUtils.getDimension(R.dimen.dp_150)))) : Integer.valueOf((int) (priceEntity != null && compareAtPrice != null ? ResourceUtils.getDimension(R.dimen.dp_185) : (priceEntity != null ? ResourceUtils.getDimension(R.dimen.dp_163) : ResourceUtils.getDimension(R.dimen.dp_135))));
                // Example: a two-line title with a price but no compare-at price yields dp_178,
                // while a one-line title with both prices yields dp_185; the value is cached on
                // the entity before it is returned.
                entity.setItemHeight(result);
                return result.intValue();
            }
        }

        public Companion(DefaultConstructorMarker constructorMarker)
        {
            this();
        }
    }
}
