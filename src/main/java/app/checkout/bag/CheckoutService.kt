/*
 * Checks the items of a store's bag against live stock and carries out checkout for a cart.
 * refreshBag and the checkout retry path both go through loadVariantsInventory, which picks a
 * product-based or a redirect-based stock lookup from the store's storeType; out-of-stock items
 * are then removed from dataRepository() and larger quantities are lowered. checkout runs
 * checkoutFlow on a posted background task: it uses the server's web URL when there is one,
 * otherwise it replays a cart request and then a checkout request, and on a 404 or 422 it syncs
 * stock and retries once. Every loader blocks the thread it runs on, and results reach
 * CartCallback only through TaskRunner.postSafe.
 */
package app.checkout.bag

import app.api.cart.model.HttpRequest
import app.cart.model.StoreVariants
import app.debugconfig.ConfigCenter
import app.checkout.Checkout
import app.cart.network.CartApiClient
import app.checkout.model.CheckoutResult
import app.util.CheckoutUrls
import app.util.AppUtils
import app.log.ALog
import app.image.util.TaskRunner
import app.image.util.PriceFormatter
import app.network.HttpHelper
import app.cart.network.CartCallback
import app.bag.model.BagMapper
import app.bag.item.BagItem
import app.analytics.events.AnalyticsEvents
import app.mvp.view.ManagerHolder
import shop.product.api.Product
import shop.product.api.InventoryResponse as VariantRedirectResult
import app.cart.model.Variant
import com.google.common.base.Optional
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.math.BigDecimal
import java.net.URLEncoder

/**
 * Holds no per-call state; its only field is a constant, and each method takes everything it needs
 * as arguments.
 */
object CheckoutService : ManagerHolder() {

    const val MAX_RETRY_COUNT = 2

    /**
     * When bagItems is null, the items are read from dataRepository() for storeId and mapped with
     * BagMapper, dropping any that map to null. The whole check runs blocking inside the
     * subscription.
     */
    fun refreshBag(storeId: String, bagItems: List<BagVariantItem>? = null): Single<RefreshBagResult> {
        return Single.create<RefreshBagResult> { emitter ->
            val items = bagItems ?: dataRepository().getBagV2BeanListByStoreId(storeId)
                .mapNotNull { BagMapper.toBagItemModel(it) }
            // An empty bag succeeds with inventoryChanged false, and no stock request is made.
            if (items.isEmpty()) {
                emitter.onSuccess(RefreshBagResult(false, emptyMap()))
                return@create
            }
            val storeBean = dataRepository().findByStoreId(storeId)
            // A missing or incomplete store record falls through to the IllegalArgumentException
            // at the end of the block.
            if (storeBean != null && storeBean.isComplete) {
                // A null result means the stock failure has already been delivered to the emitter,
                // so the method only returns.
                val inventoryData = emitter.awaitOrFail(loadVariantsInventory(storeId, storeBean.storeType, items))
                    ?: return@create
                val outOfStock = ArrayList<String>()
                val updateQuantity = LinkedHashMap<String, Int>()
                // An item missing from the stock map counts as 0. For example, stock 3 against
                // quantity 5 stores 3 in updateQuantity, stock 0 marks the item out of stock, and
                // stock 7 against quantity 5 changes nothing.
                for (item in items) {
                    val inventoryNum = inventoryData[item.externalId] ?: 0
                    if (inventoryNum == 0) {
                        outOfStock.add(item.externalId)
                    } else if (inventoryNum < item.quantity) {
                        updateQuantity[item.externalId] = inventoryNum
                    }
                }
                val inventoryChanged = outOfStock.isNotEmpty() || updateQuantity.isNotEmpty()
                // These are called even when both collections are empty; removal runs before the
                // quantity update.
                dataRepository().removeOutOfStock(storeId, outOfStock)
                dataRepository().updateQuantities(storeId, updateQuantity)
                // inventoryData is the loader's raw map, so backordered variants appear with
                // Int.MAX_VALUE.
                emitter.onSuccess(RefreshBagResult(inventoryChanged, inventoryData))
                return@create
            }
            emitter.onError(IllegalArgumentException("refreshBagList: store error"))
        }
    }

    /**
     * A blocking form of the check for the checkout retry path. It leaves the repository
     * untouched, and checkoutFlow decides what to write.
     */
    private fun syncInventory(
        storeId: String,
        variants: List<Variant>
    ): SyncInventoryResult {
        val bagBean = dataRepository().findByStoreId(storeId)
        if (bagBean == null || !bagBean.isComplete) {
            return SyncInventoryResult(
                false,
                emptyList<String>(),
                emptyMap<String, Int>()
            )
        }
        val items = BagMapper.toDomainModels(variants)
        val inventory = loadVariantsInventory(
            storeId,
            bagBean.storeType,
            items
        )
            .onErrorReturn { emptyMap() }
            .blockingGet()
        // A failed stock load becomes an empty map, so with a non-empty bag it lands here and
        // returns success false; any other mismatch in count also counts as failure.
        if (items.size != inventory.size) {
            return SyncInventoryResult(
                false,
                emptyList<String>(),
                emptyMap<String, Int>()
            )
        }
        val outOfStock = mutableListOf<String>()
        val updateQuantity = mutableMapOf<String, Int>()
        // The same rule as in refreshBag: a missing or 0 stock count marks the item out of stock,
        // and a count below the quantity records the lower count.
        for (item in items) {
            val inventoryNum = inventory[item.externalId] ?: 0
            if (inventoryNum == 0) {
                outOfStock.add(item.externalId)
            } else if (inventoryNum < item.quantity) {
                updateQuantity[item.externalId] = inventoryNum
            }
        }
        return SyncInventoryResult(true, outOfStock, updateQuantity)
    }

    private fun loadProducts(
        storeId: String,
        handles: List<String>
    ): Single<List<Product>> {
        // Emits the products list from the response data, or an empty list when data or products
        // is null; a request error reaches the emitter through awaitOrFail.
        return Single.create<List<Product>> { emitter ->
            val products = emitter.awaitOrFail(getAppConfig().getProducts(storeId, handles, handles.size, 1, 0)
                .map { repo -> repo.data?.products ?: emptyList<Product>() }
                .singleOrError()) ?: return@create
            emitter.onSuccess(products)
        }
    }

    private fun loadVariantsInventory(
        storeId: String,
        storeType: String,
        items: List<BagVariantItem>
    ): Single<Map<String, Int>> {
        // Only the exact string "authorized" takes the product lookup; every other storeType,
        // null-free as declared, uses the redirect lookup.
        return if (storeType == "authorized") {
            loadAuthorizedInventory(storeId, items)
        } else {
            loadUnauthorizedInventory(storeId, items)
        }
    }

    private fun loadAuthorizedInventory(
        storeId: String,
        items: List<BagVariantItem>
    ): Single<Map<String, Int>> {
        // Product IDs are collected into a set first, so several variants of one product cause a
        // single lookup.
        return Single.create<Map<String, Int>> { emitter ->
            val productIds = HashSet<String>()
            for (item in items) {
                productIds.add(item.productId)
            }
            // Products are requested in batches of 20
            val productSingles = productIds.chunked(20).map { loadProducts(storeId, it) }
            // With 45 distinct product IDs this zips three requests of 20, 20 and 5 products, and
            // the merged list keeps whatever each request returned; null or empty lists are
            // skipped.
            val products = emitter.awaitOrFail(Single.zip(productSingles) { results ->
                val merged = ArrayList<Product>()
                for (result in results) {
                    @Suppress("UNCHECKED_CAST")
                    val list = result as? List<Product>
                    if (!list.isNullOrEmpty()) {
                        merged.addAll(list)
                    }
                }
                merged
            }) ?: return@create
            val result = LinkedHashMap<String, Int>()
            for (item in items) {
                // The first product with a matching productId, and then its first variant with a
                // matching externalId, decides the item's stock.
                val product = products.firstOrNull { item.productId == it.productId }
                val variant = product?.variants?.firstOrNull { item.externalId == it.externalId }
                // A variant that can't be found counts as 0 stock. A backordered variant gets
                // Int.MAX_VALUE, so it is never below any quantity. Otherwise a negative
                // availableQuantity is clamped to 0.
                if (variant == null) {
                    result[item.externalId] = 0
                } else if (variant.allowBackorder) {
                    // Stock is not tracked, treat as unlimited
                    result[item.externalId] = Int.MAX_VALUE
                } else {
                    result[item.externalId] = maxOf(variant.availableQuantity, 0)
                }
            }
            emitter.onSuccess(result)
        }
    }

    private fun loadUnauthorizedInventory(
        storeId: String,
        items: List<BagVariantItem>
    ): Single<Map<String, Int>> {
        // Three steps run in order: batched redirect data for all variants, a validation of that
        // data, then one quantity request per item, zipped into a map keyed by externalId.
        return Single.create<Map<String, Int>> { emitter ->
            val externalIds = HashSet<String>()
            for (item in items) {
                externalIds.add(item.externalId)
            }
            // Redirect data is requested in batches of 20
            val redirectSingles = externalIds.chunked(20).map { loadRedirectData(storeId, it) }
            // The merge keeps the first non-null parser seen across the batches and concatenates
            // the variant lists from every batch.
            val redirectResult = emitter.awaitOrFail(Single.zip(redirectSingles) { results ->
                val merged = VariantRedirectResult()
                val variants = ArrayList<VariantRedirectResult.VariantInventory>()
                merged.variants = variants
                for (result in results) {
                    val redirect = result as VariantRedirectResult
                    if (merged.parser == null) {
                        merged.parser = redirect.parser
                    }
                    val redirectVariants = redirect.variants
                    if (redirectVariants != null) {
                        variants.addAll(redirectVariants)
                    }
                }
                merged
            }) ?: return@create
            // A missing parser or inventory value becomes an empty token, which the check below
            // rejects.
            val token = redirectResult.parser?.inventory ?: ""
            val variantRedirects = redirectResult.variants ?: emptyList()
            // Exceptions thrown inside Single.create are delivered to its observer as onError, so
            // these throws fail the returned Single rather than escaping.
            if (variantRedirects.size != items.size || token.isEmpty()) {
                throw IOException("redirect result error")
            }
            val quantitySingles = ArrayList<Single<Pair<String, Int>>>()
            for (item in items) {
                val variantRedirect = variantRedirects.firstOrNull { it.externalVariantId == item.externalId }
                val redirects = variantRedirect?.redirects ?: emptyList<HttpRequest>()
                // Each item needs its own redirect entry carrying exactly two requests; one bad
                // item fails the whole lookup before any quantity request starts.
                if (variantRedirect == null || redirects.size != 2) {
                    throw IOException("redirect data error: " + item.externalId)
                }
                quantitySingles.add(loadVariantQuantity(storeId, item.externalId, redirects, token))
            }
            // Each zipped result is an (externalId, quantity) pair from loadVariantQuantity; a
            // repeated externalId keeps the later value.
            val inventory = emitter.awaitOrFail(Single.zip(quantitySingles) { results ->
                val inventoryMap = LinkedHashMap<String, Int>()
                for (result in results) {
                    @Suppress("UNCHECKED_CAST")
                    val pair = result as Pair<String, Int>
                    inventoryMap[pair.first] = pair.second
                }
                inventoryMap
            }) ?: return@create
            emitter.onSuccess(inventory)
        }
    }

    private fun loadRedirectData(
        storeId: String,
        variants: List<String>
    ): Single<VariantRedirectResult> {
        // A response without data is turned into an IOException, so callers only ever see a
        // non-null redirect result or an error.
        return Single.create<VariantRedirectResult> { emitter ->
            val result = emitter.awaitOrFail(getAppConfig().getVariantRedirect(storeId, variants)
                .map { repo -> repo.data ?: throw IOException("loadRedirectData fail") }
                .singleOrError()) ?: return@create
            emitter.onSuccess(result)
        }
    }

    /**
     * Blocks for the source's value. A failure reaches this emitter once, as the source raised it,
     * and gives null so that the caller returns: a second delivery could only go to RxJava's
     * global error handler.
     */
    private fun <T : Any> SingleEmitter<*>.awaitOrFail(source: Single<T>): T? = try {
        source.doOnError { onError(it) }.blockingGet()
    } catch (e: Throwable) {
        // Failures that did not pass through doOnError, such as an interrupted wait, are delivered
        // here. For source errors the emitter has already terminated, so tryOnError does nothing.
        tryOnError(e)
        null
    }

    private fun loadVariantQuantity(
        storeId: String,
        variantExternalId: String,
        redirects: List<HttpRequest>,
        token: String
    ): Single<Pair<String, Int>> {
        // The redirect requests run synchronously inside the subscription, and the quantity is
        // paired with the variant ID so that the zip can key it.
        return Single.create<Pair<String, Int>> { emitter ->
            val quantity = CartApiClient.INSTANCE.applyRedirects(storeId, redirects, token)
            emitter.onSuccess(Pair(variantExternalId, quantity))
        }
    }

    /**
     * Returns true only when the patch request comes back and is successful; a missing response or
     * any upstream error gives false. The caller only logs the result.
     */
    private fun patchDiscountCode(storeId: String, token: String, code: String): Boolean {
        val response = getAppConfig()
            .getPatchRedirectInfo(storeId, token, code)
            .map { repo ->
                val patchResponse = HttpHelper.execute(repo.data?.redirect)
                patchResponse != null && patchResponse.isSuccessful
            }
            .onErrorReturn { false }
            .blockingSingle()
        return response
    }

    /**
     * Sums amount × stock over items that have both a price and an amount. Items without them are
     * skipped, and null or empty input gives "".
     */
    fun formatTotalPrice(items: List<BagItem>?): String {
        if (items.isNullOrEmpty()) {
            return ""
        }
        var totalPrice = BigDecimal.ZERO
        var currency: String? = null
        for (item in items) {
            val price = item.product?.price ?: continue
            val amount = price.amount ?: continue
            // The currency of the last priced item wins; if no item is priced, currency stays null
            // and the total is 0.
            currency = price.currency ?: ""
            // For example, amount 9.99 with stock 2 plus amount 5 with stock 1 gives 24.98.
            totalPrice += amount * item.stock.toBigDecimal()
        }
        return PriceFormatter.formatPriceWithOptions(totalPrice, currency, false)
    }

    /**
     * Runs the flow through TaskRunner.postIo and returns at once. Disposing the returned handle
     * makes the flow stop at its next isDisposed check without calling the callback.
     */
    fun checkout(
        storeId: String,
        checkout: Checkout,
        callback: CartCallback
    ): Disposable {
        val disposable = ForwardingDisposable()
        val runnable = Runnable {
            try {
                checkoutFlow(storeId, checkout, callback, 1, disposable)
            } catch (e: Throwable) {
                ALog.error("checkout", "checkout internal error: " + e.message)
                TaskRunner.postSafe {
                    callback.onCheckoutFail(e.message ?: "client error")
                }
            }
        }
        // The delegate is set only after the task is posted, and checkoutFlow reads the same
        // object between its steps.
        disposable.setDelegate(TaskRunner.postIo(runnable))
        return disposable
    }

    /**
     * retry starts at 1. Each outcome calls exactly one terminal callback, apart from the repeat
     * after a quantity update and a silent return once disposed; onRedirectStart may come before
     * the terminal call.
     */
    private fun checkoutFlow(
        storeId: String,
        checkout: Checkout,
        callback: CartCallback,
        retry: Int,
        disposable: ForwardingDisposable
    ) {
        if (disposable.isDisposed()) return
        if (!AppUtils.isNetworkAvailable()) {
            ALog.debug("checkout", "checkout network error")
            TaskRunner.postSafe { callback.onNetworkError() }
            return
        }
        val checkoutResult = fetchCheckoutResult(checkout)
        if (checkoutResult == null) {
            ALog.debug("checkout", "server checkouts result is null")
            TaskRunner.postSafe { callback.onCheckoutError("server checkouts result is null") }
            return
        }
        val checkoutInfo = checkoutResult.checkout
        val checkoutUrl = checkoutInfo?.webUrl ?: ""
        ALog.debug(
            "checkout", "server checkouts webUrl: $checkoutUrl"
        )
        // A server-built URL ends the flow at once unless ConfigCenter forces the redirect path.
        if (checkoutUrl.isNotEmpty() && !ConfigCenter.isForceDowngradeCheckout()) {
            TaskRunner.postSafe { callback.onCheckoutUrl(checkoutUrl, "server") }
            return
        }
        if (disposable.isDisposed()) return
        // From here the flow needs both the checkout redirect from the first response and a cart
        // redirect fetched below.
        val shopifyRequest = checkoutResult.redirect
        if (shopifyRequest == null) {
            ALog.debug("checkout", "server checkouts redirect is null")
            TaskRunner.postSafe { callback.onCheckoutError("server checkouts redirect is null") }
            return
        }
        ALog.debug("checkout", "start checkout redirect")
        TaskRunner.postSafe { callback.onRedirectStart() }
        val variants = checkout.cart?.variants ?: emptyList<Variant>()
        val carRequest = fetchRedirect(storeId, variants)
        if (carRequest == null) {
            ALog.debug("checkout", "server carts redirect is null")
            TaskRunner.postSafe { callback.onCartRedirectError() }
            return
        }
        if (disposable.isDisposed()) return
        // Cookies are cleared before every cart request, including the one made when the flow runs
        // again after a quantity update.
        HttpHelper.clearCookies()
        val carResponse = HttpHelper.execute(carRequest)
        if (disposable.isDisposed()) return
        // A missing response maps to -1, which falls to the final else and reports
        // onAddToCartError.
        val code = carResponse?.code ?: -1
        if (code in 200..299) {
            ALog.debug("checkout", "shopify add.js success")
            if (disposable.isDisposed()) return
            val checkoutResponse = HttpHelper.execute(shopifyRequest)
            // Only a 302 response's Location header counts; any other status, or no header, ends
            // with onRedirectError.
            val checkoutUrl = checkoutResponse?.takeIf { it.code == 302 }?.header("Location")
            ALog.debug(
                "checkout", "shopify checkout redirect checkoutUrl:${checkoutUrl ?: ""}"
            )
            if (checkoutUrl.isNullOrEmpty()) {
                TaskRunner.postSafe { callback.onRedirectError("checkout url is empty") }
                return
            }
            // The extracted order ID serves as the token for the discount patch, and a URL without
            // one stops the flow.
            val token = CheckoutUrls.extractOrderId(checkoutUrl) ?: ""
            if (token.isEmpty()) {
                ALog.debug("checkout", "checkout redirect fail: no token")
                TaskRunner.postSafe { callback.onRedirectError("checkout url don't have token") }
                return
            }
            val discountCode = checkout.discountCode ?: ""
            // The discount patch is attempted only for a non-empty code, and its failure doesn't
            // stop checkout.
            if (discountCode.isNotEmpty()) {
                val result = patchDiscountCode(storeId, token, discountCode)
                ALog.debug("checkout", "patch code result: $result")
            }
            val finalUrl = buildCheckoutUrl(checkoutUrl, checkout)
            ALog.debug("checkout", "checkout redirect success: $finalUrl")
            TaskRunner.postSafe { callback.onCheckoutUrl(finalUrl, "redirect") }
        } else if (code == 404 || code == 422) {
            // The analytics event fires only when a 404 or 422 comes back on the repeated attempt.
            if (retry > 1) {
                AnalyticsEvents.logCheckoutErrorPopShow(storeId)
            }
            ALog.debug("checkout", "shopify add.js 404 or 422")
            // This blocking call makes another round of network requests on the same background
            // task.
            val syncInventoryResult = syncInventory(storeId, variants)
            if (!syncInventoryResult.success) {
                ALog.debug("checkout", "checkout sync inventory fail")
                TaskRunner.postSafe { callback.onSyncInventoryFail() }
                return
            }
            // When items are out of stock, the flow removes them and stops, even if quantities
            // also changed. The second argument is true when every cart variant is out of stock,
            // for example 3 of 3.
            if (syncInventoryResult.outOfStock.isNotEmpty()) {
                ALog.debug("checkout", "checkout sync inventory: out of stock")
                dataRepository().removeOutOfStock(storeId, syncInventoryResult.outOfStock)
                TaskRunner.postSafe {
                    callback.onOutOfStock(
                        syncInventoryResult.outOfStock,
                        variants.size == syncInventoryResult.outOfStock.size
                    )
                }
            } else if (syncInventoryResult.updateQuantity.isNotEmpty()) {
                // The first quantity update moves retry from 1 to 2 and repeats the flow; a second
                // 404 or 422 that needs more updates gives 3, which fails with "retry count
                // error".
                val nextRetry = retry + 1
                if (nextRetry > 2) {
                    ALog.debug("checkout", "checkout sync inventory: retry count error")
                    TaskRunner.postSafe { callback.onCheckoutFail("retry count error") }
                } else {
                    dataRepository().updateQuantities(
                        storeId,
                        syncInventoryResult.updateQuantity
                    )
                    ALog.debug(
                        "checkout", "checkout sync inventory: update quantity"
                    )
                    TaskRunner.postSafe { callback.onQuantityUpdated(syncInventoryResult.updateQuantity) }
                    // The lowered quantities are written into the Checkout object, so the repeated
                    // flow sends the updated cart.
                    applyInventoryQuantities(
                        checkout,
                        syncInventoryResult.updateQuantity
                    )
                    checkoutFlow(storeId, checkout, callback, nextRetry, disposable)
                }
            } else {
                // A rejected cart with no stock problem found can't be repaired here, so it fails.
                ALog.debug("checkout", "checkout sync inventory: no out of stock")
                TaskRunner.postSafe { callback.onCheckoutFail("no out of stock") }
            }
        } else {
            // Any status other than 2xx, 404 or 422 ends here.
            ALog.debug("checkout", "shopify add.js error")
            TaskRunner.postSafe { callback.onAddToCartError() }
        }
    }

    /**
     * RxJava does not allow null values in a stream, so a missing data field is carried as an
     * absent Optional. Request errors also become absent, and the method returns null.
     */
    private fun fetchCheckoutResult(checkout: Checkout): CheckoutResult? {
        return getAppConfig()
            .checkout(checkout)
            .map { repo -> Optional.fromNullable(repo.data) }
            .onErrorReturn { Optional.absent<CheckoutResult>() }
            .blockingSingle()
            .orNull()
    }

    /**
     * Gives the cart redirect request for the given variants, or null when the response has none
     * or the request fails.
     */
    private fun fetchRedirect(storeId: String, variants: List<Variant>): HttpRequest? {
        return getAppConfig()
            .getCartRedirect(StoreVariants(storeId, variants))
            .map { repo -> Optional.fromNullable(repo.data?.redirect) }
            .onErrorReturn { Optional.absent<HttpRequest>() }
            .blockingSingle()
            .orNull()
    }

    /**
     * Quantities are looked up by variant.id; variants without an entry keep their current
     * quantity.
     */
    private fun applyInventoryQuantities(
        checkout: Checkout,
        inventory: Map<String, Int>
    ) {
        val variants = checkout.cart?.variants ?: emptyList<Variant>()
        for (variant in variants) {
            val quantity = inventory[variant.id]
            if (quantity != null) {
                variant.quantity = quantity
            }
        }
        checkout.cart.variants = variants
    }

    private fun buildCheckoutUrl(baseUrl: String, checkout: Checkout): String {
        val builder = StringBuilder(baseUrl)
        builder.append("?")
        val email = checkout.email
        if (!email.isNullOrEmpty()) {
            builder.append("checkout[email_or_phone]").append("=").append(URLEncoder.encode(email, "UTF-8"))
        }
        // The marketing flag is always appended, whether or not an email was written before it.
        builder.append("&checkout[").append("buyer_accepts_marketing").append("]=")
            .append(checkout.buyerAcceptsMarketing)
        val shippingAddress = checkout.shippingAddress
        // Each address field is appended only when non-empty, in this fixed order.
        if (shippingAddress != null) {
            val firstName = shippingAddress.firstName
            if (!firstName.isNullOrEmpty()) {
                appendAddressField(builder, "first_name", firstName)
            }
            val lastName = shippingAddress.lastName
            if (!lastName.isNullOrEmpty()) {
                appendAddressField(builder, "last_name", lastName)
            }
            val company = shippingAddress.company
            if (!company.isNullOrEmpty()) {
                appendAddressField(builder, "company", company)
            }
            val address1 = shippingAddress.address1
            if (!address1.isNullOrEmpty()) {
                appendAddressField(builder, "address1", address1)
            }
            val address2 = shippingAddress.address2
            if (!address2.isNullOrEmpty()) {
                appendAddressField(builder, "address2", address2)
            }
            val city = shippingAddress.city
            if (!city.isNullOrEmpty()) {
                appendAddressField(builder, "city", city)
            }
            val countryCode = shippingAddress.countryCode
            if (!countryCode.isNullOrEmpty()) {
                appendAddressField(builder, "country", countryCode)
            }
            val province = shippingAddress.provinceCode
            if (!province.isNullOrEmpty()) {
                appendAddressField(builder, "province", province)
            }
            val phone = shippingAddress.phone
            if (!phone.isNullOrEmpty()) {
                appendAddressField(builder, "phone", phone)
            }
            val zip = shippingAddress.zip
            if (!zip.isNullOrEmpty()) {
                appendAddressField(builder, "zip", zip)
            }
        }
        return builder.toString()
    }

    /**
     * Only the value is encoded; field is inserted as given between the brackets.
     */
    private fun appendAddressField(builder: StringBuilder, field: String, value: String) {
        builder.append("&checkout[shipping_address]")
        builder.append("[").append(field).append("]")
        builder.append("=").append(URLEncoder.encode(value, "UTF-8"))
    }

    /**
     * inventoryChanged is true when at least one item was removed or had its quantity lowered.
     */
    data class RefreshBagResult(val inventoryChanged: Boolean, val inventoryData: Map<String, Int>)

    /**
     * success false means the stock couldn't be checked, and both collections are then empty.
     */
    data class SyncInventoryResult(
        val success: Boolean,
        val outOfStock: List<String>,
        val updateQuantity: Map<String, Int>
    )

}
