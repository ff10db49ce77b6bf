/*
 * Binds one category entry of the square list into a card view: bind reads the item's category,
 * writes its name into the text view and starts an image load for its URL into the image view.
 * Both views come from the binding held since construction. Equality, hash code, copying and the
 * string form all derive from that single binding, so two holders compare equal only when they
 * wrap an equal binding.
 */
package app.square.list.item;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.shop.feature.page.home.category.list.CategoryItem;
import app.image.util.GlideHelper;
import app.image.util.ImageViewKt;
import app.ui.binding3.LayoutSquareCategoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only the category payload is used. When the item has none, for example a product or title
     * item, the method returns without touching either view. A null name is shown as an empty
     * string.
     */
    public final void bind(@NotNull SquareListItem item) {
        CategoryItem categoryEntity = item.getCategoryEntity();
        if (categoryEntity != null) {
            CategoryItem category = categoryEntity;
            LayoutSquareCategoryItemBinding it = binding;
            TextView categoryNameTv = it.categoryNameTv;
            String name = category.getName();
            categoryNameTv.setText(name == null ? "" : name);
            // The options combine the empty-category drawable with a center crop and Glide's ALL
            // disk cache strategy, which keeps both the source and the transformed image on disk.
            // The cast below relies on the helper returning RequestOptions.
            BaseRequestOptions requestOptions2 = GlideHelper.getRequestOptions(R.drawable.category_empty_image, new com.bumptech.glide.load.resource.bitmap.CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options = (RequestOptions) requestOptions2;
            ImageView categoryImageIv = it.categoryImageIv;
            ImageViewKt.loadImageWithDefaults(categoryImageIv, category.getImageUrl(), options, null, null, 12, null);
        }

    }

    @NotNull
    public final LayoutSquareCategoryItemBinding getBinding() {
        return this.binding;
    }

    public CategoryViewHolder(@NotNull LayoutSquareCategoryItemBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }

    @NotNull
    public final LayoutSquareCategoryItemBinding component1() {
        return this.binding;
    }

    @NotNull
    public final CategoryViewHolder copy(@NotNull LayoutSquareCategoryItemBinding viewBinding) {
        return new CategoryViewHolder(viewBinding);
    }

    /**
     * When bit 1 of mask is set, no new binding was given, so the copy reuses this holder's own
     * binding.
     */
    public static CategoryViewHolder copy$default(CategoryViewHolder holder, LayoutSquareCategoryItemBinding viewBinding, int mask, Object marker) {
        if ((mask & 1) != 0) {
            viewBinding = holder.binding;
        }
        return holder.copy(viewBinding);
    }

    @Override
    public int hashCode() {
        LayoutSquareCategoryItemBinding viewBinding = this.binding;
        return viewBinding != null ? viewBinding.hashCode() : 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CategoryViewHolder) {
                CategoryViewHolder otherHolder = (CategoryViewHolder) other;
                if (Intrinsics.areEqual(this.binding, otherHolder.binding)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "SquareListCategoryViewHolder(viewBinding=" + this.binding + ")";
    }

    @NotNull
    public final LayoutSquareCategoryItemBinding binding;
}
