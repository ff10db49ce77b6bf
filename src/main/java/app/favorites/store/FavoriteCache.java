/*
 * Keeps the user's favourite products in the local database and serves them page by page across
 * stores. Add, remove, find and update calls go to the DbHelper from the holder, and the
 * remove-by-key calls also drop the matching entry from the in-memory buffers. Paging uses static
 * state shared by all callers: storeIds lists every store with favourites, currentIndex marks the
 * last store loaded, and buffers holds loaded favourites not yet returned. fetchPage must first be
 * called with refresh true to reset and build that state; each page can then go through
 * loadProductsByIds for fresh product data, and updateFavorites writes the results back.
 */
package app.favorites.store;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import app.task.pool.TaskPools;
import app.favourite.FavouriteEntityMapper;
import app.favourite.ProductFavouriteEntity;
import app.home.model.ImageEntity;
import app.home.model.PriceEntity;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.square.catalog.SquareProductEntity;
import app.store.constants.StoreConstants;
import app.db.DbHelper;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.mvp.view.ManagerHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

/**
 * 线上商品查询收藏页的业务缓存封装
 */
public final class FavoriteCache extends ManagerHolder {

    /**
     * 单次查询的最大商品数
     */
    public static final int MAX_PRODUCTS = 30;

    /**
     * 单次从数据库加载的最大商店数
     */
    public static final int MAX_STORES = 5;

    /**
     * Shared instance; the paging fields are static, so every instance sees the same paging state
     * anyway.
     */
    public static final FavoriteCache INSTANCE = new FavoriteCache();

    /**
     * The favourites' table through the holder's database helper.
     */
    public final DbHelper getDbHelper() {
        return getDataRepository();
    }

    /**
     * 当前的 storeId 索引
     */
    public static int currentIndex = -1;

    /**
     * 所有收藏商品所在的商店ID
     */
    public static final LinkedList<String> storeIds = new LinkedList<>();

    /**
     * 已经从数据库加载，但是还未返回的收藏商品
     */
    public static final LinkedHashMap<String, LinkedList<ProductFavouriteEntity>> buffers = new LinkedHashMap<>();

    /**
     * 每次请求前加载接下来的几个商店
     */
    private final LinkedList<String> nextStoreBatch() {
        // 加载下一批 storeId (limit 5)
        LinkedList<String> subStoreIds = new LinkedList<>();
        // currentIndex is the index of the last store already loaded, -1 before any. Once it
        // reaches the last index the batch is empty, and fetchPage then only drains what is left
        // in buffers.
        if (currentIndex >= storeIds.size() - 1) {
            // 加载结束，范围越界
            return subStoreIds;
        }
        int fromIndex = currentIndex + 1;
        // Example with 12 stores: from -1 the batch is 0..4 and currentIndex becomes 4, then 5..9
        // and 9, then 10..11 since toIndex clamps to 12, and 11; the next call returns empty.
        int toIndex = Math.min(fromIndex + MAX_STORES, storeIds.size());
        // subList is a view of the static list, so its items are copied into a new list before
        // returning.
        subStoreIds.addAll(storeIds.subList(fromIndex, toIndex));
        currentIndex = toIndex - 1;
        return subStoreIds;
    }

    /**
     * 获取集合中所有商品的总数
     */
    private final int countItems(Map<String, ? extends List<ProductFavouriteEntity>> map) {
        // Sums favourites across all stores in the map; fetchPage calls it on every loop step to
        // check the 30-product limit.
        int size = 0;
        for (Map.Entry<String, ? extends List<ProductFavouriteEntity>> entry : map.entrySet()) {
            size += entry.getValue().size();
        }
        return size;
    }

    /**
     * 准备查询所有 storeId
     */
    private final void prepareStoreIds(String storeId) {
        // 查询所有店铺里的收藏，当前店铺的放到最上面
        LinkedList<String> storeIds = getDbHelper().getFavouriteStoreIds();
        // 该固定 storeId 不放到最上面
        if (!Objects.equals(storeId, "automizelyshopping88888888888888")) {
            // Any other storeId is taken out of the database list and appended first, so its
            // favourites fill the first page and it is not listed again; the fixed storeId keeps
            // its place from the database.
            storeIds.remove(storeId);
            FavoriteCache.storeIds.add(storeId);
        }
        // Appends rather than replaces, so the static list must be cleared by reset first, as
        // fetchPage does on refresh.
        FavoriteCache.storeIds.addAll(storeIds);
    }

    /**
     * 批量加载收藏，使用默认尺寸
     */
    public final Observable<List<ProductFavouriteEntity>> loadProductsByIds(String storeId,
                                                                     List<ProductFavouriteEntity> productFavList) {
        // Uses StoreConstants.COVER_WIDTH_PX as the size passed to the product request.
        return loadProductsByIds(storeId, productFavList, StoreConstants.COVER_WIDTH_PX);
    }

    /**
     * 根据 storeId 和 detailUrl 清除内存中缓存的收藏商品
     */
    private final void removeBufferedByDetailUrl(String storeId, String detailUrl) {
        // Removes only the first buffered favourite with an equal detailUrl; a store left empty is
        // dropped from buffers so fetchPage does not emit an empty store.
        LinkedList<ProductFavouriteEntity> beans = buffers.get(storeId);
        if (beans == null) {
            return;
        }
        ProductFavouriteEntity target = null;
        for (ProductFavouriteEntity bean : beans) {
            if (Objects.equals(bean.getDetailUrl(), detailUrl)) {
                target = bean;
                break;
            }
        }
        if (target != null) {
            beans.remove(target);
        }
        if (beans.isEmpty()) {
            buffers.remove(storeId);
        }
    }

    /**
     * 根据 storeId 和 productExternalId 清除内存中缓存的收藏商品
     */
    private final void removeBufferedByKey(String storeId, String productExternalId) {
        // Same as removeBufferedByDetailUrl but matches on productExternalId.
        LinkedList<ProductFavouriteEntity> beans = buffers.get(storeId);
        if (beans == null) {
            return;
        }
        ProductFavouriteEntity target = null;
        for (ProductFavouriteEntity bean : beans) {
            if (Objects.equals(bean.getProductExternalId(), productExternalId)) {
                target = bean;
                break;
            }
        }
        if (target != null) {
            beans.remove(target);
        }
        if (beans.isEmpty()) {
            buffers.remove(storeId);
        }
    }

    /**
     * 从数据库批量加载收藏商品
     */
    private final void fillBuffers(List<String> storeIds) {
        // Stores are visited in batch order, and buffers is a LinkedHashMap, so new stores come
        // after any store still holding leftovers from the previous page.
        for (String storeId : storeIds) {
            // 数据库查询，缓存
            List<ProductFavouriteBean> beans = INSTANCE.getDbHelper().getFavouritesByStore(storeId);
            // A null mapping result skips the store, so it gets no buffer entry.
            List<ProductFavouriteEntity> entities = FavouriteEntityMapper.INSTANCE.toEntities(beans);
            if (entities == null) {
                continue;
            }
            // An existing buffer is appended to rather than replaced, keeping its unreturned items
            // first.
            LinkedList<ProductFavouriteEntity> buffer = buffers.get(storeId);
            if (buffer == null) {
                buffer = new LinkedList<>();
                buffers.put(storeId, buffer);
            }
            buffer.addAll(entities);
        }
    }

    /**
     * 收藏自定义商品
     */
    @WorkerThread
    public final boolean addCustomFavorite(String storeId, String detailUrl, String productName, String imageUrl) {
        // Custom favourites are keyed by detailUrl and carry no product ids; they are always saved
        // as available. Returns the insert result.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(detailUrl)) {
            return false;
        }
        ProductFavouriteBean favouriteBean = new ProductFavouriteBean();
        favouriteBean.setStoreId(storeId);
        favouriteBean.setDetailUrl(detailUrl);
        favouriteBean.setCreateTime(System.currentTimeMillis());
        favouriteBean.setAvailable(true);
        favouriteBean.setProductName(productName);
        favouriteBean.setImageUrl(imageUrl);
        return getDbHelper().insertCustomFavourite(favouriteBean);
    }

    /**
     * 收藏商品
     */
    @WorkerThread
    public final boolean addFavoriteProduct(String storeId, ProductEntity product) {
        if (TextUtils.isEmpty(storeId) || product == null) {
            return false;
        }
        // Prices come from the selected variant; without one nothing is saved and false is
        // returned.
        VariantEntity variant = product.getSelectedVariant();
        if (variant == null) {
            return false;
        }
        // Missing prices are stored as empty strings rather than null.
        String priceText = "";
        String currency = "";
        PriceEntity price = variant.getPrice();
        if (price != null) {
            priceText = price.getAmountString();
            currency = price.getCurrency();
        }
        String orgPriceText = "";
        String orgCurrency = "";
        PriceEntity originalPrice = variant.getOriginalPrice();
        if (originalPrice != null) {
            orgPriceText = originalPrice.getAmountString();
            orgCurrency = originalPrice.getCurrency();
        }
        // addFavorite rejects an empty productId or productExternalId.
        String productId = product.getProductId();
        String productExternalId = product.getProductExternalId();
        boolean productAvailable = product.hasAvailableVariant();
        String productName = product.getTitle();
        ImageEntity image = product.getFirstImage();
        // Uses the first image's thumbnail, with an empty string when there is no image or no
        // thumbnail.
        String imageUrl = image != null ? image.getThumbnailUrl() : null;
        if (imageUrl == null) {
            imageUrl = "";
        }
        return addFavorite(storeId, productId, productExternalId, productAvailable,
                productName, imageUrl, priceText, currency, orgPriceText, orgCurrency);
    }

    /**
     * 收藏商品
     */
    @WorkerThread
    public final boolean addFavoriteFromItem(String storeId, SquareProductEntity product) {
        if (TextUtils.isEmpty(storeId) || product == null) {
            return false;
        }
        // The default variant is found by comparing each variant's id with getDefaultVariantId.
        // With no match, nothing is saved.
        VariantEntity variant = null;
        for (VariantEntity item : product.getVariants()) {
            if (Objects.equals(item.getVariantId(), product.getDefaultVariantId())) {
                variant = item;
                break;
            }
        }
        if (variant == null) {
            return false;
        }
        String priceText = "";
        String currency = "";
        PriceEntity price = variant.getPrice();
        if (price != null) {
            priceText = price.getAmountString();
            currency = price.getCurrency();
        }
        String orgPriceText = "";
        String orgCurrency = "";
        PriceEntity originalPrice = variant.getOriginalPrice();
        if (originalPrice != null) {
            orgPriceText = originalPrice.getAmountString();
            orgCurrency = originalPrice.getCurrency();
        }
        // Ids and availability come from the square entity's own getters; the rest mirrors
        // addFavoriteProduct.
        String productId = product.getEntityId();
        String productExternalId = product.getExternalId();
        boolean productAvailable = product.hasActiveVariant();
        String productName = product.getTitle();
        ImageEntity image = product.getFirstImage();
        String imageUrl = image != null ? image.getThumbnailUrl() : null;
        if (imageUrl == null) {
            imageUrl = "";
        }
        return addFavorite(storeId, productId, productExternalId, productAvailable,
                productName, imageUrl, priceText, currency, orgPriceText, orgCurrency);
    }

    /**
     * 收藏商品
     */
    @WorkerThread
    public final boolean addFavorite(String storeId, String productId, String productExternalId,
                                     boolean productAvailable, String productName, String imageUrl,
                                     String priceText, String currency, String orgPriceText,
                                     String orgCurrency) {
        // All three ids are required; the row's createTime is the current wall-clock time in
        // milliseconds. Returns the insert result from DbHelper.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(productId) || TextUtils.isEmpty(productExternalId)) {
            return false;
        }
        ProductFavouriteBean favouriteBean = new ProductFavouriteBean();
        favouriteBean.setStoreId(storeId);
        favouriteBean.setProductId(productId);
        favouriteBean.setProductExternalId(productExternalId);
        favouriteBean.setCreateTime(System.currentTimeMillis());
        favouriteBean.setAvailable(productAvailable);
        favouriteBean.setProductName(productName);
        favouriteBean.setImageUrl(imageUrl);
        favouriteBean.setPriceText(priceText);
        favouriteBean.setCurrency(currency);
        favouriteBean.setOrgPriceText(orgPriceText);
        favouriteBean.setOrgCurrency(orgCurrency);
        return getDbHelper().insertFavourite(favouriteBean);
    }

    /**
     * 批量加载收藏，并且降级处理
     */
    public final Observable<List<ProductFavouriteEntity>> loadProductsByIds(String storeId,
                                                                     List<ProductFavouriteEntity> productFavList,
                                                                     int size) {
        // productIds keep the order of productFavList, and their count is passed to the request
        // along with the size.
        List<String> productIds = new ArrayList<>(productFavList.size());
        for (ProductFavouriteEntity productFav : productFavList) {
            productIds.add(productFav.getProductId());
        }
        // The response is reduced to its product list, an error becomes an empty list unless it is
        // a network error, the work runs on the parallel dispatcher, and the products are merged
        // into productFavList; favourites with no returned product are absent from the result.
        Observable observable = getAppConfig().getProducts(storeId, productIds, productIds.size(), 1, size)
                .map(ProductListMapper.INSTANCE)
                .onErrorReturn(ErrorFallbackMapper.INSTANCE)
                .subscribeOn(TaskPools.getParallelDispatcher())
                .map(new FavoriteProductMerger(productFavList));
        return observable;
    }

    /**
     * 批量更新收藏商品
     */
    @WorkerThread
    public final void updateFavorites(List<ProductFavouriteEntity> productList) {
        // Writes fresh product data back to the stored favourites matched by internal id;
        // favourites not found in the database are ignored.
        if (productList == null || productList.isEmpty()) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        for (ProductFavouriteEntity product : productList) {
            ids.add(product.getId());
        }
        List<ProductFavouriteBean> favourite = getDbHelper().getFavouritesByIds(ids);
        if (favourite == null || favourite.isEmpty()) {
            return;
        }

        // 每次拿最新的更新到数据库根据下架情况更新收藏
        List<ProductFavouriteBean> data = new ArrayList<>();
        for (ProductFavouriteBean beans : favourite) {
            ProductFavouriteEntity product = null;
            // Linear search for the entity with the same id as this row; rows with a null id or no
            // match are not updated.
            for (ProductFavouriteEntity item : productList) {
                Long beanId = beans.getId();
                if (beanId != null && beanId == item.getId()) {
                    product = item;
                    break;
                }
            }
            if (product != null) {
                beans.setAvailable(product.isAvailable());
                beans.setProductName(product.getTitle());
                beans.setImageUrl(product.getImageUrl());
                PriceEntity price = product.getPrice();
                String priceText = price != null ? price.getAmountString() : null;
                // Null price fields are stored as empty strings, matching what the add methods
                // store.
                beans.setPriceText(priceText != null ? priceText : "");
                String currency = price != null ? price.getCurrency() : null;
                beans.setCurrency(currency != null ? currency : "");
                // The entity's compare-at price is stored as the original price.
                PriceEntity compareAtPrice = product.getCompareAtPrice();
                String orgPriceText = compareAtPrice != null ? compareAtPrice.getAmountString() : null;
                beans.setOrgPriceText(orgPriceText != null ? orgPriceText : "");
                String orgCurrency = compareAtPrice != null ? compareAtPrice.getCurrency() : null;
                beans.setOrgCurrency(orgCurrency != null ? orgCurrency : "");
                data.add(beans);
            }
        }
        // Only matched rows are written; the list may be empty.
        getDbHelper().updateFavourites(data);
    }

    /**
     * 重置缓存
     */
    public final void reset() {
        // Returns paging to its start; needed before prepareStoreIds because that method only
        // appends.
        currentIndex = -1;
        storeIds.clear();
        buffers.clear();
    }

    /**
     * 取消收藏自定义商品，根据 detailUrl 来取消收藏
     */
    @WorkerThread
    public final boolean removeFavorite(String storeId, String detailUrl) {
        if (storeId.isEmpty() || detailUrl.isEmpty()) {
            return false;
        }

        // 内存中也取消掉
        removeBufferedByDetailUrl(storeId, detailUrl);

        // Returns the database delete result; the buffered copy was dropped just above so a later
        // page does not show the removed favourite.
        return getDbHelper().deleteFavouriteByDetailUrl(storeId, detailUrl);
    }

    /**
     * 根据 productExternalId 取消收藏商品
     */
    @WorkerThread
    public final boolean removeFavoriteByKey(String storeId, String productExternalId) {
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(productExternalId)) {
            return false;
        }

        // 内存中也取消掉
        removeBufferedByKey(storeId, productExternalId);

        // Same order as removeFavorite, matching by productExternalId.
        return getDbHelper().deleteFavouriteByExternalId(storeId, productExternalId);
    }

    /**
     * 根据内部 id 清除收藏
     */
    @WorkerThread
    public final void removeFavoritesByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // Only database rows are deleted here; entries already in buffers are left as they are.
        getDbHelper().deleteFavouritesByIds(ids);
    }

    /**
     * 查询收藏商品的总数
     */
    @WorkerThread
    public final int countFavorites() {
        DbHelper dbHelper = getDbHelper();
        // Counts by loading every favourite and taking the list size; a null list counts as 0.
        List<ProductFavouriteBean> favoritesList = dbHelper.getAllFavourites();
        return favoritesList != null ? favoritesList.size() : 0;
    }

    /**
     * 获取缓存
     */
    @WorkerThread
    public final ProductFavouriteBean findFavorite(String storeId, String detailUrl) {
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(detailUrl)) {
            return null;
        }
        return getDbHelper().getFavouriteByDetailUrl(storeId, detailUrl);
    }

    /**
     * 根据条件查询收藏
     */
    @WorkerThread
    public final List<ProductFavouriteBean> findFavoritesByConditions(List<Pair<String, String>> conditions) {
        return getDbHelper().getFavouritesByConditions(conditions);
    }

    /**
     * 获取缓存
     */
    @WorkerThread
    public final ProductFavouriteBean findFavoriteByKey(String storeId, String productExternalId) {
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(productExternalId)) {
            return null;
        }
        return getDbHelper().getFavouriteByExternalId(storeId, productExternalId);
    }

    /**
     * 按商店查询收藏
     */
    @WorkerThread
    public final List<ProductFavouriteBean> findFavoritesInStore(String storeId, List<String> productIds) {
        if (TextUtils.isEmpty(storeId) || productIds == null || productIds.isEmpty()) {
            // Missing input returns null rather than an empty list, so callers must check for
            // null.
            return null;
        }
        return getDbHelper().getFavouritesByProductIds(storeId, productIds);
    }

    /**
     * 分页查询本地收藏，可以多个storeId下的收藏混在一页中
     */
    @WorkerThread
    public final Pair<LinkedHashMap<String, LinkedList<ProductFavouriteEntity>>, Boolean> fetchPage(String storeId,
                                                                                                    boolean refresh) {
        // Each call returns up to MAX_STORES stores and MAX_PRODUCTS favourites, grouped by store
        // in buffer order, plus whether another page may follow.
        LinkedHashMap<String, LinkedList<ProductFavouriteEntity>> outBuffer = new LinkedHashMap<>();
        if (refresh) {
            // A refresh restarts paging and puts storeId first (except the fixed one); later calls
            // continue where the last one stopped.
            reset();
            prepareStoreIds(storeId);
        }
        // Loads up to the next five stores from the database into buffers; once all stores are
        // loaded only leftovers are paged.
        LinkedList<String> subStoreIds = nextStoreBatch();
        if (!subStoreIds.isEmpty()) {
            fillBuffers(subStoreIds);
        }
        // 按商店数和商品数的限制拼接一页收藏
        Iterator<Map.Entry<String, LinkedList<ProductFavouriteEntity>>> iterator = buffers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LinkedList<ProductFavouriteEntity>> entry = iterator.next();
            // Stops once the page holds 5 stores or 30 favourites; the unvisited stores stay in
            // buffers for the next call.
            if (outBuffer.size() >= MAX_STORES || countItems(outBuffer) >= MAX_PRODUCTS) {
                break;
            }
            LinkedList<ProductFavouriteEntity> buffer = entry.getValue();
            LinkedList<ProductFavouriteEntity> items = new LinkedList<>();
            // i is the room left on the page. Example: store A gave 12, so for store B with 25 i
            // is 18; B's first 18 are taken, its other 7 stay buffered and head the next page, and
            // the loop then stops at 30.
            int i = MAX_PRODUCTS - countItems(outBuffer);
            if (buffer.size() > i) {
                items.addAll(buffer.subList(0, i));
                buffer.removeAll(items);
            } else {
                items.addAll(buffer);
                // A store that fits entirely is removed through the iterator, which is what allows
                // removal while iterating over buffers.
                iterator.remove();
            }
            outBuffer.put(entry.getKey(), items);
        }
        // More is reported only when a limit is met exactly; a page that fills a limit with
        // nothing left gives true, and the next call then returns an empty page with false.
        boolean hasMore = outBuffer.size() == MAX_STORES
                || countItems(outBuffer) == MAX_PRODUCTS;
        return new Pair<>(outBuffer, hasMore);
    }
}
