package app.favourite;

import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreIdsKt;

import l.y2.u.k0;
import l.y2.u.w;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * One favourites list row: a product (TYPE_PRODUCT) or a placeholder (TYPE_PLACEHOLDER). It always
 * has a store, but productFavEntity may be null.
 */
public final class ProductFavItem
{
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_PLACEHOLDER = 2;
    public static final Companion companion = new Companion((w) null);
    public final int itemType;
    @d_2
    public final StoreEntity storeEntity;
    @e_2
    public final ProductFavouriteEntity productFavEntity;

    public ProductFavItem(int itemType, @d_2 StoreEntity storeEntity, @e_2 ProductFavouriteEntity productFavEntity)
    {
        super();
        k0.p(storeEntity, "storeEntity");
        this.itemType = itemType;
        this.storeEntity = storeEntity;
        this.productFavEntity = productFavEntity;
    }

    public final int getItemType()
    {
        return this.itemType;
    }

    @e_2
    public final ProductFavouriteEntity getProductFavEntity()
    {
        return this.productFavEntity;
    }

    @d_2
    public final StoreEntity getStoreEntity()
    {
        return this.storeEntity;
    }

    /**
     * Matches id against the product's detail URL. A null entity, null id or empty id never
     * matches, so an empty URL cannot match an empty id.
     */
    public final boolean matchesPrimaryId(@e_2 String id)
    {
        if(this.productFavEntity != null && id != null && id.length() != 0)
        {
            return k0.g(this.productFavEntity.getDetailUrl(), id);
        }
        else
        {
            return false;
        }
    }

    /**
     * Same rules as matchesPrimaryId, but compared with the product's external id.
     */
    public final boolean matchesSecondaryId(@e_2 String id)
    {
        if(this.productFavEntity != null && id != null && id.length() != 0)
        {
            return k0.g(this.productFavEntity.getProductExternalId(), id);
        }
        else
        {
            return false;
        }
    }

    /**
     * A null item passes a null store to isSameStore.
     */
    public final boolean isSameStore(@e_2 ProductFavItem entity)
    {
        return StoreIdsKt.isSameStore(this.storeEntity, entity != null ? entity.storeEntity : null);
    }

    /**
     * Each set mask bit takes that field from item instead of the argument: 1 itemType, 2
     * storeEntity, 4 productFavEntity. For example, mask 6 keeps the store and entity and uses the
     * given itemType. marker is not read.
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

    public final int component1()
    {
        return this.itemType;
    }

    @d_2
    public final StoreEntity component2()
    {
        return this.storeEntity;
    }

    @e_2
    public final ProductFavouriteEntity component3()
    {
        return this.productFavEntity;
    }

    @d_2
    public final ProductFavItem copy(int itemType, @d_2 StoreEntity storeEntity, @e_2 ProductFavouriteEntity productFavEntity)
    {
        k0.p(storeEntity, "storeEntity");
        return new ProductFavItem(itemType, storeEntity, productFavEntity);
    }

    @Override
    public boolean equals(@e_2 Object other)
    {
        if(this != other)
        {
            if(other instanceof ProductFavItem)
            {
                ProductFavItem otherItem = (ProductFavItem) other;
                // All three fields must match, so the same product under two different stores
                // gives two unequal items.
                if(this.itemType == otherItem.itemType && k0.g(this.storeEntity, otherItem.storeEntity) && k0.g(this.productFavEntity, otherItem.productFavEntity))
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
        // Hash is (itemType * 31 + storeHash) * 31 + favHash, with a null field counting as 0. For
        // example, itemType 1 with both fields null gives (31 + 0) * 31 + 0 = 961.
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
    @d_2
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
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

        public Companion(w $constructor_marker)
        {
            this();
        }
    }
}
