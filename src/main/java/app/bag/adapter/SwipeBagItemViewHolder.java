/*
 * Binds one bag product row inside a swipeable layout whose right edge reveals a delete panel.
 * bindItem restores the item's menu open state and then fills the image, name, options, price row
 * and quantity controls from the BagProductEntity. The price row has three states depending on
 * which prices exist. The remaining methods read or set the swipe layout's open and locked state,
 * and the static bridges supply true when bit 0 of the mask is set.
 */
package app.bag.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model.PriceEntity;
import app.image.util.GlideHelper;
import app.image.util.ResourceUtils;
import app.ui.binding3.BagProductBinding;
import app.ui.binding3.UpdateQuantityViewBinding;
import app.util.ImageLoaderKt;
import app.util.ImageSize;

import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SwipeBagItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final BagProductBinding binding;

    public SwipeBagItemViewHolder(@NotNull BagProductBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        this.binding = binding;
    }

    // Default-argument bridge: bit 0 of mask means locked = true
    public static void setSwipeLockedDefault(SwipeBagItemViewHolder swipeBagItemViewHolder, boolean locked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            locked = true;
        }
        swipeBagItemViewHolder.setSwipeLocked(locked);
    }

    // Default-argument bridge: bit 0 of mask means open = true
    public static void setSwipeOpenDefault(SwipeBagItemViewHolder swipeBagItemViewHolder, boolean open, int mask, Object marker) {
        if ((mask & 1) != 0) {
            open = true;
        }
        swipeBagItemViewHolder.setSwipeOpen(open);
    }

    public final void bindItem(@NotNull DorleRioItem dorleRioItem) {
        Intrinsics.checkNotNullParameter(dorleRioItem, "item");
        BagProductEntity bagProductEntity = dorleRioItem.getProductValue();
        // A DorleRioItem without a product leaves the whole row unchanged.
        if (bagProductEntity != null) {
            BagProductBinding bagProductBinding = this.binding;
            SwipeLayout swipeLayout = bagProductBinding.dorleRioItemSwipeLayout;
            // The show mode and the right-edge delete drag are set again on every bind, before the
            // open state is applied.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bagProductBinding.deleteFl);
            boolean openMenu = dorleRioItem.isOpenMenuValue();
            // Opening or closing follows the state stored on the item, with both flags passed as
            // false, so a recycled row shows the menu state of its new data.
            if (openMenu) {
                swipeLayout.open(false, false, SwipeLayout.DragEdge.Right);
            } else {
                swipeLayout.close(false, false);
            }
            RequestOptions requestOptions = GlideHelper.getRequestOptions(R.drawable.icon_product_empty, new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
            Intrinsics.checkNotNullExpressionValue(requestOptions, "GlideHelper.getRequestOp\u2026gy(DiskCacheStrategy.ALL)");
            ImageView imageView = bagProductBinding.productImageIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "productImageIv");
            ImageLoaderKt.loadImage(imageView, bagProductEntity.getVariant().getImage(), ImageSize.Thumbnail, requestOptions);
            TextView nameView = bagProductBinding.productNameTv;
            Intrinsics.checkNotNullExpressionValue(nameView, "productNameTv");
            String title = bagProductEntity.getVariant().getTitle();
            // A null title is shown as empty text.
            if (title == null) {
                title = "";
            }
            nameView.setText(title);
            TextView optionsView = bagProductBinding.productOptionsTv;
            Intrinsics.checkNotNullExpressionValue(optionsView, "productOptionsTv");
            optionsView.setText(bagProductEntity.getVariant().getOptionsText());
            PriceEntity price = bagProductEntity.getVariant().getPrice();
            PriceEntity originalPrice = bagProductEntity.getVariant().getOriginalPrice();
            // Both prices give a highlighted price and a struck-through compare price. A price
            // alone hides the compare view and restores the normal text color. With no price the
            // whole price row is hidden, even when an original price exists.
            if (price != null && originalPrice != null) {
                View priceLayout = bagProductBinding.priceLl;
                Intrinsics.checkNotNullExpressionValue(priceLayout, "priceLl");
                priceLayout.setVisibility(View.VISIBLE);
                View priceView = bagProductBinding.priceTv;
                Intrinsics.checkNotNullExpressionValue(priceView, "priceTv");
                priceView.setVisibility(View.VISIBLE);
                View comparePriceView = bagProductBinding.comparePriceTv;
                Intrinsics.checkNotNullExpressionValue(comparePriceView, "comparePriceTv");
                comparePriceView.setVisibility(View.VISIBLE);
                TextView priceText = bagProductBinding.priceTv;
                Intrinsics.checkNotNullExpressionValue(priceText, "priceTv");
                priceText.setText(price.getFormattedPrice());
                bagProductBinding.priceTv.setTextColor(ResourceUtils.getColor(R.color.color_bf0711));
                TextView comparePriceText = bagProductBinding.comparePriceTv;
                Intrinsics.checkNotNullExpressionValue(comparePriceText, "comparePriceTv");
                comparePriceText.setText(originalPrice.getFormattedPrice());
                TextView strikeThroughView = bagProductBinding.comparePriceTv;
                Intrinsics.checkNotNullExpressionValue(strikeThroughView, "comparePriceTv");
                TextPaint paint = strikeThroughView.getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, "comparePriceTv.paint");
                // setFlags replaces all existing paint flags.
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else if (price != null) {
                View priceLayout = bagProductBinding.priceLl;
                Intrinsics.checkNotNullExpressionValue(priceLayout, "priceLl");
                priceLayout.setVisibility(View.VISIBLE);
                View priceView = bagProductBinding.priceTv;
                Intrinsics.checkNotNullExpressionValue(priceView, "priceTv");
                priceView.setVisibility(View.VISIBLE);
                View comparePriceView = bagProductBinding.comparePriceTv;
                Intrinsics.checkNotNullExpressionValue(comparePriceView, "comparePriceTv");
                comparePriceView.setVisibility(View.GONE);
                TextView priceText = bagProductBinding.priceTv;
                Intrinsics.checkNotNullExpressionValue(priceText, "priceTv");
                priceText.setText(price.getFormattedPrice());
                bagProductBinding.priceTv.setTextColor(ResourceUtils.getColor(R.color.text_color));
            } else {
                View priceLayout = bagProductBinding.priceLl;
                Intrinsics.checkNotNullExpressionValue(priceLayout, "priceLl");
                priceLayout.setVisibility(View.GONE);
            }
            UpdateQuantityViewBinding updateQuantityViewBinding = bagProductBinding.quantityLayout;
            TextView quantityView = updateQuantityViewBinding.quantityText;
            Intrinsics.checkNotNullExpressionValue(quantityView, "quantityTv");
            // Shows the entity's current quantity as plain decimal text.
            quantityView.setText(String.valueOf(bagProductEntity.getQuantity()));
            ImageView subView = updateQuantityViewBinding.subButton;
            Intrinsics.checkNotNullExpressionValue(subView, "quantitySubIv");
            // The decrease button is enabled on every bind, whatever the quantity.
            subView.setEnabled(true);
            ImageView addView = updateQuantityViewBinding.addButton;
            Intrinsics.checkNotNullExpressionValue(addView, "quantityAddIv");
            // Increase is allowed only while quantity is below the variant's available quantity: 2
            // of 3 leaves it enabled, and 3 of 3 disables it.
            addView.setEnabled(bagProductEntity.getQuantity() < bagProductEntity.getVariant().getAvailableQuantity());
        }
    }

    @NotNull
    public final BagProductBinding getBinding() {
        return this.binding;
    }

    public final boolean isSwipeOpen() {
        // Reports the swipe layout's own open state, which can differ from the item's stored menu
        // flag after a user swipe.
        SwipeLayout swipeLayout = this.binding.dorleRioItemSwipeLayout;
        Intrinsics.checkNotNullExpressionValue(swipeLayout, "viewBinding.dorleRioItemSwipeLayout");
        return swipeLayout.isOpen();
    }

    public final void setSwipeLocked(boolean locked) {
        this.binding.dorleRioItemSwipeLayout.setLocked(locked);
    }

    public final void setSwipeOpen(boolean open) {
        this.binding.dorleRioItemSwipeLayout.setOpen(open);
    }
}
