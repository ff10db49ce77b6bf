/*
 * Backs a RecyclerView with a mixed list of ProductItem rows: titles, a search header,
 * announcements and product cells, each given its own holder type. Under a GridLayoutManager, type
 * 4 product cells take one span and every other row spans the full width. The count of non-type-4
 * rows tells which two product cells share a row, and both cells of a row are sized to the taller
 * card. Each mutator changes the shared items list and then sends the matching notify call.
 * bindToRecyclerView stores the view and adds a scroll listener that preloads cover images a few
 * positions ahead whenever scrolling stops. Click listeners are plain fields that are read at
 * click time.
 */
package app.search.results;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.model.ProductEntity;
import app.image.util.CollectionUtils;
import app.image.util.ImageUtils;
import app.image.util.NullSafe;
import app.image.util.ResourceUtils;
import app.ui.binding3.AnnouncementHeaderViewBinding;
import app.ui.binding3.ProductHeaderBinding;
import app.ui.binding3.ProductItemBinding;
import app.ui.binding3.ProductSearchHeaderBinding;
import app.ui.click.DebouncedClickListener;
import app.util.ImageLoaderKt;
import app.util.ImageSize;
import home.announcement.AnnouncementEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every position. getData returns this same list, so a caller that changes it
     * must send its own notify call.
     */
    public final List<ProductItem> items = new ArrayList<>();

    /**
     * Called through its onCartClick method when a product cell's favourite icon is clicked.
     */
    public WishlistClickListener wishlistClickListener;

    public ItemClickListener itemClickListener;

    public CartClickListener cartClickListener;

    /**
     * The {@link RecyclerView} instance that this adapter is bound to.
     */
    public RecyclerView recyclerView;

    /**
     * If the wishlist action button is displayed.
     */
    public boolean wishlistVisible;

    /**
     * Adds the given elements to the adapter's own list. Null or empty input leaves the adapter
     * empty.
     */
    public ProductAdapter(@Nullable List<ProductItem> items) {

        if (!CollectionUtils.isCollectionEmpty(items)) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces an item in place only at an existing index. A null item or an out-of-range index is
     * ignored without notifying.
     */
    public void setItem(int index, @Nullable ProductItem item) {

        if (item == null) {
            return;
        }
        if (index >= 0 && index < items.size()) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    @NonNull
    public List<ProductItem> getData() {

        return items;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Uses the item's own type. For a position outside the list, it returns RecyclerView's default
     * of 0, which onCreateViewHolder treats as a product cell.
     */
    @Override
    public int getItemViewType(int position) {

        ProductItem item = getItem(position);

        return null != item ? item.getItemType() : super.getItemViewType(position);
    }

    /**
     * With notify false, the list changes without any notify call, so the caller must refresh the
     * view itself.
     */
    public void replaceData(@Nullable List<ProductItem> items, boolean notify) {

        this.items.clear();
        if (!CollectionUtils.isCollectionEmpty(items)) {
            this.items.addAll(items);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Accepts only indexes from 0 to size minus 1, so inserting at the end is rejected; addItem
     * covers that case.
     */
    public void insertItem(int index, @Nullable ProductItem item) {

        if (item == null) {
            return;
        }
        if (index >= 0 && index < items.size()) {
            items.add(index, item);
            notifyItemInserted(index);
        }
    }

    public void addItem(@Nullable ProductItem item) {

        if (item == null) {
            return;
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Redraws earlier cells through refreshSpanItems, then reports the new range. The range starts
     * at the old size: with 5 existing items and 3 new ones, that is positions 5 to 7.
     */
    public void appendItems(@Nullable List<ProductItem> newItems) {

        if (CollectionUtils.isCollectionEmpty(newItems)) {
            return;
        }
        this.items.addAll(newItems);
        refreshSpanItems(newItems.size());
        notifyItemRangeInserted(this.items.size() - newItems.size(), newItems.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Product cells (type 4) take one span, every other row spans the full width.
                    if (getItemViewType(position) == 4) {
                        return 1;
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binding a position outside the list does nothing.
        final ProductItem item = getItem(position);
        if (null == item) {
            return;
        }
        // Dispatches on holder class. The final branch casts to PlaceholderHolder, matching the
        // default branch of onCreateViewHolder.
        if (holder instanceof ProductInfoHolder) {
            bindTitleHolder((ProductInfoHolder) holder, item);
        } else if (holder instanceof HeaderViewHolder) {
            bindHeaderItem((HeaderViewHolder) holder, item);
        } else if (holder instanceof ProductDetailHolder) {
            bindSubtitleHolder((ProductDetailHolder) holder, item);
        } else {
            bindProductItem((PlaceholderHolder) holder, item, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // 1: title, 2: search header, 3: announcement, anything else: product cell
        if (viewType == 1) {
            ProductHeaderBinding headerBinding = ProductHeaderBinding.inflate(inflate, parent, false);
            holder = new ProductInfoHolder(headerBinding.getRoot(), headerBinding);
        } else if (viewType == 2) {
            ProductSearchHeaderBinding searchHeaderBinding = ProductSearchHeaderBinding.inflate(inflate, parent, false);
            holder = new HeaderViewHolder(searchHeaderBinding.getRoot(), searchHeaderBinding);
        } else if (viewType == 3) {
            AnnouncementHeaderViewBinding announcementHeaderBinding = AnnouncementHeaderViewBinding.inflate(inflate, parent, false);
            holder = new ProductDetailHolder(announcementHeaderBinding.getRoot(), announcementHeaderBinding);
        } else {
            // Each binding is inflated with attachToParent false, because RecyclerView attaches
            // item views itself.
            ProductItemBinding itemBinding = ProductItemBinding.inflate(inflate, parent, false);
            holder = new PlaceholderHolder(itemBinding.getRoot(), itemBinding);
        }
        return holder;
    }

    /**
     * A null or empty label is shown as empty text, and any click listener on the row is removed.
     */
    private void bindTitleHolder(@NonNull ProductInfoHolder holder, @NonNull ProductItem item) {

        String title = item.getLabel();
        title = TextUtils.isEmpty(title) ? "" : title;
        holder.binding.productHeaderTv.setText(title);
        holder.itemView.setOnClickListener(null);
    }

    /**
     * Scans the whole list on every call. Product-cell binding and the grid decoration both call
     * it, so its cost grows with the list. Items of any type other than 4 count, wherever they sit
     * in the list.
     */
    public int countNonSpanItems() {

        int nonSpanCount = 0;
        if (!items.isEmpty()) {
            for (ProductItem item : items) {
                if (item.getItemType() != 4) {
                    nonSpanCount++;
                }
            }
        }
        return nonSpanCount;
    }

    /**
     * @param position the position of the current item in the adapter.
     * @return the product sharing the grid row with the item at {@code position}, or {@code null}.
     */
    @Nullable
    private ProductEntity getPairedProduct(int position) {

        // Uses the same parity rule as the decoration's column test, so a left cell looks forward
        // and a right cell looks back. With nonSpanCount 1, position 1 pairs with 2 and position 2
        // pairs with 1. A neighbour past either end of the list yields null.
        int nonSpanCount = countNonSpanItems();
        if (nonSpanCount % 2 == 0) {
            if (position % 2 == 0) {
                ProductItem nextItem = getItem(position + 1);
                return null != nextItem ? nextItem.getProduct() : null;
            } else {
                ProductItem prevItem = getItem(position - 1);
                return null != prevItem ? prevItem.getProduct() : null;
            }
        } else {
            if (position % 2 == 0) {
                ProductItem prevItem = getItem(position - 1);
                return null != prevItem ? prevItem.getProduct() : null;
            } else {
                ProductItem nextItem = getItem(position + 1);
                return null != nextItem ? nextItem.getProduct() : null;
            }
        }
    }

    private boolean isFullSpanAt(int position) {

        ProductItem item = getItem(position);
        // True only for an existing item of type 4, the type the span lookup gives a single span.
        return (null != item) && item.getItemType() == 4;
    }

    private void refreshSpanItems(int appendedCount) {

        // This does nothing until bindToRecyclerView has stored the view.
        if (null == recyclerView || appendedCount <= 0) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {

            // Rebinds type 4 cells among the spanCount positions just before the first appended
            // item, so syncItemHeight can measure them against their new neighbours. With
            // spanCount 2, 5 old items and 3 appended items, start is 5, and positions 4 and 3 are
            // checked.
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int itemCount = getItemCount();
            int start = itemCount - appendedCount;

            for (int i = 1; i <= spanCount; i++) {
                int offset = start - i;
                if (offset >= 0 && isFullSpanAt(offset)) {
                    notifyItemChanged(offset);
                }
            }
        }
    }

    /**
     * Bind a single item in the run list.
     *
     * @param holder   the view holder of the current item.
     * @param item     the data instance of the current item.
     * @param position the position of the item to bind.
     */
    private void bindProductItem(@NonNull PlaceholderHolder holder, @NonNull ProductItem item, int position) {

        ProductEntity product = item.getProduct();
        if (null == product) {
            return;
        }
        // The height is set before the content, and it uses the paired cell so that both cells in
        // a row come out the same height.
        syncItemHeight(holder, product, getPairedProduct(position));

        holder.binding.productSoldOutTv.setVisibility(product.isSelectedVariantAvailable() ? View.GONE : View.VISIBLE);
        // wishlistVisible is read only here, at bind time.
        holder.binding.productFavouriteIv.setVisibility(wishlistVisible ? View.VISIBLE : View.GONE);
        holder.binding.productFavouriteIv.setSelected(product.isFavourite());

        com.bumptech.glide.request.RequestOptions options = ImageUtils.buildOptions(R.drawable.icon_product_empty, new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        ImageLoaderKt.displayListImage(holder.binding.productCoverIv, product.getFirstImage(), ImageSize.Thumbnail, options);

        holder.binding.productTitleTv.setText(product.getTitle());

        // The add-to-bag control is shown only for expanded items.
        holder.binding.productAddBagFl.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);

        TextView tvComparePrice = holder.binding.productComparePriceTv;
        TextView tvPrice = holder.binding.productPriceTv;

        String comparePrice = product.getSelectedOriginalPrice();
        String price = product.getSelectedPrice();

        // With no getSelectedOriginalPrice value, only getSelectedPrice shows, in the default
        // color. Otherwise the former is struck through and the latter colored.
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

        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != itemClickListener) {
                    // getLayoutPosition is read at click time, not bind time, so the listener
                    // reports the holder's current position.
                    itemClickListener.onItemClick(ProductAdapter.this, holder.itemView, holder.getLayoutPosition());
                }
            }
        });

        holder.binding.productAddBagFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cartClickListener) {
                    cartClickListener.onCartClick(ProductAdapter.this, holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.binding.productFavouriteIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != wishlistClickListener) {
                    // The wishlist callback goes through a method named onCartClick, the only
                    // method WishlistClickListener declares.
                    wishlistClickListener.onCartClick(ProductAdapter.this, holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    private void bindHeaderItem(@NonNull HeaderViewHolder holder, @NonNull ProductItem item) {

        // getIndex is used as the count shown in the header, and negative values are clamped to 0
        // before formatting.
        int count = item.getIndex();
        if (count < 0) {
            count = 0;
        }
        holder.binding.searchTitleTv.setText(ResourceUtils.getString2(R.string.search_product_header_text, count));
    }

    private void bindSubtitleHolder(@NonNull ProductDetailHolder holder, @NonNull ProductItem item) {

        AnnouncementEntity announcement = item.getExtra();
        // A missing announcement or an empty title clears the text, so a recycled view does not
        // keep an old title.
        if (null == announcement || TextUtils.isEmpty(announcement.getTitle())) {
            holder.binding.announcementTitle.setText("");
        } else {
            holder.binding.announcementTitle.setText(announcement.getTitle());
        }
    }

    @Nullable
    public ProductItem getItem(int i) {

        // Out-of-range indexes give null instead of throwing. Neighbour lookups and prefetching
        // rely on this at both ends of the list.
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    public boolean isEmpty() {

        return items.isEmpty();
    }

    public void setNewData(@Nullable List<ProductItem> items) {

        replaceData(items, true);
    }

    private void addScrollListener(@NonNull RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof GridLayoutManager) {
                        // findLastVisibleItemPosition is stored in firstVisible, so preloading
                        // starts just past the last visible item. When nothing is visible the
                        // result is -1, and preloading is skipped.
                        int firstVisible = ((GridLayoutManager) lm).findLastVisibleItemPosition();
                        if (firstVisible >= 0) {
                            prefetchImages(firstVisible);
                        }
                    }
                }
            }
        });
    }

    /**
     * Preloads the first image of the products at the six positions after the given one. Positions
     * past the end, and items without a product, are skipped. It needs the stored recyclerView for
     * a Context.
     */
    private void prefetchImages(int firstVisiblePosition) {

        if (null == recyclerView) {
            return;
        }
        Context context = recyclerView.getContext();
        for (int i = firstVisiblePosition + 1; i <= firstVisiblePosition + 6; i++) {
            ProductItem item = getItem(i);
            if (null != item && null != item.getProduct()) {
                ImageLoaderKt.preloadImage(context, item.getProduct().getFirstImage(), com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            }
        }
    }

    public void setItemClickListener(@Nullable ItemClickListener listener) {

        itemClickListener = listener;
    }

    public void setCartClickListener(CartClickListener listener) {

        cartClickListener = listener;
    }

    public void setWishlistClickListener(@Nullable WishlistClickListener listener) {

        wishlistClickListener = listener;
    }

    public void setWishlistByProductId(String collId, String productId, boolean favourite) {

        // Both ids must be non-empty. productId is matched against getProductExternalId, and only
        // the first match is updated and redrawn.
        if (!NullSafe.allNotEmpty(collId, productId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {

            ProductEntity entity = items.get(i).getProduct();
            if (null != entity && TextUtils.equals(productId, entity.getProductExternalId())) {
                entity.setFavourite(favourite);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void removeItem(int position) {

        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Only stores the flag, with no notify call. Rows already bound keep their icon visibility
     * until they are rebound.
     */
    public void setWishlistVisible(boolean wishlistVisible) {

        this.wishlistVisible = wishlistVisible;
    }

    /**
     * Bind the adapter to a recycler view.
     *
     * @param recyclerView the view to bind.
     */
    public void bindToRecyclerView(@NonNull RecyclerView recyclerView) {

        // The stored view is what refreshSpanItems and prefetchImages depend on. Each call adds
        // another scroll listener to the view it is given.
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
        addScrollListener(recyclerView);
    }

    /**
     * @param holder     the view holder of the current item.
     * @param product    the current product data in the list.
     * @param nextOrPrev something may be {@code null}.
     */
    private void syncItemHeight(@NonNull PlaceholderHolder holder, @NonNull ProductEntity product, @Nullable ProductEntity nextOrPrev) {

        TextView tvProductName = holder.binding.productTitleTv;

        // A null neighbour measures as 0, so a cell alone in its row keeps its own height. With a
        // two-line titled card that has a compare price (dp_264) next to a one-line card without
        // one (dp_226), both cells get dp_264.
        int currentHeight = ProductHeightCalculator.measureCardHeight(tvProductName, product);
        int nextHeight = ProductHeightCalculator.measureCardHeight(tvProductName, nextOrPrev);
        int realHeight = Math.max(currentHeight, nextHeight);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Setting an explicit height on the item view overrides the height from its layout, so
        // each rebind sets it again.
        layoutParams.height = realHeight;
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Receives favourite-icon clicks, with the adapter, the cell's item view and its layout
     * position at click time.
     */
    public interface WishlistClickListener {

        void onCartClick(@NonNull ProductAdapter adapter, @NonNull View view, int position);
    }

    /**
     * Receives taps on a product cell, with the layout position at click time.
     */
    public interface ItemClickListener {

        void onItemClick(@NonNull ProductAdapter adapter, @NonNull View view, int position);
    }

    /**
     * Receives taps on the add-to-bag control of an expanded product cell.
     */
    public interface CartClickListener {

        void onCartClick(@NonNull ProductAdapter adapter, @NonNull View view, int position);
    }
}
