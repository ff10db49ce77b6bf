/*
 * Reactive map step that turns a category-list response into a pair of the mapped categories and a
 * has-next-page flag. A failed or empty response is thrown as an IOException, which reaches
 * subscribers as an error signal when the step runs inside Single.map.
 */
package app.square.catalog;

import com.branebex.framework.api.repo.Repo;
import app.collection.model.CategoryList;
import app.shop.feature.page.home.category.list.CategoryItem;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryListMapper<T, R> implements Function<Repo<CategoryList>, Pair<? extends List<? extends CategoryItem>, ? extends Boolean>> {
    public static final CategoryListMapper INSTANCE = new CategoryListMapper<>();

    @Override // io.reactivex.functions.Function
    @NotNull
    public final Pair<List<CategoryItem>, Boolean> apply(@NotNull Repo<CategoryList> repo) throws IOException {
        Intrinsics.checkNotNullParameter(repo, "repo");
        CategoryList data = repo.data;
        if (!repo.isSuccessful() || data == null) {
            throw new IOException("loadCategoryList fail");
        }
        // Invalid categories are filtered out, so the page can hold fewer items than the server
        // sent.
        List<CategoryItem> list = CatalogMapper.instance.toCategoryVariants(data.getCategories());
        // The pagination object is dereferenced directly here, unlike the product mappers, which
        // check it for null first.
        boolean hasNextPage = data.getPagination().hasNextPage;
        return new Pair<>(list, hasNextPage);
    }
}
