/*
 * Process-wide holder for product data. getInstance lazily creates one shared ProductRepo, and
 * fetchProducts queries the product list for a single product id through the app config. Two
 * synchronized fields hold a product entity and a store entity that callers set and read.
 */
package home.recommend.repo;

import com.branebex.framework.api.repo.Repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.model.ProductEntity;
import app.nav.tabs.mapper.StoreEntity;
import shop.product.api.ProductListResponse;
import app.mvp.view.ManagerHolder;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ProductRepo extends ManagerHolder {

    public static volatile ProductRepo instance;
    public ProductEntity memoryStore;
    public StoreEntity localStore;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock on the fast path.
     */
    public static ProductRepo getInstance() {
        if (instance == null) {
            synchronized (ProductRepo.class) {
                if (instance == null) {
                    instance = new ProductRepo();
                }
            }
        }
        return instance;
    }

    public Observable<Repo<ProductListResponse>> fetchProducts(@NonNull String storeId,
                                                       @NonNull String productId, int flashSalePriority) {
        // The single id is wrapped in a list because getProducts takes a list of ids.
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(productId);
        return getAppConfig().getProducts(storeId, productIds, 1, 1,
                flashSalePriority);
    }

    /**
     * The accessors synchronize on this repo, so a read never interleaves with a write of either
     * field.
     */
    @Nullable
    public synchronized ProductEntity getMemoryStore() {
        return memoryStore;
    }

    public synchronized void setMemoryStore(@Nullable ProductEntity memoryStore) {
        this.memoryStore = memoryStore;
    }

    @Nullable
    public synchronized StoreEntity getLocalStore() {
        return localStore;
    }

    public synchronized void setLocalStore(@Nullable StoreEntity localStore) {
        this.localStore = localStore;
    }
}
