/*
 * Shows a flat list of ProductEntity values as product cards that all share a single height. That
 * height is measured on the first bind as the tallest card height across the whole list, cached in
 * fixedHeight, and reset to -1 whenever the data is replaced. The first image of every product is
 * preloaded when the adapter is bound to its view and again after each data replacement. Card taps
 * go to one listener, together with the position the card was bound at.
 */
package app.search.results;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.model.ProductEntity;
import app.image.util.CollectionUtils;
import app.image.util.ImageUtils;
import app.image.util.ResourceUtils;
import app.store.constants.StoreConstants;
import app.ui.binding3.ProductItemBinding;
import app.ui.click.DebouncedClickListener;
import app.util.ImageLoaderKt;
import app.util.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class ProductCardAdapter extends RecyclerView.Adapter<ProductCardAdapter.CardViewHolder> {

    public final List<ProductEntity> products = new ArrayList<>();

    public RecyclerView recyclerView;

    public OnItemClickListener clickListener;

    /**
     * -1 means the shared card height has not been measured for the current data.
     */
    public int fixedHeight = -1;

    public ProductCardAdapter(@Nullable List<ProductEntity> products) {

        if (!CollectionUtils.isCollectionEmpty(products)) {
            this.products.addAll(products);
        }
        fixedHeight = -1;
    }

    public void bindToRecyclerView(@NonNull RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
        // Preloading here covers the data that was passed to the constructor, because
        // prefetchImages does nothing until recyclerView is set.
        prefetchImages();
    }

    @Override
    @NonNull
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        ProductItemBinding itemBinding = ProductItemBinding.inflate(inflate, parent, false);
        return new CardViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        final ProductEntity product = getProduct(position);
        if (null == product) {
            return;
        }
        // The height is applied before the content is bound.
        applyFixedHeight(holder);
        bindCard(holder.binding, product);
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != clickListener) {
                    // Passes the position captured at bind time, so the listener gets the position
                    // this holder was last bound with.
                    clickListener.onItemClick(ProductCardAdapter.this, v, position);
                }
            }
        });
    }

    @Nullable
    public ProductEntity getProduct(int position) {

        if (position >= 0 && position < products.size()) {
            return products.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {

        return products.size();
    }

    public void setNewData(@Nullable List<ProductEntity> products) {

        this.products.clear();
        if (!CollectionUtils.isCollectionEmpty(products)) {
            this.products.addAll(products);
        }
        // Resetting the height makes the next bind measure the new list before
        // notifyDataSetChanged rebinds the cards.
        fixedHeight = -1;
        prefetchImages();
        notifyDataSetChanged();
    }

    public void setClickListener(@Nullable OnItemClickListener listener) {

        this.clickListener = listener;
    }

    private int measureMaxTitleHeight(@NonNull TextView tvTitle) {

        // dp_264 is the largest of the four heights ProductHeightCalculator can return. Once any
        // product reaches it, the scan stops early. An empty list measures as 0.
        final int maxHeight = (int) Math.ceil(ResourceUtils.getDimension2(R.dimen.dp_264));
        int currentMax = 0;
        if (!products.isEmpty()) {
            for (ProductEntity product : products) {
                int height = ProductHeightCalculator.measureCardHeight(tvTitle, product);
                if (height == maxHeight) {
                    return maxHeight;
                }
                currentMax = Math.max(currentMax, height);
            }
        }
        return currentMax;
    }

    private void applyFixedHeight(@NonNull CardViewHolder holder) {

        // The first bind after a reset measures every product with this holder's title view, and
        // later binds reuse the cached value.
        if (fixedHeight == -1) {
            fixedHeight = measureMaxTitleHeight(holder.binding.productTitleTv);
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = fixedHeight;
        holder.itemView.setLayoutParams(lp);
    }

    private void bindCard(@NonNull ProductItemBinding binding, @NonNull ProductEntity product) {

        binding.productSoldOutTv.setVisibility(product.isSelectedVariantAvailable() ? View.GONE : View.VISIBLE);
        // Favourite icons are always hidden in this adapter.
        binding.productFavouriteIv.setVisibility(View.GONE);

        com.bumptech.glide.request.RequestOptions options = ImageUtils.buildOptions(R.drawable.icon_product_empty, new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // The image request is resized to a COVER_WIDTH_PX square.
        options = options.override(StoreConstants.COVER_WIDTH_PX, StoreConstants.COVER_WIDTH_PX);
        ImageLoaderKt.displayListImage(binding.productCoverIv, product.getFirstImage(), ImageSize.Thumbnail, options);
        binding.productTitleTv.setText(product.getTitle());

        TextView tvComparePrice = binding.productComparePriceTv;
        TextView tvPrice = binding.productPriceTv;

        String comparePrice = product.getSelectedOriginalPrice();
        String price = product.getSelectedPrice();

        // With no original price, only the selected price is shown, in the default text color.
        // Otherwise the original price is struck through and the selected price is colored.
        if (TextUtils.isEmpty(comparePrice)) {
            tvComparePrice.setVisibility(View.GONE);
            tvPrice.setText(price);
            tvPrice.setTextColor(ResourceUtils.getColor2(R.color.text_color));
        } else {
            tvComparePrice.setVisibility(View.VISIBLE);
            tvComparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvComparePrice.setText(comparePrice);

            tvPrice.setTextColor(ResourceUtils.getColor2(R.color.color_bf0711));
            tvPrice.setText(price);
        }
    }

    /**
     * Preloads the first image of every product in the list, not just the ones near the screen.
     * Null entries are skipped, and nothing happens before bindToRecyclerView.
     */
    private void prefetchImages() {

        if (null == recyclerView || products.isEmpty()) {
            return;
        }
        Context context = recyclerView.getContext();
        for (ProductEntity product : products) {
            if (null != product) {
                ImageLoaderKt.preloadImage(context, product.getFirstImage(), com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(@NonNull ProductCardAdapter adapter, @NonNull View view, int position);
    }

    /**
     * Keeps the inflated product card binding so that binding code can reach the card's views.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public ProductItemBinding binding;

        public CardViewHolder(@NonNull View itemView, @NonNull ProductItemBinding binding) {

            super(itemView);
            this.binding = binding;
        }
    }
}
