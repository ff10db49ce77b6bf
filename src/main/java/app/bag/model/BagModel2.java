/*
 * Keeps a per-store shopping bag in the local database in step with a remote cart. Each item holds
 * a local quantity (added on the device, not yet confirmed) and a server quantity (confirmed by
 * the remote cart), and the shared bagCount is kept near their sum. Adds, syncs and count reads
 * each run as background tasks built with TaskBuilder; their network calls and the blocking Rx
 * queries inside them run on that worker thread. A successful add moves one unit from local to
 * server, a 422 status undoes the local increment, and a full server sync rewrites the store's
 * items from the remote cart's variants.
 */
package app.bag.model;

import android.text.TextUtils;
import android.util.Pair;

import com.branebex.framework.api.repo.Repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.image.util.MainThreadUtils;
import app.image.util.CollectionUtils;
import app.api.cart.model.CartVariant;
import app.api.cart.model.CartVariants;
import app.api.cart.model.HttpRequest;
import app.api.cart.model.CartItemsResponse;
import app.api.cart.model.CartRedirectInfo;
import app.core.data.db.bean.bag.BagV2Bean;
import app.core.data.db.bean.bag.CookieBean;
import app.bag.callback.BagCallback;
import app.bag.callback.BagActionListener;
import app.bag.callback.QuantityCallback;
import app.cart.model.StoreVariants;
import app.cart.model.StoreData;
import app.cart.model.Variant;
import app.catalog.product.VariantBean;
import app.store.model.StoreManager;
import app.task.pool.TaskPools;
import app.task.core.AbstractTask;
import app.task.core.TaskBuilder;
import app.log.ALog;
import app.devconfig.DebugConfig;
import app.network.HttpHelper;
import app.image.util.NullSafe;
import shop.product.api.Product;
import shop.product.api.ProductListResponse;
import app.db.DbHelper;
import com.blankj.utilcode.util.GsonUtils;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Single shared instance reached through getInstance; the instance's counter and pending list are
 * read and written from several worker threads, which is why both use thread-safe types.
 */
@Deprecated
public class BagModel2 extends BagRepository{

    public static final String TAG = "bag";

    /**
     * Running total of units in the bag, changed from background tasks without locking, so it is
     * atomic; increment and decrement skip the checks that setBagCount applies.
     */
    public AtomicInteger bagCount = new AtomicInteger(0);


    /**
     * 正在添加中的数据
     */
    public List<BagV2Bean> pendingItems = Collections.synchronizedList(new LinkedList<BagV2Bean>());

    /**
     * Holder class: INSTANCE is created when this nested class is first initialised, which the JVM
     * does once and thread-safely on the first getInstance call.
     */
    public static class BagModelHolder{
        public final static BagModel2 INSTANCE = new BagModel2();

        public static BagModel2 getInstance() {
            return INSTANCE;
        }
    }

    public static BagModel2 getInstance(){
        return BagModelHolder.getInstance();
    }


    /**
     * A null value is rejected but an empty value is stored; an empty or null name is ignored. The
     * write runs on a default task, so it completes after this method returns.
     */
    public void saveCookie(final String cookieName, final String cookieValue){
        if (cookieValue == null){
            return;
        }
        if (TextUtils.isEmpty(cookieName)){
            return;
        }

        TaskBuilder.createDefault(new AbstractTask("update-cookie") {
            @Override
            public void doWork() {
                CookieBean bean = new CookieBean();
                bean.setName(cookieName);
                bean.setValue(cookieValue);
                bean.setTime(System.currentTimeMillis());
                DbHelper.getInstance().saveCookie(bean);
            }
        }).priority(25).execute();
    }



    /**
     * Optimistic add: the item is written locally and the counter raised before the remote cart
     * answers, and the answer then either confirms one unit or rolls it back. An empty storeId
     * skips the add but still reports success to the listener.
     */
    public void addToBag(final String storeId, @NonNull final Variant variant, final BagActionListener listener){

        //1.判断是否能添加
        if (!NullSafe.allNotEmpty(storeId)){
            notifySuccess(listener);
            return;
        }
        TaskBuilder.createOnPool(new AbstractTask("BagModel-addToBag") {

            @Override
            public void doWork() {
                try {

                    // saveBagItem must run before the request so the item exists in the database
                    // while the remote call is in flight.
                    BagV2Bean bagItem = saveBagItem(storeId, variant);
                    // While the item sits in pendingItems, processItems drops it from sync
                    // batches, so a concurrent syncBag does not resend the same unit.
                    synchronized (BagModel2.class) {
                        pendingItems.add(bagItem);
                    }
                    // Counted before the network call; handleStockFailure decrements it again when
                    // the cart answers with status 422.
                    incrementCount();
                    notifyBagChanged();
                    StoreVariants bagInput = buildBagInput(storeId, variant);
                    // The response body is read at most once, inside handleStockFailure, and only
                    // on the failure path.
                    Response response = HttpHelper.execute(queryDiscountCode(bagInput));
                    synchronized (BagModel2.class) {
                        pendingItems.remove(bagItem);
                    }
                    if (isSuccessResponse(response)) {//没问题 操作成功
                        // Confirms the unit: one unit moves from local to server quantity, e.g.
                        // local 1, server 2 becomes local 0, server 3.
                        rollbackItem(bagItem);
                        notifySuccess(listener);
                    } else {//添加失败 有可能库存不足

                        // A non-success response that is not status 422 (or has no readable body)
                        // leaves the local increment and the counter as they are, and the listener
                        // gets no callback.
                        handleStockFailure(response, bagItem, listener);
                    }

                } catch (Exception e) {
                    notifySuccess(listener);
                    ALog.fatal(e);//都当做成功来处理
                }
            }
        }).priority(0).execute();
    }


    /**
     * Must run off the main thread because it deletes database rows directly; the counter is reset
     * to 0 through setBagCount, which notifies only if it was not already 0.
     */
    @WorkerThread
    public void clearBag(String storeId){
        if (!NullSafe.allNotEmpty(storeId)){
            return;
        }
        getDataRepository().deleteBagsByStore(storeId);
        setBagCount(0);
    }


    public int getBagCount() {
        return bagCount.get();
    }


    /**
     * 通知购物车改变了
     */
    private void notifyBagChanged() {

    }

    /**
     * 查询购物车
     * @param storeId
     */
    public void syncBagFromServer(final String storeId){
        if (!NullSafe.allNotEmpty(storeId)){
            return;
        }


        TaskBuilder.createOnPool(new AbstractTask("syncBagDataFromShopify") {

            @Override
            public void doWork() {
                // Blocks this worker until the redirect lookup finishes; the request is null when
                // the lookup has no data or fails.
                HttpRequest request = fetchBagInfo(storeId);
                Response response = HttpHelper.execute(request);
                try {

                    boolean isSuccess = isSuccessResponse(response);
                    String body = readResponseString(response);
                    // Only a successful response with a non-empty body is parsed into the cart
                    // summary and applied, after which the task returns.
                    if (isSuccess && !TextUtils.isEmpty(body)) {

                        StoreData storeData = new StoreData(body, storeId);
                        CartVariants summary = queryBagSummary(storeData);
                        applyServerBag(storeId, summary);
                        return;
                    }

                    if (!TextUtils.isEmpty(body)) {
                        CartItemsResponse cir = GsonUtils.fromJson(body, CartItemsResponse.class);
                        // On failure, a 422 status in the body means the last added unit was
                        // refused, so the counter drops by one; the stored items are not changed
                        // here.
                        if (cir != null && cir.getStatus() == 422) {
                            ALog.debug("库存不足");
                            decrementCount();
                        }
                    }

                } catch (Exception e) {
                    ALog.fatal(e);
                }
            }
        }).priority(0).execute();
    }


    /**
     * 同步本地database与shopifyd的数据 ui会显示
     * @param callback
     */
    public void syncBag(final BagCallback callback){
        // With no current store the callback is cleared at once and no task is started.
        final String storeId = StoreManager.getInstance().getCurrentStoreId();
        if (storeId == null){
            notifyClear(callback);
            return;
        }
        TaskBuilder.createOnPool(new AbstractTask("sync_bag") {
            @Override
            public void doWork() {
                //把自由数据更新到硬盘上
                refreshBagCounts(storeId);
                // refreshBagCounts runs first so server quantities are moved into local quantities
                // before the items are read and resent.
                List<BagV2Bean> bagV2Beans = getDataRepository().getSyncBags(storeId);
                processItems(bagV2Beans, callback);
            }
        }).priority(0).execute();
    }

    /**
     * Recomputes the count from the database rather than trusting bagCount, then reports the
     * stored value on the main thread. A null storeId returns without calling back.
     */
    public void getBagNumber(final String storeId, final QuantityCallback callback){
        if (storeId == null){
            return;
        }
        TaskBuilder.createDefault(new AbstractTask<Integer>("get-bag_number") {
            @Override
            public void doWork() {
                HttpHelper.clearCookies();

                List<BagV2Bean> bagV2Beans = getDataRepository().getBagsByStore(storeId);
                // Sums both quantities of every non-null item: items (server 2, local 1) and
                // (server 0, local 3) give 6.
                int count = 0;
                if (bagV2Beans != null){
                    if (bagV2Beans.size() > 0){
                        for (BagV2Bean bagV2Bean : bagV2Beans) {
                            if (bagV2Bean == null){
                                continue;
                            }
                            count+= bagV2Bean.getServerQuantity();//后台的值
                            count+= bagV2Bean.getLocalQuantity();//本地的值
                        }
                    }

                }
                setBagCount(count);
                if (callback != null){
                    MainThreadUtils.runOnMainThread(() -> callback.onQuantityChanged(bagCount.get()));
                }
            }
        }).priority(25).execute();
    }


    /**
     * Negative values are ignored and an unchanged value causes no notification; a count of -1
     * therefore keeps the previous total.
     */
    public void setBagCount(int count) {
        if (count < 0){
            return;
        }
        if (bagCount.get() == count){
            return;
        }
        this.bagCount.set(count);
        notifyBagChanged();
    }

    /**
     * 处理购物车里面的商品
     * @param bagV2Beans
     * @param callback
     */
    private void processItems(List<BagV2Bean> bagV2Beans, BagCallback callback) {

        // A null or empty list reports empty and sends no request.
        if (CollectionUtils.isCollectionEmpty(bagV2Beans)){
            //没有数据直接通知空
            notifyEmpty(callback);
            return;
        }
        // Removal depends on BagV2Bean equality; items still being added by addToBag are left out
        // of this batch.
        if (!pendingItems.isEmpty()){
            bagV2Beans.removeAll(pendingItems);
        }
        // Copies into a fresh list without nulls so the Rx pipeline below never receives a null
        // element, which RxJava does not allow.
        LinkedList<BagV2Bean> rs = new LinkedList<>();
        copyNonNull(bagV2Beans, rs);
        syncBagItems(rs, callback);
    }

    /**
     * 处理购物车更新的同步逻辑 每一个购物车条目都会执行
     * @param input
     * @param callback
     */
    private void syncBagItems(@NonNull List<BagV2Bean> input, BagCallback callback){

        // Builds one single-variant cart request per item; the variant carries the local quantity,
        // which holds the full amount after refreshBagCounts moved server units into it.
        Observable<Pair<BagV2Bean, StoreVariants>> observable = Observable.fromIterable(input).map(new Function<BagV2Bean, Pair<BagV2Bean, StoreVariants>>() {
            @Override
            public Pair<BagV2Bean, StoreVariants> apply(BagV2Bean bagV2Bean) throws Exception {
                LinkedList<Variant> variants = new LinkedList<>();
                Variant variant = new Variant();
                variant.setId(bagV2Bean.getItemId());
                variant.setQuantity(bagV2Bean.getLocalQuantity());
                variant.setExternalId(bagV2Bean.getExternalId());
                variant.setLabel(bagV2Bean.getLabel());
                variant.setImageUrl(bagV2Bean.getImageUrl());
                variants.add(variant);
                //Bag输入对象
                StoreVariants bagInput = new StoreVariants(bagV2Bean.getStoreId(), variants);

                return new Pair<>(bagV2Bean, bagInput);
            }
        });
        // Mapping runs on the parallel dispatcher; the blocking HTTP call and database writes in
        // the subscriber run on the default dispatcher, one item after another.
        observable.subscribeOn(TaskPools.getParallelDispatcher()).observeOn(TaskPools.getDefaultDispatcher())
                .subscribe(pair -> {
                        BagV2Bean item = pair.first;
                        StoreVariants bagInput = pair.second;
                        Response response = HttpHelper.execute(queryDiscountCode(bagInput));
                        try {
                            boolean isSuccess = isSuccessResponse(response);
                            String body = readResponseString(response);
                            // Only a successful response whose body parses into a cart summary
                            // confirms the item; otherwise the body is checked for status 422.
                            if (isSuccess && isItemAvailable(item, body, callback)) {
                                mergeItemQuantity(item);
                            } else {
                                handleOutOfStock(body, callback);
                            }
                        } catch (Exception e) {
                            ALog.fatal(e);
                            // In debug builds the rethrown exception ends the stream through the
                            // error handler below, so later items are skipped; otherwise the loop
                            // continues with the next item.
                            notifyClear(callback);//清空数据
                            if (DebugConfig.isEnabled()){
                                //只有debug
                                throw new RuntimeException(e);
                            }
                        }
                }, throwable -> {
                        // Any stream error clears the callback; when every item has been handled,
                        // the completion handler reports empty.
                        ALog.fatal(throwable);
                        notifyClear(callback);//清空
                }, () -> notifyEmpty(callback));


    }

    /**
     * Wraps one variant in a single-element request for the given store.
     */
    private StoreVariants buildBagInput(@NonNull String storeId, @NonNull Variant variant){
        LinkedList<Variant> variants = new LinkedList<>();
        variants.add(variant);
        return new StoreVariants(storeId, variants);
    }

    /**
     * 添加成功 本地数量转一个到后台数量
     * @param item
     */
    private void rollbackItem(BagV2Bean item){
        if (item == null){
            return;
        }
        // Local quantity never goes below zero: local 0, server 4 becomes local 0, server 5.
        int oldv = item.getLocalQuantity();
        int newv = item.getServerQuantity() + 1;
        item.setServerQuantity(newv);
        item.setLocalQuantity(oldv > 1 ? oldv - 1 : 0);

        getDataRepository().updateBag(item);
    }

    /**
     * 减少购物车的数量
     */
    private void decrementCount(){
        bagCount.decrementAndGet();
    }

    /**
     * 数量减1
     * @param item
     */
    private void decrementItem(@NonNull BagV2Bean item){

        // Undoes one local unit with a floor of zero: 4 becomes 3, 1 and 0 both become 0.
        int oldv = item.getLocalQuantity();
        item.setLocalQuantity(oldv > 1 ? oldv - 1 : 0);
        getDataRepository().updateBag(item);
    }

    private void incrementCount(){
        // Unlike decrementCount, this also fires the change notification.
        bagCount.incrementAndGet();
        notifyBagChanged();
    }

    //本地数量合并到后台数量
    private void mergeItemQuantity(@NonNull BagV2Bean item){

        // Folds the confirmed local units into the server count: server 2, local 3 becomes server
        // 5, local 0.
        int oldv = item.getServerQuantity();
        item.setServerQuantity(item.getLocalQuantity() + oldv);
        item.setLocalQuantity(0);
        getDataRepository().updateBag(item);
    }

    /**
     * 更新全部的购物车bag数量
     * @param storeId
     */
    private void refreshBagCounts(@NonNull String storeId){
        // Moves every server unit back to local (server 2, local 1 becomes local 3, server 0) so
        // the next sync resends the whole quantity as unconfirmed.
        List<BagV2Bean> shopifys = getDataRepository().getShopifyBags(storeId);
        for(BagV2Bean item : shopifys){
            if (item == null){
                continue;
            }
            int oldCount = item.getServerQuantity();
            item.setLocalQuantity(item.getLocalQuantity() + oldCount);//数量以本地的为准
            item.setServerQuantity(0);
        }
        getDataRepository().updateBags(shopifys);
    }


    /**
     * Returns null for a missing response, missing body or empty text, so callers need only an
     * isEmpty check.
     */
    private String readResponseString(Response response) throws IOException {
        if (response == null){
            return null;
        }
        ResponseBody body = response.body();
        if (body == null){
            return null;
        }
        // string() consumes the body, so each response can be read only once; a second call would
        // fail.
        String responseContent = body.string();
        if (TextUtils.isEmpty(responseContent)){
            return null;
        }
        return responseContent;
    }

    /**
     * 从去购物车的请求
     * @param storeId
     * @return
     */
    private HttpRequest fetchBagInfo(@NonNull String storeId){

        // Maps the redirect lookup to an Optional so an absent redirect and an error both end as
        // absent rather than throwing.
        Observable<Optional<HttpRequest>> zdata = getAppConfig().queryCartRedirect(storeId).map(new Function<Repo<CartRedirectInfo>, Optional<HttpRequest>>() {
            @Override
            public Optional<HttpRequest> apply(Repo<CartRedirectInfo> repo) throws Exception {
                if (repo.data != null){
                    return Optional.fromNullable(repo.data.redirect);
                }
                return Optional.absent();
            }
        }).onErrorReturn(new Function<Throwable, Optional<HttpRequest>>() {
            @Override
            public Optional<HttpRequest> apply(Throwable throwable) throws Exception {
                return Optional.absent();
            }
        });
        // Blocks the calling thread until the first result, so this must only run from a worker
        // task.
        Optional<HttpRequest> rs = zdata.blockingFirst();
        return rs.orNull();
    }

    /**
     * Delivers the cart's description to the listener on the main thread; a null listener is
     * skipped.
     */
    private void notifyStockListener(@NonNull CartItemsResponse cartItemsResponse, BagActionListener listener){
        if (listener != null){
            MainThreadUtils.runOnMainThread(() -> {

                listener.onError(cartItemsResponse.getDescription());
            });

        }
    }

    /**
     * 根据服务器的数据库库存 重新生成本地的数据
     * @param storeId
     * @param summary
     */
    @WorkerThread
    private void applyServerBag(@NonNull String storeId, @Nullable CartVariants summary){

        // A null summary leaves the local bag untouched, while a summary with no variants clears
        // the store's items.
        if (summary == null){
            return;
        }
        List<CartVariant> variants = summary.getVariants();
        if (CollectionUtils.isCollectionEmpty(variants)){
            //购物车没数据
            //清除数据
            clearBag(storeId);
            return;
        }
        // Local rows are matched to server variants by external id; rows with no matching variant
        // are not put in the list passed to updateBags.
        List<BagV2Bean> tmp = getDataRepository().getBagsByStore(storeId);
        LinkedList<BagV2Bean> newdata = new LinkedList<>();
        boolean found;
        int newQuantity = 0;
        for(CartVariant variant : variants){
            if (variant == null){
                continue;
            }
            // Total comes from the server only: variants with quantities 2 and 3 set the count to
            // 5.
            newQuantity+=variant.getQuantity();//bag的总的大小
            //服务器库存 跟本地的进行同步
            String serverExternalId = variant.getExternalId();
            found = false;
            for(BagV2Bean local : tmp){
                if (local == null){
                    continue;
                }
                String localExternalId = local.getExternalId();

                if (!TextUtils.equals(serverExternalId, localExternalId)){
                    continue;
                }
                //找到了对应的库存 数据也同步
                local.setServerQuantity(variant.getQuantity());
                local.setLocalQuantity(0);
                local.setUpdateTime(System.currentTimeMillis());
                newdata.add(local);

                found = true;
                break;
            }
            if (!found){
                //没有找到对应的 新增到bag
                BagV2Bean bagV2Bean = createBagItem(storeId, variant);
                // If any unknown variant cannot be built, the method returns before updateBags and
                // setBagCount, so nothing from this summary is saved.
                if (bagV2Bean == null){
                    //创建失败
                    return;
                }
                newdata.add(bagV2Bean);
            }


        }

        // Written as one batch after the loop, then the counter is set to the server total.
        getDataRepository().updateBags(newdata);
        setBagCount(newQuantity);

    }

    /**
     * 创建一个BagV2Bean
     * @param storeId
     * @param variant
     * @return
     */
    @Nullable
    private BagV2Bean createBagItem(@NonNull String storeId, CartVariant variant){

        // Looks the variant up in the local database first, and only queries the remote product
        // list when it is not found there.
        String variantExternalId = variant.getExternalId();
        VariantBean variantBean = DbHelper.getInstance().getVariantByExternalId(variantExternalId);
        if (variantBean == null){
            //在库存里面找对应的数据
            List<Product> products = fetchInventoryItems(storeId, variant.getExternalProductId());
            if (CollectionUtils.isCollectionEmpty(products)){
                return null;
            }
            // Only the first returned product is searched, for a variant whose external id
            // matches.
            Product product = products.get(0);
            if (product == null){
                return null;
            }
            List<Product.ProductVariant> productVariants = product.variants;
            if (CollectionUtils.isCollectionEmpty(productVariants)){
                return null;
            }
            for(Product.ProductVariant productVariant : productVariants){
                if (productVariant == null){
                    continue;
                }
                if (TextUtils.equals(variantExternalId, productVariant.externalId)){
                    // On this path the product variant's variantId fills both the variant id and
                    // the variant code.
                    return newBagItem(storeId, variant, product.productId, productVariant.variantId, productVariant.variantId);
                }
            }

        }else{
            // On this path the external id is stored as product id, and the variant bean's
            // material and code fill the variant id and code.
            return newBagItem(storeId, variant, variantExternalId, variantBean.getMaterial(), variantBean.getCode());
        }


        return null;
    }


    /**
     * Never returns null; the new row starts with zero local units and the server's quantity, with
     * create and update times set to now.
     */
    @NonNull
    private BagV2Bean newBagItem(@NonNull String storeId, @NonNull CartVariant input, String productId, String variantId, String variantCode){
        BagV2Bean item = new BagV2Bean();
        item.setUpdateTime(System.currentTimeMillis());
        item.setCreateTime(System.currentTimeMillis());
        item.setLocalQuantity(0);//数量0 这时候跟对应的库存表数量联动起来了
        item.setServerQuantity(input.getQuantity());
        item.setExternalProductId(input.getExternalProductId());
        item.setExternalId(input.getExternalId());
        item.setStoreId(storeId);
        item.setProductId(productId);
        item.setVariantId(variantId);
        item.setVariantCode(variantCode);
        return item;
    }

    /**
     * 从服务器获取库存数据
     * @param storeId
     * @param productId
     * @return
     */
    private List<Product> fetchInventoryItems(@NonNull String storeId, String productId){

        // A null repo, null data or empty product list all map to absent, so the method returns
        // null instead of an empty list.
        Observable<Optional<List<Product>>> zdata = getAppConfig().queryProducts(storeId,productId, 1, 1).subscribeOn(TaskPools.getParallelDispatcher())
                .map(new Function<Repo<ProductListResponse>, Optional<List<Product>>>() {
                    @Override
                    public Optional<List<Product>> apply(Repo<ProductListResponse> responseRepo) throws Exception {
                        if (responseRepo == null){
                            return Optional.absent();
                        }
                        if (responseRepo.data == null){
                            return Optional.absent();
                        }
                        if (CollectionUtils.isCollectionEmpty(responseRepo.data.products)){
                            return Optional.absent();
                        }

                        return Optional.fromNullable(responseRepo.data.products);
                    }
                });
        // Waits for the first emission; an error from queryProducts is not mapped here and
        // propagates to the caller.
        Optional<List<Product>> rs = zdata.blockingFirst();//同步 阻塞请求
        return rs.orNull();
    }

    /**
     * 处理购物车的商品不足
     * @param responseString
     * @param callback
     * @throws Exception
     */
    private void handleOutOfStock(String responseString, BagCallback callback) throws Exception {
        // Only status 422 has an effect: the counter drops by one and the callback is asked to
        // refresh; the item row is left unchanged.
        if (TextUtils.isEmpty(responseString)){
            return;
        }
        CartItemsResponse cartItemsResponse = GsonUtils.fromJson(responseString, CartItemsResponse.class);
        if (cartItemsResponse == null){
            return;
        }
        if (cartItemsResponse.getStatus() == 422){
            ALog.warn(TAG, "shopify 提示库存不足");
            decrementCount();
            notifyRefresh(callback);
        }
    }


    /**
     * 处理购物车++ --里面的库存不多的情况
     * @param response
     * @param item
     * @param listener
     * @throws IOException
     */
    private void handleStockFailure(Response response, @NonNull BagV2Bean item, BagActionListener listener) throws IOException {
        // An empty body or a status other than 422 leaves the item, the counter and the listener
        // untouched.
        String responseString = readResponseString(response);
        if (TextUtils.isEmpty(responseString)){
            return;
        }
        CartItemsResponse cartItemsResponse = GsonUtils.fromJson(responseString, CartItemsResponse.class);
        if (cartItemsResponse == null){
            return;
        }
        if (cartItemsResponse.getStatus() == 422){
            ALog.warn(TAG, "shopify 提示库存不足");
            // Removes the unit saved by addToBag before the request, then lowers the counter to
            // match, and reports the cart's description to the listener.
            decrementItem(item);//减少数量
            decrementCount();
            notifyStockListener(cartItemsResponse, listener);
        }
    }


    /**
     * 判断购物车响应是否能解析
     * @param item
     * @param response
     * @param callback
     * @return
     */
    private boolean isItemAvailable(@NonNull BagV2Bean item, String response, BagCallback callback){

        // Both an empty body and a body that does not parse into a cart summary clear the callback
        // and return false.
        if (TextUtils.isEmpty(response)){

            //已经发生意料之外的调用了 清空
            notifyClear(callback);
            return false;
        }
        StoreData storeData = new StoreData(response, item.getStoreId());
        CartVariants cartVariants = queryBagSummary(storeData);
        if (cartVariants == null){//有响应内容 但是无法解析
            notifyClear(callback);
            return false;
        }
        return true;
    }

    /**
     * Appends every non-null element of input to dst in order; input is not changed.
     */
    private void copyNonNull(List<BagV2Bean> input, List<BagV2Bean> dst){
        for(BagV2Bean item: input){
            if (item == null){
                continue;
            }
            dst.add(item);
        }
    }


}
