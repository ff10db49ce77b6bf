/*
 * Reactive map step for one page of a category's products. A failed response or one without data
 * becomes an IOException, which turns into an error signal when the step runs inside Single.map.
 * Otherwise it yields the mapped products and a has-next-page flag.
 */
package app.square.catalog;

import com.branebex.framework.api.repo.Repo;
import app.api.model.PageInfo;
import f.c.d.d.b.store.SquareProductsResult;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryProductsMapper<T, R> implements Function<Repo<SquareProductsResult>, Pair<? extends List<? extends SquareProductEntity>, ? extends Boolean>> {
    public static final CategoryProductsMapper INSTANCE = new CategoryProductsMapper<>();

    @Override // io.reactivex.functions.Function
    @NotNull
    public final Pair<List<SquareProductEntity>, Boolean> apply(@NotNull Repo<SquareProductsResult> repo) throws IOException {
        Intrinsics.checkNotNullParameter(repo, "repo");
        SquareProductsResult data = repo.data;
        // Success and non-null data are both required. Either failure aborts the page before any
        // product is mapped.
        if (!repo.isSuccessful() || data == null) {
            throw new IOException("loadCategoryProducts fail");
        }
        // Products whose store cannot be resolved are dropped, so the list can be shorter than the
        // payload.
        List<SquareProductEntity> list = CatalogMapper.instance.toSquareProducts(data.getProducts());
        PageInfo pagination = data.getPagination();
        // A missing pagination object counts as no further page, so paging stops instead of
        // failing.
        boolean hasNextPage = pagination != null ? pagination.hasNextPage : false;
        Pair<List<SquareProductEntity>, Boolean> result = new Pair<>(list, hasNextPage);
        return result;
    }
}
