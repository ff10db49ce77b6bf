/*
 * Converts a store entity into a params object through the shared conversion helper;
 * SplashPresenter uses it on the store status fetched when no saved store exists.
 */
package com.branebex.shopping.views.splash.presenter;

import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * 把商店实体转化为参数对象
 */
public final class StoreMapper<T, R> implements Function<StoreEntity, StoreParamsEntity> {

    /**
     * One shared instance, because the mapper holds no state.
     */
    public static final StoreMapper instance = new StoreMapper<>();

    public StoreMapper() {
    }

    @Override
    public final StoreParamsEntity apply(@NotNull StoreEntity storeEntity) {
        return TabUtilsKt.toStoreParamsEntity(storeEntity);
    }
}
