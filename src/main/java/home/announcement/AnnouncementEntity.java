/*
 * Immutable value that pairs a required store id with an optional announcement title. It follows
 * Kotlin data-class conventions: componentN accessors, copy with a default mask, and equals,
 * hashCode and toString over both fields.
 */
package home.announcement;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnouncementEntity {
    @NotNull
    public final String storeId;
    @Nullable
    public final String title;

    /**
     * A null storeId makes checkNotNullParameter throw. A null title is allowed.
     */
    public AnnouncementEntity(@NotNull String storeId, @Nullable String title) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        this.storeId = storeId;
        this.title = title;
    }

    @NotNull
    public final String getStoreId() {
        return this.storeId;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    // Default-argument copy: each set bit in mask keeps the entity's own value
    public static AnnouncementEntity copy$default(AnnouncementEntity entity, String storeId, String title, int mask, Object marker) {
        // For example, mask 2 (only bit 1 set) takes the given storeId and keeps the entity's
        // title, while mask 3 returns an entity equal to the original.
        return entity.copy((mask & 1) != 0 ? entity.storeId : storeId, (mask & 2) != 0 ? entity.title : title);
    }

    /**
     * The componentN methods give the fields in declaration order, storeId then title, for
     * destructuring.
     */
    @NotNull
    public final String component1() {
        return this.storeId;
    }

    @Nullable
    public final String component2() {
        return this.title;
    }

    @NotNull
    public final AnnouncementEntity copy(@NotNull String storeId, @Nullable String title) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        return new AnnouncementEntity(storeId, title);
    }

    /**
     * Compares both fields in a null-safe way, so two entities with the same store id and null
     * titles are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof AnnouncementEntity)) {
                return false;
            }
            AnnouncementEntity announcementEntity = (AnnouncementEntity) obj;
            if (!Intrinsics.areEqual(this.storeId, announcementEntity.storeId) || !Intrinsics.areEqual(this.title, announcementEntity.title)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes storeId's hash times 31 plus title's hash, where a null title adds 0. For a store
     * id hashing to 5 and no title, the result is 155.
     */
    @Override
    public int hashCode() {
        String storeId = this.storeId;
        int titleHash = 0;
        int hashCode = (storeId != null ? storeId.hashCode() : 0) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return hashCode + titleHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("AnnouncementEntity(storeId=");
        builder.append(this.storeId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(")");
        return builder.toString();
    }
}
