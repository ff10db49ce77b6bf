/*
 * Reactive map step for the home product feed. Unlike the category mappers, it never throws.
 * Missing data or missing products yield an empty list, and missing pagination yields false, so a
 * failed response looks like an empty last page.
 */
package app.square.catalog;

import com.branebex.framework.api.repo.Repo;
import app.api.model.PageInfo;
import shop.product.api.Product;
import f.c.d.d.b.store.SquareProductsResult;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HomeProductsMapper<T, R> implements Function<Repo<SquareProductsResult>, Pair<? extends List<? extends SquareProductEntity>, ? extends Boolean>> {
    public static final HomeProductsMapper INSTANCE = new HomeProductsMapper<>();

    @Override // io.reactivex.functions.Function
    @NotNull
    public final Pair<List<SquareProductEntity>, Boolean> apply(@NotNull Repo<SquareProductsResult> repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        SquareProductsResult data = repo.data;
        List<Product> products;
        // A null result or a null product list both become an empty list, so the mapping below
        // always gets a non-null input.
        if (data == null || (products = data.getProducts()) == null) {
            products = CollectionsKt.emptyList();
        }
        List<SquareProductEntity> list = CatalogMapper.instance.toSquareProducts(products);
        // repo.data is read a second time for the paging flag. Null data or null pagination both
        // give false.
        SquareProductsResult currentData = repo.data;
        PageInfo pagination;
        boolean hasNextPage;
        if (currentData != null && (pagination = currentData.getPagination()) != null) {
            hasNextPage = pagination.hasNextPage;
        } else {
            hasNextPage = false;
        }
        return new Pair<>(list, hasNextPage);
    }
}
