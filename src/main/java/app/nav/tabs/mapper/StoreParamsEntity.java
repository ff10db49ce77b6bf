/*
 * Carries the five identifying strings of a store (id, name, URL, type, platform) and can travel
 * in an Android Parcel. writeToParcel and Creator.createFromParcel handle the strings in the same
 * order, and equals, hashCode and copy$default all cover the five fields. The Companion gives a
 * default taken from StoreEntity's default store through TabUtilsKt.toStoreParamsEntity, and an
 * empty instance of five empty strings. isSupportedStore, isAuthorized and isAllInOneStore repeat
 * StoreEntity's rules on the same type, platform and id values.
 */
package app.nav.tabs.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The parameters of store
 *
 *
 * @param storeId The store id.
 * @param storeName The store name.
 * @param storeUrl The store URl.
 * @param storeType The store type: [authorized, unauthorized].
 * @param storePlatform The store platform: [shopify].
 */
public final class StoreParamsEntity implements Parcelable {
    /**
     * Shared Companion instance through which the static getDefault and getEmpty reach the factory
     * methods.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * the store id.
     */
    @NotNull
    public final String storeId;

    /**
     * the store name.
     */
    @NotNull
    public final String storeName;

    /**
     * the store URl.
     */
    @NotNull
    public final String storeUrl;

    /**
     * the store type: [authorized, unauthorized].
     */
    @NotNull
    public final String storeType;

    /**
     * the store platform: [shopify].
     */
    @NotNull
    public final String storePlatform;

    /**
     * Each argument is checked for null, so all five fields are non-null. Empty strings are
     * accepted, which empty() relies on.
     */
    public StoreParamsEntity(@NotNull String storeId, @NotNull String storeName, @NotNull String storeUrl,
                             @NotNull String storeType, @NotNull String storePlatform) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        Intrinsics.checkNotNullParameter(storePlatform, "storePlatform");
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeUrl = storeUrl;
        this.storeType = storeType;
        this.storePlatform = storePlatform;
    }

    /**
     * Is all in one store.
     *
     * @return if is all in one store.
     */
    public final boolean isAllInOneStore() {
        // Compares with the same id that StoreEntity.getDefault uses and
        // StoreEntity.isAllInOneStore checks, so the two literals must stay equal.
        return Intrinsics.areEqual(this.storeId, "automizelyshopping88888888888888");
    }

    /**
     * Is supported store.
     *
     *   Authorized
     *   Unauthorized on Shopify platform
     * @return support or not.
     */
    public final boolean isSupportedStore() {
        // Since && binds tighter than ||, authorized is supported on any platform and unauthorized
        // only on "shopify". For example, type unauthorized with another platform gives false, and
        // the empty entity also gives false.
        return Intrinsics.areEqual(this.storeType, "authorized") || Intrinsics.areEqual(this.storeType, "unauthorized") && Intrinsics.areEqual(this.storePlatform, "shopify");
    }

    /**
     * Is same store type.
     *
     * @return if is same store type.
     */
    public final boolean isSameStoreType(@NotNull StoreParamsEntity other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only storeType is compared, so stores with different ids or platforms can still match.
        return Intrinsics.areEqual(this.storeType, other.storeType);
    }

    /**
     * Is authorized.
     *
     * @return if the store is authorized.
     */
    public final boolean isAuthorized() {
        return Intrinsics.areEqual(this.storeType, "authorized");
    }

    /**
     * Get the store id.
     */
    @NotNull
    public final String getStoreId() {
        return this.storeId;
    }

    /**
     * Get the store name.
     */
    @NotNull
    public final String getStoreName() {
        return this.storeName;
    }

    /**
     * Get the store URl.
     */
    @NotNull
    public final String getStoreUrl() {
        return this.storeUrl;
    }

    /**
     * Get the store type: [authorized, unauthorized].
     */
    @NotNull
    public final String getStoreType() {
        return this.storeType;
    }

    /**
     * Get the store platform: [shopify].
     */
    @NotNull
    public final String getStorePlatform() {
        return this.storePlatform;
    }

    /**
     * Get default store parameters entity.
     */
    @NotNull
    @JvmStatic
    public static final StoreParamsEntity getDefault() {
        return Companion.getDefault();
    }

    /**
     * Get empty store parameters entity.
     */
    @NotNull
    @JvmStatic
    public static final StoreParamsEntity getEmpty() {
        return Companion.empty();
    }

    /**
     * Companion.
     */
    public static final class Companion {
        /**
         * Get default store parameters entity.
         */
        @NotNull
        @JvmStatic
        public final StoreParamsEntity getDefault() {
            // Built from StoreEntity's default store on each call, so a new object is returned
            // every time.
            return TabUtilsKt.toStoreParamsEntity(StoreEntity.Companion.getDefault());
        }

        /**
         * Get empty store parameters entity.
         */
        @NotNull
        @JvmStatic
        public final StoreParamsEntity empty() {
            // Five empty strings; such an entity is neither supported, nor authorized, nor the
            // all-in-one store.
            return new StoreParamsEntity("", "", "", "", "");
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are evaluated left to right, so the five reads take id, name, URL, type
            // and platform in the order writeToParcel wrote them. Reordering either side swaps
            // fields. A null string from the parcel fails the constructor's not-null check.
            StoreParamsEntity entity = new StoreParamsEntity(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            return entity;
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new StoreParamsEntity[size];
        }
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof StoreParamsEntity) {
                StoreParamsEntity entity = (StoreParamsEntity)other;
                // All five fields must match, unlike isSameStoreType, which compares only the
                // type.
                if (Intrinsics.areEqual(this.storeId, entity.storeId) && Intrinsics.areEqual(this.storeName, entity.storeName) && Intrinsics.areEqual(this.storeUrl, entity.storeUrl) && Intrinsics.areEqual(this.storeType, entity.storeType) && Intrinsics.areEqual(this.storePlatform, entity.storePlatform)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @NotNull
    public final String component1() {
        return this.storeId;
    }

    @NotNull
    public final String component2() {
        return this.storeName;
    }

    @NotNull
    public final String component3() {
        return this.storeUrl;
    }

    @NotNull
    public final String component4() {
        return this.storeType;
    }

    @NotNull
    public final String component5() {
        return this.storePlatform;
    }

    @NotNull
    public final StoreParamsEntity copy(@NotNull String storeId, @NotNull String storeName, @NotNull String storeUrl, @NotNull String storeType, @NotNull String storePlatform) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        Intrinsics.checkNotNullParameter(storePlatform, "storePlatform");
        return new StoreParamsEntity(storeId, storeName, storeUrl, storeType, storePlatform);
    }

    /**
     * Each set bit keeps a field from self: 1 storeId, 2 storeName, 4 storeUrl, 8 storeType, 16
     * storePlatform. For example, mask 30 keeps all but storeId, yielding a copy with only the id
     * changed.
     */
    public static StoreParamsEntity copy$default(StoreParamsEntity self, String storeId, String storeName, String storeUrl, String storeType, String storePlatform, int mask, Object marker) {
        if ((mask & 1) != 0) {
            storeId = self.storeId;
        }

        if ((mask & 2) != 0) {
            storeName = self.storeName;
        }

        if ((mask & 4) != 0) {
            storeUrl = self.storeUrl;
        }

        if ((mask & 8) != 0) {
            storeType = self.storeType;
        }

        if ((mask & 16) != 0) {
            storePlatform = self.storePlatform;
        }

        // The copy is a new object and self is unchanged. A clear bit with a null argument throws
        // in copy.
        return self.copy(storeId, storeName, storeUrl, storeType, storePlatform);
    }

    @Override
    @NotNull
    public String toString() {
        // Example: StoreParamsEntity(storeId=1, storeName=A, storeUrl=u, storeType=authorized,
        // storePlatform=shopify).
        return "StoreParamsEntity(storeId=" + this.storeId + ", storeName=" + this.storeName + ", storeUrl=" + this.storeUrl + ", storeType=" + this.storeType + ", storePlatform=" + this.storePlatform + ")";
    }

    @Override
    public int hashCode() {
        String first = this.storeId;
        // Folds the five string hashes with factor 31 in field order, as
        // ((((id*31+name)*31+url)*31+type)*31+platform), wrapping on overflow. This agrees with
        // equals, which compares the same fields.
        int result = (first != null ? first.hashCode() : 0) * 31;
        String field = this.storeName;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.storeUrl;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.storeType;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.storePlatform;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must match the read order in Creator.createFromParcel.
        parcel.writeString(this.storeId);
        parcel.writeString(this.storeName);
        parcel.writeString(this.storeUrl);
        parcel.writeString(this.storeType);
        parcel.writeString(this.storePlatform);
    }
}
