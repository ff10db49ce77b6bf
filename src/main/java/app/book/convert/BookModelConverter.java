/*
 * Converts product data among three forms: the shop payload (Product and its nested variant,
 * money, weight, option and image types), local entities (ProductEntity, VariantEntity and their
 * parts) and catalog beans (ProductBean, VariantBean and their parts). The payload reaches
 * entities through toProductModelFromPayload and beans through toProductDtoFromPayload, entities
 * become beans through toProductDtoFromModel, and beans become entities again through
 * toProductModelFromDto. Each product mapper walks its variants, and each variant mapper walks its
 * prices, weight, options and image. Beans hold values in slots named for other data, such as a
 * currency in a phone slot or a weight in a rating, and repeat the slug, product code and variant
 * code in every child bean as keys. All methods are static and share no state, and
 * markFavouriteProducts uses findRecordById to set favourite flags on search results from stored
 * records.
 */
package app.book.convert;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.catalog.product.ContactInfo;
import app.catalog.product.ProductBean;
import app.catalog.product.ProductOption;
import app.catalog.product.ProductRating;
import app.catalog.product.VariantBean;
import app.catalog.product.VariantImage;
import app.catalog.product.VariantImageBean;
import app.catalog.product.VariantPriceBean;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.home.model.ImageEntity;
import app.home.model.MeasureEntity;
import app.home.model.OptionEntity;
import app.home.model.PriceEntity;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.image.util.CollectionUtils;
import app.image.util.PriceFormatter;
import app.search.results.ProductItem;
import shop.product.api.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Static mappers between the shop payload (Product), the local entities and the catalog beans.
 * Field pairings in one direction must stay in step with the reverse mappers
 * (toProductModelFromDto, toVariantModelFromDto), since beans are read back through them.
 */
public class BookModelConverter {

    /**
     * Returns null for a null product or one where hasProductUrl() is false. Otherwise it copies
     * the top-level fields into a new entity under matching names and builds the variant and image
     * lists from the nested payload lists.
     */
    @Nullable
    public static ProductEntity toProductModelFromPayload(@Nullable Product product) {
        ProductEntity productEntity = null;
        // hasProductUrl() is the only gate here, so unlike toProductDtoFromPayload an empty
        // productId still yields an entity.
        if (product != null && product.hasProductUrl()) {
            productEntity = new ProductEntity();
            productEntity.setProductId(product.productId);
            productEntity.setProductExternalId(product.externalId);
            productEntity.setTitle(product.title);
            productEntity.setHandle(product.handle);
            productEntity.setProductTypes(product.productTypes);
            productEntity.setProductTags(product.productTags);
            productEntity.setImageUrls(product.imageUrls);
            productEntity.setProductUrl(product.productUrl);
            productEntity.setDescriptionHtml(product.descriptionHtml);
            // The payload's default variant id becomes the entity's selected variant.
            productEntity.setSelectedVariantId(product.defaultVariantId);

            // toVariantModelsFromPayload never returns null, so the entity always gets a list,
            // empty when the payload has no variants.
            productEntity.setVariants(toVariantModelsFromPayload(product.variants));

            // Image objects take precedence over the plain url list; see toImageModels.
            productEntity.setImages(toImageModels(product.imageUrls, product.images));
        }
        return productEntity;
    }


    /**
     * Never returns null. When images is non-empty, each non-null image object gives one entity
     * with origin and thumbnail urls, and imageUrls is ignored. Only when images is empty does
     * each non-empty url give an entity with an origin url and no thumbnail. Example: images
     * [null, img] and urls [a, b] give one entity from img, while images empty and urls [a, "", b]
     * give two entities, a and b.
     */
    @NonNull
    public static List<ImageEntity> toImageModels(@Nullable List<String> imageUrls,
                                                      @Nullable List<Product.ProductImage> images) {
        List<ImageEntity> models = new ArrayList<ImageEntity>();
        if (!CollectionUtils.isCollectionEmpty(images)) {
            for (Product.ProductImage image : images) {
                // Null entries are skipped rather than mapped, so a non-empty list of only nulls
                // gives an empty result and the urls are still not used.
                if (image == null) {
                    continue;
                }
                ImageEntity model = new ImageEntity();
                model.setOriginUrl(image.originUrl);
                model.setThumbnailUrl(image.thumbnailUrl);
                models.add(model);
            }
        } else {
            if (!CollectionUtils.isCollectionEmpty(imageUrls)) {
                for (String url : imageUrls) {
                    if (!TextUtils.isEmpty(url)) {
                        ImageEntity model = new ImageEntity();
                        model.setOriginUrl(url);
                        models.add(model);
                    }
                }
            }
        }
        return models;
    }

    /**
     * Returns null for null or empty input. Otherwise the list leaves out each product that
     * toProductModelFromPayload rejects, so it can be empty, for example when no product passes
     * hasProductUrl().
     */
    @Nullable
    public static List<ProductEntity> toProductModelsFromPayload(@Nullable List<Product> payload) {
        List<ProductEntity> models = null;
        if (payload != null && !payload.isEmpty()) {
            models = new ArrayList<ProductEntity>();
            for (Product dto : payload) {
                ProductEntity model = toProductModelFromPayload(dto);
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    /**
     * Builds a bean only when slug and productId are non-empty and hasProductUrl() holds, and
     * returns null otherwise. productId becomes the product code, and together with the slug it is
     * copied into every variant, price, rating and option bean as keys.
     */
    @Nullable
    public static ProductBean toProductDtoFromPayload(@Nullable String slug, @Nullable Product payload) {
        ProductBean dto = null;
        if (!TextUtils.isEmpty(slug) && payload != null && !TextUtils.isEmpty(payload.productId) && payload.hasProductUrl()) {
            dto = new ProductBean();
            String productCode = payload.productId;
            dto.setProductCode(productCode); //required
            dto.setSlug(slug); //required
            // Fields go into bean slots by position: externalId to name, title to brand, handle to
            // description, types to tags, tags to colors, image urls to categories, product url to
            // sku, description html to imageUrl and default variant id to thumbnailUrl.
            // toProductModelFromDto reads each value back from the same slot.
            dto.setName(payload.externalId);
            dto.setBrand(payload.title);
            dto.setDescription(payload.handle);
            dto.setTags(payload.productTypes);
            dto.setColors(payload.productTags);
            dto.setCategories(payload.imageUrls);
            dto.setSku(payload.productUrl);
            dto.setImageUrl(payload.descriptionHtml);
            dto.setThumbnailUrl(payload.defaultVariantId);

            // A variant with no variantId comes back null from toVariantDtoFromPayload and is left
            // out. A null or empty variant list gives an empty, non-null list.
            List<VariantBean> variants = new ArrayList<VariantBean>();
            List<Product.ProductVariant> productVariants = payload.variants;
            if (productVariants != null && !productVariants.isEmpty()) {
                for (Product.ProductVariant variant : productVariants) {
                    VariantBean variantBean = toVariantDtoFromPayload(slug, productCode, variant);
                    if (variantBean != null) {
                        variants.add(variantBean);
                    }
                }
            }
            dto.setVariants(variants);

            // Options hold the product images, origin url in name and thumbnail in value, built
            // with the same images-over-urls precedence as toImageModels.
            dto.setOptions(toImageDtosFromPayload(slug, productCode, payload.imageUrls, payload.images));
        }
        return dto;
    }

    /**
     * Returns null only for empty input. slug is checked again in toProductDtoFromPayload, so an
     * empty slug gives an empty list rather than null.
     */
    @Nullable
    public static List<ProductBean> toProductDtos(@NonNull String slug, @Nullable List<Product> items) {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return null;
        }
        List<ProductBean> models = new ArrayList<ProductBean>();
        // Products that toProductDtoFromPayload rejects are dropped, so the result can be shorter
        // than items or empty.
        for (int i = 0; i < items.size(); ++i) {
            ProductBean model = toProductDtoFromPayload(slug, items.get(i));
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Returns null for a null variant or an empty variantId, because the id becomes the bean's
     * code key. Values go into slots by position: slug to weight, external id to label, title to
     * barcode, price to color, compare-at price to seller, quantity to quantity, image url to
     * size, weight to rating, product code to material and allowBackorder to available.
     */
    @Nullable
    public static VariantBean toVariantDtoFromPayload(@NonNull String slug, @NonNull String productCode,
                                                      @Nullable Product.ProductVariant payload) {
        VariantBean dto = null;
        if (payload != null && !TextUtils.isEmpty(payload.variantId)) {
            dto = new VariantBean();
            String code = payload.variantId;
            dto.setCode(code); //required
            dto.setWeight(slug);
            dto.setLabel(payload.externalId);
            dto.setBarcode(payload.title);
            // The price and seller beans are created even when the money is null and then carry
            // only their keys. On the way back, toPriceModel and toCompareAtPriceModel turn such
            // beans into null through hasValue() and isReachable().
            dto.setColor(toPriceDto(slug, productCode, code, payload.price));
            dto.setSeller(toCompareAtPriceDto(slug, productCode, code, payload.compareAtPrice));
            dto.setQuantity(payload.availableQuantity);
            dto.setSize(payload.imageUrl);
            dto.setRating(toWeightDtoFromPayload(slug, productCode, code, payload.weight));
            dto.setMaterial(productCode);
            dto.setAvailable(payload.allowBackorder);

            // Options are stored as VariantImage beans in the images slot. toOptionDto returns
            // null only for a null option, so only null options are dropped, and a null or empty
            // option list gives an empty list.
            List<VariantImage> images = new ArrayList<VariantImage>();
            List<Product.ProductOption> options = payload.options;
            if (options != null && !options.isEmpty()) {
                for (Product.ProductOption option : options) {
                    VariantImage model = toOptionDto(slug, productCode, code, option);
                    if (model != null) {
                        images.add(model);
                    }
                }
            }
            dto.setImages(images);
            // The stock slot holds the variant image bean, and imageUrl, the same string written
            // to size, is passed as its url fallback.
            dto.setStock(buildVariantImageDto(slug, productCode, code, payload.imageUrl, payload.image));
        }
        return dto;
    }

    /**
     * Always returns a bean carrying the three keys. A non-null image fills url and thumbnail.
     * Otherwise a non-empty defaultVariantImageId fills url only, and with neither the bean holds
     * only its keys.
     */
    @NonNull
    public static VariantImageBean buildVariantImageDto(@NonNull String slug, @NonNull String productCode, @NonNull String code,
                                                    @Nullable String defaultVariantImageId, @Nullable Product.ProductImage image) {
        VariantImageBean dto = new VariantImageBean();
        dto.setCode(code);
        dto.setGroup(productCode);
        dto.setKind(slug);
        if (image != null) {
            dto.setUrl(image.originUrl);
            dto.setThumbnailUrl(image.thumbnailUrl);
        } else {
            if (!TextUtils.isEmpty(defaultVariantImageId)) {
                dto.setUrl(defaultVariantImageId);
            }
        }
        return dto;
    }

    /**
     * Returns null for a null option. Otherwise name goes to url, value to thumbnailUrl, the
     * variant code to alt, the product id to caption and the slug to mime. toOptionModel reads
     * only name and value back, from url and thumbnailUrl.
     */
    @Nullable
    public static VariantImage toOptionDto(@NonNull String slug, @NonNull String productId,
                                        @NonNull String variantCode, @Nullable Product.ProductOption payload) {
        VariantImage dto = null;
        if (payload != null) {
            dto = new VariantImage();
            dto.setUrl(payload.name);
            dto.setThumbnailUrl(payload.value);
            dto.setAlt(variantCode);
            dto.setCaption(productId);
            dto.setMime(slug);
        }
        return dto;
    }

    /**
     * Requires the same keys as toProductDtoFromPayload (slug and product id) but has no
     * hasProductUrl() check.
     */
    @Nullable
    public static ProductBean toProductDtoFromModel(@Nullable String slug, @Nullable ProductEntity model) {
        if (TextUtils.isEmpty(slug) || model == null || TextUtils.isEmpty(model.getProductId())) {
            return null;
        }

        ProductBean dto = new ProductBean();
        String productCode = model.getProductId();
        dto.setProductCode(productCode); //required
        dto.setSlug(slug); //required
        dto.setName(model.getProductExternalId());
        // Brand gets getNormalizedTitle() rather than the title setter's field, and
        // toProductModelFromDto writes brand back through setTitle. After a round trip the
        // entity's title is whatever getNormalizedTitle() returned.
        dto.setBrand(model.getNormalizedTitle());
        dto.setDescription(model.getHandle());
        dto.setTags(model.getProductTypes());
        dto.setColors(model.getProductTags());
        dto.setCategories(model.getImageUrls());
        dto.setSku(model.getProductUrl());
        dto.setImageUrl(model.getDescriptionHtml());
        dto.setThumbnailUrl(model.getSelectedVariantId());

        // Variants without a variant id are dropped by toVariantDto, and a null or empty variant
        // list gives an empty list.
        List<VariantBean> variants = new ArrayList<VariantBean>();
        List<VariantEntity> productVariants = model.getVariants();
        if (productVariants != null && !productVariants.isEmpty()) {
            for (VariantEntity variant : productVariants) {
                VariantBean variantBean = toVariantDto(slug, productCode, variant);
                if (variantBean != null) {
                    variants.add(variantBean);
                }
            }
        }
        dto.setVariants(variants);

        // Image urls serve as the url fallback for images. This matches toProductModelFromDto,
        // which rebuilds images from categories, the slot written from image urls.
        dto.setOptions(toImageDtos(slug, productCode, model.getImageUrls(), model.getImages()));
        return dto;
    }

    /**
     * Never returns null. Non-null image entities win whenever images is non-empty. Otherwise each
     * non-empty url gives an option with name set and no value. Every option gets the slug as kind
     * and the product code as code.
     */
    @NonNull
    public static List<ProductOption> toImageDtos(@NonNull String slug, @NonNull String productCode,
                                                      @Nullable List<String> imageUrls,
                                                      @Nullable List<ImageEntity> images) {
        List<ProductOption> imageDtos = new ArrayList<ProductOption>();
        if (!CollectionUtils.isCollectionEmpty(images)) {
            for (ImageEntity image : images) {
                // Null entries are skipped, so a non-empty list of only nulls gives no options and
                // the urls are not consulted.
                if (image == null) {
                    continue;
                }
                ProductOption imageDto = new ProductOption();
                imageDto.setName(image.getOriginUrl());
                imageDto.setValue(image.getThumbnailUrl());
                imageDto.setKind(slug);
                imageDto.setCode(productCode);
                imageDtos.add(imageDto);
            }
        } else {
            if (!CollectionUtils.isCollectionEmpty(imageUrls)) {
                for (String url : imageUrls) {
                    if (!TextUtils.isEmpty(url)) {
                        ProductOption imageDto = new ProductOption();
                        imageDto.setName(url);
                        imageDto.setKind(slug);
                        imageDto.setCode(productCode);
                        imageDtos.add(imageDto);
                    }
                }
            }
        }
        return imageDtos;
    }

    /**
     * Same slot layout as toOptionDto, read from an entity instead of the payload.
     */
    @Nullable
    public static VariantImage toOptionDtoFromModel(@NonNull String slug, @NonNull String productCode,
                                                 @NonNull String variantCode, @Nullable OptionEntity model) {
        VariantImage image = null;
        if (model != null) {
            image = new VariantImage();
            image.setUrl(model.getName());
            image.setThumbnailUrl(model.getValue());
            image.setAlt(variantCode);
            image.setCaption(productCode);
            image.setMime(slug);
        }
        return image;
    }

    /**
     * Same precedence as buildVariantImageDto: a non-null image wins, and imageUrl fills only the url.
     */
    @NonNull
    public static VariantImageBean buildVariantImageDtoFromModel(@NonNull String slug, @NonNull String productCode,
                                                             @NonNull String variantCode,
                                                             @Nullable String imageUrl, @Nullable ImageEntity image) {
        VariantImageBean dto = new VariantImageBean();
        dto.setCode(variantCode);
        dto.setGroup(productCode);
        dto.setKind(slug);
        if (image != null) {
            dto.setUrl(image.getOriginUrl());
            dto.setThumbnailUrl(image.getThumbnailUrl());
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                dto.setUrl(imageUrl);
            }
        }
        return dto;
    }

    /**
     * Never returns null; empty input gives an empty list. Entries are not filtered by id here, so
     * a variant with an empty variantId becomes an entity and is only dropped later by toVariantDto.
     */
    @NonNull
    public static List<VariantEntity> toVariantModelsFromPayload(@Nullable List<Product.ProductVariant> payload) {
        List<VariantEntity> models = new ArrayList<VariantEntity>();
        if (CollectionUtils.isCollectionEmpty(payload)) {
            return models;
        }
        for (Product.ProductVariant payloadDto : payload) {
            // toVariantModelFromPayload returns null only for a null entry, so only null entries
            // are left out.
            VariantEntity model = toVariantModelFromPayload(payloadDto);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Always returns the keys. Amount and currency are set only for a non-null model. The amount
     * goes out through PriceFormatter.decimalToString and comes back through parseDecimal in
     * toPriceModel.
     */
    @NonNull
    public static VariantPriceBean toPriceDtoFromModel(@NonNull String slug, @NonNull String productCode,
                                                       @NonNull String variantCode, @Nullable PriceEntity model) {
        VariantPriceBean dto = new VariantPriceBean();
        dto.setCode(variantCode);
        dto.setGroup(productCode);
        dto.setKind(slug);
        if (model != null) {
            dto.setAmount(PriceFormatter.decimalToString(model.getAmount()));
            dto.setCurrency(model.getCurrency());
        }
        return dto;
    }


    /**
     * The compare-at price is carried in ContactInfo slots: email holds the formatted amount and
     * phone the currency, and toCompareAtPriceModel reads them back from the same slots. Changing one side
     * without the other loses the original price on reload.
     */
    @NonNull
    public static ContactInfo toCompareAtPriceDtoFromModel(@NonNull String slug, @NonNull String productCode,
                                                 @NonNull String variantCode, @Nullable PriceEntity model) {
        ContactInfo dto = new ContactInfo();
        // Name, company and address carry the variant code, product code and slug as keys. With a
        // null model only these three slots are set.
        dto.setName(variantCode);
        dto.setCompany(productCode);
        dto.setAddress(slug);
        if (model != null) {
            dto.setEmail(PriceFormatter.decimalToString(model.getAmount()));
            dto.setPhone(model.getCurrency());
        }
        return dto;
    }

    /**
     * Returns null for a null model or an empty variant id, since the variant id is the code key.
     */
    @Nullable
    public static VariantBean toVariantDto(@NonNull String slug, @NonNull String productCode,
                                        @Nullable VariantEntity model) {
        VariantBean dto = null;
        if (model != null && !TextUtils.isEmpty(model.getVariantId())) {
            dto = new VariantBean();
            String code = model.getVariantId();
            dto.setCode(code); //required
            dto.setLabel(model.getVariantExternalId());
            // Barcode gets getEncodedTitle(), and toVariantModelFromDto writes barcode back
            // through setTitle, so after a round trip the title holds what getEncodedTitle()
            // returned.
            dto.setBarcode(model.getEncodedTitle());
            dto.setColor(toPriceDtoFromModel(slug, productCode, code, model.getPrice()));
            dto.setSeller(toCompareAtPriceDtoFromModel(slug, productCode, code, model.getOriginalPrice()));
            // Stock travels in the quantity slot, and toVariantModelFromDto reads it back through
            // getQuantityValue().
            dto.setQuantity(model.getStock());
            dto.setSize(model.getImageUrl());
            dto.setRating(toWeightDto(slug, productCode, code, model.getWeight()));
            dto.setMaterial(productCode);
            // allowBackorder travels in the available slot and is read back by isAvailable() in
            // toVariantModelFromDto.
            dto.setAvailable(model.isAllowBackorder());

            // Null options are skipped, and a null or empty option list gives an empty, non-null
            // list.
            List<VariantImage> images = new ArrayList<VariantImage>();
            List<OptionEntity> options = model.getOptions();
            if (options != null && !options.isEmpty()) {
                for (OptionEntity option : options) {
                    VariantImage image = toOptionDtoFromModel(slug, productCode, code, option);
                    if (image != null) {
                        images.add(image);
                    }
                }
            }
            dto.setImages(images);
            // imageUrl is passed as the url fallback, the same string written to size above.
            dto.setStock(buildVariantImageDtoFromModel(slug, productCode, code, model.getImageUrl(), model.getImage()));
        }
        return dto;
    }

    /**
     * Returns null only for null input, so an empty variantId still yields an entity. Id, external
     * id, title, backorder flag, stock and image url are copied directly. Price, original price
     * and weight are set only when the payload has them, and are otherwise left as the entity's
     * defaults.
     */
    @Nullable
    public static VariantEntity toVariantModelFromPayload(@Nullable Product.ProductVariant payload) {
        VariantEntity model = null;
        if (payload != null) {
            model = new VariantEntity();
            model.setVariantId(payload.variantId);
            model.setVariantExternalId(payload.externalId);
            model.setTitle(payload.title);
            model.setAllowBackorder(payload.allowBackorder);

            Product.Money payloadPrice = payload.price;
            if (payloadPrice != null) {
                model.setPrice(toPriceModelFromPayload(payloadPrice));
            }
            Product.Money payloadCompareAtPrice = payload.compareAtPrice;
            if (payloadCompareAtPrice != null) {
                model.setOriginalPrice(toPriceModelFromPayload(payloadCompareAtPrice));
            }
            model.setStock(payload.availableQuantity);
            model.setImageUrl(payload.imageUrl);

            Product.ProductWeight weight = payload.weight;
            if (weight != null) {
                model.setWeight(toWeightModelFromPayload(weight));
            }
            List<Product.ProductOption> payloadOptions = payload.options;
            // The options list is set only when the payload has options, so for a null or empty
            // list the entity keeps its default options value.
            if (payloadOptions != null && !payloadOptions.isEmpty()) {
                ArrayList<OptionEntity> models = new ArrayList<OptionEntity>();
                for (Product.ProductOption payloadDto : payloadOptions) {
                    OptionEntity entity = toOptionModelFromPayload(payloadDto);
                    if (entity != null) {
                        models.add(entity);
                    }
                }
                model.setOptions(models);
            }
            // toImageModelFromPayload gives null when both imageUrl and image are absent, so the
            // entity's image can be set to null here.
            model.setImage(toImageModelFromPayload(payload.imageUrl, payload.image));
        }
        return model;
    }

    /**
     * Never returns null, and only null beans are dropped, because toVariantModelFromDto rejects
     * nothing else.
     */
    @NonNull
    public static List<VariantEntity> toVariantModelsFromDto(@Nullable List<VariantBean> variantDtos) {
        List<VariantEntity> models = new ArrayList<VariantEntity>();
        if (CollectionUtils.isCollectionEmpty(variantDtos)) {
            return models;
        }
        for (VariantBean dto : variantDtos) {
            VariantEntity model = toVariantModelFromDto(dto);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Returns null for null or empty input, like toProductModelsFromPayload, and an empty list
     * when every bean is null.
     */
    @Nullable
    public static List<ProductEntity> toProductModels(@Nullable List<ProductBean> productBeans) {
        List<ProductEntity> products = null;
        if (productBeans != null && !productBeans.isEmpty()) {
            products = new ArrayList<ProductEntity>();
            for (ProductBean bean : productBeans) {
                ProductEntity entity = toProductModelFromDto(bean);
                if (entity != null) {
                    products.add(entity);
                }
            }
        }
        return products;
    }

    /**
     * Returns null only for a null bean. No key is checked, so a bean with an empty product code
     * still converts. Slots are read back in the layout the bean mappers write: product code to
     * id, name to external id, brand to title, description to handle, tags to types, colors to
     * tags, categories to image urls, sku to product url, imageUrl to description html and
     * thumbnailUrl to the selected variant.
     */
    @Nullable
    public static ProductEntity toProductModelFromDto(@Nullable ProductBean productBean) {
        ProductEntity entity = null;
        if (productBean != null) {
            entity = new ProductEntity();
            entity.setProductId(productBean.getProductCode());
            entity.setProductExternalId(productBean.getName());
            entity.setTitle(productBean.getBrand());
            entity.setHandle(productBean.getDescription());
            entity.setProductTypes(productBean.getTags());
            entity.setProductTags(productBean.getColors());
            entity.setImageUrls(productBean.getCategories());
            entity.setProductUrl(productBean.getSku());
            entity.setDescriptionHtml(productBean.getImageUrl());
            entity.setSelectedVariantId(productBean.getThumbnailUrl());
            // toVariantModelsFromDto never returns null, so the entity always gets a variant list.
            entity.setVariants(toVariantModelsFromDto(productBean.getVariants()));
            // Categories act as the url fallback, mirroring how toProductDtoFromModel fills options
            // from images and image urls.
            entity.setImages(toImageModelList(productBean.getCategories(), productBean.getOptions()));
        }
        return entity;
    }

    /**
     * Same precedence as toImageModels: options win whenever non-empty, even if every entry is
     * null.
     */
    @NonNull
    public static List<ImageEntity> toImageModelList(@Nullable List<String> imageUrls,
                                                         @Nullable List<ProductOption> options) {
        List<ImageEntity> models = new ArrayList<ImageEntity>();
        if (!CollectionUtils.isCollectionEmpty(options)) {
            for (ProductOption option : options) {
                if (option == null) {
                    continue;
                }
                ImageEntity model = new ImageEntity();
                model.setOriginUrl(option.getName());
                model.setThumbnailUrl(option.getValue());
                models.add(model);
            }
        } else {
            if (!CollectionUtils.isCollectionEmpty(imageUrls)) {
                for (String url : imageUrls) {
                    if (!TextUtils.isEmpty(url)) {
                        ImageEntity model = new ImageEntity();
                        model.setOriginUrl(url);
                        models.add(model);
                    }
                }
            }
        }
        return models;
    }

    /**
     * Returns null only for a null bean. Price, original price and weight are set only when
     * their beans carry values; see toPriceModel, toCompareAtPriceModel and toWeightModel.
     */
    @Nullable
    public static VariantEntity toVariantModelFromDto(@Nullable VariantBean dto) {
        VariantEntity model = null;
        if (dto != null) {
            model = new VariantEntity();
            model.setVariantId(dto.getCode());
            model.setVariantExternalId(dto.getLabel());
            model.setTitle(dto.getBarcode());
            model.setAllowBackorder(dto.isAvailable());

            PriceEntity price = toPriceModel(dto.getColor());
            if (price != null) {
                model.setPrice(price);
            }
            PriceEntity compareAtPrice = toCompareAtPriceModel(dto.getSeller());
            if (compareAtPrice != null) {
                model.setOriginalPrice(compareAtPrice);
            }
            // Stock is read through getQuantityValue(), the counterpart of the setQuantity call in
            // both variant bean mappers.
            model.setStock(dto.getQuantityValue());

            model.setImageUrl(dto.getSize());

            MeasureEntity weight = toWeightModel(dto.getRating());
            if (weight != null) {
                model.setWeight(weight);
            }

            // The options list is set only when the images slot is non-empty, and null entries are
            // dropped by toOptionModel.
            List<VariantImage> images = dto.getImages();
            if (images != null && !images.isEmpty()) {
                List<OptionEntity> models = new ArrayList<OptionEntity>();
                for (VariantImage dtoTast : images) {
                    OptionEntity modelTast = toOptionModel(dtoTast);
                    if (modelTast != null) {
                        models.add(modelTast);
                    }
                }
                model.setOptions(models);
            }
            // size holds the string written from the entity or payload imageUrl, and serves as
            // the url fallback.
            model.setImage(toImageModel(dto.getSize(), dto.getStock()));
            // Weight holds the slug when the bean came from toVariantDtoFromPayload. toVariantDto
            // leaves it untouched.
            model.setShortDescription(dto.getWeight());
        }
        return model;
    }

    /**
     * Returns null for null input. Only name and value are read back, from url and thumbnailUrl,
     * and the keys in alt, caption and mime are not kept.
     */
    @Nullable
    public static OptionEntity toOptionModel(@Nullable VariantImage dto) {
        OptionEntity model = null;
        if (dto != null) {
            model = new OptionEntity();
            model.setName(dto.getUrl());
            model.setValue(dto.getThumbnailUrl());
        }
        return model;
    }

    /**
     * Returns null when imageUrl is empty and dto is null. A non-null bean wins even when its urls
     * are empty, and only without a bean does imageUrl become the origin url. Example: ("u", null)
     * gives origin u, and ("u", bean) ignores u and copies the bean's urls.
     */
    @Nullable
    public static ImageEntity toImageModel(@Nullable String imageUrl, @Nullable VariantImageBean dto) {
        ImageEntity model = null;
        if (!TextUtils.isEmpty(imageUrl) || dto != null) {
            model = new ImageEntity();
            if (dto != null) {
                model.setOriginUrl(dto.getOriginUrl());
                model.setThumbnailUrl(dto.getThumbnailUrl());
            } else {
                model.setOriginUrl(imageUrl);
            }
        }
        return model;
    }

    /**
     * Built only when hasTextAndScore() holds, so a rating from toWeightDto that carries only
     * its keys yields null here.
     */
    @Nullable
    public static MeasureEntity toWeightModel(@Nullable ProductRating dto) {
        MeasureEntity model = null;
        if (dto != null && dto.hasTextAndScore()) {
            model = new MeasureEntity();
            model.setUnit(dto.getText());
            model.setValue(dto.getScore());
        }
        return model;
    }

    /**
     * Reviewer, date and title carry the variant code, product code and slug as keys. Text and
     * score carry the measure unit and value, and toWeightModel reads them back.
     */
    @NonNull
    public static ProductRating toWeightDto(@NonNull String slug, @NonNull String productCode,
                                              @NonNull String variantCode, @Nullable MeasureEntity model) {
        ProductRating dto = new ProductRating();
        dto.setReviewer(variantCode);
        dto.setDate(productCode);
        dto.setTitle(slug);

        if (model != null) {
            dto.setText(model.getUnit());
            dto.setScore(model.getValue());
        }
        return dto;
    }

    /**
     * Returns null for a null bean or when isReachable() is false. Otherwise the amount is parsed
     * from email by PriceFormatter.parseDecimal and the currency is taken from phone.
     */
    @Nullable
    public static PriceEntity toCompareAtPriceModel(@Nullable ContactInfo dto) {
        PriceEntity model = null;
        if (dto != null && dto.isReachable()) {
            model = new PriceEntity();
            model.setAmount(PriceFormatter.parseDecimal(dto.getEmail()));
            model.setCurrency(dto.getPhone());
        }
        return model;
    }

    /**
     * Returns null for null input. The amount is copied as is, with none of the string formatting
     * the bean paths apply.
     */
    @Nullable
    public static PriceEntity toPriceModelFromPayload(@Nullable Product.Money payload) {
        PriceEntity entity = null;
        if (payload != null) {
            entity = new PriceEntity();
            entity.setAmount(payload.amount);
            entity.setCurrency(payload.currency);
        }
        return entity;
    }

    /**
     * Returns null for a null bean or when hasValue() is false, so a bean carrying only keys gives
     * no price. The amount string is parsed back by PriceFormatter.parseDecimal.
     */
    @Nullable
    public static PriceEntity toPriceModel(@Nullable VariantPriceBean dto) {
        PriceEntity model = null;
        if (dto != null && dto.hasValue()) {
            model = new PriceEntity();
            model.setAmount(PriceFormatter.parseDecimal(dto.getAmount()));
            model.setCurrency(dto.getCurrency());
        }
        return model;
    }

    /**
     * Same rule as toImageModel: null when both are absent, and the payload image wins over
     * the url.
     */
    @Nullable
    public static ImageEntity toImageModelFromPayload(@Nullable String imageUrl,
                                                          @Nullable Product.ProductImage payload) {
        ImageEntity entity = null;
        if (!TextUtils.isEmpty(imageUrl) || payload != null) {
            entity = new ImageEntity();
            if (payload != null) {
                entity.setOriginUrl(payload.originUrl);
                entity.setThumbnailUrl(payload.thumbnailUrl);
            } else {
                entity.setOriginUrl(imageUrl);
            }
        }
        return entity;
    }

    /**
     * Same precedence as toImageDtos, applied to payload images.
     */
    @NonNull
    public static List<ProductOption> toImageDtosFromPayload(@NonNull String slug,
                                                           @NonNull String productCode,
                                                           @Nullable List<String> imageUrls,
                                                           @Nullable List<Product.ProductImage> images) {
        List<ProductOption> imageDtos = new ArrayList<ProductOption>();
        // Non-null payload images win whenever the list is non-empty. Otherwise each non-empty url
        // gives an option with a name only, and every option carries the slug as kind and the
        // product code as code.
        if (!CollectionUtils.isCollectionEmpty(images)) {
            for (Product.ProductImage image : images) {
                if (image == null) {
                    continue;
                }
                ProductOption imageDto = new ProductOption();
                imageDto.setKind(slug);
                imageDto.setCode(productCode);
                imageDto.setName(image.originUrl);
                imageDto.setValue(image.thumbnailUrl);
                imageDtos.add( imageDto);
            }
        } else {
            if (!CollectionUtils.isCollectionEmpty(imageUrls)) {
                for (String url : imageUrls) {
                    if (!TextUtils.isEmpty(url)) {
                        ProductOption imageDto = new ProductOption();
                        imageDto.setKind(slug);
                        imageDto.setCode(productCode);
                        imageDto.setName(url);
                        imageDtos.add( imageDto);
                    }
                }
            }
        }
        return imageDtos;
    }

    /**
     * Returns null for null input and otherwise copies only name and value.
     */
    @Nullable
    public static OptionEntity toOptionModelFromPayload(@Nullable Product.ProductOption payload) {
        OptionEntity entity = null;
        if (payload != null) {
            entity = new OptionEntity();
            entity.setName(payload.name);
            entity.setValue(payload.value);
        }
        return entity;
    }

    /**
     * Same slot layout as toWeightDto. The weight unit goes to text and the weight value to
     * score.
     */
    @NonNull
    public static ProductRating toWeightDtoFromPayload(@NonNull String slug,
                                                         @NonNull String productCode,
                                                         @NonNull String variantCode,
                                                         @Nullable Product.ProductWeight payload) {
        ProductRating dto = new ProductRating();
        dto.setReviewer(variantCode);
        dto.setDate(productCode);
        dto.setTitle(slug);

        // With a null weight the rating holds only its keys, and toWeightModel then returns null
        // for it.
        if (payload != null) {
            dto.setText(payload.unit);
            dto.setScore(payload.value);
        }
        return dto;
    }

    /**
     * Returns null for null input and otherwise copies unit and value unchanged.
     */
    @Nullable
    public static MeasureEntity toWeightModelFromPayload(@Nullable Product.ProductWeight payload) {
        MeasureEntity entity = null;
        if (payload != null) {
            entity = new MeasureEntity();
            entity.setUnit(payload.unit);
            entity.setValue(payload.value);
        }
        return entity;
    }

    /**
     * Same slot layout as toCompareAtPriceDtoFromModel, read from payload money.
     */
    @NonNull
    public static ContactInfo toCompareAtPriceDto(@NonNull String slug, @NonNull String productCode,
                                        @NonNull String variantCode, @Nullable Product.Money payload) {
        ContactInfo dto = new ContactInfo();
        dto.setName(variantCode);
        dto.setCompany(productCode);
        dto.setAddress(slug);
        // With null money only the three keys are set, so the compare-at price is absent when read
        // back.
        if (payload != null) {
            dto.setEmail(PriceFormatter.decimalToString(payload.amount));
            dto.setPhone(payload.currency);
        }
        return dto;
    }

    /**
     * Same as toPriceDtoFromModel, read from payload money. The amount is formatted with
     * PriceFormatter.decimalToString.
     */
    @NonNull
    public static VariantPriceBean toPriceDto(@NonNull String slug, @NonNull String productCode,
                                              @NonNull String variantCode, @Nullable Product.Money payload) {
        VariantPriceBean dto = new VariantPriceBean();
        dto.setCode(variantCode);
        dto.setGroup(productCode);
        dto.setKind(slug);

        // With null money the bean holds only its keys, and toPriceModel returns null for it when
        // hasValue() is false.
        if (payload != null) {
            dto.setAmount(PriceFormatter.decimalToString(payload.amount));
            dto.setCurrency(payload.currency);
        }
        return dto;
    }

    // Flags each product whose external id has a matching favourite record.
    public static void markFavouriteProducts(@Nullable List<ProductItem> results, @Nullable
    List<ProductFavouriteBean> records) {
        // If results is empty or records is null nothing is touched, and flags set earlier survive.
        if (!CollectionUtils.isCollectionEmpty(results) && records != null) {
            // Null results and results without a product are skipped and keep their current flag.
            for (ProductItem result : results) {
                if (result == null) {
                    continue;
                }
                ProductEntity model = result.getProduct();
                if (model == null) {
                    continue;
                }

                // The flag is overwritten in both directions. findRecordById returns null for an
                // empty external id or an empty records list, so such products are set to not
                // favourite. Example: records with ids A and B, and products with ids B and C,
                // give true for B and false for C. Each product scans the whole records list, so
                // cost grows with results times records.
                boolean isFavourite = findRecordById(records, model.getProductExternalId()) != null;
                model.setFavourite(isFavourite);
            }
        }
    }

    /**
     * Returns the first non-null record whose external id equals id, or null when records is
     * empty, id is empty or nothing matches. With duplicate external ids the earliest record wins.
     */
    @Nullable
    public static ProductFavouriteBean findRecordById(List<ProductFavouriteBean> records,
                                                      String id) {
        ProductFavouriteBean result = null;
        if (!CollectionUtils.isCollectionEmpty(records) && !TextUtils.isEmpty(id)) {
            for (ProductFavouriteBean record : records) {
                if (record == null) {
                    continue;
                }
                String externalId = record.getExternalId();
                // TextUtils.equals accepts nulls, and id is non-empty here, so a record with a
                // null external id never matches.
                if (TextUtils.equals(externalId, id)) {
                    result = record;
                    break;
                }
            }
        }
        return result;
    }
}
