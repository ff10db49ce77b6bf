/*
 * Immutable value holding a store plus a category id and name, used to describe which category's
 * products to show. Equality, hashing and toString cover all three fields. Copying goes through
 * the checked copy method, and the static variant fills unset fields from an existing instance.
 */
package app.shop.feature.page.home.category.data;

import app.common.text.util.SqlBuilder;
import app.nav.tabs.mapper.StoreParamsEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryProductsEntity {

    /**
     * All three arguments are null-checked before assignment, so none of the fields can be null
     * after construction.
     */
    public CategoryProductsEntity(@NotNull StoreParamsEntity store, @NotNull String categoryId, @NotNull String categoryName) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.store = store;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Public and final, so callers may read it directly or through getStore or component1.
     */
    @NotNull
    public final StoreParamsEntity store;

    @NotNull
    public final String categoryId;

    @NotNull
    public final String categoryName;

    @NotNull
    public final StoreParamsEntity getStore() {
        return this.store;
    }

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    @NotNull
    public final String getCategoryName() {
        return this.categoryName;
    }


    /**
     * Positional accessors in the order store, id, name, matching the constructor.
     */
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

    /**
     * Runs the same null checks as the constructor and returns a new instance; the receiver is not
     * changed.
     */
    @NotNull
    public final CategoryProductsEntity copy(@NotNull StoreParamsEntity store, @NotNull String categoryId, @NotNull String categoryName) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        return new CategoryProductsEntity(store, categoryId, categoryName);
    }

    /* synthetic */
    public static CategoryProductsEntity copy(CategoryProductsEntity entity, StoreParamsEntity storeParamsEntity, String str, String str2, int i2, Object obj) {
        // Set bits in i2 reuse the receiver's field instead of the argument: 1 store, 2 id, 4
        // name. For example, i2 = 6 keeps the id and name and takes only the new store. obj is
        // ignored.
        if ((i2 & 1) != 0) {
            storeParamsEntity = entity.store;
        }
        if ((i2 & 2) != 0) {
            str = entity.categoryId;
        }
        if ((i2 & 4) != 0) {
            str2 = entity.categoryName;
        }
        return entity.copy(storeParamsEntity, str, str2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity returns true first; otherwise the other object must be this type and all three
        // fields must match.
        if (this != obj) {
            if (obj instanceof CategoryProductsEntity) {
                CategoryProductsEntity categoryProductsEntity = (CategoryProductsEntity) obj;
                return Intrinsics.areEqual(this.store, categoryProductsEntity.store) && Intrinsics.areEqual(this.categoryId, categoryProductsEntity.categoryId) && Intrinsics.areEqual(this.categoryName, categoryProductsEntity.categoryName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StoreParamsEntity storeParamsEntity = this.store;
        // The hash chains as (h(store)*31 + h(id))*31 + h(name), with no trailing multiply because
        // there is no fourth field.
        int hashCode = (storeParamsEntity != null ? storeParamsEntity.hashCode() : 0) * 31;
        String str = this.categoryId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.categoryName;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The text reads "CategoryProductsEntity(store=…, categoryId=…, categoryName=", and
        // SqlBuilder.finishWithString receives the name and ")"; its result is returned.
        StringBuilder sb = SqlBuilder.newBuilder("CategoryProductsEntity(store=");
        sb.append(this.store);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        return SqlBuilder.finishWithString(sb, this.categoryName, ")");
    }
}
