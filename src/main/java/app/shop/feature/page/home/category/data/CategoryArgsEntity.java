/*
 * Holds the arguments for opening one category page: a store, a category id and name, and a
 * display style. It is an immutable value type with field-by-field equality, copying and component
 * accessors. The nested Companion reads a Bundle and clamps the style to the two values it
 * accepts. isSingleColumn and isComplete report on those values.
 */
package app.shop.feature.page.home.category.data;

import android.os.Bundle;

import app.common.text.util.SqlBuilder;
import app.nav.tabs.mapper.StoreParamsEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryArgsEntity {

    /**
     * Each reference argument is null-checked before any field is set, so a constructed instance
     * never holds a null store, id or name.
     */
    public CategoryArgsEntity(@NotNull StoreParamsEntity store, @NotNull String categoryId, @NotNull String categoryName, int showType) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.store = store;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.showType = showType;
    }

    /**
     * A style of 1 is the single-column case; it is also the default that readShowType and the
     * masked constructor fall back to.
     */
    public final boolean isSingleColumn() {
        return getShowType() == 1;
    }

    /**
     * Both strings must have at least one character. A non-null empty id or name, such as the
     * default the masked constructor supplies, makes this false.
     */
    public final boolean isComplete() {
        return (getCategoryId().length() > 0) && (getCategoryName().length() > 0);
    }

    /**
     * Stateless helper reached through the static companion field; it has no instance state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * 读取显示样式
         *
         * @param args 参数Bundle
         */
        public final int readShowType(@NotNull Bundle args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // A missing "category_show_type" key yields 1.
            int showType = args.getInt("category_show_type", 1);
            // Only 1 and 2 pass through, and any other stored value becomes 1. For example, 3 maps
            // to 1, 0 maps to 1, and 2 stays 2.
            return (showType == 1 || showType == 2) ? showType : 1;
        }

        /* synthetic */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public final StoreParamsEntity store;

    @NotNull
    public final String categoryId;

    @NotNull
    public final String categoryName;

    public final int showType;


    /**
     * Single shared helper instance, built through the marker constructor that simply delegates to
     * the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    @NotNull
    public final StoreParamsEntity getStore() {
        return store;
    }

    @NotNull
    public final String getCategoryId() {
        return categoryId;
    }

    @NotNull
    public final String getCategoryName() {
        return categoryName;
    }

    public final int getShowType() {
        return showType;
    }

    /* synthetic */
    public CategoryArgsEntity(StoreParamsEntity store, String categoryId, String categoryName, int showType, int mode, DefaultConstructorMarker marker) {
        // Bits of mode pick defaults in place of the passed values: 2 gives an empty id, 4 gives
        // an empty name, and 8 gives style 1. Bit 1 is not tested, so the passed store is always
        // used. For example, mode 12 keeps the store and id and resets the name to empty and the
        // style to 1.
        this(store, (mode & 2) != 0 ? "" : categoryId, (mode & 4) != 0 ? "" : categoryName, (mode & 8) != 0 ? 1 : showType);
    }


    @NotNull
    public final StoreParamsEntity component1() {
        return this.store;
    }

    @NotNull
    public final String component2() {
        return this.categoryId;
    }

    @NotNull
    public final String component3() {
        return this.categoryName;
    }

    public final int component4() {
        return this.showType;
    }

    @NotNull
    public final CategoryArgsEntity copy(@NotNull StoreParamsEntity store, @NotNull String categoryId, @NotNull String categoryName, int showType) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        return new CategoryArgsEntity(store, categoryId, categoryName, showType);
    }

    /* synthetic */
    public static CategoryArgsEntity copy(CategoryArgsEntity entity, StoreParamsEntity storeParamsEntity, String str, String str2, int i2, int i3, Object obj) {
        // Each set bit of i3 takes that field from entity instead of the argument (1 store, 2 id,
        // 4 name, 8 style); obj is ignored. With i3 = 8, the passed i2 is dropped and
        // entity.showType is kept.
        if ((i3 & 1) != 0) {
            storeParamsEntity = entity.store;
        }
        if ((i3 & 2) != 0) {
            str = entity.categoryId;
        }
        if ((i3 & 4) != 0) {
            str2 = entity.categoryName;
        }
        if ((i3 & 8) != 0) {
            i2 = entity.showType;
        }
        return entity.copy(storeParamsEntity, str, str2, i2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Same reference is equal at once; otherwise all four fields must match, using
        // Intrinsics.areEqual for the references.
        if (this != obj) {
            if (obj instanceof CategoryArgsEntity) {
                CategoryArgsEntity categoryArgsEntity = (CategoryArgsEntity) obj;
                return Intrinsics.areEqual(this.store, categoryArgsEntity.store) && Intrinsics.areEqual(this.categoryId, categoryArgsEntity.categoryId) && Intrinsics.areEqual(this.categoryName, categoryArgsEntity.categoryName) && this.showType == categoryArgsEntity.showType;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StoreParamsEntity storeParamsEntity = this.store;
        // The hash is ((h(store)*31 + h(id))*31 + h(name))*31 + showType, so it changes whenever
        // any field that equals compares changes.
        int hashCode = (storeParamsEntity != null ? storeParamsEntity.hashCode() : 0) * 31;
        String str = this.categoryId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.categoryName;
        return ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.showType;
    }

    @Override
    @NotNull
    public String toString() {
        // The text is built as "CategoryArgsEntity(store=…, categoryId=…, categoryName=…,
        // showType=", and SqlBuilder.finishWithInt then receives showType and ")"; its result is
        // returned.
        StringBuilder sb = SqlBuilder.newBuilder("CategoryArgsEntity(store=");
        sb.append(this.store);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", showType=");
        return SqlBuilder.finishWithInt(sb, this.showType, ")");
    }
}
