/*
 * A process-wide singleton that exposes two network reads for category data, each passed straight
 * to the app config inherited from ManagerHolder. The methods return cold Observables of
 * Repo-wrapped responses, and nothing is fetched until the caller subscribes. The paging arguments
 * size and page are forwarded unchanged.
 */
package app.shop.feature.page.home.category.data;

import com.branebex.framework.api.repo.Repo;

import app.collection.model.CollectionsPage;
import shop.product.api.ProductListResponse;
import app.mvp.view.ManagerHolder;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public class CategoryRepository extends ManagerHolder {

    /**
     * volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    public static volatile CategoryRepository instance = null;

    public static CategoryRepository getInstance() {
        // Double-checked locking: the inner check stops a second thread that waited on the lock
        // from building another instance.
        if (instance == null) {
            synchronized (CategoryRepository.class) {
                if (instance == null) {
                    instance = new CategoryRepository();
                }
            }
        }

        return instance;
    }

    public Observable<Repo<ProductListResponse>> fetchCategories(@NonNull String storeId, @NonNull String searchTerm, int size, int page) {
        // Returns the Observable from getAppConfig without subscribing or adding any threading of
        // its own.
        return getAppConfig().getCategoryProducts(storeId, searchTerm, size, page);
    }

    public Observable<Repo<CollectionsPage>> fetchCategoryProducts(@NonNull String web, int size, int page, int categoryId) {

        return getAppConfig().getCategories(web, size, page, categoryId);
    }
}
