/*
 * Binds a recommended product card in the bag list and works out the card's height. bindProduct
 * fills the cover image, title and price row from the ProductEntity carried by a DorleRioItem,
 * setting every visibility and color it touches on each bind so that recycled holders match their
 * new data. resolveProductHeight measures the title's line count against a fixed width and picks
 * one of four dimension-based heights by line count and compare-price presence. It caches the
 * result on the ProductEntity through setSelectedIndex, so later calls return the stored value
 * without measuring again.
 */
package app.bag.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model.ProductEntity;
import app.image.util.GlideHelper;
import app.image.util.ResourceUtils;
import app.ui.binding3.BagRecommendProductBinding;
import app.util.ImageLoaderKt;
import app.util.ImageSize;
import app.util.ViewExtKt;

import com.branebex.shopping.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final BagRecommendProductBinding binding;

    public ProductCardViewHolder(@NotNull BagRecommendProductBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        this.binding = binding;
    }

    public final void bindProduct(@NotNull DorleRioItem dorleRioItem) {
        Intrinsics.checkNotNullParameter(dorleRioItem, "item");
        ProductEntity productEntity = dorleRioItem.getRecommendProductValue();
        BagRecommendProductBinding bagRecommendProductBinding = this.binding;
        // A missing product hides the whole content block and returns early; the remaining views
        // keep whatever state they had.
        if (productEntity == null) {
            View hiddenContentView = bagRecommendProductBinding.productContentRl;
            Intrinsics.checkNotNullExpressionValue(hiddenContentView, "productContentRl");
            hiddenContentView.setVisibility(View.GONE);
            return;
        }
        View contentView = bagRecommendProductBinding.productContentRl;
        Intrinsics.checkNotNullExpressionValue(contentView, "productContentRl");
        contentView.setVisibility(View.VISIBLE);
        // The sold-out label and the favourite icon are always hidden and the add-to-bag control
        // is always shown, whatever the product's state.
        View soldOutView = bagRecommendProductBinding.productSoldOutTv;
        Intrinsics.checkNotNullExpressionValue(soldOutView, "productSoldOutTv");
        soldOutView.setVisibility(View.GONE);
        View favouriteView = bagRecommendProductBinding.productFavouriteIv;
        Intrinsics.checkNotNullExpressionValue(favouriteView, "productFavouriteIv");
        favouriteView.setVisibility(View.GONE);
        View addBagView = bagRecommendProductBinding.productAddBagFl;
        Intrinsics.checkNotNullExpressionValue(addBagView, "productAddBagFl");
        addBagView.setVisibility(View.VISIBLE);
        // The image request uses the empty-product drawable as its placeholder, center-crops the
        // image and caches it on disk with DiskCacheStrategy.ALL.
        RequestOptions requestOptions = GlideHelper.getRequestOptions(R.drawable.icon_product_empty, new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "GlideHelper.getRequestOp\u2026gy(DiskCacheStrategy.ALL)");
        ImageView imageView = bagRecommendProductBinding.productCoverIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "productCoverIv");
        ImageLoaderKt.loadImage(imageView, productEntity.getFirstImage(), ImageSize.Thumbnail, requestOptions);
        TextView titleView = bagRecommendProductBinding.productTitleTv;
        Intrinsics.checkNotNullExpressionValue(titleView, "productTitleTv");
        titleView.setText(productEntity.getTitle());
        // selectedPrice fills productPriceTv, and selectedOriginalPrice fills the struck-through
        // productComparePriceTv.
        CharSequence selectedOriginalPrice = productEntity.getSelectedOriginalPrice();
        CharSequence selectedPrice = productEntity.getSelectedPrice();
        Intrinsics.checkNotNullExpressionValue(selectedPrice, "price");
        // Both non-empty: highlighted price plus compare price. Only selectedPrice:
        // compare hidden, normal color. selectedPrice empty: whole price row hidden, even
        // when selectedOriginalPrice is set.
        if (selectedPrice.length() > 0) {
            Intrinsics.checkNotNullExpressionValue(selectedOriginalPrice, "comparePrice");
            if (selectedOriginalPrice.length() > 0) {
                View priceLayout = bagRecommendProductBinding.productPriceLl;
                Intrinsics.checkNotNullExpressionValue(priceLayout, "productPriceLl");
                priceLayout.setVisibility(View.VISIBLE);
                View comparePriceView = bagRecommendProductBinding.productComparePriceTv;
                Intrinsics.checkNotNullExpressionValue(comparePriceView, "productComparePriceTv");
                comparePriceView.setVisibility(View.VISIBLE);
                TextView strikeThroughView = bagRecommendProductBinding.productComparePriceTv;
                Intrinsics.checkNotNullExpressionValue(strikeThroughView, "productComparePriceTv");
                TextPaint paint = strikeThroughView.getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, "productComparePriceTv.paint");
                // setFlags replaces every existing paint flag with only strike-through and
                // anti-aliasing.
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                TextView comparePriceText = bagRecommendProductBinding.productComparePriceTv;
                Intrinsics.checkNotNullExpressionValue(comparePriceText, "productComparePriceTv");
                comparePriceText.setText(selectedOriginalPrice);
                // The sale color is applied only in this branch, which is why the next branch must
                // set the normal color back.
                bagRecommendProductBinding.productPriceTv.setTextColor(ResourceUtils.getColor(R.color.color_bf0711));
                TextView priceText = bagRecommendProductBinding.productPriceTv;
                Intrinsics.checkNotNullExpressionValue(priceText, "productPriceTv");
                priceText.setText(selectedPrice);
                return;
            }
        }
        if (selectedPrice.length() > 0) {
            View priceLayout = bagRecommendProductBinding.productPriceLl;
            Intrinsics.checkNotNullExpressionValue(priceLayout, "productPriceLl");
            priceLayout.setVisibility(View.VISIBLE);
            View comparePriceView = bagRecommendProductBinding.productComparePriceTv;
            Intrinsics.checkNotNullExpressionValue(comparePriceView, "productComparePriceTv");
            comparePriceView.setVisibility(View.GONE);
            TextView priceText = bagRecommendProductBinding.productPriceTv;
            Intrinsics.checkNotNullExpressionValue(priceText, "productPriceTv");
            priceText.setText(selectedPrice);
            // Resetting to text_color is needed because a recycled holder may still carry the
            // color_bf0711 highlight from a discounted product.
            bagRecommendProductBinding.productPriceTv.setTextColor(ResourceUtils.getColor(R.color.text_color));
            return;
        }
        View priceLayout = bagRecommendProductBinding.productPriceLl;
        Intrinsics.checkNotNullExpressionValue(priceLayout, "productPriceLl");
        priceLayout.setVisibility(View.GONE);
    }

    @NotNull
    public final BagRecommendProductBinding getBinding() {
        return this.binding;
    }

    public final int resolveProductHeight(@NotNull ProductEntity productEntity) {
        // The result is a pixel height from one of four dimensions. Two or more title lines give
        // dp_264 with a compare price and dp_244 without. One line gives dp_246 with a compare
        // price and dp_226 without. Each dimension is rounded up with Math.ceil before the int
        // cast, so 640.2 px becomes 641.
        Intrinsics.checkNotNullParameter(productEntity, "product");
        int selectedIndex = productEntity.getSelectedIndex();
        // -1 means the card height has not been measured and cached yet
        if (selectedIndex == -1) {
            // The title is measured at the width of the dp_160 dimension, rounded up, so its line
            // count does not depend on the current view width.
            int titleWidth = (int) ((float) Math.ceil(ResourceUtils.getDimension(R.dimen.dp_160)));
            TextView titleView = this.binding.productTitleTv;
            Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.productTitleTv");
            int lineCount = ViewExtKt.getLayoutLineCount(titleView, productEntity.getTitle(), titleWidth);
            CharSequence selectedOriginalPrice = productEntity.getSelectedOriginalPrice();
            double height;
            if (lineCount >= 2) {
                Intrinsics.checkNotNullExpressionValue(selectedOriginalPrice, "compareAtPrice");
                if (selectedOriginalPrice.length() == 0) {
                    height = Math.ceil(ResourceUtils.getDimension(R.dimen.dp_244));
                    selectedIndex = (int) ((float) height);
                    // Storing the height on the entity means a later title or price change does
                    // not recompute it unless the stored value is put back to -1.
                    productEntity.setSelectedIndex(selectedIndex);
                    return selectedIndex;
                }
                height = Math.ceil(ResourceUtils.getDimension(R.dimen.dp_264));
                selectedIndex = (int) ((float) height);
                productEntity.setSelectedIndex(selectedIndex);
                return selectedIndex;
            }
            Intrinsics.checkNotNullExpressionValue(selectedOriginalPrice, "compareAtPrice");
            if (selectedOriginalPrice.length() == 0) {
                height = Math.ceil(ResourceUtils.getDimension(R.dimen.dp_226));
                selectedIndex = (int) ((float) height);
                productEntity.setSelectedIndex(selectedIndex);
                return selectedIndex;
            }
            height = Math.ceil(ResourceUtils.getDimension(R.dimen.dp_246));
            selectedIndex = (int) ((float) height);
            productEntity.setSelectedIndex(selectedIndex);
            return selectedIndex;
        }
        return selectedIndex;
    }
}
