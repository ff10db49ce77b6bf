package app.nav.tabs.mapper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Store description with five required strings, optional details, an Alexa rank and social accounts.
 */
public class StoreEntity {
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
     * the store description.
     */
    @Nullable
    public final String description;

    /**
     * the store logo URL.
     */
    @Nullable
    public final String logoUrl;

    /**
     * the store email.
     */
    @Nullable
    public final String email;

    /**
     * the store phone number.
     */
    @Nullable
    public final String phoneNumber;

    /**
     * the store phone country code.
     */
    @Nullable
    public final String phoneCountryCode;

    /**
     * the store chat URLs.
     */
    @Nullable
    public final List<String> chatUrls;

    /**
     * the store Alexa rank.
     */
    public final int alexaRank;

    /**
     * the store social accounts.
     */
    @NotNull
    public final List<SocialAccountEntity> socialAccounts;

    /**
     * The optional text fields and chat URLs may be null. The Alexa rank has no range check here.
     */
    public StoreEntity(@NotNull String storeId, @NotNull String storeName, @NotNull String storeUrl,
                       @NotNull String storeType, @NotNull String storePlatform, @Nullable String description,
                       @Nullable String logoUrl, @Nullable String email, @Nullable String phoneNumber,
                       @Nullable String phoneCountryCode, @Nullable List<String> chatUrls, int alexaRank,
                       @NotNull List<SocialAccountEntity> socialAccounts) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        Intrinsics.checkNotNullParameter(storePlatform, "storePlatform");
        Intrinsics.checkNotNullParameter(socialAccounts, "socialAccounts");
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeUrl = storeUrl;
        this.storeType = storeType;
        this.storePlatform = storePlatform;
        this.description = description;
        this.logoUrl = logoUrl;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.phoneCountryCode = phoneCountryCode;
        this.chatUrls = chatUrls;
        this.alexaRank = alexaRank;
        this.socialAccounts = socialAccounts;
    }

    /**
     * Create store with default values for the arguments whose bit is set in the mask.
     */
    public StoreEntity(String storeId, String storeName, String storeUrl, String storeType, String storePlatform,
                       String description, String logoUrl, String email, String phoneNumber,
                       String phoneCountryCode, List chatUrls, int alexaRank, List socialAccounts, int mask,
                       DefaultConstructorMarker marker) {
        // Each bit from 0x20 to 0x1000 replaces one optional argument with its default: null for
        // the strings and chat URLs, -1 for the Alexa rank, an empty list for social accounts. The
        // first five arguments are always kept.
        this(storeId, storeName, storeUrl, storeType, storePlatform, (mask & 0x20) != 0 ? null : description,
                (mask & 0x40) != 0 ? null : logoUrl, (mask & 0x80) != 0 ? null : email,
                (mask & 0x100) != 0 ? null : phoneNumber, (mask & 0x200) != 0 ? null : phoneCountryCode,
                (mask & 0x400) != 0 ? null : chatUrls, (mask & 0x800) != 0 ? -1 : alexaRank,
                (mask & 0x1000) != 0 ? CollectionsKt.emptyList() : socialAccounts);
    }

    /**
     * Create default store.
     */
    @NotNull
    @JvmStatic
    public static final StoreEntity getDefault() {
        return Companion.getDefault();
    }

    /**
     * Is supported store.
     *
     *   Authorized
     *   Unauthorized on Shopify platform
     * @return support or not.
     */
    public final boolean isSupportedStore() {
        // && binds tighter than ||, so any authorized store qualifies. An unauthorized store
        // qualifies only with the one listed platform value.
        return Intrinsics.areEqual(this.storeType, "authorized") || Intrinsics.areEqual(this.storeType, "unauthorized") && Intrinsics.areEqual(this.storePlatform, "shopify");
    }

    /**
     * Is all in one store.
     *
     * @return if is all in one store.
     */
    public final boolean isAllInOneStore() {
        // The all-in-one identity rests only on this fixed id, the same one getDefault uses. Other
        // fields of the default can change without affecting this check.
        return Intrinsics.areEqual(this.storeId, "automizelyshopping88888888888888");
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
     * Get the store description.
     */
    @Nullable
    public final String getDescription() {
        return this.description;
    }

    /**
     * Get the store logo URL.
     */
    @Nullable
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    /**
     * Get the store email.
     */
    @Nullable
    public final String getEmail() {
        return this.email;
    }

    /**
     * Get the store phone number.
     */
    @Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Get the store phone country code.
     */
    @Nullable
    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    /**
     * Get the store chat URLs.
     */
    @Nullable
    public final List<String> getChatUrls() {
        return this.chatUrls;
    }

    /**
     * Get the store Alexa rank.
     */
    public final int getAlexaRank() {
        return this.alexaRank;
    }

    /**
     * Get the store social accounts.
     */
    @NotNull
    public final List<SocialAccountEntity> getSocialAccounts() {
        return this.socialAccounts;
    }

    /**
     * Companion.
     */
    public static final class Companion {
        /**
         * Create rich store by parameters.
         *
         * @param storeId The store id.
         * @param storeName The store name.
         * @param storeUrl The store URl.
         * @param storeType The store type: [authorized, unauthorized].
         * @param storePlatform The store platform: [shopify].
         */
        @NotNull
        public final StoreEntity create(@NotNull String storeId, @NotNull String storeName, @NotNull String storeUrl, @NotNull String storeType, @NotNull String storePlatform) {
            Intrinsics.checkNotNullParameter(storeId, "storeId");
            Intrinsics.checkNotNullParameter(storeName, "storeName");
            Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
            Intrinsics.checkNotNullParameter(storeType, "storeType");
            Intrinsics.checkNotNullParameter(storePlatform, "storePlatform");
            // Mask 8160 is 0x1FE0, every bit from 0x20 to 0x1000, so all optional fields take
            // defaults. The Alexa rank becomes -1 though 0 is passed, and social accounts becomes
            // an empty list.
            return new StoreEntity(storeId, storeName, storeUrl, storeType, storePlatform, null, null, null, null, null, null, 0, null, 8160, null);
        }

        @JvmStatic
        @NotNull
        public final StoreEntity getDefault() {
            // Mask 8064 is 0x1F80, so description and logo URL are kept and the rest default,
            // giving an Alexa rank of -1 and no social accounts. The id must stay equal to the one
            // isAllInOneStore checks.
            return new StoreEntity("automizelyshopping88888888888888", "All-in-one store",
                    "https://apps.example/app/sample-store/id1000000000", "authorized", "shopify",
                    "Sample Store helps you to shop better and faster with any shops worldwide.",
                    "https://cdn.example/images/store_logo.png", null, null, null,
                    null, 0, null, 8064, null);
        }

        public Companion() {
        }

        /**
         * Exists only so the outer class can build its companion with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
