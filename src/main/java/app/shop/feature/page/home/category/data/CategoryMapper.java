/*
 * Converts collection records from the backend model into CategoryItem rows for the category list,
 * one list at a time or one record at a time. The list mapper calls the single-record mapper and
 * drops records that give nothing. The image mapper chooses between a nested image object and a
 * bare URL.
 */
package app.shop.feature.page.home.category.data;

import android.text.TextUtils;

import app.collection.model.Collection2;
import app.home.model.ImageEntity;

import androidx.annotation.Nullable;

import app.shop.feature.page.home.category.list.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryMapper {

    public static @Nullable
    CategoryItem toCategoryItem(@Nullable Collection2 collection) {
        CategoryItem categoryItem = null;
        // A null record or one without an id produces null rather than an item, so callers must
        // handle null.
        if (collection != null && !TextUtils.isEmpty(collection.id)) {
            categoryItem = new CategoryItem();
            categoryItem.setId(collection.id);
            categoryItem.setCode(collection.externalId);
            categoryItem.setName(collection.title);
            categoryItem.setParentId(collection.description);
            categoryItem.setDescription(collection.collectionUrl);
            categoryItem.setImageUrl(collection.imageUrl);
            categoryItem.setExtra(collection.collectionType);
            categoryItem.setImage(toImageModel(collection.imageUrl, collection.image));
        }

        return categoryItem;
    }

    public static @Nullable
    List<CategoryItem> toCategoryItems(@Nullable List<Collection2> collections) {
        List<CategoryItem> items = null;
        // Both a null list and an empty list return null, not an empty list.
        if (collections != null && collections.size() > 0) {
            items = new ArrayList<>();
            for (Collection2 collection : collections) {
                CategoryItem item = toCategoryItem(collection);
                // Records rejected by toCategoryItem are skipped, so the result can be shorter
                // than the input.
                if (item != null) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    public static @Nullable
    ImageEntity toImageModel(@Nullable String url, @Nullable Collection2.CollectionImage images) {
        // Null comes back only when there is neither a URL nor an image object.
        if (TextUtils.isEmpty(url) && images == null) {
            return null;
        }
        ImageEntity entity = new ImageEntity();
        // The image object takes priority: when it is present, url is ignored and both origin and
        // thumbnail come from it. Otherwise only the origin URL is set.
        if (images != null) {
            entity.setOriginUrl(images.originUrl);
            entity.setThumbnailUrl(images.thumbnailUrl);
        } else {
            entity.setOriginUrl(url);
        }

        return entity;
    }

}
