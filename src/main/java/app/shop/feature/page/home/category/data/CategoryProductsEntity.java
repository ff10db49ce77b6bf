package app.shop.feature.page.home.category.data;

import app.common.text.builder.SqlBuilder;
import app.nav.tabs.mapper.StoreParamsEntity;

import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Same shape as CategoryArgsEntity but without showType. equals, hashCode and toString cover
 * store, categoryId and categoryName.
 */
public final class CategoryProductsEntity {

    public CategoryProductsEntity(@d_2 StoreParamsEntity store, @d_2 String categoryId, @d_2 String categoryName) {
        k0.p(store, "store");
        k0.p(categoryId, "categoryId");
        k0.p(categoryName, "categoryName");
        this.store = store;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @d_2
    public final StoreParamsEntity store;

    @d_2
    public final String categoryId;

    @d_2
    public final String categoryName;

    @d_2
    public final StoreParamsEntity getStore() {
        return this.store;
    }

    @d_2
    public final String getCategoryId() {
        return this.categoryId;
    }

    @d_2
    public final String getCategoryName() {
        return this.categoryName;
    }


    @d_2
    public final StoreParamsEntity component1() {
        return this.store;
    }

    @d_2
    public final String component2() {
        return this.categoryId;
    }

    @d_2
    public final String component3() {
        return this.categoryName;
    }

    @d_2
    public final CategoryProductsEntity copy(@d_2 StoreParamsEntity store, @d_2 String categoryId, @d_2 String categoryName) {
        k0.p(store, "store");
        k0.p(categoryId, "categoryId");
        k0.p(categoryName, "categoryName");
        return new CategoryProductsEntity(store, categoryId, categoryName);
    }

    /* synthetic */
    public static CategoryProductsEntity copy(CategoryProductsEntity entity, StoreParamsEntity storeParamsEntity, String str, String str2, int i2, Object obj) {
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
    public boolean equals(@e_2 Object obj) {
        // The reference check comes first. Otherwise the object must be this type and all three
        // fields must match.
        if (this != obj) {
            if (obj instanceof CategoryProductsEntity) {
                CategoryProductsEntity categoryProductsEntity = (CategoryProductsEntity) obj;
                return k0.g(this.store, categoryProductsEntity.store) && k0.g(this.categoryId, categoryProductsEntity.categoryId) && k0.g(this.categoryName, categoryProductsEntity.categoryName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StoreParamsEntity storeParamsEntity = this.store;
        // Combines the fields with a factor of 31. Unlike CategoryArgsEntity, the last field is
        // added without a trailing multiply. Example with the three hashes 1, 2, 3: (1*31 + 2)*31
        // + 3 = 1026.
        int hashCode = (storeParamsEntity != null ? storeParamsEntity.hashCode() : 0) * 31;
        String str = this.categoryId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.categoryName;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    @d_2
    public String toString() {
        StringBuilder sb = SqlBuilder.newBuilder("CategoryProductsEntity(store=");
        sb.append(this.store);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        return SqlBuilder.finishWithString(sb, this.categoryName, ")");
    }
}
