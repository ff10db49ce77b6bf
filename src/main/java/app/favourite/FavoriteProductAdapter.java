/*
 * Shows favourited products in a grid, grouped under full-width store title rows (item type 1)
 * followed by product cells (item type 2), and keeps a list of selected products for a select
 * mode. Data enters through the constructor, setNewData, addItem or addItems and leaves through
 * removeItem or removeItems. Every item insert or remove notification reaches an observer that
 * calls notifySelectionChanged, which reports the selected count and whether all products are
 * selected. Clicks, select mode and the filter key are read from the AdapterCallbacks object each
 * time they are needed, so they can be set after construction. The adapter must be attached to a
 * RecyclerView whose layout manager is already a GridLayoutManager, because attaching installs the
 * span lookup and binding measures each product row through it.
 */
package app.favourite;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.favourite.list.FavouriteListFragment.Mode;
import app.home.model.PriceEntity;
import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.image.util.PriceFormatter;
import app.image.util.ResourceUtils;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreIdsKt;
import app.ui.binding3.FavProductItemBinding;
import app.ui.binding3.ProductFavTitleItemBinding;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteProductAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list in display order; positions handed to RecyclerView and to the callbacks are
     * indexes into this list.
     */
    public final List<ProductFavItem> items = new ArrayList<>();
    /**
     * Set in onAttachedToRecyclerView and null until then; getRecyclerView throws while it is
     * null.
     */
    public RecyclerView recyclerView;

    /**
     * Created with the adapter and never replaced; its suppliers and callbacks are read at use
     * time, so setting one takes effect on the next click, bind or notification.
     */
    @NotNull
    public final AdapterCallbacks callbacks = new AdapterCallbacks();

    // Cached list for group products
    public final List<ProductFavouriteEntity> groupProducts = new ArrayList<>();
    // Cached list for group positions
    public final List<Integer> groupPositions = new ArrayList<>();
    // Selected products list
    @NotNull
    public final List<ProductFavItem> selectedItems = new ArrayList<>();

    /**
     * The observer is registered before the list is filled, and the initial fill writes the list
     * directly without notifications, so no selection-change callback fires for the constructor
     * data. Null or empty data leaves the adapter empty.
     */
    public FavoriteProductAdapter(@Nullable List<ProductFavItem> data) {
        // 插入或删除数据后通知选中状态变化
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // An insert can change whether every product is selected, e.g. a new unselected
                // product turns all-selected from true to false, so the count and flag are
                // reported again.
                notifySelectionChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Removals pass through removeItemAt, which has already taken the item out of
                // selectedItems, so the reported count is current.
                notifySelectionChanged();
            }
        });
        this.items.clear();
        if (data != null && !data.isEmpty()) {
            this.items.addAll(data);
        }
    }

    public FavoriteProductAdapter() {
        this(null);
    }

    //<editor-fold desc="RecyclerView">
    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the span lookup and the row measurement in getGroupPositions can reach the
        // layout manager later.
        this.recyclerView = recyclerView;
        // 设置 spanSizeLookup
        setupSpanSizeLookup();
    }

    /**
     * Returns the item's own type; for a position outside the list the default type 0 comes back,
     * which onCreateViewHolder treats as a product cell.
     */
    @Override
    public int getItemViewType(int position) {
        final ProductFavItem item = getItem(position);
        return item != null ? item.getItemType() : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Picks the binding by holder class rather than by view type. A product holder whose item has
     * no product entity is not rebound. The adapter position is passed on so bindProductHolder can
     * find the grid row.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ProductFavItem favItem = getItem(position);
        if (favItem != null) {
            if (holder instanceof SimpleViewHolder) {
                SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
                bindStoreHolder(simpleViewHolder, favItem.getStoreEntity());
            } else if (holder instanceof FavProductViewHolder) {
                FavProductViewHolder favViewHolder = (FavProductViewHolder) holder;
                ProductFavouriteEntity favProduct = favItem.getProductFavEntity();
                if (favProduct != null) {
                    bindProductHolder(favViewHolder, favProduct, position);
                }
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if(viewType == 1) {
            final ProductFavTitleItemBinding binding = ProductFavTitleItemBinding.inflate(
                    ViewExtKt.layoutInflater(parent), parent, false);
            SimpleViewHolder simpleViewHolder = new SimpleViewHolder(binding);

            holder = simpleViewHolder;
            // A tap on a title passes the store of that row to the store click callback, if one is
            // set.
            holder.itemView.setOnClickListener(v -> {
                final int position = simpleViewHolder.getLayoutPosition();
                final ProductFavItem entity = getItem(position);
                if(entity != null) {
                    Function3<FavoriteProductAdapter, Integer, StoreEntity, Unit> clickCallback =
                            getCallbacks().getStoreClickCallback();
                    if(clickCallback != null) {
                        clickCallback.invoke(FavoriteProductAdapter.this,
                                position, entity.getStoreEntity());
                    }
                }
            });
        } else {
            final FavProductItemBinding binding = FavProductItemBinding.inflate(
                    ViewExtKt.layoutInflater(parent), parent, false);
            FavProductViewHolder favViewHolder = new FavProductViewHolder(binding);

            holder = favViewHolder;
            // In select mode a tap toggles the product's selection and does not reach the item
            // click callback.
            holder.itemView.setOnClickListener(v -> {
                final int position = favViewHolder.getLayoutPosition();
                final ProductFavItem entity = getItem(position);
                if(entity != null) {
                    // 是否是选择模式
                    if(isSelectMode()) {
                        toggleProductSelection(position, entity);
                    } else {
                        Function3<FavoriteProductAdapter, Integer, ProductFavItem, Unit> clickCallback =
                                getCallbacks().getItemClickCallback();
                        if(clickCallback != null) {
                            clickCallback.invoke(FavoriteProductAdapter.this,
                                    position, entity);
                        }
                    }
                }
            });
            // In select mode a long press toggles selection just like a tap; otherwise it goes to
            // the long-click callback.
            holder.itemView.setOnLongClickListener(v -> {
                final int position = favViewHolder.getLayoutPosition();
                final ProductFavItem entity = getItem(position);
                if(entity != null) {
                    if(isSelectMode()) {
                        toggleProductSelection(position, entity);
                    } else {
                        Function3<FavoriteProductAdapter, Integer, ProductFavItem, Unit> longClickCallback =
                                getCallbacks().getItemLongClickCallback();
                        if(longClickCallback != null) {
                            longClickCallback.invoke(FavoriteProductAdapter.this,
                                    position, entity);
                        }
                    }
                }
                // Returning true consumes the press, so the click listener does not also fire
                // after a long press.
                return true; // 记得处理完要return true
            });
        }
        return holder;
    }
    //</editor-fold>

    //<editor-fold desc="Data">

    @NotNull
    public final AdapterCallbacks getCallbacks() {
        return this.callbacks;
    }

    public final boolean hasNoItems() {
        return this.items.isEmpty();
    }

    /**
     * Bounds-checked lookup: -1 (what getLayoutPosition gives for a holder without a position) or
     * any index past the end returns null instead of throwing.
     */
    @Nullable
    public final ProductFavItem getItem(int position) {
        return (position >= 0 && position < this.items.size()) ? this.items.get(position) : null;
    }

    /**
     * Replaces the whole list and keeps only the selections that are still present, matched by
     * equals. notifyDataSetChanged reaches the observer's onChanged, which is not overridden, so
     * no selection-change callback is sent here.
     */
    public final void setNewData(@Nullable List<ProductFavItem> data) {
        this.items.clear();
        if(data != null && !data.isEmpty()) {
            this.items.addAll(data);
        }
        this.selectedItems.retainAll(this.items);
        this.notifyDataSetChanged();
    }

    /**
     * Places one product under its store. If a title for the same store exists, the product goes
     * right after the first such title. Otherwise a new title and the product are added as a pair:
     * to the top when the list is empty or the store matches the filter key, else before the
     * second store's title. Example: [T(A), P(A1), T(B), P(B1)] plus a product of store C gives
     * [T(A), P(A1), T(C), P(C1), T(B), P(B1)].
     */
    public final void addItem(@NotNull ProductFavItem entity) {
        // 先找当前列表是否有对应Store
        int storeIndex = -1;
        int index = 0;
        for (ProductFavItem item : this.items) {
            if (item.getItemType() == 1 &&
                    StoreIdsKt.isSameStore(item.getStoreEntity(), entity.getStoreEntity())) {
                storeIndex = index;
                break;
            }
            index++;
        }
        // 如果已有对应Store，则插入到该Store标题之后
        if (storeIndex != -1) {
            // storeIndex points at the title, so +1 makes the product the first one in that
            // store's group.
            this.items.add(storeIndex + 1, entity);
            this.notifyItemInserted(storeIndex + 1);
        } else {
            List<ProductFavItem> entities = new ArrayList<ProductFavItem>();
            entities.add(new ProductFavItem(1, entity.getStoreEntity(),
                    null));
            entities.add(entity);
            // 如果添加的是店铺中的商品，则优先放在前面
            if(!hasNoItems() && !isFilterMatch(entity)) {
                int targetIndex = findStoreGroupStart();
                if(targetIndex != -1) {
                    this.items.addAll(targetIndex, entities);
                    this.notifyItemRangeInserted(targetIndex, entities.size());
                } else {
                    // The list holds only one store, so the pair is appended; group=true skips the
                    // merge with the last store in addItems.
                    addItems(entities, true);
                }
            } else {
                items.addAll(0, entities);
                notifyItemRangeInserted(0, entities.size());
            }
        }
    }

    /**
     * Appends a page of items. When group is false and the first new item has the same store as
     * the current last item, every item of that store in data is pulled out. Its products are
     * appended first, continuing the existing group, and its title is dropped so the store is not
     * shown twice; the other items follow. Example: a list ending in P(A1) with data [T(A), P(A2),
     * T(B), P(B1)] ends in P(A1), P(A2), T(B), P(B1).
     */
    public final void addItems(@Nullable List<ProductFavItem> data,
                               boolean group) {
        if(data == null || data.isEmpty()) {
            return;
        }

        final ProductFavItem firstItem = CollectionsKt.first(data);
        final ProductFavItem targetItem = CollectionsKt.lastOrNull(items);
        // 如果数据的第一个实体和集合的最后一个实体是同一个Store，则需要进行分组
        if(targetItem != null && firstItem.isSameStore(targetItem)
                && !group) {
            List<ProductFavItem> firstItems = new ArrayList<>();
            List<ProductFavItem> secondItems = new ArrayList<>();
            List<ProductFavItem> insertItems = new ArrayList<>();
            // Working on a copy leaves the caller's list unchanged when the matching items are
            // removed below.
            insertItems.addAll(data); // 先加入再分开
            for(ProductFavItem item : insertItems) {
                if(item.isSameStore(targetItem)) {
                    firstItems.add(item);
                    // 优先进行插入
                    if(item.getItemType() == 2) {
                        secondItems.add(item);
                    }
                }
            }
            // 删除同一个Store的
            insertItems.removeAll(firstItems);
            // Two separate range inserts at the end, each start index taken from the list size
            // after its own addAll.
            if(!secondItems.isEmpty()) {
                this.items.addAll(secondItems);
                this.notifyItemRangeInserted(this.items.size() - secondItems.size(),
                        secondItems.size());
            }
            if(!insertItems.isEmpty()) {
                this.items.addAll(insertItems);
                this.notifyItemRangeInserted(this.items.size() - insertItems.size(),
                        insertItems.size());
            }
        } else { // 否则直接添加
            this.items.addAll(data);
            // The start index is the old size, e.g. 10 items plus 4 new gives
            // notifyItemRangeInserted(10, 4).
            this.notifyItemRangeInserted(this.items.size() - data.size(), data.size());
        }
    }

    /**
     * Removes the first item equal to productFavItem. With remove=true it then checks the store
     * and removes the store's lone remaining item as well. That inner call passes false, so it
     * stops after one level.
     */
    public final void removeItem(@Nullable ProductFavItem productFavItem,
                                 boolean remove) {
        // Remove target item by position
        if(!hasNoItems() && productFavItem != null) {
            int position = this.items.indexOf(productFavItem);
            if(position != -1) {
                removeItemAt(position);
                // If our store doesn't have any more product, it should be removed.
                if(remove) {
                    // The item must have a non-null store entity, since getStoreId is called on it
                    // directly.
                    removeSingleMatch(productFavItem.getStoreEntity().getStoreId());
                }
            }
        }
    }

    /**
     * Each removal uses remove=true, so a store's last item goes once its other items are gone.
     * Every removal sends its own notifyItemRemoved and selection-change callback.
     */
    public final void removeItems(@Nullable List<ProductFavItem> items) {
        // Remove a list of details
        if(!hasNoItems() && items != null && !items.isEmpty()) {
            for(ProductFavItem entity : items) {
                removeItem(entity, true);
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Selection">

    private boolean isSelectMode() {
        // True only when a supplier is set and returns Mode.Select; with no supplier the adapter
        // is never in select mode.
        Function0<Mode> selectModeSupplier = this.callbacks.getSelectMode();
        return (selectModeSupplier != null ? selectModeSupplier.invoke() : null)
                == Mode.Select;
    }

    /**
     * Sets the flag on every item that has a product entity and rebinds everything. It then
     * rebuilds selectedItems from scratch, so the list holds each type-2 item once, or nothing
     * when deselecting. The callback is sent directly because notifyDataSetChanged does not reach
     * the observer's overridden methods.
     */
    public final void selectAll(boolean select) {
        if(hasNoItems()) {
            return;
        }
        for (ProductFavItem item : this.items) {
            ProductFavouriteEntity productDetailsEntity = item.getProductFavEntity();
            if (productDetailsEntity != null) {
                productDetailsEntity.setSelected(select);
            }
        }
        this.notifyDataSetChanged();
        this.selectedItems.clear();
        // 选中
        if(select) {
            for (ProductFavItem item : this.items) {
                if(item.getItemType() == 2) {
                    this.selectedItems.add(item);
                }
            }
        }
        notifySelectionChanged();
    }

    /**
     * Updates both the entity's flag, which bindProductHolder reads, and selectedItems, which the
     * callback counts. Items without a product entity, such as store titles, are ignored.
     * notifyItemChanged redraws only this one cell.
     */
    public final void setItemSelected(int position,
                                      @NotNull ProductFavItem entity,
                                      boolean selected) {
        final ProductFavouriteEntity favouriteEntity = entity.getProductFavEntity();
        if (favouriteEntity != null) {
            favouriteEntity.setSelected(selected);
            if(selected) {
                this.selectedItems.add(entity);
            } else {
                this.selectedItems.remove(entity);
            }
            this.notifyItemChanged(position);
            notifySelectionChanged();
        }
    }

    @NotNull
    public final List<ProductFavItem> getSelectedItems() {
        // Returns the adapter's own list, which changes as items are selected, deselected and
        // removed.
        return this.selectedItems;
    }
    //</editor-fold>

    //<editor-fold desc="Utils">

    private void removeItemAt(int position) {
        if (position >= 0 && position < this.items.size()) {
            // The removed element also leaves selectedItems before notifyItemRemoved, so the
            // observer's selection callback sees the reduced count.
            this.selectedItems.remove(this.items.remove(position));
            this.notifyItemRemoved(position);
        }
    }

    /**
     * Reports the adapter, the number of selected items and whether every product is selected;
     * does nothing when no callback is set.
     */
    private void notifySelectionChanged() {
        Function3<FavoriteProductAdapter, Integer, Boolean, Unit> selectionChangedCallback =
                this.callbacks.getSelectionChangedCallback();
        if(selectionChangedCallback != null) {
            selectionChangedCallback.invoke(this,
                    this.selectedItems.size(), isAllSelected());
        }
    }

    /**
     * Returns the index of the first store title whose store differs from the first item's store,
     * which is where the second store group begins. Returns -1 when the list is empty or holds a
     * single store. addItem inserts new stores there so the first group stays on top.
     */
    private int findStoreGroupStart() {
        int position = -1;
        final ProductFavItem groupItem =
                CollectionsKt.firstOrNull(this.items);
        if(groupItem != null) {
            int index = 0;
            // 找到第一个与首个Store不同的Store标题
            for (ProductFavItem item : this.items) {
                if(item.getItemType() == 1 &&
                        !StoreIdsKt.isSameStore(item.getStoreEntity(), groupItem.getStoreEntity())) {
                    return index;
                }
                index++;
            }
        }
        return position;
    }

    /**
     * A null or empty id does nothing. Counts the items whose store id equals storeId and removes
     * the match only when exactly one is left, e.g. [T(A)] after P(A1) went; zero or two or more
     * matches leave the list as it is.
     */
    private void removeSingleMatch(String storeId) {
        if(storeId == null || storeId.isEmpty()) {
            return;
        }
        List<ProductFavItem> storeItems = new ArrayList<>();
        for (ProductFavItem item : this.items) {
            if(Intrinsics.areEqual(item.getStoreEntity().getStoreId(), storeId)) {
                storeItems.add(item);
            }
        }
        if(storeItems.size() == 1) {
            ProductFavItem target = CollectionsKt.first(storeItems);
            removeItem(target, false);
        }
    }

    /**
     * Gives the cell the height of the tallest product in its grid row so the cells of a row line
     * up. resolveItemHeight is asked for each product of the row, and the largest result, starting
     * from 0, is set on itemView. A row with no products leaves the height as it was.
     */
    private void applyHolderPadding(FavProductViewHolder holder, int groupPosition) {
        List<ProductFavouriteEntity> entities = getGroupProducts(groupPosition);
        if(entities.isEmpty()) {
            return;
        }
        int maxItemHeight = 0;
        for (ProductFavouriteEntity entity : entities) {
            int height = FavProductViewHolder.companion.resolveItemHeight(
                    holder, entity);
            maxItemHeight = RangesKt.coerceAtLeast(maxItemHeight, height);
        }
        final View itemView = holder.itemView;
        ViewExtKt.setHeightExt(itemView, maxItemHeight);
    }

    /**
     * For a product position, collects the product entities of every position in the same grid
     * row. Title rows and positions outside the list drop out through the null checks. The result
     * is the shared groupProducts list, cleared on every call, so the caller must use it before
     * calling again. Any position that is not a product gets an empty list.
     */
    private List<ProductFavouriteEntity> getGroupProducts(int position) {
        final ProductFavItem item = getItem(position);
        if(item != null && item.getItemType() == 2) {
            final List<Integer> positions = getGroupPositions(position);
            groupProducts.clear();
            // 赋值同一行的products
            for (int pos : positions) {
                final ProductFavItem innerGroupItem = getItem(pos);
                final ProductFavouriteEntity innerFavEntity = innerGroupItem != null ?
                        innerGroupItem.getProductFavEntity() : null;
                if(innerFavEntity != null) {
                    groupProducts.add(innerFavEntity);
                }
            }
            return groupProducts;
        }
        return CollectionsKt.emptyList();
    }
    //</editor-fold>

    //<editor-fold desc="Binding">
    private void bindStoreHolder(SimpleViewHolder holder, StoreEntity storeEntity) {
        // Loads the store logo with the store logo options and shows the store name; it reads both
        // from the store entity without a null check.
        final ProductFavTitleItemBinding binding = holder.getBinding();
        ImageViewKt.loadImageWithDefaults(binding.storeLogoIv, storeEntity.getLogoUrl(),
                ImageUtils.storeLogoOptions(), null, null, 12, null);
        binding.storeNameTv.setText(storeEntity.getStoreName());
    }

    /**
     * groupIndex is the adapter position, which applyHolderPadding uses to find the row; the row
     * height is set before the content is bound.
     */
    private void bindProductHolder(FavProductViewHolder holder,
                                   ProductFavouriteEntity product,
                                   int groupIndex) {

        applyHolderPadding(holder, groupIndex);

        final FavProductItemBinding binding = holder.getViewBinding();

        // An unavailable product shows the sold-out label and the mask, and both price views are
        // disabled.
        binding.favProductSoldOutTv.setVisibility(product.isAvailable() ? View.GONE : View.VISIBLE);
        binding.favProductMack.setVisibility(product.isAvailable() ? View.GONE : View.VISIBLE);
        // The check indicator is visible only in select mode. Outside it the indicator is forced
        // unselected whatever the entity's flag, because cells are reused across modes.
        binding.selectedIv.setVisibility(isSelectMode() ? View.VISIBLE : View.GONE);
        binding.selectedIv.setSelected(isSelectMode() ? product.isSelected() : false);
        binding.favProductPriceTv.setEnabled(product.isAvailable());
        binding.favProductComparePriceTv.setEnabled(product.isAvailable());

        // Uses the empty-product icon as placeholder, crops the image to the center and caches it
        // on disk in all forms.
        final BaseRequestOptions<?> baseOptions = ImageUtils.buildOptions(
                R.drawable.icon_product_empty, new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The cast requires buildOptions to return a RequestOptions instance.
        final RequestOptions options = (RequestOptions) baseOptions;
        ImageViewKt.loadImageWithDefaults(binding.favProductImageIv, product.getImageUrl(),
                options, null, null, 12, null);
        binding.favProductTitleTv.setText(product.getTitle());

        final PriceEntity priceEntity = product.getPrice();
        final PriceEntity comparePriceEntity = product.getCompareAtPrice();
        // In each of the three cases every price view's visibility is set again, so a reused cell
        // keeps nothing from its previous product.
        if (priceEntity != null && comparePriceEntity != null) {
            binding.favProductPriceLl.setVisibility(View.VISIBLE);
            binding.favProductPriceTv.setVisibility(View.VISIBLE);
            binding.favProductComparePriceTv.setVisibility(View.VISIBLE);
            binding.favProductPriceTv.setText(PriceFormatter.formatPriceWithOptions(
                    priceEntity.getAmount(), priceEntity.getCurrency(), true));
            binding.favProductPriceTv.setTextColor(
                    ResourceUtils.getResourceColor(R.color.fav_product_price_color));
            // 划线原价
            TextPaint paint = binding.favProductComparePriceTv.getPaint();
            // setFlags replaces all paint flags with strike-through and anti-alias instead of
            // adding them to the existing flags.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            binding.favProductComparePriceTv.setText(PriceFormatter.formatPriceWithOptions(
                    comparePriceEntity.getAmount(), comparePriceEntity.getCurrency(), true));
        } else if (priceEntity != null) {
            binding.favProductPriceLl.setVisibility(View.VISIBLE);
            binding.favProductPriceTv.setVisibility(View.VISIBLE);
            binding.favProductComparePriceTv.setVisibility(View.GONE);
            binding.favProductPriceTv.setText(PriceFormatter.formatPriceWithOptions(
                    priceEntity.getAmount(), priceEntity.getCurrency(), true));
            binding.favProductPriceTv.setTextColor(
                    ResourceUtils.getResourceColor(R.color.fav_product_compare_price_color));
        } else {
            binding.favProductPriceLl.setVisibility(View.GONE);
            binding.favProductPriceTv.setVisibility(View.GONE);
            binding.favProductComparePriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * Store titles take the full span count, so each gets its own row; every other item takes one
     * cell. With 2 spans, for example, a store with 3 products uses one row of 2 cells and one row
     * of 1. Both caches are enabled because getGroupPositions calls getSpanGroupIndex many times
     * while binding.
     */
    private void setupSpanSizeLookup() {
        final GridLayoutManager gridLayoutManager = getGridLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup =
                new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == 1 ?
                        gridLayoutManager.getSpanCount() : 1;
            }
        };
        spanSizeLookup.setSpanIndexCacheEnabled(true);
        spanSizeLookup.setSpanGroupIndexCacheEnabled(true);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * Throws IllegalArgumentException when used before onAttachedToRecyclerView.
     */
    private RecyclerView getRecyclerView() {
        final RecyclerView recyclerView = this.recyclerView;
        if(recyclerView == null) {
            throw new IllegalArgumentException("adapter: " + this +
                    " not bind to recyclerView");
        }
        return recyclerView;
    }

    /**
     * Throws unless the layout manager is a GridLayoutManager; span setup and row measurement both
     * depend on it.
     */
    private GridLayoutManager getGridLayoutManager() {
        GridLayoutManager gridLayoutManager;
        final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        gridLayoutManager = (GridLayoutManager) (layoutManager instanceof GridLayoutManager ? layoutManager : null);
        if (gridLayoutManager == null) {
            throw new IllegalArgumentException("layoutManager must be GridLayoutManager!");
        }
        return gridLayoutManager;
    }

    /**
     * True when the filter key supplier returns the item's store id. Without a supplier the key is
     * null, which matches only an item whose store id is also null.
     */
    private boolean isFilterMatch(ProductFavItem item) {
        Function0<String> filterKeySupplier = this.callbacks.getFilterKey();
        String filterKey = (filterKeySupplier != null ? filterKeySupplier.invoke() : null);
        return Intrinsics.areEqual(filterKey, item.getStoreEntity().getStoreId());
    }

    /**
     * An empty list gives false. Otherwise the result is true unless some product item with an
     * entity is unselected, so a list holding only titles gives true.
     */
    private boolean isAllSelected() {
        if(hasNoItems()) {
            return false;
        }
        // 寻找是否有未选中的商品
        boolean anyUnselected = CollectionsKt.any(this.items,
                it -> it.getItemType() == 2 &&
                        it.getProductFavEntity() != null &&
                        !it.getProductFavEntity().isSelected());
        return !anyUnselected;
    }

    /**
     * Flips the entity's current flag through setItemSelected, so selectedItems and the callback
     * follow it.
     */
    private void toggleProductSelection(int position, ProductFavItem item) {
        ProductFavouriteEntity favouriteEntity = item.getProductFavEntity();
        if (favouriteEntity != null) {
            setItemSelected(position, item,
                    !favouriteEntity.isSelected());
        }
    }

    /**
     * Finds the positions in the grid row of position; a row holds at most spanCount items, so
     * scanning spanCount either side is enough. Example with 2 spans and [T(A), P, P, P, T(B)]:
     * span groups are 0, 1, 1, 2, 3. Position 2 gives [1, 2] and position 3 gives [3], since the
     * next title needs a full row. The result is the shared groupPositions list, cleared on each
     * call.
     */
    private List<Integer> getGroupPositions(int position) {
        int i;
        final int spanCount = getGridLayoutManager().getSpanCount();
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = getGridLayoutManager().getSpanSizeLookup();
        final int spanGroup = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        groupPositions.clear();
        // 获取同一行的所有position
        for(i = position - spanCount; i <= position + spanCount; i++) {
            final int listGroup = spanSizeLookup.getSpanGroupIndex(i, spanCount);
            if(listGroup == spanGroup) {
                groupPositions.add(i);
            }
        }
        return groupPositions;
    }
    //</editor-fold>

    public static final class AdapterCallbacks {
        /**
         * Receives the adapter, the position and the row's store when a title row is tapped.
         */
        @Nullable
        public Function3<? super FavoriteProductAdapter, ? super Integer,
                ? super StoreEntity, Unit> storeClickCallback;

        /**
         * Receives the adapter, the position and the item when a product is tapped outside select
         * mode.
         */
        @Nullable
        public Function3<? super FavoriteProductAdapter, ? super Integer,
                ? super ProductFavItem, Unit> itemClickCallback;

        /**
         * Receives the adapter, the position and the item on a long press outside select mode.
         */
        @Nullable
        public Function3<? super FavoriteProductAdapter, ? super Integer,
                ? super ProductFavItem, Unit> itemLongClickCallback;

        /**
         * Receives the adapter, the selected count and whether all products are selected, after
         * each insert, removal or selection change.
         */
        @Nullable
        public Function3<? super FavoriteProductAdapter, ? super Integer,
                ? super Boolean, Unit> selectionChangedCallback;

        /**
         * Read by addItem through isFilterMatch: a new store whose id equals this key is placed at
         * the top of the list.
         */
        @Nullable
        public Function0<String> filterKeySupplier;

        /**
         * Queried on every tap, long press and product bind; when it returns Mode.Select, taps
         * change the selection and the check indicator is shown.
         */
        @Nullable
        public Function0<? extends Mode> selectModeSupplier;

        @Nullable
        public final Function0<String> getFilterKey() {
            return this.filterKeySupplier;
        }

        public final void setFilterKey(
                @Nullable Function0<String> filterKey) {
            this.filterKeySupplier = filterKey;
        }

        @Nullable
        public final Function0<Mode> getSelectMode() {
            return (Function0<Mode>) this.selectModeSupplier;
        }

        public final void setSelectMode(
                @Nullable Function0<? extends Mode> supplier) {
            this.selectModeSupplier = supplier;
        }

        @Nullable
        public final Function3<FavoriteProductAdapter, Integer,
                StoreEntity, Unit> getStoreClickCallback() {
            // Casts the wildcard-typed field to the exact type so the adapter can invoke it with
            // its own argument types; the getters below do the same.
            return (Function3<FavoriteProductAdapter, Integer, StoreEntity, Unit>) this.storeClickCallback;
        }

        public final void setStoreClickCallback(
                @Nullable Function3<? super FavoriteProductAdapter,
                        ? super Integer, ? super StoreEntity, Unit> callback) {
            this.storeClickCallback = callback;
        }

        @Nullable
        public final Function3<FavoriteProductAdapter, Integer,
                ProductFavItem, Unit> getItemClickCallback() {
            return (Function3<FavoriteProductAdapter, Integer, ProductFavItem, Unit>) this.itemClickCallback;
        }

        public final void setItemClickCallback(
                @Nullable Function3<? super FavoriteProductAdapter,
                        ? super Integer, ? super ProductFavItem, Unit> callback) {
            this.itemClickCallback = callback;
        }

        @Nullable
        public final Function3<FavoriteProductAdapter, Integer,
                ProductFavItem, Unit> getItemLongClickCallback() {
            return (Function3<FavoriteProductAdapter, Integer, ProductFavItem, Unit>) this.itemLongClickCallback;
        }

        public final void setItemLongClickCallback(
                @Nullable Function3<? super FavoriteProductAdapter,
                        ? super Integer, ? super ProductFavItem, Unit> callback) {
            this.itemLongClickCallback = callback;
        }

        @Nullable
        public final Function3<FavoriteProductAdapter, Integer,
                Boolean, Unit> getSelectionChangedCallback() {
            return (Function3<FavoriteProductAdapter, Integer, Boolean, Unit>) this.selectionChangedCallback;
        }

        public final void setSelectionChangedCallback(
                @Nullable Function3<? super FavoriteProductAdapter,
                        ? super Integer, ? super Boolean, Unit> callback) {
            this.selectionChangedCallback = callback;
        }
    }

}
