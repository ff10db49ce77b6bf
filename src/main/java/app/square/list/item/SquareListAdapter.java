/*
 * Feeds a RecyclerView with a mixed list of category, title and product entries held in one owned
 * list. Each entry's ItemType ordinal serves as its view type, so onCreateViewHolder inflates the
 * matching holder and wires click callbacks, and onBindViewHolder hands the entry to it. When
 * attached to a grid, the adapter installs a span lookup that gives categories and titles two
 * spans and products one. It also keeps that manager so that, on binding, each product card gets
 * the tallest cover height among the products in its grid row. The list is replaced or extended
 * through setNewData and appendItems, which also notify the view.
 */
package app.square.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.catalog.SquareProductEntity;
import app.square.list.item.SquareListItem.ItemType;
import app.ui.binding3.LayoutSquareCategoryItemBinding;
import app.ui.binding3.SquareProductItemBinding;
import app.ui.binding3.SquareTitleItemBinding;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only in onAttachedToRecyclerView. It stays null for a non-grid layout, and in that case
     * row height matching is skipped.
     */
    public GridLayoutManager spanLayoutManager;
    /**
     * Passed to every product holder on bind; changing it does not by itself rebind rows already
     * on screen.
     */
    public boolean showPrice = true;
    /**
     * The adapter's own backing list. Positions in it are adapter positions, and every notify call
     * below reports changes against it.
     */
    public final List<SquareListItem> items = new ArrayList<>();

    @NotNull
    public final List<SquareProductEntity> getProducts() {
        // Collects product payloads in list order, skipping titles, categories and any entry
        // without a product. Each call returns a fresh list.
        List<SquareProductEntity> products = new ArrayList<>();
        for (SquareListItem item : this.items) {
            SquareProductEntity squareProductEntity = item.getProduct();
            if (squareProductEntity != null) {
                products.add(squareProductEntity);
            }
        }
        return products;
    }

    /**
     * 按分组索引，获取同一行的 Products
     * 这方法主要用于同一行（同一个分组）产品图片最大高度取齐（最大的为准）
     */
    private List<SquareProductEntity> getProductsForSpanGroup(int position) {
        // Non-product positions yield an empty list, so titles and categories never take part in
        // height matching.
        SquareListItem squareListItem = this.getItemAt(position);
        if ((squareListItem != null ? squareListItem.getItemType() : null) != ItemType.Product) {
            return CollectionsKt.emptyList();
        } else {
            List<Integer> groupPositions = this.getSpanGroupPositions(position);
            List<SquareProductEntity> products = new ArrayList<>();
            for (Integer groupPosition : groupPositions) {
                SquareListItem groupItem = this.getItemAt(groupPosition);
                SquareProductEntity squareProductEntity = groupItem != null ? groupItem.getProduct() : null;
                if (squareProductEntity != null) {
                    products.add(squareProductEntity);
                }
            }

            return products;
        }
    }

    /**
     * 按照分组索引取出所有的有效索引
     * @param position 适配器中的位置
     * @return 同一个分组中的索引（前后各 spanCount 个范围内）
     */
    private List<Integer> getSpanGroupPositions(int position) {
        GridLayoutManager layoutManager = this.spanLayoutManager;
        if (layoutManager != null) {
            int spanCount = layoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int groupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
            List<Integer> positions = new ArrayList<>();
            // Each span size is at least one, so a row holds at most spanCount entries and every
            // member of the position's row lies within spanCount positions on either side. Example
            // with spanCount 2 and entries Title, P, P, P, P: the group indexes are 0, 1, 1, 2, 2.
            // For position 3 the window runs from 1 to 5, position 5 has no entry, and only 3 and
            // 4 share group 2, giving [3, 4].
            for (int candidate = position - spanCount; candidate <= position + spanCount; ++candidate) {
                if (getItemAt(candidate) != null && spanSizeLookup.getSpanGroupIndex(candidate, spanCount) == groupIndex) {
                    positions.add(candidate);
                }
            }
            return positions;
        } else {
            // Without a grid manager there are no rows to match, so callers get an empty list.
            return CollectionsKt.emptyList();
        }
    }

    /**
     * 取同一行商品中最大的高度，设置到 itemView 上
     */
    private void applyGroupPadding(SquareListProductViewHolder holder, int position) {
        // Called before bindItem in onBindViewHolder. An empty group (no grid, or a non-product
        // position) leaves the holder's current height unchanged.
        List<SquareProductEntity> products = getProductsForSpanGroup(position);
        if (products.isEmpty()) {
            return;
        }
        int maxHeight = 0;
        // The height each product needs comes from the holder's resolveCoverHeight. The largest
        // value, starting from zero, is applied so that all cards in the row line up.
        for (SquareProductEntity product : products) {
            maxHeight = Math.max(maxHeight, holder.resolveCoverHeight(product));
        }
        View itemView = holder.itemView;
        ViewExtKt.setHeightExt(itemView, maxHeight);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SquareListItem squareListItem = this.getItemAt(position);
        ItemType itemType = squareListItem != null ? squareListItem.getItemType() : null;
        // onCreateViewHolder decodes the same ordinal, so the enum order only has to agree with
        // itself, not with any fixed number.
        return itemType != null ? itemType.ordinal() : super.getItemViewType(position);
    }

    @Nullable
    public final SquareListItem getItemAt(int position) {
        // Out-of-range positions return null, including the negative value a holder reports when
        // it has no layout position. Click handlers and the span lookup rely on this instead of
        // checking bounds.
        if (position >= 0 && this.items.size() > position) {
            return this.items.get(position);
        }
        return null;
    }

    public final void appendItems(@Nullable List<SquareListItem> items) {
        // Null or empty input sends no notification.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.addAll(items);
        // The inserted range starts at the old size: with 10 entries and 4 appended, the size
        // becomes 14 and the range covers 10 to 13.
        this.notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public final int countNonProductItems() {
        int count = 0;
        for (SquareListItem item : this.items) {
            // Counts titles and categories together.
            if (item.getItemType() != ItemType.Product) {
                ++count;
            }
        }

        return count;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final void setNewData(@Nullable List<SquareListItem> items) {
        // A null argument leaves the adapter empty; the whole list is redrawn through
        // notifyDataSetChanged.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public final boolean getShowPrice() {
        return this.showPrice;
    }

    public final void updateProductChecked(@NotNull String productId, @NotNull String productExternalId, boolean checked) {
        // i counts every entry, products or not, so position matches the adapter position notified
        // below.
        int i = 0;
        Iterator<SquareListItem> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            SquareListItem squareListItem = iterator.next();
            int position = i++;

            SquareProductEntity product = squareListItem.getProduct();
            if (product != null) {
                // Both the entity id and the external id must match. Only the first match is
                // updated and redrawn; with no match, nothing changes and nothing is notified.
                if (Intrinsics.areEqual(product.getEntityId(), productId) && Intrinsics.areEqual(product.getExternalId(), productExternalId)) {
                    product.setFavourite(checked);
                    notifyItemChanged(position);
                    break;
                }
            }
        }

    }

    @Nullable
    public final Function2<SquareProductEntity, Integer, Unit> getProductPositionListener() {
        return (Function2<SquareProductEntity, Integer, Unit>) productPositionListener;
    }

    /**
     * 用户点击商品的时候，返回商品实体和商品在 items 中的索引
     */
    public final void setProductPositionListener(@Nullable Function2<? super SquareProductEntity, ? super Integer, Unit> productPositionListener) {
        this.productPositionListener = productPositionListener;
    }

    @Nullable
    public final Function1<SquareProductEntity, Unit> getProductListener() {
        return (Function1<SquareProductEntity, Unit>) productListener;
    }

    /**
     * 商品收藏的时候回调这里
     */
    public final void setProductListener(@Nullable Function1<? super SquareProductEntity, Unit> productListener) {
        this.productListener = productListener;
    }

    @Nullable
    public final Function2<CategoryItem, Integer, Unit> getCategoryListener() {
        return (Function2<CategoryItem, Integer, Unit>) categoryListener;
    }

    /**
     * 点击 category 后，回调
     */
    public final void setCategoryListener(@Nullable Function2<? super CategoryItem, ? super Integer, Unit> categoryListener) {
        this.categoryListener = categoryListener;
    }

    public final void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * The listener fields are read at click time, not when holders are created, so setting or
     * clearing them later also affects existing holders. A null listener makes the click do
     * nothing.
     */
    @Nullable
    public Function2<? super SquareProductEntity, ? super Integer, Unit> productPositionListener;
    @Nullable
    public Function1<? super SquareProductEntity, Unit> productListener;
    @Nullable
    public Function2<? super CategoryItem, ? super Integer, Unit> categoryListener;

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager leaves spanLayoutManager null, which disables row height
        // matching.
        spanLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        final GridLayoutManager gridLayoutManager = spanLayoutManager;
        if (gridLayoutManager != null) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    SquareListItem squareListItem = getItemAt(position);
                    if (squareListItem != null) {
                        switch (squareListItem.getItemType()) {
                            case Category:
                                return 2;
                            case Product:
                                return 1;
                            case Title:
                                return 2;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }

                    // A position with no entry takes the full row.
                    return gridLayoutManager.getSpanCount();
                }

            };
            // Caching span and group indexes lets getSpanGroupPositions call getSpanGroupIndex for
            // many nearby positions without recomputing from the start of the list each time.
            spanSizeLookup.setSpanIndexCacheEnabled(true);
            spanSizeLookup.setSpanGroupIndexCacheEnabled(true);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        }

    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SquareListItem squareListItem = this.getItemAt(position);
        if (squareListItem != null) {
            if (holder instanceof SquareListTitleViewHolder) {
                ((SquareListTitleViewHolder) holder).bindItem(squareListItem);
            } else if (holder instanceof SquareListProductViewHolder) {
                // Height is set before binding so that the product holder lays out at the row's
                // shared height.
                this.applyGroupPadding((SquareListProductViewHolder) holder, position);
                ((SquareListProductViewHolder) holder).bindItem(squareListItem, this.showPrice);
            } else if (holder instanceof CategoryViewHolder) {
                ((CategoryViewHolder) holder).bind(squareListItem);
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == ItemType.Product.ordinal()) {
            SquareProductItemBinding productBinding = SquareProductItemBinding.inflate(inflater, parent, false);
            final SquareListProductViewHolder productViewHolder = new SquareListProductViewHolder(productBinding);
            holder = productViewHolder;
            productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void handleProductClick(View view) {
                    // The position is read when the click happens, so a holder reused for another
                    // entry reports that entry. If the holder has not been placed, getItemAt turns
                    // its position into null and the click is ignored.
                    int position = productViewHolder.getLayoutPosition();
                    SquareListItem item = getItemAt(position);
                    if (item != null) {
                        SquareProductEntity product = item.getProduct();
                        if (product != null) {
                            Function2<? super SquareProductEntity, ? super Integer, Unit> listener = productPositionListener;
                            if (listener != null) {
                                listener.invoke(product, position);
                            }
                        }
                    }
                }

                @Override
                public void onClick(View view) {
                    this.handleProductClick(view);
                }
            });
            productViewHolder.getViewBinding().productFavouriteIv.setOnClickListener(new View.OnClickListener() {
                public final void handleFavouriteClick(View view) {
                    SquareListItem item = getItemAt(productViewHolder.getLayoutPosition());
                    if (item != null) {
                        SquareProductEntity product = item.getProduct();
                        if (product != null) {
                            // The favourite tap only reports the product. The favourite flag
                            // itself is changed through updateProductChecked, not here.
                            Function1<? super SquareProductEntity, Unit> listener = productListener;
                            if (listener != null) {
                                listener.invoke(product);
                            }
                        }
                    }
                }

                @Override
                public void onClick(View view) {
                    this.handleFavouriteClick(view);
                }
            });

        } else if (viewType == ItemType.Title.ordinal()) {
            SquareTitleItemBinding titleBinding = SquareTitleItemBinding.inflate(inflater, parent, false);
            SquareListTitleViewHolder titleViewHolder = new SquareListTitleViewHolder(titleBinding);
            holder = titleViewHolder;
        } else {
            if (viewType != ItemType.Category.ordinal()) {
                // Only the three ItemType ordinals are valid view types.
                throw new IllegalArgumentException("not support viewType: " + viewType);
            }
            LayoutSquareCategoryItemBinding categoryBinding = LayoutSquareCategoryItemBinding.inflate(inflater, parent, false);
            final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(categoryBinding);
            categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void handleCategoryClick(View view) {
                    int position = categoryViewHolder.getLayoutPosition();
                    SquareListItem item = getItemAt(position);
                    if (item != null) {
                        CategoryItem category = item.getCategoryEntity();
                        if (category != null) {
                            Function2<? super CategoryItem, ? super Integer, Unit> listener = categoryListener;
                            if (listener != null) {
                                listener.invoke(category, position);
                            }
                        }
                    }
                }

                @Override
                public void onClick(View view) {
                    this.handleCategoryClick(view);
                }
            });

            holder = categoryViewHolder;
        }

        return holder;

    }

    public SquareListAdapter(@Nullable List<SquareListItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public SquareListAdapter(List items, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, no list was given, so the adapter starts empty.
        this((mask & 1) != 0 ? null : items);
    }

    public SquareListAdapter() {
        this(null, 1, null);
    }
}
