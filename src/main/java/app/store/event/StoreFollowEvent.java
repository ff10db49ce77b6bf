/*
 * Immutable value object announcing that a store was followed or unfollowed, carrying the store id
 * and the new state. Equality, hashing and the text form all use both fields, and copy builds a
 * new event rather than changing this one.
 */
package app.store.event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreFollowEvent {
    @NotNull
    public final String storeId;
    public final boolean isFollow;

    public StoreFollowEvent(@NotNull String storeId, boolean isFollow) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        this.storeId = storeId;
        this.isFollow = isFollow;
    }

    @NotNull
    public final String getStoreId() {
        return storeId;
    }

    public final boolean isFollow() {
        return isFollow;
    }

    /**
     * Bit 1 of the mask keeps the current storeId and bit 2 keeps the current isFollow, ignoring
     * the passed value. For example, mask 1 with ("x", true) on ("s1", false) gives ("s1", true).
     * The last argument is not read.
     */
    public static StoreFollowEvent copy(StoreFollowEvent storeFollowEvent, String storeId, boolean isFollow, int i, Object o)
    {
        return storeFollowEvent.copy((i & 1) != 0 ? storeFollowEvent.storeId : storeId, (i & 2) != 0 ? storeFollowEvent.isFollow : isFollow);
    }

    @NotNull
    public final String component1()
    {
        return storeId;
    }

    public final boolean component2()
    {
        return isFollow;
    }

    @NotNull
    public final StoreFollowEvent copy(@NotNull String storeId, boolean isFollow)
    {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        return new StoreFollowEvent(storeId, isFollow);
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        // The same instance counts as equal without comparing fields, and anything that is not a
        // StoreFollowEvent, including null, is unequal.
        if(this != obj)
        if(obj instanceof StoreFollowEvent)
        {
            StoreFollowEvent storeFollowEvent = (StoreFollowEvent)obj;
            if(!Intrinsics.areEqual(storeId, storeFollowEvent.storeId) || isFollow != storeFollowEvent.isFollow)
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
        String storeId = this.storeId;
        int i;
        if(storeId != null)
            i = storeId.hashCode();
        else
            i = 0;
        boolean flag = this.isFollow;
        // For example, storeId "a" hashes to 97, so with isFollow true the result is 97 * 31 + 1 =
        // 3008.
        return i * 31 + ((flag) ? 1 : 0);
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("StoreFollowEvent(storeId=");
        stringbuilder.append(storeId);
        stringbuilder.append(", isFollow=");
        stringbuilder.append(isFollow);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

}
