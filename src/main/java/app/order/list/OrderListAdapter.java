/*
 * Shows a list of orders in a RecyclerView, one card per OrderInfo with store, order number,
 * total, time and a nested row per product. The items list is changed through setNewData,
 * appendItems and insertItems, each of which copies the given entries into the adapter's own list
 * and sends the matching change notification. onCreateViewHolder attaches the click listeners once
 * per holder. They resolve the row through getItem when tapped and forward to the optional
 * OrderItemListener set by setListener.
 */
package app.order.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import app.debugconfig.ConfigCenter;
import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.image.util.ResourceUtils;
import app.ui.binding3.OrderListItemViewBinding;
import app.ui.binding3.OrderProductItemViewBinding;
import app.order.model.OrderInfo;
import app.order.model.OrderProduct;
import app.nav.tabs.mapper.StoreEntity;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /**
     * Backing list; constructors and the mutators copy entries in, so later changes to a caller's
     * list do not alter it.
     */
    @NotNull
    public final List<OrderInfo> items;
    /**
     * Receiver for all card click callbacks; while null, every tap is ignored.
     */
    @Nullable
    public OrderListAdapter.OrderItemListener listener;

    /**
     * Rebuilds the product rows of one card from scratch on every bind.
     */
    private final void bindProducts(OrderListAdapter.ViewHolder holder, OrderInfo item) {
        View itemView = holder.itemView;
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        final OrderListItemViewBinding binding = holder.getBinding();
        // Old rows are removed first because holders are recycled; without this a card would also
        // keep the previous order's rows.
        binding.productContainerLl.removeAllViews();
        // Without details, one placeholder row shows the empty-product icon, with name, options
        // and price set GONE.
        if (!item.hasDetails()) {
            // The placeholder row is inflated with attachToRoot false and added explicitly once
            // its views are set.
            final OrderProductItemViewBinding productItemBinding = OrderProductItemViewBinding.inflate(inflater, binding.productContainerLl, false);
            productItemBinding.productImageIv.setImageResource(R.drawable.icon_product_empty);
            View hiddenView = productItemBinding.productNameTv;
            hiddenView.setVisibility(View.GONE);
            hiddenView = productItemBinding.productOptionsTv;
            hiddenView.setVisibility(View.GONE);
            hiddenView = productItemBinding.productPriceLl;
            hiddenView.setVisibility(View.GONE);
            binding.productContainerLl.addView(productItemBinding.getRoot());
        } else {
            List<OrderProduct> products = new ArrayList<>();
            products.addAll(item.getProducts());
            // An order with details but no products still gets one row, built from a placeholder
            // OrderProduct created here.
            if (products.isEmpty()) {
                products.add(new OrderProduct(null, null, null, 0, null, null, 63, null));
            }
            int count = products.size();

            for (int index = 0; index < count; ++index) {
                OrderProduct product = products.get(index);
                OrderProductItemViewBinding productItemBinding = OrderProductItemViewBinding.inflate(inflater, binding.productContainerLl, false);
                ImageView productImage = productItemBinding.productImageIv;
                ImageViewKt.loadImageWithDefaults(productImage, product.getImageUrl(), ImageUtils.defaultOptions(), null, null, 12, null);
                TextView textView = productItemBinding.productNameTv;
                textView.setText(product.getTitle());
                textView = productItemBinding.productOptionsTv;
                textView.setText("");
                textView = productItemBinding.productPriceTv;
                textView.setText(product.getFormattedPrice());
                int quantity = product.getQuantity();
                textView = productItemBinding.productQuantityTv;
                String quantityText;
                // A positive quantity shows as "X" plus the number, e.g. 3 gives "X3"; zero or a
                // negative value shows nothing.
                if (quantity > 0) {
                    quantityText = "X" + quantity;
                } else {
                    quantityText = "";
                }

                textView.setText(quantityText);
                binding.productContainerLl.addView(productItemBinding.getRoot());
            }
        }

    }

    public final void setListener(@Nullable OrderListAdapter.OrderItemListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final OrderListAdapter.OrderItemListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces all rows; null or empty input leaves the list empty, and notifyDataSetChanged
     * redraws everything.
     */
    public final void setNewData(@Nullable List<OrderInfo> newData) {
        this.items.clear();
        boolean isEmpty = newData == null || newData.isEmpty();
        if (!isEmpty) {
            this.items.addAll(newData);
        }

        this.notifyDataSetChanged();
    }

    public final void appendItems(@Nullable List<OrderInfo> newItems) {
        boolean isEmpty = newItems == null || newItems.isEmpty();
        if (isEmpty) {
            return;
        }

        this.items.addAll(newItems);
        // New rows start at the old size, e.g. 5 existing plus 3 new notifies an insert at
        // position 5 with count 3.
        this.notifyItemRangeInserted(this.items.size() - newItems.size(), newItems.size());
    }

    public final void insertItems(int position, @Nullable List<OrderInfo> newItems) {
        boolean isEmpty = newItems == null || newItems.isEmpty();
        if (!isEmpty) {
            // The position must hold an existing item, so inserting at size (the end) or out of
            // range is ignored; appendItems covers the end.
            boolean inRange = position >= 0 && this.items.size() > position;
            if (inRange) {
                this.items.addAll(position, newItems);
                this.notifyItemRangeInserted(position, newItems.size());
            }
        }
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Nullable
    public final OrderInfo getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1) from an unbound holder,
        // give null instead of throwing.
        boolean outOfRange = position < 0 || this.items.size() <= position;
        return outOfRange ? null : this.items.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderListAdapter.ViewHolder holder, int position) {
        // Positions without an item leave the holder's views as they were.
        OrderInfo item = this.getItem(position);
        if (item != null) {
            OrderListItemViewBinding binding = holder.getBinding();
            String orderNumberText;
            TextView textView;
            // With details, the tips icon shows only when the order number is empty. Without
            // details, a bare "#" is shown and the tips icon is always visible.
            if (item.hasDetails()) {
                textView = binding.orderNumberTv;
                // The order number is prefixed with "#" and passed into the order_name_text string
                // resource.
                orderNumberText = ResourceUtils.getString(R.string.order_name_text, "#" + item.getOrderNumber());
                textView.setText(orderNumberText);
                View tipsView = binding.orderTipsIv;
                tipsView.setVisibility(item.getOrderNumber().length() == 0 ? View.VISIBLE : View.GONE);
            } else {
                textView = binding.orderNumberTv;
                orderNumberText = ResourceUtils.getString(R.string.order_name_text, "#");
                textView.setText(orderNumberText);
                View tipsView = binding.orderTipsIv;
                tipsView.setVisibility(View.VISIBLE);
            }

            // The total is hidden with GONE when its text is empty, so the layout keeps no blank
            // space for it.
            CharSequence totalText = item.getTotalPriceText();
            textView = binding.totalPriceTv;
            textView.setText(totalText);
            textView = binding.totalPriceTv;
            int totalVisibility;
            if (totalText.length() > 0) {
                totalVisibility = View.VISIBLE;
            } else {
                totalVisibility = View.GONE;
            }

            textView.setVisibility(totalVisibility);
            textView = binding.orderTimeTv;
            textView.setText(item.getOrderTime());
            ImageView storeLogo = binding.storeLogoIv;
            ImageViewKt.loadImageWithDefaults(storeLogo, item.getStore().getLogoUrl(), ImageUtils.storeLogoOptions(), null, null, 12, null);
            textView = binding.storeNameTv;
            textView.setText(item.getStore().getStoreName());
            this.bindProducts(holder, item);
        }

    }

    @Override
    @NotNull
    public OrderListAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        OrderListItemViewBinding binding = OrderListItemViewBinding.inflate(ViewExtKt.layoutInflater(parent), parent, false);
        OrderListAdapter.ViewHolder holder = new OrderListAdapter.ViewHolder(binding);
        // Listeners are created once per holder and keep a reference to it, so a recycled holder
        // still works: each one reads getAdapterPosition when tapped.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, this));
        holder.getBinding().orderTipsIv.setOnClickListener(new TipsClickListener(holder, this));
        // The order number is tappable only when this config switch is on; otherwise its listener
        // is removed and it is made non-clickable.
        if (ConfigCenter.isForceNoOrderDialog()) {
            holder.getBinding().orderNumberTv.setOnClickListener(new OrderNumberClickListener(holder, this));
        } else {
            holder.getBinding().orderNumberTv.setOnClickListener(null);
            TextView orderNumber = holder.getBinding().orderNumberTv;
            orderNumber.setClickable(false);
        }

        // Tapping the store area reports the order's StoreEntity through onStoreClick.
        holder.getBinding().storeInfo.setOnClickListener(new StoreClickListener(holder, this));
        return holder;
    }

    public OrderListAdapter(@Nullable List<OrderInfo> list) {
        this.items = new ArrayList<>();
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            this.items.addAll(list);
        }

    }

    /**
     * Bit 1 of mask replaces list with null; the no-argument constructor passes mask 1, giving an
     * empty adapter.
     */
    public OrderListAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public OrderListAdapter() {
        this(null, 1, null);
    }

    /**
     * Holds the inflated card binding, through which bind and click code reach the card's views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final OrderListItemViewBinding binding;

        @NotNull
        public final OrderListItemViewBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(@NotNull OrderListItemViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    /**
     * Callbacks for taps on a card: onItemClick for the row, onOrderActionClick for both the order
     * number and the tips icon, onStoreClick for the store area.
     */
    public interface OrderItemListener {
        void onItemClick(int position, @NotNull OrderInfo order);

        void onOrderActionClick(int position, @NotNull OrderInfo order);

        void onStoreClick(int position, @NotNull StoreEntity store);
    }
}
