/*
 * Binds one square product cell through the held view binding: favourite state, cover image,
 * optional store row, title, and a one- or two-price display. bindItem runs once per item and sets
 * visibility and text colour on every price path, so a recycled holder shows only the current
 * item's prices. resolveCoverHeight measures how many lines the title wraps to at the dp_148 width
 * and picks one of four fixed heights. It caches the result on the product, so later calls skip
 * the measurement. The remaining members give value semantics keyed on the binding alone.
 */
package app.square.list.item;

import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.image.util.GlideHelper;
import app.image.util.ImageViewKt;
import app.image.util.ResourceUtils;
import app.square.catalog.SquareProductEntity;
import app.ui.binding3.SquareProductItemBinding;
import app.util.ImageLoaderKt;
import app.util.ImageSize;
import app.util.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广场商品列表项目的视图持有器。
 */
public final class SquareListProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owns the cell's views; the holder's itemView is this binding's root.
     */
    @NotNull
    public final SquareProductItemBinding viewBinding;


    public SquareListProductViewHolder(@NotNull SquareProductItemBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }


    /**
     * 绑定广场商品列表项。
     * @param item 广场商品列表项。
     * @param showStore 是否需要显示商铺信息。
     */
    public final void bindItem(@NotNull SquareListItem item,
                               boolean showStore) {
        // An item without a product leaves every view as it was.
        final SquareProductEntity product = item.getProduct();
        if (product != null) {
            final SquareProductItemBinding binding = this.viewBinding;

            {
                final ImageView favouriteIv = binding.productFavouriteIv;
                // Selected mirrors the product's favourite flag and is set on every bind.
                favouriteIv.setSelected(product.isFavourite());
            }

            {
                // Builds options from icon_product_empty and a centre crop, then caches both the
                // original and the transformed images on disk.
                final RequestOptions options = (RequestOptions) GlideHelper
                        .getRequestOptions(R.drawable.icon_product_empty, new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                final ImageView coverIv = binding.productCoverIv;

                final app.home.model.ImageEntity coverUrl = product.getFirstImage();
                // Only the first image is loaded, at thumbnail size.
                ImageLoaderKt.loadImage(coverIv, coverUrl, ImageSize.Thumbnail, options);
            }

            {
                {
                    final View storeShadow = binding.storeShadow;
                    // Shadow and store row are shown or hidden together, and GONE leaves no gap
                    // where they were.
                    storeShadow.setVisibility(showStore ? View.VISIBLE : View.GONE);
                }
                {
                    final View storeLl = binding.storeLl;
                    storeLl.setVisibility(showStore ? View.VISIBLE : View.GONE);
                }

                if (showStore) {
                    final RequestOptions options = GlideHelper.getStoreLogoOptions();

                    final ImageView iv = binding.storeLogoIv;

                    /* 掩码 12：最后两个参数使用默认值 */
                    ImageViewKt.loadImageWithDefaults(iv, product.getStoreEntity().getLogoUrl(), options, null, null, 12, null);

                    final TextView tv = binding.storeTitleTv;
                    // Store name and logo both come from the product's store entity, so showStore
                    // requires the product to have one.
                    tv.setText(product.getStoreEntity().getStoreName());
                }
            }

            {
                final TextView tv = binding.productTitleTv;
                tv.setText(product.getTitle());
            }

            // The primary attribute is treated as the compare price and the secondary as the
            // selling price.
            final CharSequence comparePrice = product.getDefaultVariantPrimaryAttribute();
            final CharSequence price = product.getDefaultVariantSecondaryAttribute();

            // Taken when either string is empty. For example, price "9.99" with no compare price
            // shows one plain price in text_color, while an empty price hides the whole price row
            // even if a compare price exists.
            if (!(price.length() > 0) || !(comparePrice.length() > 0)) {
                {
                    if (price.length() > 0) {
                        {
                            final View priceLl = binding.productPriceLl;
                            priceLl.setVisibility(View.VISIBLE);
                        }
                        {
                            final View tv = binding.productComparePriceTv;
                            tv.setVisibility(View.GONE);
                        }
                        {
                            final TextView tv = binding.productPriceTv;
                            tv.setText(price);
                            tv.setTextColor(ResourceUtils.getColor2(R.color.text_color));
                        }
                    } else {
                        final View priceLl = binding.productPriceLl;
                        priceLl.setVisibility(View.GONE);
                    }
                }
            } else {
                {
                    final View priceLl = binding.productPriceLl;
                    priceLl.setVisibility(View.VISIBLE);
                }
                {
                    final View tv = binding.productComparePriceTv;
                    tv.setVisibility(View.VISIBLE);
                }
                {
                    final TextView tv = binding.productComparePriceTv;
                    final TextPaint textPaint = tv.getPaint();
                    // setFlags replaces all of the paint's flags, so anti-aliasing is listed again
                    // next to the strike-through.
                    textPaint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                    tv.setText(comparePrice);
                }
                {
                    final TextView tv = binding.productPriceTv;
                    tv.setTextColor(ResourceUtils.getColor2(R.color.color_bf0711));
                    tv.setText(price);
                }
            }

        }
    }


    /**
     * 根据标题行数以及是否有对比价，计算广场商品列表项的高度，并缓存到商品实体中。
     * @param product 广场商品公共实体
     * @return 商品列表项的高度
     */
    public final int resolveCoverHeight(@NotNull SquareProductEntity product) {
        // A height already cached on the product skips all the measuring below.
        Integer height = product.getItemHeight();

        if (height == null) {

            // Rounded up so the measuring width is never smaller than the dimension.
            final int coverWidth = (int) Math.ceil(ResourceUtils
                    .getDimension2(R.dimen.dp_148));
            final int titleLineCount;
            {
                final TextView tv = this.viewBinding.productTitleTv;
                titleLineCount = ViewExtKt.getLayoutLineCount(
                        tv, product.getTitle(), coverWidth);
            }

            final CharSequence comparePrice = product.getDefaultVariantPrimaryAttribute();

            // Picks one of four heights: a title under two lines gives dp_226, or dp_246 with a
            // compare price; two or more lines give dp_244, or dp_264 with one. For example, a
            // three-line title with an empty compare price gives dp_244.
            if (titleLineCount < 2) {
                if (comparePrice.length() == 0) {
                    height = (int) (float) Math.ceil(ResourceUtils
                            .getDimension2(R.dimen.dp_226));
                } else {
                    height = (int) (float) Math.ceil(ResourceUtils
                            .getDimension2(R.dimen.dp_246));
                }
            } else {
                if (comparePrice.length() == 0) {
                    height = (int) (float) Math.ceil(ResourceUtils
                            .getDimension2(R.dimen.dp_244));
                } else {
                    height = (int) (float) Math.ceil(ResourceUtils
                            .getDimension2(R.dimen.dp_264));
                }
            }

            // Stored on the product, so the value outlives holder recycling and is reused whenever
            // the same product is measured again.
            product.setItemHeight(height);
        }

        return height;
    }

    @NotNull
    public final SquareProductItemBinding getViewBinding() {
        return viewBinding;
    }

    /* 掩码第 1 位表示沿用当前的 viewBinding */
    public static SquareListProductViewHolder copy$default(SquareListProductViewHolder holder,
                                                           SquareProductItemBinding viewBinding,
                                                           int mask, Object unused) {
        return holder.copy((mask & 1) != 0 ? holder.viewBinding : viewBinding);
    }

    @NotNull
    public final SquareProductItemBinding component1() {
        return viewBinding;
    }

    @NotNull
    public final SquareListProductViewHolder copy(@NotNull SquareProductItemBinding viewBinding) {
        return new SquareListProductViewHolder(viewBinding);
    }

    /**
     * Two holders are equal when their bindings are equal, whatever adapter position each holder
     * currently has.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SquareListProductViewHolder) {
                SquareListProductViewHolder other = (SquareListProductViewHolder) o;
                if (Intrinsics.areEqual(viewBinding, other.viewBinding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SquareProductItemBinding viewBinding = this.viewBinding;
        // Hashes only the binding, which keeps hashCode consistent with equals.
        return viewBinding != null ? viewBinding.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("SquareListProductViewHolder(viewBinding=").append(viewBinding).append(")").toString();
    }

}
