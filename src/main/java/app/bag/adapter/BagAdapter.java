/*
 * Drives the shopping bag list: one RecyclerView adapter over a single mutable list of BagItem
 * rows, where each row's item type picks both the layout and the binder (cart product, empty-bag
 * prompt, discount code row, or a nested grid of recommended products). Cart rows get a right-edge
 * swipe-to-delete menu. SwipeRecyclerAdapter tracks the open rows, a touch interceptor closes them
 * on outside taps, and each row's checked flag records whether its menu is open so that rebinding
 * restores it. Quantity buttons edit the row's stock in place and report it to BagItemListener,
 * while deletes and taps go to the listener by layout position. The discount code row is inserted
 * after the last cart row, and its text edits flow to DiscountCodeProvider through a TextWatcher
 * kept in the EditText tag, so that rebind and recycle can remove it.
 */
package app.bag.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.utils.KeyboardHelper;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.widget.DiscountCodeItemView;

import app.bag.item.BagItem;
import app.bag.item.DiscountCodeItem;
import app.bag.item.holder.BagItemViewHolder;
import app.image.util.CollectionUtils;
import app.image.util.ImageUtils;
import app.image.util.PriceFormatter;
import app.image.util.ResourceUtils;
import app.ui.click.DebouncedClickListener;
import app.lifecycle3.RemoteConfigManager;
import shop.product.api.Product.Money;
import shop.product.api.Product.ProductOption;
import shop.product.api.Product.ProductVariant;
import app.book.convert.BookModelConverter;
import app.search.results.GridSpacingDecoration;
import app.search.results.ProductAdapter;
import app.search.results.ProductItem;
import app.swipe.action.SwipeAdapter;
import app.swipe.action.SwipeCallback;
import app.swipe.action.SwipeUtils;
import app.ui.swipe.adapter.SwipeRecyclerAdapter;
import app.ui.tabs.SimpleTextWatcher;
import app.util.ImageLoaderKt;
import app.util.ImageSize;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Bag列表适配器
 */
public class BagAdapter extends RecyclerView.Adapter<BagItemViewHolder> implements SwipeAdapter<BagItemViewHolder> {
    /**
     * Tracks which swipe rows are bound and open; the touch interceptor, setNewData,
     * closeSwipeMenu and recycling all go through this one helper, which is built with this
     * adapter.
     */
    private final SwipeRecyclerAdapter swipeHelper = new SwipeRecyclerAdapter(this);
    /**
     * The single backing list; getData hands out this same instance, so changes made through it
     * must be followed by a notify call, as removeDiscountCodeItemIfNoCart does.
     */
    private final List<BagItem> items;

    /**
     * Optional; every use is guarded by a null check and the field is read at click time, so
     * setting it after binding still takes effect.
     */
    private BagItemListener listener;
    /**
     * Receives clicks from the nested recommendation grids; it is read when the click happens, and
     * when null the clicks are dropped.
     */
    private BagItemActionListener itemListener;
    /**
     * Source and sink of the coupon text; when null, new discount rows start empty and no
     * TextWatcher is attached to the input.
     */
    private DiscountCodeProvider discountCodeProvider;

    public BagAdapter() {
        // 初始化Items空数据
        items = new ArrayList<>();
    }

    /**
     * Reports the index of the first row whose checked flag is set, which onSwipeOpened sets when
     * a row's right-edge menu opens; null rows are skipped. For rows [cart, cart(checked),
     * discount] it returns 1, and -1 when no row is checked.
     */
    @Override
    public int getSwipeMode() {
        for (int i = 0; i < items.size(); i++) {
            final BagItem item = items.get(i);
            if (item == null) {
                continue;
            }

            if (item.isChecked()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The position is ignored; every row maps to the same swipe layout id.
     */
    @Override
    public int mapPosition(int position) {
        return R.id.bag_list_adapter_swipe_layout;
    }

    @Override
    public void attachCallback(SwipeCallback callback) {
        SwipeUtils.refreshSwipe(this, callback);
    }

    /**
     * Only a right-edge drag counts: opening sets the row's checked flag, which bindCartItem reads
     * to reopen the menu without animation when the row is rebound. Out-of-range positions and
     * null rows are ignored.
     */
    @Override
    public void onSwipeOpened(SwipeLayout swipeLayout, int position) {
        if (swipeLayout == null || CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        final SwipeLayout.DragEdge dragEdge = swipeLayout.getDragEdge();
        final BagItem item = position >= 0 && position < items.size() ? items.get(position) : null;
        if (item == null) {
            return;
        }

        if (SwipeLayout.DragEdge.Right.equals(dragEdge)) {
            item.setChecked(true);
        }
    }

    /**
     * Mirror of onSwipeOpened: closing a right-edge menu clears the checked flag so a rebind shows
     * the row closed.
     */
    @Override
    public void onSwipeClosed(SwipeLayout swipeLayout, int position) {
        if (swipeLayout == null || CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        final SwipeLayout.DragEdge dragEdge = swipeLayout.getDragEdge();
        final BagItem item = position >= 0 && position < items.size() ? items.get(position) : null;
        if (item == null) {
            return;
        }

        if (SwipeLayout.DragEdge.Right.equals(dragEdge)) {
            item.setChecked(false);
        }
    }

    @Override
    public void releaseSwipeHolder(SwipeCallback callback,
                                   @NonNull BagItemViewHolder viewHolder) {
        SwipeUtils.releaseSwipeLayout(this, callback, viewHolder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs before child views see the touch, so it can take the gesture away from them.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // 有打开的item且未按在打开的item上时，关闭item并拦截事件
                if (!swipeHelper.hasOpenItem()) {
                    return false;
                }

                // Returning true intercepts the whole gesture, so a tap outside the open row only
                // closes menus and never reaches the row or button beneath it; a touch on the open
                // row itself passes through so its delete button still works.
                if (!swipeHelper.onTouchOpenLayout(e)) {
                    swipeHelper.closeAll();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Re-runs the swipe refresh with this adapter's own helper through attachCallback, the
        // same path an external SwipeCallback takes.
        attachCallback(swipeHelper);
    }

    /**
     * Replaces all rows with the given list's contents; null or empty leaves the list empty. The
     * open position is cleared so the helper does not point at a row that now holds other data.
     */
    public void setNewData(@Nullable List<BagItem> data) {
        items.clear();
        if (!CollectionUtils.isCollectionEmpty(data)) {
            items.addAll(data);
        }
        swipeHelper.clearOpenPosition();
        notifyDataSetChanged();
    }

    /**
     * Empties every row, the discount and recommendation rows included, and redraws.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Only an existing index is accepted, so a position in 0..size-1 shifts the current row down;
     * a position equal to size() is ignored, as is a null item.
     */
    public void insertItem(@IntRange(from = 0) int position, @Nullable BagItem item) {
        if (item == null) {
            return;
        }

        if (position < 0 || position >= items.size()) {
            return;
        }

        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes one row and then drops the discount row if no cart row remains, which can raise a
     * second removal notification.
     */
    public void remove(@IntRange(from = 0) int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        items.remove(position);
        notifyItemRemoved(position);

        // 购物车为空时移除优惠码Item
        removeDiscountCodeItemIfNoCart();
    }

    /**
     * 删除推荐项
     */
    public void removeRecommendItem() {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        // Only the last row is checked; a recommendation row anywhere else stays in place.
        final int position = items.size() - 1;
        final BagItem lastItem = items.get(position);
        if (lastItem.getItemType() == BagItem.TYPE_RECOMMENDATION) {
            items.remove(lastItem);
            notifyItemRemoved(position);
        }
    }

    /**
     * 追加推荐数据，若末尾已有推荐项则先移除
     */
    public void appendRecommendItem(@NonNull BagItem item) {
        // An empty list takes nothing, so a recommendation row can only follow existing rows.
        if (CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        // With n rows: if the last one (index n-1) is a recommendation, it is swapped for the new
        // one and reported as a change at n-1; otherwise the new row lands at n and is reported as
        // inserted. For example, 3 rows ending in a recommendation stay 3 rows, with row 2
        // changed.
        final int position = items.size() - 1;
        final BagItem lastItem = items.get(position);
        boolean replaced = false;
        if (lastItem.getItemType() == BagItem.TYPE_RECOMMENDATION) {
            items.remove(lastItem);
            replaced = true;
        }
        items.add(item);
        if (replaced) {
            notifyItemChanged(position);
        } else {
            notifyItemInserted(position + 1);
        }
    }

    /**
     * 删除成功后若购物车为空，移除优惠码Item
     */
    public void removeDiscountCodeItemIfNoCart() {
        // Goes through getData, which is the live list, so the removal below edits the adapter's
        // rows directly.
        final List<BagItem> data = getData();
        if (CollectionUtils.isCollectionEmpty(data)) {
            return;
        }

        boolean hasCart = false;
        int index = -1;
        // The loop stops at the first cart row, and any cart row cancels the removal. With no cart
        // row it runs to the end, so index ends at the last discount row; for [empty-cart,
        // discount, recommendation] index is 1 and that row is removed.
        for (int i = 0; i < data.size(); i++) {
            final int type = data.get(i).getItemType();
            if (type == BagItem.TYPE_CART) {
                hasCart = true;
                break;
            }
            if (type == BagItem.TYPE_DISCOUNT_CODE) {
                index = i;
            }
        }
        if (hasCart) {
            return;
        }

        if (index == -1) {
            return;
        }
        data.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Swaps in the new row at an existing index and rebinds it; null items and out-of-range
     * positions change nothing.
     */
    public void replaceItem(@IntRange(from = 0) int position, @Nullable BagItem item) {
        if (item == null) {
            return;
        }

        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * 改变优惠code
     */
    public void updateDiscountCode(@NonNull String code) {
        // Only the first discount row is updated. It is still redrawn when it holds no
        // DiscountCodeItem, and nothing is notified when no such row exists.
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            final BagItem item = items.get(i);
            if (item.getItemType() != BagItem.TYPE_DISCOUNT_CODE) {
                continue;
            }

            index = i;
            DiscountCodeItem discountCodeItem = item.getDiscountCode();
            if (discountCodeItem != null) {
                discountCodeItem.setCode(code);
            }
            break;
        }

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void setDiscountCodeProvider(@NonNull DiscountCodeProvider discountCodeProvider) {
        this.discountCodeProvider = discountCodeProvider;
    }

    public void setListener(BagItemListener listener) {
        this.listener = listener;
    }

    public void setItemListener(BagItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    public List<BagItem> getData() {
        return items;
    }

    /**
     * The upper bound for the plus button comes from remote config. Backordered variants may go up
     * to it; others are also capped by stock, clamped to at least 0. With a config of 10:
     * availableQuantity 3 gives 3, 25 gives 10, -1 gives 0, and any backorder variant gives 10.
     */
    private int getMaxQuantity(@NonNull ProductVariant product) {
        // Max quantity
        final long maxLimitQuantity = RemoteConfigManager.getMaxChangeQuantity();
        int maxQuantity = (int) maxLimitQuantity;
        if (product.allowBackorder) {
            return maxQuantity;
        }

        return androidx.core.math.MathUtils.clamp(product.availableQuantity, 0, maxQuantity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type is the row's itemType. It must match the cases in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    /**
     * Index of the first cart row, or -1 when there is none.
     */
    public int findFirstCartItemIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == BagItem.TYPE_CART) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans from the end so the result is the last cart row; addDiscountCodeItem inserts just
     * after it.
     */
    private int findLastCartItemIndex() {
        if (items.isEmpty()) {
            return -1;
        }

        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getItemType() == BagItem.TYPE_CART) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private BagItem findDiscountCodeItem() {
        for (BagItem item : items) {
            if (item.getItemType() == BagItem.TYPE_DISCOUNT_CODE) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    public BagItem getItemAt(@IntRange(from = 0) int position) {
        // Bounds-checked lookup: any index outside 0..size-1 gives null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * True also for an empty list, and when only non-cart rows such as recommendations or the
     * empty-bag row remain.
     */
    public boolean isCartEmpty() {
        for (BagItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.getItemType() == BagItem.TYPE_CART) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns a new list of TYPE_CART rows. Changing it does not touch the adapter.
     */
    @NonNull
    public List<BagItem> getCartItems() {
        final LinkedList<BagItem> cartItems = new LinkedList<>();
        for (BagItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.getItemType() == BagItem.TYPE_CART) {
                cartItems.add(item);
            }
        }

        return cartItems;
    }

    /**
     * Returns a new list of TYPE_RECOMMENDATION rows. Changing it does not touch the adapter.
     */
    @NonNull
    public List<BagItem> getRecommendItems() {
        final LinkedList<BagItem> recommendItems = new LinkedList<>();
        for (BagItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.getItemType() == BagItem.TYPE_RECOMMENDATION) {
                recommendItems.add(item);
            }
        }

        return recommendItems;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Reads only the first TYPE_DISCOUNT_CODE row. Returns "" when there is no such row or it
     * holds no DiscountCodeItem.
     */
    @NonNull
    public String getDiscountCode() {
        for (BagItem item : items) {
            if (item.getItemType() != BagItem.TYPE_DISCOUNT_CODE) {
                continue;
            }

            DiscountCodeItem discountCodeItem = item.getDiscountCode();
            if (discountCodeItem != null) {
                return discountCodeItem.getCode();
            }
            break;
        }

        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull BagItemViewHolder holder, int position) {
        // 数据绑定
        BagItem item = items.get(position);
        if (item == null) {
            return;
        }

        // Each type goes to its own binder; a type with no case binds nothing and keeps whatever
        // the inflated layout shows.
        int itemType = item.getItemType();
        switch (itemType) {
            case BagItem.TYPE_CART:
                bindCartItem(holder, position);
                break;
            case BagItem.TYPE_EMPTY_CART:
                bindEmptyShopping(holder);
                break;
            case BagItem.TYPE_RECOMMENDATION:
                bindRecommendItem(holder, position);
                break;
            case BagItem.TYPE_DISCOUNT_CODE:
                bindDiscountCodeItem(holder, position);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                int viewType) {
        // 显示界面生成
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout chosen here must contain the views its binder reads by id; unknown types fall
        // back to the cart layout.
        switch (viewType) {
            case BagItem.TYPE_RECOMMENDATION:
                return new BagItemViewHolder(
                        inflater.inflate(R.layout.adapter_bag_recommend_product_item, parent, false));
            case BagItem.TYPE_CART:
                return new BagItemViewHolder(inflater.inflate(R.layout.adapter_bag_item, parent, false));
            case BagItem.TYPE_EMPTY_CART:
                return new BagItemViewHolder(
                        inflater.inflate(R.layout.adapter_bag_removed_empty_item, parent, false));
            case BagItem.TYPE_DISCOUNT_CODE:
                return new BagItemViewHolder(inflater.inflate(R.layout.adapter_bag_discount_code_item,
                        parent,
                        false));
            default:
                return new BagItemViewHolder(
                        inflater.inflate(R.layout.adapter_bag_item, parent, false));
        }
    }

    @Override
    public void onViewRecycled(@NonNull BagItemViewHolder holder) {
        super.onViewRecycled(holder);
        // 清除DiscountItem的TextChangedListener
        final DiscountCodeItemView discountCodeItemView =
                (DiscountCodeItemView) holder.getView(R.id.discount_code_item_view);
        // The TextWatcher added by bindDiscountCodeItem is kept in the EditText's tag; removing it
        // here stops a recycled view from pushing text into the provider once it shows another
        // row. When getView yields null this step is skipped.
        if (discountCodeItemView != null) {
            final EditText etPromoCode = discountCodeItemView.getInputEditText();
            final Object tag = etPromoCode.getTag();
            if (tag instanceof TextWatcher) {
                final TextWatcher textWatcher = (TextWatcher) tag;
                etPromoCode.removeTextChangedListener(textWatcher);
                // 清除tag
                etPromoCode.setTag(null);
            }
        }

        // Releases the recycled row's swipe layout: it is untracked and its listeners detached.
        releaseSwipeHolder(swipeHelper, holder);
    }

    private void bindCartItem(@NonNull BagItemViewHolder holder,
                              final int position) {
        final BagItem item = items.get(position);
        if (item == null) {
            return;
        }

        final ProductVariant product = item.getProduct();
        // Binds only when the row has a product and isSameIdentity() is true; otherwise it returns
        // without touching the views.
        if (product != null && product.isSameIdentity()) {
            // 获取控件
            final SwipeLayout product_swipe_layout =
                    (SwipeLayout) holder.getView(R.id.bag_list_adapter_swipe_layout);
            final FrameLayout right_delete_fl = (FrameLayout) holder.getView(R.id.right_delete_fl);

            // 初始化SwipeLayout item的操作左滑
            product_swipe_layout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // The delete frame is the right-edge drawer. The menu is then set open or closed
            // without animation from the checked flag, so a recycled view shows this row's state,
            // not the previous row's.
            product_swipe_layout.addDrag(SwipeLayout.DragEdge.Right, right_delete_fl);
            if (item.isChecked()) {
                product_swipe_layout.open(false, false, SwipeLayout.DragEdge.Right);
            } else {
                product_swipe_layout.close(false, false);
            }

            // Registers the holder with the helper so closeAll and the touch interceptor can reach
            // this row's layout.
            swipeHelper.bindHolder(holder);

            final ImageView product_image_iv = (ImageView) holder.getView(R.id.product_image_iv);
            final TextView product_name_tv = (TextView) holder.getView(R.id.product_name_tv);
            final TextView product_options_tv = (TextView) holder.getView(R.id.product_options_tv);
            final TextView price_tv = (TextView) holder.getView(R.id.price_tv);
            final TextView compare_price_tv = (TextView) holder.getView(R.id.compare_price_tv);
            final View quantity_sub_iv = holder.getView(R.id.quantity_sub_iv);
            final View quantity_add_iv = holder.getView(R.id.quantity_add_iv);
            final TextView quantity_tv = (TextView) holder.getView(R.id.quantity_tv);
            final View content_cl = holder.getView(R.id.content_cl);

            // Product
            product_name_tv.setText(product.title);

            // Product概图
            final com.bumptech.glide.request.RequestOptions requestOptions = ImageUtils.buildOptions(R.drawable.icon_product_empty,
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            ImageLoaderKt.displayListImage(product_image_iv,
                    BookModelConverter.toImageModelFromPayload(product.imageUrl, product.image),
                    ImageSize.Thumbnail, requestOptions);

            // 属性组合
            final String combinedOption = joinProductOptions(product.options);
            product_options_tv.setText(combinedOption);

            // 价格信息
            bindPrice(compare_price_tv, price_tv, product);

            // 购买数量
            final int quantity = item.getStock();
            // Worked example: stock 4 with a maximum of 5 shows 4 and leaves plus enabled; one tap
            // makes it 5 and disables plus.
            final int maxQuantity = getMaxQuantity(product);

            quantity_tv.setText(String.valueOf(quantity));
            // 数量逻辑处理 通过数量设置增加减少的显示逻辑
            quantity_sub_iv.setEnabled(true);
            // Minus stays enabled at any quantity because a step below 1 is handed to
            // onQuantityChanged instead of being applied; plus is enabled only below the cap.
            quantity_add_iv.setEnabled(quantity < maxQuantity);
            // 减的点击事件
            quantity_sub_iv.setOnClickListener(new TabClickListener(item, holder, quantity_add_iv,
                    maxQuantity, quantity_tv, product));
            // 加的点击事件
            quantity_add_iv.setOnClickListener(v -> {
                // 当前数量
                int currentQuantity = item.getStock();
                // 数量＋1
                currentQuantity += 1;
                // 数量＋1 是否大于 限定数量
                if (currentQuantity > maxQuantity) {
                    // maxQuantity is fixed at bind time while the stock is read live, so with
                    // stock 5 and a cap of 5 the next value 6 is rejected and nothing changes.
                    return;
                }
                // 设置数量
                item.setStock(currentQuantity);
                quantity_add_iv.setEnabled(currentQuantity < maxQuantity);
                // 设置视图
                quantity_tv.setText(String.valueOf(currentQuantity));
                // 通知购物车数量
                if (listener != null) {
                    // The new count, not a delta, is passed together with the product's
                    // externalId, after the row's stock and text are updated.
                    listener.onItemRemoved(product.externalId, currentQuantity);
                }
            });
            // 删除
            right_delete_fl.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // 滑动关闭SwipeLayout
                    closeSwipeMenu();
                    // 移除购物车中单个item点击事件
                    if (listener != null) {
                        // The position is read at click time, so rows inserted or removed since
                        // binding do not shift the target; the menu is closed before the listener
                        // acts.
                        listener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            // 商品内容点击
            content_cl.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // 滑动关闭SwipeLayout
                    closeSwipeMenu();
                    if (listener != null) {
                        // A tap on the product body also closes any open menu first and is
                        // reported through onItemLongClick with the current layout position.
                        listener.onItemLongClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    private void closeSwipeMenu() {
        // Closes every open swipe row, not just the one that was tapped.
        swipeHelper.closeAll();
    }

    private void bindRecommendItem(@NonNull BagItemViewHolder holder,
                                   final int position) {
        final Context context = holder.itemView.getContext();
        final BagItem item = items.get(position);
        if (item == null) {
            return;
        }
        final List<ProductItem> products = item.getAttributes();

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.product_recommend_rcv);
        // The holder's nested RecyclerView is reused across binds, so the two-column layout
        // manager and spacing decoration are added only once; checking the decoration count keeps
        // rebinding from stacking spacing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new FixedGridLayoutManager(context, 2));
        }
        if (recyclerView.getItemAnimator() != null) {
            // 去掉item动画
            recyclerView.setItemAnimator(null);
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration());
        }

        bindRecommendProducts(recyclerView, products);
    }

    /**
     * On a reused grid only the data is swapped. The listeners are set once, when the
     * ProductAdapter is created, and they read itemListener at click time.
     */
    private void bindRecommendProducts(@NonNull RecyclerView recyclerView,
                                       @NonNull List<ProductItem> products) {
        // 填充数据
        if (recyclerView.getAdapter() != null) {
            final ProductAdapter old = (ProductAdapter) recyclerView.getAdapter();
            old.setNewData(products);
        } else {
            final ProductAdapter productAdapter = new ProductAdapter(products);
            productAdapter.bindToRecyclerView(recyclerView);
            productAdapter.setItemClickListener((adapter, view, position) -> {
                if (itemListener == null) {
                    return;
                }

                itemListener.onItemViewClick(productAdapter, view, position);
            });
            productAdapter.setCartClickListener((adapter, view, position) -> {
                ProductItem productItem = adapter.getItem(position);
                // Cart taps on a row without a product are dropped; otherwise the product and its
                // grid position go to onItemQuantityChanged.
                if (itemListener == null || productItem == null
                        || productItem.getProduct() == null) {
                    return;
                }

                itemListener.onItemQuantityChanged(productAdapter, productItem.getProduct(), position);
            });
        }
    }

    /**
     * When compare-at text exists, shows the compare-at price struck through and the price in
     * color_bf0711; otherwise it hides the compare-at view and shows the price in the normal text
     * color. A null price leaves the price text empty.
     */
    private void bindPrice(TextView compare_price_tv,
                           TextView price_tv,
                           ProductVariant product) {
        Money normalPrice = product.price;
        Money compareAtPrice = product.compareAtPrice;

        String priceText = "";
        String comparePriceText = "";

        if (compareAtPrice != null) {
            comparePriceText = PriceFormatter.formatPriceWithOptions(compareAtPrice.amount,
                    compareAtPrice.currency, false);
        }

        if (normalPrice != null) {
            priceText = PriceFormatter.formatPriceWithOptions(normalPrice.amount, normalPrice.currency,
                    false);
        }

        // The flags are reset to anti-alias only because a recycled view may still carry the
        // strike-through set for an earlier row.
        if (TextUtils.isEmpty(comparePriceText)) {
            compare_price_tv.setVisibility(View.GONE);
            compare_price_tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            price_tv.setText(priceText);
            price_tv.setTextColor(ResourceUtils.getColor(R.color.text_color));
        } else {
            compare_price_tv.setVisibility(View.VISIBLE);
            compare_price_tv.setText(comparePriceText);
            compare_price_tv.setTextColor(ResourceUtils.getColor(R.color.text_color));
            compare_price_tv.getPaint()
                    .setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            price_tv.setText(priceText);
            price_tv.setTextColor(ResourceUtils.getColor(R.color.color_bf0711));
        }
    }

    private void bindEmptyShopping(@NonNull BagItemViewHolder holder) {
        // The empty-bag row's only action: its button calls onEmptyAction on the listener.
        holder.getView(R.id.empty_shopping_tv).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmptyAction();
            }
        });
    }

    @NonNull
    private String joinProductOptions(List<ProductOption> options) {
        // option内容
        if (options == null) {
            return "";
        }

        StringBuilder combinedOptionBuilder = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            ProductOption option = options.get(i);
            if (option == null) {
                continue;
            }

            String value = option.value;
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            if (i != options.size() - 1) {
                combinedOptionBuilder.append(value).append(", ");
            } else {
                combinedOptionBuilder.append(value);
            }
        }

        return combinedOptionBuilder.toString();
    }

    // 购物车修改数量
    public void decreaseQuantity(BagItem item, BagItemViewHolder holder, View quantity_add_iv,
                                 int maxQuantity, TextView quantity_tv, ProductVariant product,
                                 View quantity_sub_iv) {
        // 当前数量
        int currentQuantity = item.getStock();
        // 数量减－1
        currentQuantity -= 1;
        // 数量－1 是否小于 最小数量（1）
        if (currentQuantity < 1) {
            // A step below 1 is never applied: the stock stays as it was and onQuantityChanged
            // gets the row's current layout position. With stock 1 the next value 0 takes this
            // branch.
            if (listener != null) {
                // 通知该商品所在的position
                listener.onQuantityChanged(holder.getLayoutPosition());
            }
        } else {
            // 设置商品数量
            item.setStock(currentQuantity);

            // With stock 3 and a cap of 5 the row becomes 2 and plus is re-enabled, since 2 < 5;
            // this undoes the disabled state left by reaching the cap.
            quantity_add_iv.setEnabled(currentQuantity < maxQuantity);

            // 设置视图
            quantity_tv.setText(String.valueOf(currentQuantity));

            // 通知购物车数量
            if (listener != null) {
                // As with the plus button, the new count goes out through onItemRemoved with the
                // product's externalId.
                listener.onItemRemoved(product.externalId, currentQuantity);
            }
        }
    }

    /**
     * Builds a TYPE_DISCOUNT_CODE row prefilled with the provider's current code. The flag is true
     * only when that code is non-empty.
     */
    private BagItem createDiscountCodeItem() {
        // 创建优惠码Item
        final BagItem bagItem = new BagItem();
        bagItem.setItemType(BagItem.TYPE_DISCOUNT_CODE);

        final String code = getDiscountCodeText();
        final DiscountCodeItem discountCodeItem =
                new DiscountCodeItem(code, !TextUtils.isEmpty(code));
        bagItem.setDiscountCode(discountCodeItem);

        return bagItem;
    }

    public void addDiscountCodeItem() {
        // Adds at most one discount row, directly after the last cart row, and only when the list
        // has rows and a cart row exists. For [cart, cart, recommendation] the last cart index is
        // 1, so the new row goes to 2 and the recommendation moves to 3.
        if (items.isEmpty()) {
            return;
        }

        // 如果已经存在优惠码，不显示
        final BagItem item = findDiscountCodeItem();
        if (item != null) {
            return;
        }

        // 在购物车商品的末尾添加优惠码Item
        final int index = findLastCartItemIndex();
        if (index == -1) {
            return;
        }

        final BagItem discountItem = createDiscountCodeItem();

        // 添加数据到列表
        final int position = index + 1;
        items.add(position, discountItem);
        notifyItemInserted(position);
    }

    private void bindDiscountCodeItem(@NonNull BagItemViewHolder holder,
                                      int position) {
        // Re-reads the row by position and binds only a discount row that carries a
        // DiscountCodeItem.
        final BagItem bagItem = getItemAt(position);
        if (bagItem == null || bagItem.getItemType() != BagItem.TYPE_DISCOUNT_CODE) {
            return;
        }

        // 优惠码
        final DiscountCodeItem discountCodeItem = bagItem.getDiscountCode();
        if (discountCodeItem == null) {
            return;
        }

        final DiscountCodeItemView discountCodeItemView =
                (DiscountCodeItemView) holder.getView(R.id.discount_code_item_view);
        discountCodeItemView.setDiscountCodeItem(discountCodeItem);

        // 优惠码输入框显示监控
        discountCodeItemView.setOnClickListener(v -> {
            // Each tap on the view toggles the input: hiding it also hides the keyboard, and
            // showing it opens the keyboard on the input field.
            if (discountCodeItemView.isEditShow()) {
                discountCodeItemView.setEditShow(false);
                KeyboardHelper.hideSoftInput(discountCodeItemView.getInputEditText(),
                        true);
            } else {
                discountCodeItemView.setEditShow(true);
                KeyboardHelper.showSoftInput(discountCodeItemView.getInputEditText(), true);
            }
        });

        // EditText编辑监听
        if (discountCodeProvider == null) {
            // Without a provider no watcher is attached, so edits are not sent anywhere.
            return;
        }

        final EditText inputEditText = discountCodeItemView.getInputEditText();
        final Object tag = inputEditText.getTag();
        if (tag instanceof TextWatcher) {
            // 移除旧的监听
            final TextWatcher textWatcher = (TextWatcher) tag;
            // The previous watcher is taken from the tag and removed before a new one is added, so
            // rebinding the same view never leaves two watchers firing for one edit.
            inputEditText.removeTextChangedListener(textWatcher);
            inputEditText.setTag(null);
        }

        final TextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the whole current text, not the changed part, to the provider.
                String code = inputEditText.getText().toString();
                discountCodeProvider.setCouponCode(code);
            }
        };
        inputEditText.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag is what lets the next bind and onViewRecycled find and
        // remove it.
        inputEditText.setTag(textWatcher);
    }

    @NonNull
    private String getDiscountCodeText() {
        // Empty text when no provider is set, so a new discount row starts with no code.
        return discountCodeProvider != null ? discountCodeProvider.getCouponCode() : "";
    }

    /**
     * Two-way link to the coupon code: getCouponCode seeds new discount rows, and setCouponCode
     * receives each edit from the input field.
     */
    public interface DiscountCodeProvider {
        @NonNull
        String getCouponCode();

        void setCouponCode(@NonNull String couponCode);
    }

    /**
     * Minus-button click handler that holds the views and values captured at bind time and
     * forwards them to decreaseQuantity; the clicked view is passed as the quantity_sub_iv
     * argument.
     */
    private class TabClickListener implements View.OnClickListener {
        private final BagItem item;
        private final BagItemViewHolder holder;
        private final View quantity_add_iv;
        private final int maxQuantity;
        private final TextView quantity_tv;
        private final ProductVariant product;

        TabClickListener(BagItem item, BagItemViewHolder holder, View quantity_add_iv,
                         int maxQuantity, TextView quantity_tv, ProductVariant product) {
            this.item = item;
            this.holder = holder;
            this.quantity_add_iv = quantity_add_iv;
            this.maxQuantity = maxQuantity;
            this.quantity_tv = quantity_tv;
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            decreaseQuantity(item, holder, quantity_add_iv, maxQuantity, quantity_tv, product, v);
        }
    }
}
