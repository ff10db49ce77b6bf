/*
 * Shows a shopping bag as one flat RecyclerView list in which store headers, product rows,
 * discount code inputs, checkout bars, recommendation titles, recommended product cards and an
 * empty state are all rows of the same list. The item type's ordinal doubles as the view type, and
 * a grid span lookup lets recommended cards share a row while other rows fill it. Click handlers
 * are wired once per holder and read the current row through layoutPosition, then report to the
 * public Callbacks. Mutator methods change the backing list in place and send the matching notify
 * call. The swipe helper and the layout manager are both set up in onAttachedToRecyclerView, so
 * the adapter must be attached before it binds rows.
 */
package app.bag.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.home.model.ProductEntity
import app.image.util.ResourceUtils
import app.log.ALog
import app.nav.tabs.mapper.StoreEntity
import app.swipe.action.SwipeAdapter
import app.ui.binding3.BagCheckOutViewBinding
import app.ui.binding3.BagDiscountCodeViewBinding
import app.ui.binding3.BagEmptyViewBinding
import app.ui.binding3.BagProductBinding
import app.ui.binding3.BagRecommendProductBinding
import app.ui.binding3.BagRecommendTitleBinding
import app.ui.binding3.BagStoreTitleBinding
import app.ui.click.DebouncedClickListener
import app.ui.swipe.adapter.SwipeRecyclerAdapter
import app.ui.tabs.SimpleTextWatcher
import com.daimajia.swipe.SwipeLayout.DragEdge
import app.util.setHeightExt
import com.branebex.common.utils.KeyboardHelper
import com.branebex.common.widget.swipe.SwipeLayout
import com.branebex.shopping.R
import com.branebex.shopping.views.home.widget.DiscountCodeItemView

/**
 * Flat list adapter for the bag, one row per DorleRioItem. Each row's view type and grid span
 * come from its itemType. Product rows open a swipe menu through swipeHelper.
 */
class BagAdapter2() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeAdapter<ViewHolder> {

    /**
     * Spacing values are resolved once, on first use, and shared by every instance. They are
     * truncated to Int before being used as padding and height offsets.
     */
    companion object {

        /**
         * The getter below forces this lazy the first time the value is read.
         */
        private val spacing16Lazy = lazy { ResourceUtils.getDimension2(R.dimen.dp_16).toInt() }
        private val spacing16 get() = spacing16Lazy.value

        private val spacing8Lazy = lazy { ResourceUtils.getDimension2(R.dimen.dp_8).toInt() }
        private val spacing8 get() = spacing8Lazy.value

        private val spacing4Lazy = lazy { ResourceUtils.getDimension2(R.dimen.dp_4).toInt() }
        private val spacing4 get() = spacing4Lazy.value

    }

    /**
     * Built with this adapter as its SwipeAdapter, so it calls back into mapPosition, getSwipeMode
     * and the onSwipeOpened and onSwipeClosed handlers below.
     */
    private val swipeHelper = SwipeRecyclerAdapter(this)

    /**
     * Both lateinit fields are set in onAttachedToRecyclerView. Binding a recommended card before
     * that throws, because setRecommendProductItemSize and getSpanGroupIndices read layoutManager.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: GridLayoutManager

    /**
     * The only backing list. Every public mutator changes it and then sends the matching notify
     * call, so positions seen by RecyclerView stay in step with it.
     */
    private val items = mutableListOf<DorleRioItem>()

    /**
     * Listeners are set from outside on this holder object. Any of them left null is skipped by
     * the ?.invoke calls.
     */
    val callbacks = Callbacks()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder switches on these same ordinals. A missing item falls back to the default
     * view type, which is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.itemType?.ordinal ?: super.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The RecyclerView must already have a GridLayoutManager. Any other layout manager, or
        // none, makes this cast throw.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Recommended cards take 1 span and every other row takes 2. With a span count of 2,
            // two cards share a row while headers, products and checkout bars fill it. A position
            // with no item takes the whole span count.
            override fun getSpanSize(position: Int): Int {
                val item = getItem(position)
                if (null != item) {
                    return if (item.itemType == DorleRioItem.ItemType.RecommendProduct) {
                        1
                    } else {
                        2
                    }
                } else {
                    return layoutManager.spanCount
                }
            }
        }.also { spanSizeLookup ->
            spanSizeLookup.isSpanIndexCacheEnabled = true
            // Caching matters here because getSpanGroupIndices asks for group indices of up to 2 ×
            // spanCount + 1 positions on every card bind.
            spanSizeLookup.isSpanGroupIndexCacheEnabled = true
        }

        this.layoutManager = layoutManager

        recyclerView.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // While a swipe menu is open, a touch outside the open layout closes all
                    // menus. Returning true consumes the touch, so it does not reach the rows
                    // below.
                    if (swipeHelper.hasOpenItem() && !swipeHelper.onTouchOpenLayout(e)) {
                        swipeHelper.closeAll()
                        return true
                    }
                    return super.onInterceptTouchEvent(rv, e)
                }
            }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachCallback(swipeHelper)
    }

    /**
     * Listeners are attached once per holder here rather than on each bind. Every handler looks up
     * its row through layoutPosition at click time, and getItem returns null for NO_POSITION, so a
     * click on a row being removed does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            DorleRioItem.ItemType.StoreTitle.ordinal -> {
                val binding = BagStoreTitleBinding.inflate(layoutInflater, parent, false)
                StoreHeaderViewHolder(binding).apply {
                    itemView.setOnClickListener {
                        // The store header passes only the row's store to the listener.
                        val item = getItem(layoutPosition) ?: return@setOnClickListener
                        callbacks.onStoreClick?.invoke(item.storeValue)
                    }
                }
            }

            DorleRioItem.ItemType.Product.ordinal -> {
                val binding = BagProductBinding.inflate(layoutInflater, parent, false)
                SwipeBagItemViewHolder(binding).apply {

                    binding.contentCl.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            // Any open swipe menu is closed before the product's store and product
                            // are reported.
                            swipeHelper.closeAll()
                            val item = getItem(layoutPosition) ?: return
                            val itemProduct = item.product ?: return
                            callbacks.onVariantClick?.invoke(item.storeValue, itemProduct)
                        }
                    })

                    binding.quantityLayout.run quantityLayoutRun@{
                        subButton.setOnClickListener {
                            // Decrementing from 1 gives 0, which is below 1, so the quantity is
                            // left unchanged and removal is requested with the flag set to true.
                            // For example, quantity 3 with 3 available becomes 2, and the add
                            // button is re-enabled because 2 < 3.
                            val adapterPosition = layoutPosition
                            val item = getItem(adapterPosition) ?: return@setOnClickListener
                            val product = item.product ?: return@setOnClickListener
                            val availableQuantity = product.variant.availableQuantity
                            val newQuantity = product.quantity - 1
                            if (newQuantity < 1) {
                                callbacks.onRemoveClick?.invoke(product, adapterPosition, true)
                                return@setOnClickListener
                            }

                            // The product object held by the row is changed in place, and the text
                            // is updated directly instead of rebinding the row.
                            product.quantity = newQuantity
                            addButton.isEnabled = newQuantity < availableQuantity
                            quantityText.text = newQuantity.toString()
                            callbacks.onQuantityChanged?.invoke(
                                product.storeId,
                                product.variant.externalId,
                                newQuantity
                            )
                        }
                        addButton.setOnClickListener {
                            // Quantity 2 with 3 available becomes 3. The sub button is then
                            // enabled because 3 > 1, and the add button is disabled because 3 is
                            // not below 3. A press that would go past the available quantity is
                            // ignored.
                            val item = getItem(layoutPosition) ?: return@setOnClickListener
                            val product = item.product ?: return@setOnClickListener
                            val availableQuantity = product.variant.availableQuantity
                            val newQuantity = product.quantity + 1
                            if (newQuantity > availableQuantity) {
                                return@setOnClickListener
                            }
                            product.quantity = newQuantity
                            this@quantityLayoutRun.subButton.isEnabled =
                                newQuantity > 1
                            addButton.isEnabled = newQuantity < availableQuantity
                            quantityText.text = newQuantity.toString()
                            callbacks.onQuantityChanged?.invoke(
                                product.storeId,
                                product.variant.externalId,
                                newQuantity
                            )
                        }
                    }

                    // The delete button in the swipe menu also requests removal, but passes false
                    // as the flag, which tells it apart from the decrement path.
                    binding.deleteFl.setOnClickListener {
                        swipeHelper.closeAll()
                        val adapterPosition = layoutPosition
                        val item = getItem(adapterPosition) ?: return@setOnClickListener
                        val product = item.product ?: return@setOnClickListener
                        callbacks.onRemoveClick?.invoke(product, adapterPosition, false)
                    }
                }
            }

            DorleRioItem.ItemType.DiscountCode.ordinal -> {
                val binding = BagDiscountCodeViewBinding.inflate(layoutInflater, parent, false)
                DiscountCodeViewHolder(binding).apply {
                    // The watcher is kept in the EditText's tag so that bind and recycle can find
                    // it again. Any watcher already stored there is taken off before the new one
                    // is added.
                    val itemView = binding.discountCodeItemView
                    val inputEditText = itemView.inputEditText
                    (inputEditText.tag as? TextWatcher)?.let {
                        inputEditText.removeTextChangedListener(it)
                        inputEditText.tag = null
                    }
                    val textWatcher = object : SimpleTextWatcher() {
                        override fun afterTextChanged(s: Editable?) {
                            // Every text change reports the row's store id together with the full
                            // current text, not only the changed part.
                            val item = getItem(layoutPosition) ?: return
                            callbacks.onDiscountCodeChanged?.invoke(
                                item.storeValue.storeId,
                                inputEditText.text.toString()
                            )
                        }
                    }.also { textWatcher ->
                        inputEditText.addTextChangedListener(textWatcher)
                        inputEditText.tag = textWatcher
                    }
                    itemView.setOnClickListener {
                        // Tapping the row toggles the edit state and shows or hides the soft
                        // keyboard to match it.
                        val discountCodeItemView = it as DiscountCodeItemView
                        val editText = discountCodeItemView.inputEditText

                        if (discountCodeItemView.isEditShow) {
                            discountCodeItemView.isEditShow = false
                            KeyboardHelper.hideSoftInput(editText, true)
                        } else {
                            discountCodeItemView.isEditShow = true
                            KeyboardHelper.showSoftInput(editText, true)
                        }

                    }
                }
            }

            DorleRioItem.ItemType.Checkout.ordinal -> {
                val binding = BagCheckOutViewBinding.inflate(layoutInflater, parent, false)
                BagTotalViewHolder(binding).apply {
                    binding.checkoutButton.setOnClickListener {
                        // Checkout passes only the row's store, and the listener decides what
                        // happens next.
                        val item = getItem(layoutPosition) ?: return@setOnClickListener
                        callbacks.onCheckoutClick?.invoke(item.storeValue)
                    }
                }
            }

            DorleRioItem.ItemType.RecommendTitle.ordinal -> {
                BagSectionViewHolder(BagRecommendTitleBinding.inflate(layoutInflater, parent, false))
            }

            DorleRioItem.ItemType.RecommendProduct.ordinal -> {
                val binding =
                    BagRecommendProductBinding.inflate(layoutInflater, parent, false)
                ProductCardViewHolder(binding).apply {
                    // Tapping the card reports the product through onProductClick. The add-to-bag
                    // area reports it through onRecommendProductClick instead.
                    binding.productContentRl.setOnClickListener {
                        val item = getItem(layoutPosition) ?: return@setOnClickListener
                        val product = item.recommendProduct ?: return@setOnClickListener
                        callbacks.onProductClick?.invoke(item.storeValue, product)
                    }
                    binding.productAddBagFl.setOnClickListener {
                        val item = getItem(layoutPosition) ?: return@setOnClickListener
                        val product = item.recommendProduct ?: return@setOnClickListener
                        callbacks.onRecommendProductClick?.invoke(item.storeValue, product)
                    }
                }
            }

            DorleRioItem.ItemType.Empty.ordinal -> {
                val binding = BagEmptyViewBinding.inflate(layoutInflater, parent, false)
                BagBindingViewHolder(binding).apply {
                    binding.shopNowTv.setOnClickListener {
                        // The empty-state button does not look up a row, because the callback
                        // takes no arguments.
                        callbacks.onEmptyClick?.invoke()
                    }
                }
            }

            else -> throw IllegalArgumentException("not support viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position with no item is skipped. Holders for the empty state and the recommendation
        // title have no branch below and keep their inflated content.
        val item = getItem(position) ?: return
        when (holder) {

            is StoreHeaderViewHolder -> {
                holder.bindStore(item)
            }

            is SwipeBagItemViewHolder -> {
                holder.bindItem(item)
                // The row is registered with the swipe helper after its data is bound.
                swipeHelper.bindHolder(holder)
            }

            is DiscountCodeViewHolder -> {
                holder.bindItem(item)
                // The row's watcher, kept in the tag, is attached again after a recycle took it off.
                val inputEditText = holder.binding.discountCodeItemView.inputEditText
                (inputEditText.tag as? TextWatcher)?.let {
                    inputEditText.removeTextChangedListener(it)
                    // Removing before adding means a watcher that is still attached ends up
                    // attached once, not twice.
                    inputEditText.addTextChangedListener(it)
                }
            }

            is BagTotalViewHolder -> {
                holder.bindTotal(item)
            }

            is ProductCardViewHolder -> {
                // The card's size is set before its data is bound, because the height depends on
                // every card in the same grid row.
                setRecommendProductItemSize(holder, item, position)
                holder.bindProduct(item)
            }

        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        when (holder) {

            is SwipeBagItemViewHolder -> {
                // The swipe holder is handed back to the helper so that a recycled view keeps no
                // open state from its previous row.
                releaseSwipeHolder(swipeHelper, holder)
            }

            is DiscountCodeViewHolder -> {
                val inputEditText = holder.binding.discountCodeItemView.inputEditText
                (inputEditText.tag as? TextWatcher)?.let {
                    // With the watcher detached, text changes made while the view is recycled do
                    // not report a discount code for a store the view no longer shows.
                    inputEditText.removeTextChangedListener(it)
                }
            }
        }
    }

    /**
     * Every position maps to the same swipe layout id, whatever the row type.
     */
    override fun mapPosition(position: Int): Int {
        return R.id.square_bag_item_swipe_layout
    }

    override fun getSwipeMode(): Int {
        // Returns the index of the first item whose menu is marked open, or -1 when no menu is
        // open.
        return items.indexOfFirst { it.isOpenMenu }
    }

    override fun onSwipeOpened(layout: SwipeLayout, position: Int) {
        val item = getItem(position) ?: return
        // Only swipes on the right drag edge change the item's open-menu flag. Swipes on any other
        // edge leave it as it was.
        if (layout.dragEdge == DragEdge.Right) {
            item.isOpenMenu = true
        }
    }

    override fun onSwipeClosed(layout: SwipeLayout, position: Int) {
        val item = getItem(position) ?: return
        if (layout.dragEdge == DragEdge.Right) {
            item.isOpenMenu = false
        }
    }

    fun setNewData(list: List<DorleRioItem>?) {
        items.clear()
        // A null list and an empty list both leave the adapter with no items.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
        // Open swipe positions are cleared after the full refresh, because the old positions no
        // longer match the new rows.
        swipeHelper.clearOpenPosition()
    }

    fun addItemToTop(item: DorleRioItem) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    fun insertItemsAtTop(itemList: MutableList<DorleRioItem>) {
        if (itemList.isEmpty()) {
            return
        }
        items.addAll(0, itemList)
        // An empty list returns early above, so no zero-length insert is ever sent.
        notifyItemRangeInserted(0, itemList.size)
    }

    fun getItem(position: Int): DorleRioItem? {
        // getOrNull returns null for -1 and for any position out of range. This lets callers pass
        // the results of indexOfFirst straight in.
        return items.getOrNull(position)
    }

    /**
     * 判断是否为空
     * @return Boolean
     */
    fun isItemListEmpty(): Boolean {
        return items.isEmpty()
    }

    /// 更新某商品数量
    fun updateVariantQuantity(storeId: String, variantExternalId: String, quantity: Int) {
        // Only the first row matching both the store and the variant id is updated. When nothing
        // matches, the index is -1 and getItem returns null, so nothing happens.
        val index = items.indexOfFirst { item ->
            item.storeValue.storeId == storeId && item.product?.variant?.externalId == variantExternalId
        }
        val item = getItem(index)
        if (null != item) {
            item.product?.quantity = quantity
            notifyItemChanged(index)
        }
    }

    /// 更新下单按钮
    fun updateCheckoutTotal(storeId: String, totalPrice: String) {
        // Finds the store's checkout row and stores the new total text on it before redrawing that
        // row.
        val index = items.indexOfFirst { item ->
            item.storeValue.storeId == storeId && item.itemType == DorleRioItem.ItemType.Checkout
        }
        val item = getItem(index)
        if (null != item) {
            item.totalPrice = totalPrice
            notifyItemChanged(index)
        }
    }

    /// 更新多个折扣码
    fun updateDiscountCodes(discountCodeMap: Map<String, String>) {
        // Each map key is a store id. A non-empty code also marks that store's input as open, and
        // an empty code closes it.
        discountCodeMap.forEach { (id, code) ->
            val index = items.indexOfFirst { item ->
                item.itemType == DorleRioItem.ItemType.DiscountCode && item.storeValue.storeId == id
            }
            getItem(index)?.also {
                val discountCodeItem = it.discountCodeItem
                if (null != discountCodeItem) {
                    discountCodeItem.code = code
                    discountCodeItem.isOpen = code.isNotEmpty()
                }
                // The row is redrawn even when it has no discountCodeItem.
                notifyItemChanged(index)
            }
        }
    }

    fun getDiscountCodes(): Map<String, String> {
        val discountCodeList = mutableMapOf<String, String>()
        // Stores with no code are mapped to an empty string. If a store has more than one discount
        // code row, the later row wins.
        items.filter { it.itemType == DorleRioItem.ItemType.DiscountCode }.forEach { dorleRioItem ->
            val storeValue = dorleRioItem.storeValue
            val code = dorleRioItem.discountCodeItem?.code.orEmpty()
            discountCodeList[storeValue.storeId] = code
        }
        return discountCodeList
    }

    /**
     * Returns an empty string when the store has no discount code row or no code.
     */
    fun getDiscountCode(storeId: String): String {
        return items.firstOrNull { item ->
            item.itemType == DorleRioItem.ItemType.DiscountCode && item.storeValue.storeId == storeId
        }?.discountCodeItem?.code.orEmpty()
    }

    /**
     * Removes a store's whole group only when it has no product rows left. The group is its title,
     * discount code and checkout rows.
     */
    private fun removeStoreTitleIfNoProducts(storeId: String) {
        var productCount = 0
        var storeTitleIndex = -1
        var currentIndex = 0
        val itemsToRemove = mutableListOf<DorleRioItem>()

        for (item in items) {
            if (item.storeValue.storeId == storeId) {
                when (item.itemType) {
                    DorleRioItem.ItemType.StoreTitle -> {
                        storeTitleIndex = currentIndex
                        itemsToRemove.add(item)
                    }

                    DorleRioItem.ItemType.Product -> {
                        productCount++
                        itemsToRemove.add(item)
                    }

                    DorleRioItem.ItemType.DiscountCode, DorleRioItem.ItemType.Checkout -> {
                        itemsToRemove.add(item)
                    }

                    else -> {}
                }
            }
            currentIndex++
        }

        // The range notice treats the removed rows as one block starting at the title. For
        // example, a title at 3 with discount code and checkout rows at 4 and 5 gives
        // notifyItemRangeRemoved(3, 3). Nothing is removed if the store has no title row.
        if (storeTitleIndex != -1 && itemsToRemove.isNotEmpty() && productCount == 0) {
            items.removeAll(itemsToRemove)
            notifyItemRangeRemoved(storeTitleIndex, itemsToRemove.size)
        }
    }

    /**
     * This runs the store group check even when no product row matched.
     */
    fun removeVariant(storeId: String, variantExternalId: String) {
        val index = items.indexOfFirst { item ->
            item.storeValue.storeId == storeId && item.product?.variant?.externalId == variantExternalId
        }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
        // After the last product of a store is removed, this also removes the store's title,
        // discount code and checkout rows.
        removeStoreTitleIfNoProducts(storeId)
    }

    fun removeItemAt(position: Int) {
        val item = getItem(position) ?: return
        items.removeAt(position)
        notifyItemRemoved(position)
        // 删除商品后，若该商家已无商品则移除整个商家分组
        if (item.itemType == DorleRioItem.ItemType.Product) {
            removeStoreTitleIfNoProducts(item.storeValue.storeId)
        }
    }

    fun indexOfFirstProduct(): Int {
        // Returns -1 when the bag has no product rows.
        return items.indexOfFirst {
            it.itemType == DorleRioItem.ItemType.Product
        }
    }

    /**
     * 移除空View
     */
    fun removeEmptyItem() {
        // Only the first empty-state row is removed.
        val index = items.indexOfFirst {
            it.itemType == DorleRioItem.ItemType.Empty
        }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Removes the recommendation title and every recommended card. The range notice starts at the
     * title and assumes the cards follow it as one block. Cards are kept when there is no title
     * row.
     */
    fun removeRecommendItems() {
        if (items.isEmpty()) return

        var recommendTitleIndex = -1
        var index = 0
        val itemsToRemove = mutableListOf<DorleRioItem>()

        for (item in items) {

            if (item.itemType == DorleRioItem.ItemType.RecommendTitle) {
                recommendTitleIndex = index
                itemsToRemove.add(item)
            } else if (item.itemType == DorleRioItem.ItemType.RecommendProduct) {
                itemsToRemove.add(item)
            }

            index++
        }

        if (recommendTitleIndex != -1 && itemsToRemove.isNotEmpty()) {
            items.removeAll(itemsToRemove)
            notifyItemRangeRemoved(recommendTitleIndex, itemsToRemove.size)
        }
    }

    /**
     * Removes a store's title, product, discount code and checkout rows whatever the product
     * count. It returns the rows it collected. That list is returned even when the store has no
     * title row and nothing was removed from the adapter.
     */
    fun removeStoreItems(storeId: String): List<DorleRioItem> {

        var storeTitleIndex = -1
        var currentIndex = 0
        val itemsToRemove = mutableListOf<DorleRioItem>()

        for (item in items) {
            if (item.storeValue.storeId == storeId) {
                when (item.itemType) {
                    DorleRioItem.ItemType.StoreTitle -> {
                        storeTitleIndex = currentIndex
                        itemsToRemove.add(item)
                    }

                    DorleRioItem.ItemType.Product, DorleRioItem.ItemType.DiscountCode, DorleRioItem.ItemType.Checkout -> {
                        itemsToRemove.add(item)
                    }

                    else -> {}
                }
            }
            currentIndex++
        }

        if (storeTitleIndex != -1 && itemsToRemove.isNotEmpty()) {
            items.removeAll(itemsToRemove)
            notifyItemRangeRemoved(storeTitleIndex, itemsToRemove.size)
        }

        return itemsToRemove
    }

    fun appendItems(itemList: MutableList<DorleRioItem>) {
        if (itemList.isEmpty()) {
            return
        }
        items.addAll(itemList)
        // The start index is the old size. For example, appending 4 rows to 10 gives a size of 14
        // and notifyItemRangeInserted(10, 4).
        notifyItemRangeInserted(items.size - itemList.size, itemList.size)
    }

    fun replaceRecommendItems(itemList: MutableList<DorleRioItem>) {
        // An empty list leaves the current recommendations in place rather than clearing them.
        if (itemList.isEmpty()) {
            return
        }
        removeRecommendItems()
        appendItems(itemList)
    }

    /**
     * 重置推荐商品的高度
     */
    private fun setRecommendProductItemSize(
        holder: ProductCardViewHolder,
        item: DorleRioItem,
        itemPosition: Int
    ) {

        // The cards in one grid row are sized to the tallest one among them. An empty result means
        // this position is not a recommended card, which is logged and skipped.
        val sameRowItemList = getRecommendProductsInRow(itemPosition)
        if (sameRowItemList.isEmpty()) {
            ALog.error("setRecommendProductItemSize sameRowItemList is empty")
            return
        }
        // Starts from 0 and keeps the largest height the holder computes. Heights of 300 and 340
        // give 340 for both cards.
        val maxHeight =
            sameRowItemList.fold(0) { height, product -> height.coerceAtLeast(holder.resolveProductHeight(product)) }

        holder.binding.run {
            if (item.recommendProduct == null) {
                rootFrame.setPadding(0, 0, 0, 0)
            } else {
                // The card in the first span gets the wider left inset, and every other card gets
                // the narrow one.
                when (layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)) {
                    0 -> rootFrame.setPadding(spacing16, 0, 0, 0)
                    else -> rootFrame.setPadding(spacing4, 0, 0, 0)
                }
                productContentRl.setHeightExt(maxHeight)
            }
            // The outer frame is always the row height plus the 8 spacing, even for a row without
            // a product.
            rootFrame.setHeightExt(maxHeight + spacing8)
        }
    }

    private fun getRecommendProductsInRow(position: Int): List<ProductEntity> {
        val item = getItem(position)
        if (item?.itemType != DorleRioItem.ItemType.RecommendProduct) {
            return emptyList()
        }
        // mapNotNull leaves out rows in the group that have no recommended product.
        return getSpanGroupIndices(position).mapNotNull { pos ->
            getItem(pos)?.recommendProduct
        }
    }

    /**
     * Collects every existing position in the same span group as the given position. A grid row
     * holds at most spanCount items, so scanning spanCount positions on each side is enough to
     * cover it.
     */
    private fun getSpanGroupIndices(position: Int): List<Int> {
        val spanCount = layoutManager.spanCount
        val spanSizeLookup = layoutManager.spanSizeLookup
        val spanGroupIndex =
            spanSizeLookup.getSpanGroupIndex(position, spanCount)
        val indices = mutableListOf<Int>()
        val startIndex = position - spanCount
        val endIndex = position + spanCount
        // With a span count of 2 and position 7, this scans 5 to 9. Negative or past-the-end
        // positions fail the getItem check first, so they are never passed to getSpanGroupIndex.
        for (i in startIndex..endIndex) {
            if (null != getItem(i) && spanSizeLookup.getSpanGroupIndex(
                    i,
                    spanCount
                ) == spanGroupIndex
            ) {
                indices.add(i)
            }
        }
        return indices
    }

    /**
     * 点击监听
     */
    class Callbacks {

        /**
         * 点击商家
         */
        var onStoreClick: ((StoreEntity) -> Unit)? = null

        /**
         * 点击商品
         */
        var onVariantClick: ((StoreEntity, BagProductEntity) -> Unit)? = null

        /**
         * 商品数量改变
         */
        var onQuantityChanged: ((String, String, Int) -> Unit)? = null

        /**
         * 删除商品
         */
        var onRemoveClick: ((BagProductEntity, Int, Boolean) -> Unit)? = null

        /**
         * 折扣码
         */
        var onDiscountCodeChanged: ((storeId: String, discountCode: String) -> Unit)? = null

        /**
         * 结算
         */
        var onCheckoutClick: ((StoreEntity) -> Unit)? = null

        /**
         * 推荐商品
         */
        var onProductClick: ((StoreEntity, ProductEntity) -> Unit)? = null

        /**
         * 推荐商品加入购物车
         */
        var onRecommendProductClick: ((StoreEntity, ProductEntity) -> Unit)? = null

        /**
         * 点击empty view
         */
        var onEmptyClick: (() -> Unit)? = null

    }

}
