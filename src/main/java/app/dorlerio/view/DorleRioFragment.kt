/*
 * Shows the shopping bag as a two-column RecyclerView of items grouped by store, driven by
 * BagAdapter2, with a state view for loading, empty and error states and an overlay spinner for
 * checkout work. Adapter callbacks route user actions to private methods that call the presenter,
 * and the presenter answers through the DorleRioView overrides, which patch one store's group of
 * rows or replace the whole list. onViewCreated must read the store and product id arguments
 * before setupViews and reloadBag run, because later callbacks depend on them. Discount codes move
 * to the presenter in onPause and back into the adapter in onResume, and keyboard callbacks shift
 * the list so a focused discount field stays in view.
 */
package app.dorlerio.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branebex.common.utils.KeyboardHelper
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager
import com.branebex.shopping.R
import com.branebex.shopping.views.address.CustomerInformationActivity
import com.branebex.shopping.views.home.HomeActivity
import com.branebex.shopping.views.home.bag.BagActivity
import com.branebex.shopping.views.home.bag.contract.DorleRioContract
import com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter
import com.branebex.shopping.views.home.order.widget.OrderStateView
import com.branebex.shopping.views.product.ProductDetailActivity
import com.branebex.shopping.widget.CommonErrorView

import app.prefs.AppPreferences
import app.ui.base.BaseMvpLazyFragment
import app.log.ALog
import app.image.util.ResourceUtils as ResourcesUtils
import app.image.util.TaskRunner
import app.image.util.ToastUtils
import app.main.shopping.databinding.LayoutSquareBagFragmentBinding
import app.util.AppUtils as NetworkUtils
import app.nav.tabs.mapper.StoreEntity
import app.nav.tabs.mapper.StoreParamsEntity
import app.nav.tabs.mapper.TabUtilsKt
import app.bag.adapter.BagAdapter2
import app.bag.adapter.BagProductEntity
import app.bag.adapter.DiscountCodeViewHolder
import app.bag.adapter.SpacingItemDecoration
import app.bag.adapter.DorleRioItem
import app.bag.adapter.SwipeBagItemViewHolder
import app.home.model.ProductEntity

import java.util.concurrent.TimeUnit

/**
 * 购物袋页面
 */
class DorleRioFragment : BaseMvpLazyFragment<DorleRioContract.DorleRioView, DorleRioPresenter>(), DorleRioContract.DorleRioView, OrderStateView.OnStartShoppingClickListener, KeyboardHelper.KeyboardListener {
    /**
     * Set in onViewCreated from the "store_params" argument; it is lateinit, so any navigation
     * callback that runs before then throws UninitializedPropertyAccessException.
     */
    private lateinit var store: StoreParamsEntity
    /**
     * Empty when no product id was passed. Products are compared against it so that tapping the
     * product this screen was opened from closes the page instead of stacking another detail page.
     */
    private lateinit var productIdArgs: String
    /**
     * Lazy, so its first access must come after onCreateView has assigned viewBinding.
     */
    private val bagRecyclerView by lazy { viewBinding.bagRcv }
    /**
     * Each adapter callback forwards to one private method, so the adapter itself never talks to
     * the presenter.
     */
    private val bagAdapter by lazy {
        BagAdapter2().apply {
            callbacks.onStoreClick = { showSwitchStoreDialog(it) }
            callbacks.onVariantClick = { storeEntity, bagProductEntity ->
                onStoreChanged(storeEntity, bagProductEntity.getProductId(), bagProductEntity.getVariant().getVariantId())
            }
            callbacks.onQuantityChanged = { storeId, variantExternalId, quantity ->
                updateProductQuantity(storeId, variantExternalId, quantity)
            }
            // The show flag decides whether removal asks for confirmation first or happens at
            // once.
            callbacks.onRemoveClick = { bagProductEntity, position, show ->
                confirmRemoveProduct(bagProductEntity, position, show)
            }
            callbacks.onDiscountCodeChanged = { storeId, discountCode ->
                applyDiscount(storeId, discountCode)
            }
            callbacks.onCheckoutClick = {
                refreshStoreBag(it)
            }
            callbacks.onProductClick = { storeEntity, productsEntity ->
                openProductDetailFor(storeEntity, productsEntity)
            }
            // Despite the target method's name, tapping a recommended product adds its selected
            // variant to the bag rather than opening a page.
            callbacks.onRecommendProductClick = { storeEntity, product ->
                openProductDetail(storeEntity, product)
            }
            callbacks.onEmptyClick = { openHome() }
        }
    }

    /**
     * Assigned in onCreateView; every view access goes through it.
     */
    private lateinit var viewBinding: LayoutSquareBagFragmentBinding


    private fun isOrderStateEmpty(): Boolean = viewBinding.stateView.isEmptyState()

    /**
     * If the empty state is showing, reloadBag also switches the state view to loading. Otherwise
     * the presenter reloads quietly and the current rows stay on screen until showBagList replaces
     * them.
     */
    override fun onBagAddedElsewhere(storeId: String, variantExternalId: String) {
        if (isOrderStateEmpty()) {
            reloadBag()
        } else {
            presenter.loadBagList()
        }

    }

    override fun onKeyboardHidden() {
        viewBinding.bagRcv.translationY = 0f
    }

    /**
     * Scrolling alone may not reveal the field, for example near the end of the list. In that case
     * the remaining covered height is taken up by moving the list. Example: covered 300px, but
     * scrollBy can only move 120px, so the second measure gives 180 and translationY becomes -180.
     */
    override fun onKeyboardShown(keyboardHeight: Int, windowHeight: Int, visibleHeight: Int) {
        val view = currentFocusView
        if (view != null) {
            val recyclerView = viewBinding.bagRcv
            // 获取EditText最底部距离RecyclerView滚动偏移
            val distance = KeyboardHelper.getCoveredHeight(view, keyboardHeight)
            if (distance > 0) {
                recyclerView.scrollBy(0, distance)
                // 滚动后重新计算偏移
                val secondDistance = KeyboardHelper.getCoveredHeight(view, keyboardHeight)
                if (secondDistance > 0) {
                    recyclerView.translationY = -secondDistance.toFloat()
                }
            }
        }
    }

    /**
     * Runs from both onVisible and showBagList, so the hint can start from whichever happens last.
     * The preference flag keeps it from running again once the swipe has actually opened.
     */
    private fun maybeScheduleExpansion() {
        val itemListEmpty = bagAdapter.isItemListEmpty()
        if (!itemListEmpty && isLazyVisible() && !AppPreferences.INSTANCE.showBagDeleteFlag) {
            scheduleExpansionUpdates()
        }
    }

    /**
     * Posts two tasks on the main thread and registers them with addDisposable. At 1s the list
     * scrolls to the top and the first product's swipe opens. At 2s, if that swipe is still open,
     * it is locked. findViewHolderForAdapterPosition returns null for rows that are not laid out,
     * and then both steps do nothing.
     */
    private fun scheduleExpansionUpdates() {
        // 1秒后滚动到顶部，并展开第一个商品的侧滑
        addDisposable(TaskRunner.postMainDelayed({
                val firstProductIndex = bagAdapter.indexOfFirstProduct()
                if (!bagAdapter.isItemListEmpty() && firstProductIndex != RecyclerView.NO_POSITION) {
                    (bagRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    val firstProductVH = bagRecyclerView.findViewHolderForAdapterPosition(firstProductIndex)
                    if (firstProductVH is SwipeBagItemViewHolder && !firstProductVH.isSwipeOpen()) {
                        firstProductVH.setSwipeOpen(true)
                        // The flag is set only when the swipe really opened, so a failed attempt
                        // is tried again on the next visible load.
                        AppPreferences.INSTANCE.showBagDeleteFlag = true
                    }
                }

        }, 1000, TimeUnit.MILLISECONDS))

        // 2秒后若第一个商品的侧滑仍处于展开状态，再次处理
        addDisposable(TaskRunner.postMainDelayed({
                // The index is looked up again because the list may have changed during the first
                // second.
                val firstProductIndex = bagAdapter.indexOfFirstProduct()
                if (!bagAdapter.isItemListEmpty() && firstProductIndex != RecyclerView.NO_POSITION) {
                    val firstProductVH = bagRecyclerView.findViewHolderForAdapterPosition(firstProductIndex)
                    if (firstProductVH is SwipeBagItemViewHolder && firstProductVH.isSwipeOpen()) {
                        firstProductVH.setSwipeLocked(true)

                    }
                }
        }, 2000, TimeUnit.MILLISECONDS))
    }

    override fun onVisible() {
        super.onVisible()
        maybeScheduleExpansion()
    }


    /**
     * Each time a discount-code row attaches, its input is registered with the keyboard helper so
     * focus on it triggers onKeyboardShown. Detaching does nothing, so a recycled row is
     * registered again each time it reattaches.
     */
    private class CouponChildAttachListener(private val recyclerView: RecyclerView, private val fragment: DorleRioFragment, private val context: Context) : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val vh = recyclerView.getChildViewHolder(view)
            if (vh is DiscountCodeViewHolder) {
                fragment.addKeyboardEditTexts(vh.getBinding().discountCodeItemView.getInputEditText())
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    /**
     * Forwards to the base class addKeyboardViews so the nested listener can register views.
     */
    private fun addKeyboardEditTexts(vararg views: View) {
        addKeyboardViews(*views)
    }

    private fun setupViews() {
        val context = requireContext()
        viewBinding.apply {
            // Compares the exact host class, so a subclass of BagActivity hides the back button.
            // INVISIBLE keeps the button's space in the title bar.
            if (requireActivity().javaClass == BagActivity::class.java) {
                // 在 BagActivity 中显示"返回按钮"
                titleLayout.titleCloseFl.visibility = View.VISIBLE
            } else {
                // 其他页面中隐藏"返回按钮"
                titleLayout.titleCloseFl.visibility = View.INVISIBLE
            }
            // 设置返回点击事件
            titleLayout.titleCloseFl.setOnClickListener { closePage() }
            titleLayout.titleRightLl.visibility = View.GONE
            titleLayout.titleTextTv.text = ResourcesUtils.getString(R.string.bag_title_text)

            stateView.setEmptyContentText(ResourcesUtils.getString(R.string.bag_list_empty_text))
            stateView.setEmptyButtonText(ResourcesUtils.getString(R.string.shop_now_tv))
            stateView.setOnStartShoppingClickListener(this@DorleRioFragment)

            // Uses two spans; the item animator is removed so in-place row updates do not animate.
            bagRcv.layoutManager = FixedGridLayoutManager(context, 2)
            bagRcv.itemAnimator = null
            bagRcv.addItemDecoration(SpacingItemDecoration())
            bagRcv.adapter = bagAdapter
            bagRcv.addOnChildAttachStateChangeListener(CouponChildAttachListener(bagRcv, this@DorleRioFragment, context))
        }
    }

    /**
     * Shows the full-screen loading state, then asks the presenter for the whole bag.
     */
    private fun reloadBag() {
        showOrderStateLoading()
        presenter.loadBagList()
    }

    /**
     * Does nothing when the product has no selected variant.
     */
    private fun openProductDetail(storeEntity: StoreEntity, product: ProductEntity) {
        product.getSelectedVariant()?.let {
            presenter.addProductToBag(storeEntity, product, it)
        }
    }

    /**
     * Turns on the overlay before checkout. showBagItemLoaded, showCheckoutDialog,
     * showItemQuantity, showStoreDetail and hideLoading turn it off again.
     */
    private fun refreshStoreBag(storeEntity: StoreEntity) {
        setLoading(true)
        presenter.checkout(storeEntity)
    }

    private fun confirmRemoveProduct(item: BagProductEntity, position: Int, show: Boolean) {
        if (show) {
            showTwoButtonDialog(ResourcesUtils.getString(R.string.text_remove_bag_title),
                    ResourcesUtils.getString(R.string.text_remove_bag_content),
                    ResourcesUtils.getString(R.string.common_cancel_text),
                    null,
                    ResourcesUtils.getString(R.string.bag_remove),
                    DialogInterface.OnClickListener { _, _ -> removeBagProduct(item, position) })
        } else {
            removeBagProduct(item, position)
        }
    }

    private fun applyDiscount(storeId: String, code: String) {
        presenter.setStoreDiscountCode(storeId, code)
    }

    /**
     * Both ids must be non-empty, otherwise the tap is ignored. If the tapped product is the one
     * the screen was opened for, the page closes instead.
     */
    private fun onStoreChanged(store: StoreEntity, productId: String?, bagProductId: String?) {
        if (!productId.isNullOrEmpty() && !bagProductId.isNullOrEmpty()) {
            if (productId == this.productIdArgs) {
                closePage()
                return
            }
            presenter.loadProductEntity2Detail(store, productId, bagProductId)
        }
    }

    /**
     * Passes this screen's own store parameters along with the store of the tapped product.
     */
    private fun openProductDetailFor(store: StoreEntity, product: ProductEntity) {
        if (product.getProductId() == this.productIdArgs) {
            closePage()
            return
        }
        ProductDetailActivity.start(requireHostActivity(), this.store, store, product)
    }

    private fun openHome() {
        HomeActivity.launchForStore(requireHostActivity(), store, false)
    }

    /**
     * Only the confirm button acts: it opens home for the chosen store converted to store
     * parameters. Cancel has no listener.
     */
    private fun showSwitchStoreDialog(store: StoreEntity) {
        showTwoButtonDialog(ResourcesUtils.getString(R.string.fav_switch_store_title_text),
                ResourcesUtils.getString(R.string.fav_switch_store_content_text, store.getStoreName()),
                ResourcesUtils.getString(R.string.fav_switch_store_ok_text),
                DialogInterface.OnClickListener { _, _ -> HomeActivity.launchForStore(requireHostActivity(), TabUtilsKt.toStoreParamsEntity(store), false) },
                ResourcesUtils.getString(R.string.title_cancel_text),
                null)
    }

    private fun updateProductQuantity(storeId: String, variantExternalId: String, newQty: Int) {
        presenter.updateBagQuantity(storeId, variantExternalId, newQty)
    }

    /**
     * The row is removed from the adapter before the presenter deletes it, so the list updates
     * without waiting for the server. Position is the adapter position given by the callback.
     */
    private fun removeBagProduct(item: BagProductEntity, position: Int) {
        bagAdapter.removeItemAt(position)
        presenter.deleteBagItem(item.getStoreId(), item.getVariant().getExternalId())
    }

    /**
     * Reads the discount codes the presenter kept in saveSelection back into the adapter.
     */
    private fun restoreSelection() {
        val discountCodes = presenter.getStoreDiscountCode()
        bagAdapter.updateDiscountCodes(discountCodes)
    }

    private fun saveSelection() {
        val discountCodes = bagAdapter.getDiscountCodes()
        presenter.setStoreDiscountCode(discountCodes)
    }

    /**
     * When the bag became empty, an empty adapter switches to the empty state. Otherwise an Empty
     * row is put at the top and the list scrolls to it. When the bag is not empty, only the
     * store's checkout total changes.
     */
    override fun showBagUpdated(storeId: String, totalPrice: String, isEmpty: Boolean) {
        if (isEmpty) {
            if (bagAdapter.isItemListEmpty()) {
                showOrderStateError()
            } else {
                // Empty rows carry the default store entity and no product.
                val emptyItem = DorleRioItem(StoreEntity.getDefault(), null, null, "", null, DorleRioItem.ItemType.Empty, false)
                bagAdapter.addItemToTop(emptyItem)
                scrollToTop()
            }
        } else {
            bagAdapter.updateCheckoutTotal(storeId, totalPrice)
        }
    }

    private fun scrollToTop() {
        viewBinding.bagRcv.scrollToPosition(0)
    }

    /**
     * Clears any Empty row, then takes out the store's group so it can be reinserted at the top.
     * With no group yet, the presenter builds a fresh one. Otherwise the new product goes right
     * after the group's first row, for example [first, A, checkout] becomes [first, new, A,
     * checkout]. If the last row is not Checkout, the method logs and returns before reinserting
     * the group and before the toast.
     */
    override fun showVariantPicker(storeEntity: StoreEntity, bagProductEntity: BagProductEntity, totalPrice: String) {
        bagAdapter.removeEmptyItem()
        val storeItems = bagAdapter.removeStoreItems(storeEntity.getStoreId())
        if (storeItems.isEmpty()) {
            // 列表中还没有该店铺的商品
            bagAdapter.insertItemsAtTop(presenter.bagProduct2DorleRioItemList(storeEntity, bagProductEntity, totalPrice))
        } else {
            val mutableStoreItems = storeItems.toMutableList()
            // 新加入的商品插入到第二个位置上
            mutableStoreItems.add(1, DorleRioItem(storeEntity, bagProductEntity, null, "", null, DorleRioItem.ItemType.Product, false))
            // 更新 checkout 总价格
            val last = mutableStoreItems.last()
            if (last.getItemTypeValue() != DorleRioItem.ItemType.Checkout) {
                ALog.error("onAddBagSuccess hasBagBean: last item is not checkout")
                return
            }
            last.setTotalPrice(totalPrice)
            bagAdapter.insertItemsAtTop(mutableStoreItems)
        }
        ToastUtils.showString(getString(R.string.add_bag_toast_text))
    }

    /**
     * Replaces one store's group and moves it to the top. An empty itemList just removes the
     * group.
     */
    override fun showStoreBag(storeId: String, itemList: List<DorleRioItem>) {
        bagAdapter.removeStoreItems(storeId)
        if (itemList.isNotEmpty()) {
            bagAdapter.insertItemsAtTop(itemList.toMutableList())
        }
        if (bagAdapter.isItemListEmpty()) {
            showOrderStateError()
        }
    }


    /**
     * Hides the overlay and shows store_status_close_text for the store, with no action on OK.
     */
    override fun showBagItemLoaded(storeEntity: StoreEntity) {
        setLoading(false)

        showOneButtonDialog(null, ResourcesUtils.getString(R.string.store_status_close_text, storeEntity.getStoreName()), ResourcesUtils.getString(R.string.common_ok_text), null)
    }

    /**
     * Same as showBagItemLoaded, but with store_status_pwd_text.
     */
    override fun showCheckoutDialog(storeEntity: StoreEntity) {
        setLoading(false)

        showOneButtonDialog(null, ResourcesUtils.getString(R.string.store_status_pwd_text, storeEntity.getStoreName()), ResourcesUtils.getString(R.string.common_ok_text), null)
    }

    override fun showDiscountApplied(storeId: String, totalPrice: String) {
        bagAdapter.updateCheckoutTotal(storeId, totalPrice)
    }

    /**
     * Refreshes the store's rows and picks the plural message when quantity is above 1. OK retries
     * checkout for the same store through refreshStoreBag.
     */
    override fun showItemQuantity(storeEntity: StoreEntity, quantity: Int) {
        setLoading(false)
        presenter.refreshBagList(storeEntity.getStoreId())
        showOneButtonDialog("", if (quantity > 1) ResourcesUtils.getString(R.string.checkout_out_of_stock_plural, quantity) else ResourcesUtils.getString(R.string.checkout_out_of_stock_singular), ResourcesUtils.getString(R.string.common_ok_text), DialogInterface.OnClickListener { _, _ -> refreshStoreBag(storeEntity) })
    }

    /**
     * Uses the product object when the presenter has one, otherwise falls back to its id; both
     * paths open the given variant.
     */
    override fun showBagItemError(storeEntity: StoreEntity, product: ProductEntity?, productId: String, variantId: String) {
        if (product != null) {
            ProductDetailActivity.startWithVariant(requireHostActivity(), store, storeEntity, product, variantId)
        } else {
            ProductDetailActivity.startWithProductId(requireHostActivity(), store, storeEntity, productId, variantId)
        }
    }

    /**
     * Hands the store's current discount code from the adapter to CustomerInformationActivity.
     */
    override fun showStoreDetail(storeEntity: StoreEntity) {
        setLoading(false)
        CustomerInformationActivity.start(requireHostActivity(), TabUtilsKt.toStoreParamsEntity(storeEntity), bagAdapter.getDiscountCode(storeEntity.getStoreId()), true)
    }

    /**
     * Replaces only the recommendation rows; bag rows stay as they are.
     */
    override fun showProductsInBag(storeEntity: StoreEntity, productList: List<ProductEntity>) {
        val dorleRioItems = presenter.recommendProductList2DorleRioItemList(storeEntity, productList)
        bagAdapter.replaceRecommendItems(dorleRioItems)
    }

    override fun showBagSyncResult(storeId: String, variantExternalId: String, newQuantity: Int, totalPrice: String) {
        bagAdapter.updateVariantQuantity(storeId, variantExternalId, newQuantity)
        bagAdapter.updateCheckoutTotal(storeId, totalPrice)
        ToastUtils.showString(getString(R.string.add_bag_toast_text))
    }

    /**
     * Removes the variant's row and updates the total. If its store is now empty, this follows the
     * same empty handling as showBagUpdated.
     */
    override fun showBagSyncResultEmpty(storeId: String, variantExternalId: String, totalPrice: String, isStoreEmpty: Boolean) {
        bagAdapter.removeVariant(storeId, variantExternalId)
        bagAdapter.updateCheckoutTotal(storeId, totalPrice)
        if (isStoreEmpty) {
            if (bagAdapter.isItemListEmpty()) {
                showOrderStateError()
            } else {
                val emptyItem = DorleRioItem(StoreEntity.getDefault(), null, null, "", null, DorleRioItem.ItemType.Empty, false)
                bagAdapter.addItemToTop(emptyItem)
                scrollToTop()
            }
        }
    }

    override fun syncVariantQuantity(storeId: String, variantExternalId: String, quantity: Int, totalPrice: String) {
        bagAdapter.updateVariantQuantity(storeId, variantExternalId, quantity)
        bagAdapter.updateCheckoutTotal(storeId, totalPrice)
    }

    /**
     * Hides the overlay and shows the server-error toast or the no-network toast, depending on
     * connectivity at that moment.
     */
    override fun hideLoading() {
        setLoading(false)
        if (NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showServerErrorToast()
        } else {
            ToastUtils.showNoNetworkToast()
        }
    }

    override fun showEmptyBag() {
        ToastUtils.showNetworkErrorToast()
    }

    override fun onRefreshStart() {
        ToastUtils.showString(getString(R.string.add_bag_out_of_stock_toast_text))
    }

    /**
     * With nothing on screen, shows the error state and retries through reloadBag. Otherwise the
     * existing rows stay and only a toast appears.
     */
    override fun onRefreshEnd() {
        if (bagAdapter.isItemListEmpty()) {
            showOrderStateWithRetry(object : OrderStateView.OnErrorClickListener {
                override fun onErrorClick(errorType: Int) {
                    reloadBag()
                }
            })
        } else {
            ToastUtils.showLoadFailToast()
        }
    }

    /**
     * Drops the checked-out store's group and switches to the empty state if no rows remain.
     */
    override fun onCheckoutSuccess(storeId: String) {
        bagAdapter.removeStoreItems(storeId)
        if (bagAdapter.isItemListEmpty()) {
            showOrderStateError()
        }
    }

    /**
     * The error type is chosen from connectivity at the time of the call.
     */
    private fun showOrderStateWithRetry(listener: OrderStateView.OnErrorClickListener) {
        viewBinding.stateView.apply {
            visibility = View.VISIBLE
            if (NetworkUtils.isNetworkAvailable()) {
                setErrorState(CommonErrorView.TYPE_SERVER_ERROR, listener)
            } else {
                setErrorState(CommonErrorView.TYPE_OFFLINE, listener)
            }
        }
    }

    private fun showOrderStateLoading() {
        viewBinding.stateView.apply {
            visibility = View.VISIBLE
            setLoadingState()
        }
    }

    private fun showOrderStateError() {
        viewBinding.stateView.apply {
            visibility = View.VISIBLE
            setEmptyState()
        }
    }

    /**
     * Resets the state view before hiding it, so the next show starts from the default state.
     */
    private fun hideOrderState() {
        viewBinding.stateView.apply {
            setDefaultState()
            visibility = View.GONE
        }
    }

    override fun onStartShoppingClick(view: OrderStateView) {
        openHome()
    }


    /**
     * Shows or hides the overlay and starts or stops its animation with it.
     */
    private fun setLoading(loading: Boolean) {
        viewBinding.bagLoadingFl.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            viewBinding.loadingView.startLoading()
        } else {
            viewBinding.loadingView.stopLoading()
        }
    }

    override fun showNetworkErrorToast() {
        ToastUtils.showNetworkErrorToast()
    }

    /**
     * Replaces every row, then shows either the empty state or the list, then may start the swipe
     * hint.
     */
    override fun showBagList(itemList: List<DorleRioItem>) {
        bagAdapter.setNewData(itemList)
        if (bagAdapter.isItemListEmpty()) {
            showOrderStateError()
        } else {
            hideOrderState()
        }
        maybeScheduleExpansion()
    }

    override fun showNetworkError() {
        ToastUtils.showNetworkErrorToast()
    }

    companion object Factory {

        /**
         * Stores the store as a Parcelable and the optional product id; the keys must match those
         * read in onViewCreated.
         */
        @JvmStatic
        fun newInstance(store: StoreParamsEntity, productId: String? = null): DorleRioFragment {
            val fragment = DorleRioFragment()
            fragment.arguments = bundleOf(Pair<String, Parcelable>("store_params", store), Pair("key_product_id", productId))
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = LayoutSquareBagFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The !! throws if the fragment was created without newInstance's store argument.
        this.store = arguments.getParcelable("store_params")!!
        this.productIdArgs = arguments.getString("key_product_id") ?: ""
        // setupViews must run before reloadBag so the adapter is attached when results arrive.
        setupViews()
        reloadBag()
        // Registered last, after the views it moves exist.
        KeyboardHelper.registerFragment(this, this)

    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        // Saves the adapter's discount codes into the presenter so onResume can restore them.
        saveSelection()
    }

    override fun onResume() {
        super.onResume()
        restoreSelection()
    }

    /**
     * 隐藏输入键盘
     */
    private fun hideKeyboard() {
        // Hides the soft keyboard of the host activity.
        KeyboardHelper.hideSoftInput(requireHostActivity(), true)
    }
}
