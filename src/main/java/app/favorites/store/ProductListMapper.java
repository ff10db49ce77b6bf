/*
 * Unwraps a product list response from its Repo wrapper: the products list is returned as is when
 * both data and products are present, otherwise an empty immutable list, so downstream merging
 * never receives null.
 */
package app.favorites.store;

import com.branebex.framework.api.repo.Repo;

import shop.product.api.Product;
import shop.product.api.ProductListResponse;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public final class ProductListMapper implements Function<Repo<ProductListResponse>, List<? extends Product>> {
    public static final ProductListMapper INSTANCE = new ProductListMapper();

    @Override
    public final List<Product> apply(Repo<ProductListResponse> repo) {
        ProductListResponse data = repo.data;
        if (data != null && data.products != null) {
            return data.products;
        }
        return Collections.emptyList();
    }
}
