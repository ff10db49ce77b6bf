/*
 * Error fallback for category loading. It maps any throwable to an empty category list with no
 * next page, so a failed load looks like an empty final page.
 */
package app.square.catalog;

import app.shop.feature.page.home.category.list.CategoryItem;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyListOnError<T, R> implements Function<Throwable, Pair<? extends List<? extends CategoryItem>, ? extends Boolean>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError<>();

    @Override // io.reactivex.functions.Function
    @NotNull
    public final Pair<List<CategoryItem>, Boolean> apply(@NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The throwable is not inspected or logged here. A caller that needs the error must record
        // it before this fallback runs.
        return new Pair<>(CollectionsKt.emptyList(), Boolean.FALSE);
    }
}
