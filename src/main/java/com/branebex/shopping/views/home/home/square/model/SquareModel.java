package com.branebex.shopping.views.home.home.square.model;

import androidx.annotation.WorkerThread;

import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.catalog.SquareProductEntity;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The all-in-one store's catalogue as the square presenters see it; SquareCatalogRepository is the
 * one the app injects.
 */
public interface SquareModel {

    @WorkerThread
    @Nullable
    List<CategoryItem> loadFavouriteCategories();

    @NotNull
    Single<Pair<List<SquareProductEntity>, Boolean>> loadSquareCategoryProducts(@NotNull String categoryId, int pageSize, int page, int sortType);

    @WorkerThread
    @NotNull
    Pair<List<SquareProductEntity>, Boolean> loadSquareHomeProductsBlocking(int page);
}
