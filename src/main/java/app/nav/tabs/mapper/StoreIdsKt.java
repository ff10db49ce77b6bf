/*
 * Two stores count as the same when both are non-null and their store ids are equal; if either is
 * null, the result is false.
 */
package app.nav.tabs.mapper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Store extension mappers.
 */
public final class StoreIdsKt {
    public static final boolean isSameStore(@Nullable StoreEntity store, @Nullable StoreEntity another) {
        return store != null && another != null ? Intrinsics.areEqual(store.getStoreId(), another.getStoreId()) : false;
    }
}
