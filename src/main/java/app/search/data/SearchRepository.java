/*
 * Wraps the API calls behind getAppConfig() for search, giving callers one shared instance.
 * Product search inside a store and store search pass the raw responses through. Catalog-wide
 * product search turns its response into a pair of mapped product entities and a has-more flag,
 * and turns a failed or empty response into an error. Arguments are forwarded unchanged to the
 * API.
 */
package app.search.data;

import com.branebex.framework.api.repo.Repo;

import androidx.annotation.NonNull;

import app.mvp.view.ManagerHolder;
import app.square.catalog.CatalogMapper;
import app.square.catalog.SquareProductEntity;
import shop.product.api.ProductListResponse;
import f.c.d.d.b.store.SquareProductsResult;
import f.c.d.d.b.store.StoreListResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;

public class SearchRepository extends ManagerHolder {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile SearchRepository sInstance;

    public static SearchRepository getInstance() {
        if (sInstance == null) {
            synchronized (SearchRepository.class) {
                if (sInstance == null) {
                    sInstance = new SearchRepository();
                }
            }
        }
        return sInstance;
    }

    public Observable<Repo<ProductListResponse>> searchProducts(@NonNull String storeId, @NonNull String keyword, int limit, int page, int width) {
        // Passes the response wrapper through untouched, so callers must check success themselves.
        return getAppConfig().searchProducts(storeId, keyword, limit, page, width);
    }

    public Single<Pair<List<SquareProductEntity>, Boolean>> searchSquareProducts(@NonNull String keyword, int limit, int page, int width) {
        return getAppConfig().searchSquareProducts(keyword, limit, page, width)
                .map(response -> {
                    SquareProductsResult results = response.data;
                    // A missing body or an unsuccessful response throws IOException inside map.
                    // RxJava's mapping function may throw checked exceptions, so the Single ends
                    // with onError instead of emitting.
                    if (results == null || !response.isSuccessful()) {
                        throw new IOException("searchSquareProducts fail");
                    }

                    List<SquareProductEntity> entities = CatalogMapper.instance
                            .toSquareProducts(results.getProducts());

                    // The second value of the pair tells the caller whether another page can be
                    // requested.
                    boolean hasMore = results.hasNextPage();
                    return new Pair<>(entities, hasMore);
                });
    }

    /**
     * Store search with the scope fixed to "all".
     */
    public Observable<Repo<StoreListResult>> searchKeywords(@NonNull String keyword, final int limit, int page) {
        // The limit and page arguments go straight to the API, and only the scope is fixed.
        return getAppConfig().searchStores(keyword, "all", limit, page);
    }
}
