/*
 * Converts raw catalog payloads into the screen models used by the square feature. Products become
 * SquareProductEntity values, and categories become CategoryItem values. Every nullable string or
 * list in the payload is replaced with an empty value, so the models never hold null there. The
 * list methods go through the shared instance, drop entries that cannot be mapped, and keep the
 * order of the entries that remain. The reactive mappers in this package call the list methods
 * after a repository response arrives.
 */
package app.square.catalog;

import app.collection.model.Category;
import shop.product.api.Product;
import app.store.category.StoreMapperKt;
import app.book.convert.BookModelConverter;
import app.home.model.ImageEntity;
import app.home.model.VariantEntity;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.nav.tabs.mapper.StoreEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatalogMapper {
    /**
     * Shared stateless instance. The list methods route every per-item conversion through it.
     */
    public static final CatalogMapper instance = new CatalogMapper();

    @NotNull
    public final SquareProductEntity toSquareProduct(@NotNull Product productsData, @NotNull StoreEntity storeEntity) {
        Intrinsics.checkNotNullParameter(productsData, "productsData");
        Intrinsics.checkNotNullParameter(storeEntity, "storeEntity");
        // One empty string is reused as the fallback for the id, external id, title and handle.
        String str = "";
        String productId = productsData.productId;
        if (productId == null) {
            productId = str;
        }
        String externalId = productsData.externalId;
        if (externalId == null) {
            externalId = str;
        }
        String title = productsData.title;
        if (title == null) {
            title = str;
        }
        String handle = productsData.handle;
        if (handle == null) {
            handle = str;
        }
        // The list fields fall back to an immutable empty list, so callers must not try to add to
        // these lists.
        List productTypes = productsData.productTypes;
        if (productTypes == null) {
            productTypes = CollectionsKt.emptyList();
        }
        List productTags = productsData.productTags;
        if (productTags == null) {
            productTags = CollectionsKt.emptyList();
        }
        List imageUrls = productsData.imageUrls;
        if (imageUrls == null) {
            imageUrls = CollectionsKt.emptyList();
        }
        // The converter receives the raw imageUrls and images, not the fallback list above, so a
        // null imageUrls reaches it unchanged. A null result fails the check on the next line with
        // an exception.
        List<ImageEntity> referenceModels = BookModelConverter.toImageModels(productsData.imageUrls, productsData.images);
        Intrinsics.checkNotNullExpressionValue(referenceModels, "ProductsMapper.image2Ima\u2026rls, productsData.images)");
        // str2 starts as "" and serves as the fallback for the URL and the description. It is
        // overwritten only when a defaultVariantId is present, so a missing id ends up as "".
        String str2 = "";
        String productUrl = productsData.productUrl;
        if (productUrl == null) {
            productUrl = str2;
        }
        String descriptionHtml = productsData.descriptionHtml;
        if (descriptionHtml == null) {
            descriptionHtml = str2;
        }
        String defaultVariantId = productsData.defaultVariantId;
        if (defaultVariantId != null) {
            str2 = defaultVariantId;
        }
        List<VariantEntity> bookModelsFromPayload = BookModelConverter.toVariantModelsFromPayload(productsData.variants);
        Intrinsics.checkNotNullExpressionValue(bookModelsFromPayload, "ProductsMapper.variant2V\u2026ty(productsData.variants)");
        // The mask 24576 is 0x2000 + 0x4000. It makes the delegating constructor use null for
        // itemHeight and false for favourite, whatever is passed in those two places.
        return new SquareProductEntity(productId, externalId, title, handle, productTypes, productTags, imageUrls, referenceModels, productUrl, descriptionHtml, str2, bookModelsFromPayload, storeEntity, null, false, 24576, null);
    }

    @NotNull
    public final List<SquareProductEntity> toSquareProducts(@Nullable List<? extends Product> productsData) {
        if (productsData != null) {
            if (!productsData.isEmpty()) {
                List<SquareProductEntity> products = new ArrayList<>();
                for (Product item : productsData) {
                    StoreEntity store = StoreMapperKt.remoteToEntity(item.store);
                    // products without a known store are skipped
                    if (store != null) {
                        products.add(instance.toSquareProduct(item, store));
                    }
                }
                return products;
            }
        }
        return CollectionsKt.emptyList();
    }

    @Nullable
    public final CategoryItem toCategory(@NotNull Category categoryData) {
        Intrinsics.checkNotNullParameter(categoryData, "categoryData");
        if (!categoryData.isValid()) {
            return null;
        }
        CategoryItem category = new CategoryItem();
        category.setId(categoryData.getId());
        category.setCode("");
        category.setName(categoryData.getName());
        category.setImageUrl(categoryData.getImageUrl());
        ImageEntity image = new ImageEntity();
        image.setOriginUrl(categoryData.getImageUrl());
        image.setThumbnailUrl(categoryData.getImageUrl());
        Unit unit = Unit.INSTANCE;
        category.setImage(image);
        return category;
    }

    @NotNull
    public final List<CategoryItem> toCategories(@Nullable List<Category> categories) {
        if (categories != null) {
            List<CategoryItem> filterNotNull = new ArrayList<>();
            for (Category it : categories) {
                CategoryItem item = instance.toCategory(it);
                if (item != null) {
                    filterNotNull.add(item);
                }
            }
            return filterNotNull;
        }
        return CollectionsKt.emptyList();
    }

    @Nullable
    public final CategoryItem toCategoryVariant(@NotNull Category categoryData) {
        Intrinsics.checkNotNullParameter(categoryData, "categoryData");
        if (!categoryData.isValid()) {
            return null;
        }
        CategoryItem category = new CategoryItem();
        category.setId(categoryData.getId());
        category.setCode("");
        category.setName(categoryData.getName());
        category.setImageUrl(categoryData.getImageUrl());
        ImageEntity image = new ImageEntity();
        image.setOriginUrl(categoryData.getImageUrl());
        image.setThumbnailUrl(categoryData.getImageUrl());
        Unit unit = Unit.INSTANCE;
        category.setImage(image);
        return category;
    }

    @NotNull
    public final List<CategoryItem> toCategoryVariants(@Nullable List<Category> categories) {
        if (categories != null) {
            List<CategoryItem> filterNotNull = new ArrayList<>();
            for (Category it : categories) {
                CategoryItem item = instance.toCategoryVariant(it);
                if (item != null) {
                    filterNotNull.add(item);
                }
            }
            return filterNotNull;
        }
        return CollectionsKt.emptyList();
    }
}
