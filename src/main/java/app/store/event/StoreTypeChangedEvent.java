/*
 * Immutable event wrapping the StoreParamsEntity of a store whose type changed. Its single field
 * drives equality, hashing and toString, so two events match exactly when their entities are equal
 * under StoreParamsEntity.equals.
 */
package app.store.event;

import app.nav.tabs.mapper.StoreParamsEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreTypeChangedEvent {
    @NotNull
    public final StoreParamsEntity store;

    public StoreTypeChangedEvent(@NotNull StoreParamsEntity store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
        this.store = store;
    }

    @NotNull
    public final StoreParamsEntity getStore() {
        return store;
    }

    /**
     * When bit 1 of the mask is set, the existing store is kept and the passed entity is ignored;
     * otherwise the passed entity is used. The final argument is never read.
     */
    public static StoreTypeChangedEvent copy(StoreTypeChangedEvent storeTypeChangedEvent, StoreParamsEntity storeParamsEntity, int i, Object o)
    {
        return storeTypeChangedEvent.copy((i & 1) != 0 ? storeTypeChangedEvent.store : storeParamsEntity);
    }

    @NotNull
    public final StoreParamsEntity component1()
    {
        return store;
    }

    @NotNull
    public final StoreTypeChangedEvent copy(@NotNull StoreParamsEntity store)
    {
        Intrinsics.checkParameterIsNotNull(store, "store");
        return new StoreTypeChangedEvent(store);
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        // The same instance returns true at once, while other types and null return false.
        if(this != obj)
        if(obj instanceof StoreTypeChangedEvent)
        {
            StoreTypeChangedEvent storeTypeChangedEvent = (StoreTypeChangedEvent)obj;
            if(!Intrinsics.areEqual(store, storeTypeChangedEvent.store))
                return false;
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        StoreParamsEntity store = this.store;
        // The result is the entity's own hash, so it stays consistent with equals only as far as
        // StoreParamsEntity keeps its own hashCode and equals consistent.
        if(store != null)
            return store.hashCode();
        else
            return 0;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("StoreTypeChangedEvent(store=");
        stringbuilder.append(store);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
