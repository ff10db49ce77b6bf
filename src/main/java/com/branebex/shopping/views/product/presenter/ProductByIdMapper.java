/*
 * Turns a repository result holding a product list into one product entity for the id this mapper
 * was built with. Only the first product in the response is converted. The call throws an
 * IOException unless that conversion gives an entity whose product id equals the requested one, so
 * an RxJava chain that uses this as its map step ends on its error path instead.
 */
package com.branebex.shopping.views.product.presenter;

import com.branebex.framework.api.repo.Repo;

import shop.product.api.Product;
import shop.product.api.ProductListResponse;
import app.book.convert.BookModelConverter;
import app.home.model.ProductEntity;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProductByIdMapper<T, R> implements Function<Repo<ProductListResponse>, ProductEntity> {
    public final String productId;

    @Override
    public final ProductEntity apply(@NotNull Repo<ProductListResponse> repo) throws IOException {
        final ProductListResponse response = repo.data;
        ProductEntity result = null;
        if (response != null) {
            final List<Product> products = response.products;
            if (products != null) {
                // An empty product list gives null here, which leaves result null and leads to the
                // exception below.
                final Product product = CollectionsKt.firstOrNull(products);
                if (product != null) {
                    result = BookModelConverter.toProductModelFromPayload(product);
                }
            }
        }

        // For example, a request for id "a" answered with a first product of id "b" is rejected
        // just like an empty response.
        if (result == null || !Intrinsics.areEqual(result.getProductId(), productId)) {
            throw new IOException("loadProductsById return null");
        }

        return result;
    }

    public ProductByIdMapper(String productId) {
        this.productId = productId;
    }
}
