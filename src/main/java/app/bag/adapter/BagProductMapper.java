package app.bag.adapter;

import app.bag.item.BagItem;
import app.catalog.product.ContactInfo;
import app.catalog.product.ProductRating;
import app.catalog.product.VariantBean;
import app.catalog.product.VariantImage;
import app.catalog.product.VariantPriceBean;
import app.core.data.db.bean.bag.BagV2Bean;
import app.home.model.MeasureEntity;
import app.home.model.OptionEntity;
import app.home.model.PriceEntity;
import app.home.model.VariantEntity;
import app.image.util.CollectionUtils;
import app.image.util.PriceFormatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shop.product.api.Product;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BagProductMapper {
  /**
   * When allowBackorder is true, stock is the bag quantity plus the bag stock. Otherwise that sum
   * is capped at availableQuantity: quantity 2, stock 3 and available 4 give 4, while backorder
   * gives 5. The item is appended to the end of productList.
   */
  public static void appendBagProduct(@NonNull Product product, @NonNull Product.ProductVariant productVariant, @NonNull BagV2Bean bagEntity, @NonNull List<BagItem> productList) {
    BagItem bagProduct = new BagItem();

    bagProduct.setItemType(BagItem.TYPE_CART);
    bagProduct.setSku(productVariant.externalId);
    boolean available = productVariant.allowBackorder;
    bagProduct.setSelected(available);
    if (available) {
      bagProduct.setStock(bagEntity.getQuantity() + bagEntity.getStock());
    } else {
      bagProduct.setStock(Math.min(bagEntity.getQuantity() + bagEntity.getStock(), productVariant.availableQuantity));
    }
    bagProduct.setProductId(product.productId);
    bagProduct.setName(product.externalId);

    bagProduct.setProduct(productVariant);
    bagProduct.setCreatedAt(bagEntity.getCreatedAt());
    productList.add(bagProduct);
  }

  public static void mapImage(VariantBean variantPriceInfo, Product.ProductVariant productVariant) {
    // Always replaces compareAtPrice. A null seller leaves a Money with default fields, and
    // otherwise the amount is parsed from the seller's email value and the currency is taken from
    // the phone value.
    Product.Money compareAtPrice = new Product.Money();
    ContactInfo seller = variantPriceInfo.getSeller();
    if (seller != null) {
      compareAtPrice.amount = PriceFormatter.parseDecimal(seller.getEmail());
      compareAtPrice.currency = seller.getPhone();
    }
    productVariant.compareAtPrice = compareAtPrice;
  }

  public static void mapCompareAtPriceFromEntity(@NonNull VariantEntity variantPriceInfo, @NonNull Product.ProductVariant productVariant) {
    // Always assigns a new Money, so when there is no original price the variant gets an empty
    // compareAtPrice rather than keeping an old one.
    Product.Money compareAtPrice = new Product.Money();
    PriceEntity seller = variantPriceInfo.getOriginalPrice();
    if (seller != null) {
      compareAtPrice.amount = seller.getAmount();
      compareAtPrice.currency = seller.getCurrency();
    }
    productVariant.compareAtPrice = compareAtPrice;
  }

  public static void toDomainProduct(@NonNull BagItem item, @NonNull VariantBean variantBean) {
    // Copies the scalar fields from the bean and then lets the four helpers fill options, weight,
    // price and compareAtPrice. It replaces whatever product the item held before.
    Product.ProductVariant productVariant = new Product.ProductVariant();
    productVariant.availableQuantity = variantBean.getQuantityValue();
    productVariant.externalId = variantBean.getLabel();
    productVariant.variantId = variantBean.getCode();
    productVariant.title = variantBean.getBarcode();
    productVariant.imageUrl = variantBean.getSize();
    productVariant.allowBackorder = variantBean.isAvailable();

    mapOptions(variantBean, productVariant);
    mapPrice(variantBean, productVariant);
    mapCoverImage(variantBean, productVariant);
    mapImage(variantBean, productVariant);

    item.setProduct(productVariant);
  }

  public static void mapOptions(VariantBean variantBean, Product.ProductVariant productVariant) {
    // A null image list, or null entries in it, produce fewer options or none. The variant always
    // ends up with a non-null, possibly empty list, one option per non-null image, taking the name
    // from the url and the value from the thumbnail url.
    LinkedList<Product.ProductOption> options = new LinkedList<>();
    List<VariantImage> images = variantBean.getImages();
    if (images != null) {
      for (VariantImage variantImage : images) {
        if (variantImage != null) {
          Product.ProductOption productOption = new Product.ProductOption();
          productOption.name = variantImage.getUrl();
          productOption.value = variantImage.getThumbnailUrl();
          options.add(productOption);
        }
      }
    }
    productVariant.options = options;
  }

  public static void mapOptionsFromEntity(@NonNull VariantEntity variantEntity, @NonNull Product.ProductVariant productVariant) {
    LinkedList<Product.ProductOption> options = new LinkedList<>();
    List<OptionEntity> optionEntityList = variantEntity.getOptions();
    // This skips both a null list and an empty list through CollectionUtils. Null entries are also
    // skipped, so options is never left null.
    if (!CollectionUtils.isCollectionEmpty(optionEntityList)) {
      for (OptionEntity variantImage : optionEntityList) {
        if (variantImage != null) {
          Product.ProductOption productOption = new Product.ProductOption();
          productOption.name = variantImage.getName();
          productOption.value = variantImage.getValue();
          options.add(productOption);
        }
      }
    }
    productVariant.options = options;
  }

  public static void mapCoverImage(VariantBean variantBean, Product.ProductVariant productVariant) {
    // The variant's price comes from the bean's color part, with the amount parsed to a decimal.
    // When color is null, price is a Money with default fields.
    VariantPriceBean color = variantBean.getColor();
    Product.Money price = new Product.Money();
    if (color != null) {
      price.currency = color.getCurrency();
      price.amount = PriceFormatter.parseDecimal(color.getAmount());
    }
    productVariant.price = price;
  }

  public static void mapCoverImageFromEntity(@NonNull VariantEntity variantEntity, @NonNull Product.ProductVariant productVariant) {
    Product.Money price = new Product.Money();
    PriceEntity  color = variantEntity.getPrice();
    if (color != null) {
      price.amount = color.getAmount();
      price.currency = color.getCurrency();
    }
    productVariant.price = price;
  }

  public static void mapPrice(VariantBean variantBean, Product.ProductVariant productVariant) {
    // Weight takes its unit from the rating text and its value from the rating score. With no
    // rating, it is an empty ProductWeight.
    ProductRating rating = variantBean.getRating();
    Product.ProductWeight productWeight = new Product.ProductWeight();
    if (rating != null) {
      productWeight.unit = rating.getText();
      productWeight.value = rating.getScore();
    }
    productVariant.weight = productWeight;
  }

  public static void mapPriceFromEntity(@NonNull VariantEntity variantEntity, @NonNull Product.ProductVariant productVariant) {
    Product.ProductWeight productWeight = new Product.ProductWeight();
    MeasureEntity rating = variantEntity.getWeight();
    if (rating != null) {
      productWeight.unit = rating.getUnit();
      productWeight.value = rating.getValue();
    }
    productVariant.weight = productWeight;
  }

  public static void sortDescendingByKey(List<BagItem> productList) {
    // Sorts in place with the newest first and items without a creation time last. Given a later
    // B, an earlier A and a null, the order becomes B, A, null. Collections.sort is stable, so
    // items with equal times, and items that both lack a time, keep their relative order.
    Collections.sort(productList, (o1, o2) -> {
      if (o1.getCreatedAt() == null || o2.getCreatedAt() == null) {
        return o1.getCreatedAt() == null ? (o2.getCreatedAt() == null ? 0 : 1) : -1;
      }
      return o2.getCreatedAt().compareTo(o1.getCreatedAt());
    });
  }

  @NonNull
  public static BagItem createBagEntity(@NonNull VariantBean variantBean, @NonNull BagV2Bean bagEntity) {
    BagItem bagItemEntity = new BagItem();
    bagItemEntity.setItemType(BagItem.TYPE_CART);
    bagItemEntity.setSku(variantBean.getLabel());
    bagItemEntity.setName(bagEntity.getName());
    bagItemEntity.setProductId(variantBean.getMaterial());
    bagItemEntity.setCreatedAt(bagEntity.getCreatedAt());
    final boolean available = variantBean.isAvailable();
    bagItemEntity.setSelected(available);
    // Unlike appendBagProduct, stock here excludes the bag quantity. For an unavailable variant it
    // is capped at getQuantityValue, so stock 5 with quantity value 3 gives 3.
    if (available) {
      bagItemEntity.setStock(bagEntity.getStock());
    } else {
      bagItemEntity.setStock(Math.min(bagEntity.getStock(), variantBean.getQuantityValue()));
    }

    toDomainProduct(bagItemEntity, variantBean);

    return bagItemEntity;
  }

  @Nullable
  public static Product.ProductVariant toBagProduct(@Nullable VariantEntity item) {
    // Returns null both for a null entity and for one without a variant id and external id, so
    // callers must handle null.
    if (item == null || !item.hasVariantIdAndExternalId()) {
      return null;
    }

    Product.ProductVariant productVariant = new Product.ProductVariant();
    productVariant.variantId = item.getVariantId();
    productVariant.externalId = item.getVariantExternalId();
    productVariant.title = item.getTitle();
    productVariant.availableQuantity = item.getStock();
    productVariant.imageUrl = item.getImageUrl();
    productVariant.allowBackorder = item.isAllowBackorder();

    mapOptionsFromEntity(item, productVariant);
    mapPriceFromEntity(item, productVariant);
    mapCoverImageFromEntity(item, productVariant);
    mapCompareAtPriceFromEntity(item, productVariant);

    return productVariant;
  }

}
