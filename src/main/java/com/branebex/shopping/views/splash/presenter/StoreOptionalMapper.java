/*
 * Maps an optional saved store entity to an optional params object while keeping absence intact,
 * so SplashPresenter can tell whether a store was saved and fall back to a fresh lookup when none
 * was.
 */
package com.branebex.shopping.views.splash.presenter;

import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * 把存储的信息转化为一个model对象
 */
public final class StoreOptionalMapper<T, R> implements Function<Optional<StoreEntity>, Optional<StoreParamsEntity>> {

    public static final StoreOptionalMapper instance = new StoreOptionalMapper<>();

    public StoreOptionalMapper() {
    }

    @Override
    public final Optional<StoreParamsEntity> apply(@NotNull Optional<StoreEntity> optional) {
        StoreEntity storeEntity = optional.orNull();
        // Only a present entity is converted; an absent one stays null and never reaches the
        // helper.
        StoreParamsEntity storeParamsEntity = storeEntity != null ? TabUtilsKt.toStoreParamsEntity(storeEntity) : null;
        // A null value here yields an absent Optional, which is what triggers the fallback.
        return Optional.fromNullable(storeParamsEntity);
    }
}
