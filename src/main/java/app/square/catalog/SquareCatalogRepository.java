/*
 * Repository for the square feature's catalog data. Each load method asks the API from
 * getAppConfig() for one page and attaches one of the mapper functions in this package. Each call
 * returns a Single of items plus a has-next-page flag. The favourite-category and blocking home
 * loaders wait on those Singles, so they must not run on the main thread.
 */
package app.square.catalog;

import androidx.annotation.WorkerThread;

import app.log.ALog;
import app.store.constants.StoreConstants;
import app.mvp.view.ManagerHolder;
import app.lifecycle3.RemoteConfigManager;
import app.shop.feature.page.home.category.list.CategoryItem;
import com.branebex.shopping.views.home.home.square.model.SquareModel;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareCatalogRepository extends ManagerHolder implements SquareModel {
    /**
     * Shared instance used by callers of the repository.
     */
    public static final SquareCatalogRepository instance = new SquareCatalogRepository();

    @WorkerThread
    @Nullable
    public final List<CategoryItem> loadFavouriteCategories() {
        try {
            String categories = RemoteConfigManager.getSquareCategoryConfig();
            // The config string is parsed as a JSON array of strings, with the type supplied by
            // StringListTypeToken.
            List<String> favouriteIds = (List) GsonUtils.fromJson(categories, new StringListTypeToken().getType());
            if (favouriteIds != null) {
                if (!favouriteIds.isEmpty()) {
                    // Fetches only the first page, with page size 100, so favourites beyond those
                    // 100 categories are never found. A load error is replaced by an empty list,
                    // which gives an empty result, not null.
                    Pair<List<CategoryItem>, Boolean> allCategories = (Pair) loadSquareCategories(100, 1).onErrorReturn(EmptyListOnError.INSTANCE).blockingGet();
                    List<CategoryItem> list = allCategories.getFirst();
                    List<CategoryItem> favourites = new ArrayList<>();
                    for (CategoryItem item : list) {
                        // Each category is matched by exact id equality against the configured
                        // ids, and duplicates in the config do not duplicate output.
                        if (favouriteIds.contains(item.getId())) {
                            favourites.add(item);
                        }
                    }
                    return favourites;
                }
            }
            return null;
        } catch (Throwable th) {
            ALog.fatal(th);
            return null;
        }
    }

    @NotNull
    public final Single<Pair<List<CategoryItem>, Boolean>> loadSquareCategories(int pageSize, int page) {
        Single map = getAppConfig().loadSquareCategories(pageSize, page).map(CategoryListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "api.loadSquareCategories\u2026asNextPage)\n            }");
        return map;
    }

    @NotNull
    public final Single<Pair<List<SquareProductEntity>, Boolean>> loadSquareCategoryProducts(@NotNull String categoryId, int pageSize, int page, int sortType) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Single map = getAppConfig().loadSquareCategoryProducts(categoryId, pageSize, page, sortType).map(CategoryProductsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "api.loadSquareCategoryPr\u2026asNextPage)\n            }");
        return map;
    }

    @NotNull
    public final Single<Pair<List<SquareProductEntity>, Boolean>> loadSquareHomeProducts(int page) {
        // The page size is fixed at 20 and the cover width constant is sent along. Because the
        // home mapper does not throw, a response that reports failure still emits an empty page.
        Single map = getAppConfig().loadSquareHomeProducts(20, page, StoreConstants.COVER_WIDTH_PX).map(HomeProductsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "api.loadSquareHomeProduc\u2026asNextPage)\n            }");
        return map;
    }

    @WorkerThread
    @NotNull
    public final Pair<List<SquareProductEntity>, Boolean> loadSquareHomeProductsBlocking(int page) {
        // blockingGet waits on the calling thread and rethrows any error the Single emits.
        Object blockingGet = loadSquareHomeProducts(page).blockingGet();
        Intrinsics.checkNotNullExpressionValue(blockingGet, "loadSquareHomeProducts(page).blockingGet()");
        return (Pair) blockingGet;
    }
}
