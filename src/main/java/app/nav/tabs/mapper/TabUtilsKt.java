/*
 * Static helpers that convert between StoreParamsEntity and StoreEntity by copying the five store
 * fields: id, name, URL, type and platform. Other helpers check whether params are usable and map
 * params to bottom-tab indices. Each index helper returns one value when the store is all-in-one
 * or supported and another value otherwise.
 */
package app.nav.tabs.mapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabUtilsKt {

    /**
     * 将[StoreParamsEntity]对象转换成[StoreEntity]对象，其余属性使用默认值
     */
    @NotNull
    public static final StoreEntity toStoreEntity(@NotNull StoreParamsEntity params) {
        // Only the five copied fields come from params; StoreEntity.Companion.create sets every
        // other field.
        return StoreEntity.Companion.create(
                params.getStoreId(),
                params.getStoreName(),
                params.getStoreUrl(),
                params.getStoreType(),
                params.getStorePlatform()
        );
    }

    /**
     * 将[StoreEntity]对象转换成[StoreParamsEntity]对象
     */
    @NotNull
    public static final StoreParamsEntity toStoreParamsEntity(@NotNull StoreEntity entity) {
        return new StoreParamsEntity(
                entity.getStoreId(),
                entity.getStoreName(),
                entity.getStoreUrl(),
                entity.getStoreType(),
                entity.getStorePlatform()
        );
    }

    /**
     * 判断[StoreParamsEntity]对象是否为空，或者任一属性是否为空
     */
    public static final boolean isEmptyParams(@Nullable StoreParamsEntity params) {
        // The null check runs first, so the getters are called only on non-null params; an empty
        // string in any one field is enough to treat the params as empty.
        return params == null ||
                (params.getStoreId().isEmpty() ||
                        params.getStoreName().isEmpty() ||
                        params.getStoreUrl().isEmpty() ||
                        params.getStoreType().isEmpty() ||
                        params.getStorePlatform().isEmpty());
    }

    /**
     * 根据[StoreParamsEntity]中的参数，获取首页Tab的下标
     */
    public static final int getHomeTabIndex(@NotNull StoreParamsEntity params) {
        // Every branch gives 0, so the home tab is at index 0 whatever the store flags are.
        return params.isAllInOneStore() ? 0 : params.isSupportedStore() ? 0 : 0;
    }

    /**
     * 根据[StoreParamsEntity]中的参数，获取收藏Tab的下标
     */
    public static final int getFavouriteTabIndex(@NotNull StoreParamsEntity params) {
        // All-in-one or supported stores put favourite at 3; otherwise it is 1, its place in
        // NavTabAdapter's three-tab list.
        return params.isAllInOneStore() ? 3 : params.isSupportedStore() ? 3 : 1;
    }

    /**
     * 根据[StoreParamsEntity]中的参数，获取更多Tab的下标
     */
    public static final int getMoreTabIndex(@NotNull StoreParamsEntity params) {
        // Same split as the favourite index: 4 for all-in-one or supported stores, otherwise 2,
        // which is the last of NavTabAdapter's three tabs.
        return params.isAllInOneStore() ? 4 : params.isSupportedStore() ? 4 : 2;
    }
}
