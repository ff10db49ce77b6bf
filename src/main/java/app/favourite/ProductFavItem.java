/*
 * Models one row of the favourites list as an item type, the store it belongs to and an optional
 * favourite product. The matchers compare a given id against either the product's detail URL or
 * its external id, and store comparison is delegated to StoreIdsKt. Equality, hashing, copying and
 * destructuring cover all three fields, so two items with equal fields are interchangeable.
 */
package app.favourite;

import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreIdsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductFavItem
{
    /**
     * TYPE_PRODUCT and TYPE_PLACEHOLDER are the intended itemType values, but the constructor
     * accepts any int without checking.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_PLACEHOLDER = 2;
    public static final Companion companion = new Companion(null);
    public final int itemType;
    @NotNull
    public final StoreEntity storeEntity;
    /**
     * Null here makes both id matchers return false whatever id is passed.
     */
    @Nullable
    public final ProductFavouriteEntity productFavEntity;

    public ProductFavItem(int itemType, @NotNull StoreEntity storeEntity, @Nullable ProductFavouriteEntity productFavEntity)
    {
        super();
        Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
        this.itemType = itemType;
        this.storeEntity = storeEntity;
        this.productFavEntity = productFavEntity;
    }

    public final int getItemType()
    {
        return this.itemType;
    }

    @Nullable
    public final ProductFavouriteEntity getProductFavEntity()
    {
        return this.productFavEntity;
    }

    @NotNull
    public final StoreEntity getStoreEntity()
    {
        return this.storeEntity;
    }

    /**
     * Compares against the product's detail URL. It returns false when there is no product or the
     * id is null or empty, so an empty id never matches even an empty URL.
     */
    public final boolean matchesPrimaryId(@Nullable String id)
    {
        if(this.productFavEntity != null && id != null && id.length() != 0)
        {
            return Intrinsics.areEqual(this.productFavEntity.getDetailUrl(), id);
        }
        else
        {
            return false;
        }
    }

    /**
     * Same guards as matchesPrimaryId, but the comparison is against the product's external id.
     */
    public final boolean matchesSecondaryId(@Nullable String id)
    {
        if(this.productFavEntity != null && id != null && id.length() != 0)
        {
            return Intrinsics.areEqual(this.productFavEntity.getProductExternalId(), id);
        }
        else
        {
            return false;
        }
    }

    /**
     * A null argument is passed on as a null store, leaving that case to StoreIdsKt.isSameStore.
     */
    public final boolean isSameStore(@Nullable ProductFavItem entity)
    {
        return StoreIdsKt.isSameStore(this.storeEntity, entity != null ? entity.storeEntity : null);
    }

    /**
     * Mask bits 1, 2 and 4 mean keep this item's itemType, storeEntity and productFavEntity
     * respectively. For example, mask 5 keeps the type and the product but takes the given store;
     * marker is never read.
     */
    public static ProductFavItem copy$default(ProductFavItem item, int itemType, StoreEntity storeEntity, ProductFavouriteEntity productFavEntity, int mask, Object marker)
    {
        if((mask & 1) != 0)
        {
            itemType = item.itemType;
        }

        if((mask & 2) != 0)
        {
            storeEntity = item.storeEntity;
        }

        if((mask & 4) != 0)
        {
            productFavEntity = item.productFavEntity;
        }

        return item.copy(itemType, storeEntity, productFavEntity);
    }

    /**
     * component1 to component3 return the fields in constructor order, for destructuring.
     */
    public final int component1()
    {
        return this.itemType;
    }

    @NotNull
    public final StoreEntity component2()
    {
        return this.storeEntity;
    }

    @Nullable
    public final ProductFavouriteEntity component3()
    {
        return this.productFavEntity;
    }

    @NotNull
    public final ProductFavItem copy(int itemType, @NotNull StoreEntity storeEntity, @Nullable ProductFavouriteEntity productFavEntity)
    {
        Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
        return new ProductFavItem(itemType, storeEntity, productFavEntity);
    }

    /**
     * Checks identity first, then compares type, store and product in turn; any other class is
     * never equal.
     */
    @Override
    public boolean equals(@Nullable Object other)
    {
        if(this != other)
        {
            if(other instanceof ProductFavItem)
            {
                ProductFavItem otherItem = (ProductFavItem) other;
                if(this.itemType == otherItem.itemType && Intrinsics.areEqual(this.storeEntity, otherItem.storeEntity) && Intrinsics.areEqual(this.productFavEntity, otherItem.productFavEntity))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines as (31 * type + storeHash) * 31 + productHash, with a null store or product
        // counting as 0. For example, type 1, store hash 10 and no product give (31 + 10) * 31 =
        // 1271.
        int typeHash = this.itemType * 31;
        StoreEntity store = this.storeEntity;
        int favHash = 0;
        int result;
        if(store != null)
        {
            result = store.hashCode();
        }
        else
        {
            result = 0;
        }

        result = (typeHash + result) * 31;
        ProductFavouriteEntity favEntity = this.productFavEntity;
        if(favEntity != null)
        {
            favHash = favEntity.hashCode();
        }

        return result + favHash;
    }

    @Override
    @NotNull
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The text starts with ProductFavItemEntity rather than the class name, which matters when
        // searching logs.
        builder.append("ProductFavItemEntity(itemType=");
        builder.append(this.itemType);
        builder.append(", storeEntity=");
        builder.append(this.storeEntity);
        builder.append(", productFavEntity=");
        builder.append(this.productFavEntity);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion
    {
        public Companion()
        {
        }

        public Companion(DefaultConstructorMarker constructorMarker)
        {
            this();
        }
    }
}
